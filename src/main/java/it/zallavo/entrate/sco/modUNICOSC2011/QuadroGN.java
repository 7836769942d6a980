/*
 * Checks and fills the GN quadro of a consolidated return. liquidaComponente first rejects a
 * return that is not consolidated or that also holds quadro RT. It then computes income, loss,
 * minimum income and the result fields, compares each with the declared value and reports any
 * difference. Inherited helpers supply the checks shared with other quadri, and three row ranges
 * go to separate Sezione and Riga objects.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroGN extends QuadroLiquidazione {

	protected void determinaREDDITO_IMP() {
		// Adds the income fields and subtracts the losses; for example, 1000 - 200 + 50 - 300
		// gives 550.
		REDDITO_IMP = L("GN00100200000001") - L("GN00200100000001")
			+ L("GN00300100000001") - L("GN00400200000001");
		PERDITE_NON_COMPENSATE = L("GN00500100000001");
		PROVENTI_ESENTI = L("GN00500200000001");
		REDDITO_MINIMO = L("GN00600100000001");
	}

	protected void liquidaComponente() {
		double calcolato = 0.;
		if (!Inf.CONSOLIDATO)
			DIA(Costanti.BLOCCANTE_NO_BP, "5073", "GN", "", "");
		if (doc.dich.esisteQuadro("RT"))
			DIA(Costanti.BLOCCANTE_NO_BP, "5072", "GN", "", "");

		// These calls run before REDDITO and PERDITA are read below.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

		String codice = "GN00000200000001";
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");

		controllaLiberalita("GN00100100000001");

		codice = "GN00100200000001";
		// This is income net of GN001001, floored at zero; for example, a REDDITO of 1000 and 150
		// give 850.
		calcolato = REDDITO - L("GN00100100000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		codice = "GN00200100000001";
		inserisciCampo(codice, PERDITA);
		controllaUguaglianza(codice, PERDITA, Costanti.CONFERMA);

		controllaCreditoFondi("GN00300100000001");

		codice = "GN00400100000001";
		long limite = L("GN00400200000001");
		// Column 1 of row 4 may not exceed column 2, and an excess is reported at level 16.
		if (L(codice) > limite)
			DIA(16, "4465", codice, S(codice), limite);

		codice = "GN00600100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo(codice, calcolato);
		// A mismatch on the minimum income blocks, rather than asking for confirmation.
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		codice = "GN00400200000001";
		// These checks take eight-character row-and-column codes without the 00000001 suffix.
		controllaPerditeScomputabili(
				"GN004002", "GN004001", "RF059001",
				"RF072001", "GN001002", "GN002001", "GN003001",
				"GN006001");

		codice = "GN00500100000001";
		controllaPerditeNonCompensate(
				"GN00500100000001", "RF059001", "RF072001",
				"GN001002", "GN003001", "GN006001");

		codice = "GN00500200000001";
		// An amount in GN005002 needs a loss in GN002001 or GN005001 and may not exceed their sum.
		if (doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo("GN00200100000001") 
				&& !doc.dich.esisteCampo("GN00500100000001"))
			DIA(Costanti.CONFERMA, "5008", codice, S(codice), "");
		if (D(codice) > D("GN00200100000001") + D("GN00500100000001"))
			DIA(Costanti.CONFERMA, "4063", codice, S(codice), L("GN00200100000001") + L("GN00500100000001"));

		// impostaREDDITO_IMP_PERD returns income at index 0 and loss at index 1.
		long[] valori = impostaREDDITO_IMP_PERD();
		long reddito = valori[0];
		long perdita = valori[1];

		codice = "GN00500300000001";
		calcolato = perdita;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		
		// The loss check takes field GN005003 as set above.
		controllaPerditaRiportabile(L(codice));
		
		codice = "GN00600200000001";
		calcolato = reddito;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		controllaEccedenza("GN00700100000001");
		controllaProspettoEccedenze(7);
		// Unlike in GC, this section is built without a diagnostic level argument.
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(doc, quadro, getNumMaxMod(), 12, 14);
		sez.liquida();

		Riga spese = new RigaSpeseRisparmioEnergetico(doc, quadro, 16, getNumMaxMod());
		spese.liquida();

		codice = "GN01700100000001";
		calcolato = calcolaCreditiImpostaEstere();
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5469", codice, S(codice), calcolato);

		controllaCreditiAbruzzo("GN01800100000001");
		controllaAltriCrediti("GN01800200000001");
		controllaRitenute("GN01900100000001");
		controllaAccontiVersati("GN02100200000001");
		controllaAccontiCeduti("GN02100300000001");

		codice = "GN02100400000001";
		// The rule matches GC: column 1 plus column 2 minus column 3, floored at zero.
		calcolato = Math.max(0, L("GN02100100000001") + L("GN02100200000001") - L("GN02100300000001"));
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "5412", codice, S(codice), calcolato);

		codice = "GN03600100000001";
		// The two GN036 fields copy RF121002 and RF120001; a differing declared value is reported
		// with 5412 and 5618 respectively.
		calcolato = L("RF12100200000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "5412", codice, S(codice), calcolato);

		codice = "GN03600200000001";
		calcolato = L("RF12000100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "5618", codice, S(codice), calcolato);

		coerenzaQuadri();
	}

	public QuadroGN(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "GN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile() {
		// The flag is only ever set to true here; otherwise it keeps its existing value.
		if (Inf.CONSOLIDATO || doc.esisteQuadro("GN")) {
			isAggiungibile = true;
		}
	}

	protected void preliquidaComponente() {
		inserisciCampo("GN00100200000001", 0.);
		inserisciCampo("GN00200100000001", 0.);
		inserisciCampo("GN00500100000001", 0.);
		inserisciCampo("GN00500300000001", 0.);
		inserisciCampo("GN00600400000001", 0.);
		inserisciCampo("GN00600300000001", 0.);
		inserisciCampo("GN01100100000001", 0.);
		inserisciCampo("GN02100400000001", 0.);
		inserisciCampo("GN03600100000001", 0.);
		inserisciCampo("GN03600200000001", 0.);

		// Elimina eventuali quadri RN, TN, PN
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("PN");
	}

	protected void controllaPerditaRiportabile(long perdita) {
		String diagn1 = "5464";
		if (Costanti.ASSISTENZA)
			diagn1 = "5463";
		// Reports the PERDITE_ESERCIZIO field when it is nonzero, using 5463 instead of 5464 when
		// Costanti.ASSISTENZA is set.
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(Costanti.CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
	}

}
