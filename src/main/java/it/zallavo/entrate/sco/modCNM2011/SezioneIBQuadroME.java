/*
 * Checks ME rows 6 to 8 before handing over to the parent section's liquidation. Outside worldwide
 * mode, the presence of any of those rows raises blocking diagnostic 5742 once and the parent
 * never runs. In worldwide mode the row check is skipped and the parent always liquidates.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

public class SezioneIBQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6 {

	protected void liquidaComponente() {
		boolean errore = false;
		// Same rule as section IA, applied to ME rows 6 to 8.
		if (!Inf.MONDIALE)
			for (int i=primaRiga; i<=ultimaRiga && !errore; i++)
				if (doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,i))) errore = true;
		if (errore)  DIA(Costanti.BLOCCANTE_NO_BP,"5742",quadro,"");
		if (Inf.MONDIALE) super.liquidaComponente();
	}

	public SezioneIBQuadroME(ContenutoDocumento doc, long numMaxMod, TabellaCreditiEsteriComma6 tabellaCrediti) {
		super(doc,"ME",numMaxMod,6,8, tabellaCrediti);
	}
}
