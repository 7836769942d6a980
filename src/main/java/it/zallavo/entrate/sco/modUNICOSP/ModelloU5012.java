/*
 * Adapts ModelloUnico12 to the SP 2012 model. It creates the U50 liquidator, fills the InfUnico
 * dates and flags, resets the intermediary section of record B, and prepares quadro RX. As in the
 * other preparation paths, liquidaRXPrepara installs an InfUnico before impostaCostanti casts to
 * it.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico12;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOSP2012.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Unico SP 2012 model: liquidates through the 2012 LiquidatoreU50 and prepares quadro RX.
 */
public class ModelloU5012 extends ModelloUnico12 implements Assistenza {

	@Override
	public String getVersione() {
		return "1.0.4";
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		// The default end date uses ANNO_RIFERIMENTO as found after the base call, for example
		// 2011 gives 31122011. Unlike the end date, DATA_INIZIO gets no default.
		super.impostaCostanti(assistenza, studi, parametri);
		// Without an end date in field 63 the period ends on 31 December of the reference year.
		if (BL(63) == 0)
			((InfUnico) d.getInf()).DATA_FINE = "3112" + d.getInf().ANNO_RIFERIMENTO;
		else
			((InfUnico) d.getInf()).DATA_FINE = BS(63);
		((InfUnico) d.getInf()).DATA_INIZIO = BS(62);
		((InfUnico) d.getInf()).studi = studi;
		((InfUnico) d.getInf()).parametri = parametri;
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
			int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreU50(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public boolean liquidaRXStudiAnnotazioniParametri() {
		// True when quadro RF or RG is present.
		return dich.esisteQuadro("RF") || dich.esisteQuadro("RG");
	}

	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		// Entries 1 and 2 are always written to positions 201 and 202, so the array needs at least
		// three entries. Positions 203 and 204 become 0 and 205 empty.
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("", 205);
	}

	@Override
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
		// impostaCostanti casts the trace's information to InfUnico: install one first.
		getDiagnostici().newIstance(new InfUnico());
		// flagSett becomes studi and flagParametri becomes parametri, with assistenza fixed to
		// true. The method returns 0 in every case.
		impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
		return 0;
	}
}
