/*
 * Each run installs a fresh Inf from newInf and sets its return-code levels. It then builds a
 * LiquidatoreIRAP, which registers the front page and the quadri in a fixed order, and runs it.
 * liquida returns the collected code, while liquidaAssistenza runs with the assistance flag set,
 * which adds quadro IX. resetSezioneIntermediario rewrites the intermediary fields of a record B.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.liquidatori2015.Inf;
import it.zallavo.entrate.sfe.modIRA2014.Frontespizio;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIC;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIE;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIK;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIP;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIR;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIS;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIX;

/**
 * IRAP 2015 model checked by MIRA15. No IRAP 2015 quadri are in the project: the front page and
 * quadri are the 2014 ones (sfe.modIRA2014), run with the 2015 presentation year (liquidatori2015
 * Inf) and the IRA15 tables.
 */
public class ModelloIRA15 extends ModelloLiquidazione implements Assistenza {

	private class LiquidatoreIRAP extends Liquidatore {

		public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoFornitore, String cfFornitore) {
			// recordB and dich are read from the enclosing model, so the document is built over
			// that model's current records.
			super(d, new ContenutoDocumento(recordB, dich));
			this.d = d;
			aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
			aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
			// IX is added only when the Inf already has ASSISTENZA set, so the flag must be set
			// before this constructor runs.
			if (d.getInf().ASSISTENZA) {
				aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
			}
			d.azzeraRC();
		}
	}

	public static final String riepilogoAssistenza = "IX";

	public Information newInf() {
		Inf inf = new Inf();
		// The runtime class gives the name: ModelloIRA15 yields "IRA15", and the subclass
		// ModelloIRA16 yields "IRA16".
		inf.setNomeModello(this.getClass().getSimpleName().replace("Modello", ""));
		return inf;
	}

	/** MIRA15.versione. */
	@Override
	protected String getVersione() {
		return "1.0.4";
	}

	public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
		// A new Inf per run keeps levels and flags from one run from carrying into the next.
		d.setInf(newInf());
		d.getInf().ASSISTENZA = true;
		d.getInf().WARNING_CONTROLLI = 16;
		d.getInf().CONFERMA = 16;
		d.getInf().BLOCCANTE_NO_BP = 16;
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
		li.liquida();
	}

	public int liquida() {
		d.setInf(newInf());
		d.getInf().ASSISTENZA = false;
		// CONFERMA is 8 when BI(8) is 1, otherwise 14.
		d.getInf().CONFERMA = (BI(8) == 1) ? 8 : 14;
		String cfFornitore = "";
		int tipoFornitore = 0;
		// With tipoFornitore 0 the test yields 16; it yields 4 only for supplier type 7 with
		// BI(151) equal to 1.
		d.getInf().BLOCCANTE_NO_BP = (tipoFornitore == 7 && BI(151) == 1) ? 4 : 16;
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
		li.liquida();
		return d.restituisciRC();
	}

	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
		recordB.impostaValore(datiIntermediario[1], 131);
		recordB.impostaValore(datiIntermediario[2], 132);
		recordB.impostaValore("0", 133);
		recordB.impostaValore("0", 135);
		recordB.impostaValore("1", 136);
		recordB.impostaValore("", 137);
		recordB.impostaValore("", 138);
		recordB.impostaValore("", 139);
		recordB.impostaValore("0", 140);
		recordB.impostaValore("0", 63);
		recordB.impostaValore("0", 134);
		// For type "13", field 135, set to "0" above, is overwritten with the current date, so
		// this write must come after the reset.
		if (datiIntermediario[0].equals("13"))
			recordB.impostaValore(Util.getDataCorrente(), 135);
	}
}
