/*
 * For each module from 1 to getNumMaxMod, checks that a row does not exceed the row above it and
 * reports 3452 with BLOCCANTE_NO_BP on the larger field. Row primaRiga+1 is compared with row
 * primaRiga in columns 001 and 002, and row primaRiga+3 with row primaRiga+2 in column 001 only.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoPlusvalenzeSopravvenienze extends Sezione  { 
	
	
	public ProspettoPlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	
	    protected void liquidaComponente() {
	    	String modulo;
	    	String codice;
    		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
    			// The module index, formatted with width 8, ends every code built in this
    			// iteration.
    			modulo=Util.formNum(8, indmod);

		    	codice=this.quadro+this.getRiga(this.primaRiga+1)+"001"+modulo;
		    	if (L(codice)>L(this.quadro+this.getRiga(this.primaRiga)+"001"+modulo)) {
		    		DIA(d.getInf().BLOCCANTE_NO_BP,"3452",codice,S(codice));
		    		}
		    	codice=this.quadro+this.getRiga(this.primaRiga+1)+"002"+modulo;
		    	if (L(codice)>L(this.quadro+this.getRiga(this.primaRiga)+"002"+modulo)) {
		    		DIA(this.d.getInf().BLOCCANTE_NO_BP,"3452",codice,S(codice));
		    		}
		    	codice=this.quadro+this.getRiga(this.primaRiga+3)+"001"+modulo;
		    	if (L(codice)>L(this.quadro+this.getRiga(this.primaRiga+2)+"001"+modulo)) {
		    		DIA(d.getInf().BLOCCANTE_NO_BP,"3452",codice,S(codice));
		    		}
		    	}
			}
		}
