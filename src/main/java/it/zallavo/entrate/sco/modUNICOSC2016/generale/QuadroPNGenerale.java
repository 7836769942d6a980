/*
 * Liquidates the PN quadro on top of QuadroLiquidazioneG. The preliquidation step initializes the
 * output fields and deletes the TN, GN and GC quadri. The liquidation step raises diagnostic 5070
 * for any TRUST value other than 2 or 3, then sets income or loss. For TRUST 2 or 3 it also
 * computes foreign tax credits. It then runs, in order, the sections for rows 7–10, 11–14 and
 * 16–18, and finishes with coerenzaQuadri. The TRUST value and the ASSISTENZA flag from InfUnico
 * choose diagnostic codes and severities throughout.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImputazioneSociTrust;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPNGenerale extends QuadroLiquidazioneG {
	@Override
	protected void determinaREDDITO_IMP() {
		// RIGA 1
		REDDITO_IMP = L("PN00100200000001") // colonna 2
				- L("PN00200100000001") // PERDITE ESERCIZI PRECEDENTE
				- L("PN00300100000001"); // RISERVE VINCOLATE
	}

	@Override
	protected void controllaPerditaRiportabile(long perdita) {
		// The diagnostic code is 5496 by default and 5495 under ASSISTENZA, and it is raised only
		// when PERDITE_ESERCIZIO is not zero.
		String dia = "5496";
		if (((InfUnico) (Object) d.getInf()).ASSISTENZA) {
			dia = "5495";
		}

		// righe 2 e 3
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(((InfUnico) (Object) d.getInf()).CONFERMA, dia, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());

		// elimina i quadri di cui oggetto le addizioni e deduzioni e i movimenti per
		// la determinazione della imposta
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	protected void liquidaCalcolati() {
	}

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;

		// TRUST values 2 and 3 are exempt from diagnostic 5070 on TN, and only these two values
		// get foreign tax credits below.
		if (((InfUnico) (Object) d.getInf()).TRUST != 2 && ((InfUnico) (Object) d.getInf()).TRUST != 3)
			DIA(((InfUnico) (Object) d.getInf()).BLOCCANTE_NO_BP, "5070", "TN", "", "");
		// RIGHE 1-3 e 4-5-6
		impostaREDDITO_PERDITA();

		if (((InfUnico) (Object) d.getInf()).TRUST == 2 || ((InfUnico) (Object) d.getInf()).TRUST == 3)
			calcolaCreditiImpostaEstere();

		// RIGHE 7-10
		Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(this.d, this.doc, getQuadro(), getNumMaxMod(),
				15, 18, (((InfUnico) (Object) d.getInf()).DATA_FINE));
		sez.liquida();

		// RIGHE 11-14
		sez = new SezioneRedditiEsteriComma6DaImputare(this.d, this.doc, getQuadro(), getNumMaxMod(), 22, 26);
		sez.liquida();

		// rcAppo is 4 under ASSISTENZA and 0 otherwise, and it is passed to the row 16–18 section.
		int rcAppo = 0;
		if (((InfUnico) (Object) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		// RIGHE 16-18
		SezioneImputazioneSociTrust imputazioneSoci = null;
		// The sign of PN004 column 4 picks the constructor shape: zero or positive passes PN004004
		// in the first field slot, and negative passes it in the second slot.
		if (L("PN00400400000001")>=0)
		imputazioneSoci = new SezioneImputazioneSociTrust(this.d, this.doc, quadro, getNumMaxMod(), 27, 30,
				"PN004004", "004", rcAppo);
		else
			imputazioneSoci = new SezioneImputazioneSociTrust(this.d, this.doc, quadro, getNumMaxMod(), 27, 30,
					"", "PN004004", "", "004", rcAppo);			
		
		imputazioneSoci.liquida();

		coerenzaQuadri();

	}

	@Override
	public void postliquida() {
	}

	private void controllaPlusvalenzaAttribuita(String codiceCampo, String codiceTotale) {
		// The result is the smaller of the total and the positive value of PN004004; for example,
		// a total of 800 against 500 gives 500. Only TRUST 2 writes and checks the field.
		long calcolato = Math.min(L(codiceTotale + "00000001"), getValoreSePositivo(L("PN00400400000001")));

		if (((InfUnico) (Object) d.getInf()).TRUST == 2) {
			inserisciCampo(codiceCampo + "00000001", calcolato);
			controllaUguaglianza(codiceCampo + "00000001", calcolato,
					((InfUnico) (Object) d.getInf()).BLOCCANTE_NO_BP);
		}

	}

	public QuadroPNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "PN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile() {
		// The flag is only ever set to true here, so for other TRUST values without a PN quadro it
		// keeps its inherited value.
		if (((InfUnico) (Object) d.getInf()).TRUST == 2 || ((InfUnico) (Object) d.getInf()).TRUST == 3
				|| doc.esisteQuadro("PN"))
			isAggiungibile = true;
	}

}
