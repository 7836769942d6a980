/*
 * Blocks the ME section when rows 1 to 5 are present without Inf.MONDIALE, and runs the inherited
 * foreign-credit liquidation only when Inf.MONDIALE holds.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

public class SezioneIAQuadroME extends SezioneCreditiRedditiEsteriComma6 {

	public SezioneIAQuadroME(
		ContenutoDocumento doc,
		long numMaxMod,
		String file,
		long riepilogativo_reddito_complessivo,
		long riepilogativo_imposta_lorda,
		TabellaCreditiEsteriComma6 tabellaCrediti
		) { 
		super(doc, "ME", numMaxMod, 1, 5, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda,  tabellaCrediti);
	}
	
	protected void liquidaComponente() {
		boolean errore = false;
		// The loop stops at the first existing row, so code 5741 is reported once for the section
		// as a whole; without Inf.MONDIALE the inherited liquidation never runs, even when no rows
		// exist.
		if (!Inf.MONDIALE)
			for (int i=primaRiga; i<=ultimaRiga && !errore; i++)
				if (doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,i))) errore = true;
		if (errore)
			DIA(Costanti.BLOCCANTE_NO_BP,"5741",quadro,"");
		if (Inf.MONDIALE)
			super.liquidaComponente();
	}
}
