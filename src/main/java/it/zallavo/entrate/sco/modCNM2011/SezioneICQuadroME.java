package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

/**
 * Quadro ME, sezione I, colonna C
 */
public class SezioneICQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti {
	
	public SezioneICQuadroME(ContenutoDocumento doc, long numMaxMod,
							 TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		// Each start row opens a block of six rows, so 9, 15 and 21 cover rows 9–14, 15–20 and
		// 21–26, and each block is paired with code B2.
		super(doc, "ME", numMaxMod, new int[] { 9, 15, 21 },
			new String[] { "B2", "B2", "B2" }, tabellaCrediti, tabellaEccedenze);
	}
	
	protected void liquidaComponente() {
		boolean errore = false;
		if( !Inf.MONDIALE )	{
			for(int numStatiEsteri = 0; numStatiEsteri < righe.length; numStatiEsteri++ ) {
				// The !errore guard stops the scan at the first filled row, so 5743 is raised at
				// most once.
				for(int i= righe[numStatiEsteri]; i<= righe[numStatiEsteri]+5 &&  !errore; i++) {
					if( doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,i)) ) {
						errore = true;
					}
				}
			}
		}
		if( errore ) {
			DIA(Costanti.BLOCCANTE_NO_BP,"5743",quadro,"");
		}
		if( Inf.MONDIALE ) {
			super.liquidaComponente();
		}
	}
	
}
