/*
 * Builds the CE section from six sections, registered with aggiungi in a fixed order. Each section
 * gets its own row range and the module count.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;

public class QuadroCE extends Quadro {

//---costruttore
    protected QuadroCE(ContenutoDocumento doc,String quadroDaLiquidare,
    		String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, float[] aliquote, String file_sezII, boolean PF,
    		boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte ) {
		super(doc,"CE",quadroDaLiquidare);

		 // Rows 1 to 3 go to the foreign-income section, along with the caller's income, tax
		 // totals, rates and the flag effettuaControlloRedditoImposte.
		 aggiungi(new SezioneRedditiEsteri(doc, getQuadro(), getNumMaxMod(), 1, 3, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, 
			effettuaControlloRedditoImposte));

		 Sezione sez=new SezioneDeterminazioneCreditiRedditiEsteri(doc, getQuadro(), getNumMaxMod(), 4, 5);
		 aggiungi(sez);

		 // One TabellaCreditiEsteriComma6 is passed to the next three comma-6 sections, so
		 // whatever one of them writes into it the others see.
		 TabellaCreditiEsteriComma6 tabellaCrediti=new TabellaCreditiEsteriComma6();
		 
		 sez=new SezioneCreditiRedditiEsteriComma6(doc, getQuadro(), getNumMaxMod(), 6, 8, file_sezII, reddito_complessivo, imposta_lorda, tabellaCrediti, PF);
		 aggiungi(sez);

		 sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6(doc, getQuadro(), getNumMaxMod(), 9, 10,tabellaCrediti);
		 aggiungi(sez);

		 // This section takes its rows as the array {11, 17} instead of a first and a last row.
		 sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(doc, getQuadro(), getNumMaxMod(), new int[] {11,17}, tabellaCrediti);
		 aggiungi(sez);

		 // The row-23 summary section gets effettuaControlloNetta; PF goes only to the rows 6–8
		 // section.
		 sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(doc, getQuadro(), getNumMaxMod(), 23,effettuaControlloNetta);
		 aggiungi(sez);

   }//costruttore

}//class
