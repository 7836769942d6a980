/*
 * Rejects quadro MR section II with blocking message 5740 when Inf.MONDIALE is off and any row is
 * present. With the flag on, it runs the inherited liquidation, and runs the inherited insertion
 * only if Costanti.ASSISTENZA is also set.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteri;

/**
 * 
 * Quadro MR, sezione II 
 */

public class SezioneIIQuadroMR extends SezioneDeterminazioneCreditiRedditiEsteri {

	public SezioneIIQuadroMR(ContenutoDocumento doc, long numMaxMod) {  
		super(doc,"MR", numMaxMod, 9, 11);
	}
	
	protected void liquidaComponente() {
		boolean errore = false;
		if( !Inf.MONDIALE ) {
			// The loop ends at the first filled row, so 5740 is raised once.
			for(int i=primaRiga; i<=ultimaRiga &&  !errore; i++ ) {
				if( doc.dich.esisteQuadroRiga(quadro,(Util.formNum(3,i))) ) {
					errore = true;
				}			
			}
		}
		if( errore ) {
			DIA(Costanti.BLOCCANTE_NO_BP,"5740",quadro,"");
		}
		else if (Inf.MONDIALE) {
			super.liquidaComponente();
		}
	}
	
	protected void inserisci() {
		if( Costanti.ASSISTENZA && Inf.MONDIALE ) {
			super.inserisci();
		}
	}

}
