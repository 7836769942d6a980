/*
 * Liquidation model for IRAP 2020. liquida and liquidaAssistenza each configure the Information
 * held by d, then build a LiquidatoreIRAP over recordB and dich and run it. The inner liquidator
 * registers the frontispiece and the quadri in a fixed order, adding IX only in assistance mode.
 * resetSezioneIntermediario works on record B on its own and clears the intermediary fields.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Assistenza;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.Frontespizio;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIC;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIE;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIK;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIP;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIS;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIX;

public class ModelloIRA20 extends ModelloLiquidazione implements Assistenza, CostantiIRAP {

	public static final String riepilogoAssistenza = "IX";


	/**
	 * An inner class, so it can read the outer recordB and dich when building its
	 * ContenutoDocumento. ASSISTENZA must already be set on d.getInf() before construction,
	 * because the IX choice is made in this constructor.
	 */
	private class LiquidatoreIRAP extends Liquidatore {

		public LiquidatoreIRAP(final Trace d, final String quadroDaLiquidare, final int tipoFornitore, final String cfFornitore ) {
			super(d, new ContenutoDocumento(recordB, dich));
			this.d = d;

			// Aggiungo le sezioni che fanno parte del modello da liquidare
			aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
			aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));

			if (d.getInf().ASSISTENZA) {
				aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
			}

			// azzeraRC runs once all sections are registered, before the caller invokes liquida.
			d.azzeraRC();

		}
	}

	@Override
	protected String getVersione() {
		return "1.0.3";
	}

	public Information newInf() {
		final Information inf = new Information(Integer.parseInt("2020"));
		// Strips Modello from the simple class name, so for this class the model name is IRA20.
		inf.setNomeModello(this.getClass().getSimpleName().replace("Modello", ""));
		return inf;
	}

	@Override
	public void liquidaAssistenza(final String quadroDaLiquidare, final String modulo) {
			// In assistance mode the three severity levels are set to 16. They must be set before
			// liquidation, because sections read them from d.getInf() when they call DIA.
			d.getInf().ASSISTENZA = true;
			d.getInf().currentSystem = 0;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;

			// With annoImposta 2019, the reference year is 2019 and the presentation year is 2020.
			d.getInf().setAnnoRiferimento(annoImposta);
			d.getInf().setAnnoPresentazione(annoImposta + 1);

			// This path fixes the supplier type at 1 and the supplier code at a string of X
			// characters.
			LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
			li.liquida();
	}

	@Override
	public int liquida() {

		// A fresh Information replaces any state left by an earlier run, including the flags set
		// by liquidaAssistenza.
		d.setInf(new Information(Integer.parseInt("2020")));
		d.getInf().ASSISTENZA = false;
		// CONFERMA is 8 when BI(84) equals 1, otherwise 14. It is set before li.liquida() because
		// DatiContribuente passes it to DIA.
		d.getInf().CONFERMA = 	(BI(84) == 1) ? 8 : 14;
		d.getInf().setNomeModello("IRA20");


		int tipoFornitore = 0;
		String cfFornitore = "";

		// tipoFornitore is 0 at this point, so the condition is false and BLOCCANTE_NO_BP becomes
		// 16.
		d.getInf().BLOCCANTE_NO_BP = (tipoFornitore == 7 && BI(151) == 1) ? 4 : 16;
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);

		li.liquida();

		// The result is whatever d.restituisciRC() yields after the sections have run.
		return d.restituisciRC();

	}

	@Override
	public void resetSezioneIntermediario(final RecordParser recordB, final String[] datiIntermediario) {
		// Field 74 takes the second entry of datiIntermediario, so the array needs at least two
		// entries. The following fields are reset to 0 or to empty.
		recordB.impostaValore(datiIntermediario[1], 74);
		recordB.impostaValore("0", 75); // Data Nomina
		recordB.impostaValore("0", 78); // Data impegno a trasmettere
		recordB.impostaValore("0", 79); // Data
		recordB.impostaValore("0", 51); // Uguale al richiedente
		recordB.impostaValore("0", 77); // Impegnato a Trasmettere
		recordB.impostaValore("", 80); // Codice Fiscale Soggetto trasmittente
		recordB.impostaValore("", 81); // Codice Fiscale Responsabile trasmissione
		recordB.impostaValore("", 82); // CARICA RESPONSABILE
		recordB.impostaValore("0", 83); // 1 - FIRMA DI SOLA TRASMISSIONE
		recordB.impostaValore("0", 50); // 0 - SOGGETTO RICEVENTE
		recordB.impostaValore("0",  76); // 0 - Firma digitale

		// Only code 13 in the first entry refills field 78 with the current date after the zeroing
		// above. equals throws if that entry is null.
		if (datiIntermediario[0].equals("13")) {
			recordB.impostaValore(Util.getDataCorrente(), 78); // Data impegno a
																// trasmettere
		}



	}
}
