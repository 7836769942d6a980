/*
 * Asks for confirmation with message 1016 when a filled row of quadro NI section III has column
 * 001 at zero, module by module.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 *   Quadro NI, sezione III
 */
public class SezioneIIIQuadroNI extends Sezione {
	
	protected void liquidaComponente() {
		for ( int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) { 
 	        String modulo=Util.formNum(8, indmod);
	       	for ( int indriga = primaRiga; indriga <=ultimaRiga; indriga++) {
                String riga=Util.formNum(3,indriga);
	             if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
	             {
	             	String codice = quadro+riga+"001"+modulo;
	                      // The test reads the value with L rather than checking that the field
	                      // exists, so a field that is present but zero also triggers 1016, unlike
	                      // the NF section III checks.
	                      if (L(codice)== 0)
	                      {  
	                          DIA(Costanti.CONFERMA,"1016",codice, "");
	                      }
	             }
	         }
	    }
	}	
		
	public SezioneIIIQuadroNI(ContenutoDocumento doc,long numMaxmod) {
			super(doc, "NI", numMaxmod, 14,18);
	    }      
}
