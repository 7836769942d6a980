/*
 * Checks that, in rows primaRiga and primaRiga+1 of quadro RS, module 1, columns come in pairs,
 * 001 with 002 and 003 with 004. When only one field of a pair exists, 1016 with CONFERMA is
 * reported on the missing field, and nothing is reported when both or neither exist.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAmmortamentoTerreni extends Sezione {

	    protected void liquidaComponente() {
	    	
	    	
	    	String riga;
	    	String numero;
	    	String importo;
	    	
	    	
	    	for (int indriga=this.primaRiga; indriga<=this.primaRiga+1; indriga++) {
	    		riga=Util.formNum(3, indriga);
	    		for (int ind=0; ind<=1; ind++) {
	    			// ind 0 gives columns 001 and 002, and ind 1 gives 003 and 004.
	    			numero=this.quadro+riga+Util.formNum(3, ind*2+1)+"00000001";
	    			importo=this.quadro+riga+Util.formNum(3, ind*2+2)+"00000001";
	    			if ((this.doc.dich.esisteCampo(numero)) && (!this.doc.dich.esisteCampo(importo))) {
	    				DIA(d.getInf().CONFERMA,"1016",importo,"");
	    				}
	    			if ((this.doc.dich.esisteCampo(importo)) && (!this.doc.dich.esisteCampo(numero))) {
	    				DIA(d.getInf().CONFERMA,"1016",numero,"");
	    				}
	    			}
	    		}
	    	
	    	}
		
		
		public SezioneAmmortamentoTerreni(Trace d, ContenutoDocumento doc, int primaRiga) {
			super(d, doc,"RS",primaRiga);
		}
		
		
	}
