/*
 * For each module up to maxModuliDaQuadro that holds the row, requires column 001 to be nonzero,
 * reporting 1016, and checks each odd column against the even column just before it with
 * controllaMinoreUguale and code 3009.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaElementiConoscitivi extends Riga {
	
	/**
	 * Bounds the pair loop: i runs from 1 to ultima_colonna-1, so a value of 1 or less checks no
	 * pairs.
	 */
	protected int ultima_colonna;
	

	public RigaElementiConoscitivi (Trace d,ContenutoDocumento doc, String quadro, int _nRiga,int _ultima_colonna) {
		super(d,doc, quadro, _nRiga);
		this.ultima_colonna=_ultima_colonna;
		}
	
	
	
	
    protected void liquidaComponente() {
    	
    	
    	
    	long importo_totale;
    	String codice;
    	String modulo;
        for (int indmod=1; indmod<=this.doc.dich.maxModuliDaQuadro(this.quadro); indmod++) {
        	modulo=Util.formNum(8, indmod);
        	if (this.doc.esisteQuadroRigaModello(this.quadro, this.riga, modulo)) {
        		codice=this.quadro+this.riga+"001"+modulo;
        		if (L(codice)==0) {
        			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
        			}
        		// ogni colonna dispari non deve superare la colonna pari che la precede
	        	for (int i=1; i< this.ultima_colonna+0; i++) {
		        	// Column 2i+1 is checked against column 2i: with ultima_colonna 4 the pairs
		        	// are 3/2, 5/4 and 7/6.
		        	codice=this.quadro+Util.formNum(3, this.nRiga)+Util.formNum(3, 2*i+1)+modulo;
		    		importo_totale=L(this.quadro+Util.formNum(3, this.nRiga)+Util.formNum(3, 2*i)+modulo);
			    	controllaMinoreUguale(codice,importo_totale,this.d.getInf().BLOCCANTE_NO_BP,"3009");
		        	}
        		}
    		}
    	}
	}
