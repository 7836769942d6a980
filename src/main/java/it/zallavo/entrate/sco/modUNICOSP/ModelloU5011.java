/*
 * Specializes the base Unico model for this return. It fills shared Inf fields with period dates
 * and study/parameter flags, supplies LiquidatoreU50 as the liquidator, checks whether RE, RF or
 * RG exists, rewrites intermediary fields of a record, and runs the RX preparation pass once Inf
 * has been filled.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico11;
import it.zallavo.entrate.sco.modUNICOSP2011.Inf;
import it.zallavo.entrate.sco.modUNICOSP2011.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2011.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloU5011 extends ModelloUnico11 implements Assistenza {

	public String getVersione() {
		return "1.0.5";
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		// Without an end date in field 63, default to 31 December of the reference year
		if (BL(63) == 0)
			Inf.DATA_FINE = new StringBuilder("3112").append(Costanti.ANNO_RIFERIMENTO).toString();
		else
			Inf.DATA_FINE = BS(63);
		// The start date is copied from field 62 as is, with no default, unlike the end date.
		Inf.DATA_INIZIO = BS(62);
		Inf.studi = studi;
		Inf.parametri = parametri;
	}

	protected Liquidatore createModelloUnico(ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio,
			int num_invio) {
		return new LiquidatoreU50(doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public boolean liquidaRXStudiAnnotazioniParametri() {
		// Returns true when the RE, RF or RG quadro is present, false only when none of them
		// exists.
		if (!dich.esisteQuadro("RE") && !dich.esisteQuadro("RF") && !dich.esisteQuadro("RG"))
			return false;
		else
			return true;
	}

	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		// Reads entries 1 and 2 only, so datiIntermediario needs at least three entries. Fields
		// 203 and 204 are then set to zero and field 205 is emptied.
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("", 205);
	}

	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
		// This call must come first so that Inf holds the dates and flags before QuadroRXPrepara
		// liquidates.
		impostaCostanti(true, flagSett, flagParametri);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		Quadro RX = new QuadroRXPrepara(doc, "RX");
		RX.liquida();

		// Returns 0 whatever the RX liquidation produced.
		return 0;
	}
}
