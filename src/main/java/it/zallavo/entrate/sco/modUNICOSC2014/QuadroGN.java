/*
 * Liquidates the GN form. determinaREDDITO_IMP derives taxable income from rows 1-4 and reads
 * losses, exempt income and minimum income from rows 5 and 6. liquidaComponente recomputes output
 * fields with inserisciCampo and compares declared values against those results or against RF, RS
 * and TR fields, emitting DIA diagnostics at CONFERMA or BLOCCANTE_NO_BP level. Before
 * liquidation, preliquidaComponente removes the RN, TN and PN forms. setIsAggiungibile allows the
 * form in consolidated returns or when GN is already present.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroGN extends QuadroLiquidazione {

	@Override
	protected void determinaREDDITO_IMP() {
		// Example: row 1 col 2 = 1000, row 2 col 1 = 0, row 3 col 1 = 200, row 4 col 3 = 300 gives
		// REDDITO_IMP = 900.
		REDDITO_IMP = L("GN00100200000001") - L("GN00200100000001")
				+ L("GN00300100000001") - L("GN00400300000001");
		PERDITE_NON_COMPENSATE = L("GN00500100000001");
		PROVENTI_ESENTI=L("GN00500200000001");
		REDDITO_MINIMO=L("GN00600100000001");

	}

	protected void liquidaComponente() {
		double tot = 0, tot1;
		// GN is blocked outside consolidation and also whenever an RJ form exists.
		if (!((InfUnico) d.getInf()).CONSOLIDATO)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5073", "GN", "", "");

		if (doc.dich.esisteQuadro("RJ"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5072", "GN", "", "");

		// These run before rows 1 and 2, which read the REDDITO and PERDITA fields.
		impostaREDDITO_PERDITA();
		
		impostaTOT_REDDITO_DA_TRASPARENZA();

		String codice = "GN00000200000001";
		// il rigo deve essere presente
		if (!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

		// Tabella 1 righe 1-3
		controllaLiberalita("GN00100100000001",REDDITO);
		codice = "GN00100200000001";
		// Row 1 column 2 is REDDITO minus row 1 column 1, floored at zero; for example 500 - 800
		// is stored as 0.
		tot = REDDITO - L("GN00100100000001");                         
		if (tot < 0)
			tot = 0;
		inserisciCampo(codice, tot);
		controllaUguaglianza(codice, tot, d.getInf().CONFERMA);

		codice = "GN00200100000001";
		inserisciCampo(codice, PERDITA);
		controllaUguaglianza(codice, PERDITA, d.getInf().CONFERMA);

		controllaCreditoFondi("GN00300100000001");

		codice = "GN00600100000001";
		// A mismatch on minimum income is blocking, unlike the CONFERMA checks on rows 1 and 2.
		tot = calcolaRedditoMinimo();
		inserisciCampo(codice, tot);
		controllaUguaglianza(codice, tot, d.getInf().BLOCCANTE_NO_BP);

		// perdite anni precedenti
		codice = "GN00400200000001" ;

		controllaPerditePrecedenti("GN004001","GN004002","GN001002","GN002001","GN003001","GN006001");
		
		controllaPerditeScomputabili("GN004003","GN004001","GN004002", 
				"RF060001","RF072001","GN001002","GN002001","GN003001","GN006001");

		// perdite non compensate
		codice = "GN00500100000001";

		controllaPerditeNonCompensate("GN00500100000001", "RF060001","RF073001",
				"GN001002","GN003001","GN006001");

		// GN00500200000001 ammesso solo se presente GN00200100000001 o GN00500100000001
		codice="GN00500200000001";
		// Row 5 column 2 needs row 2 col 1 or row 5 col 1 and may not exceed their sum; for
		// example 300 against 100 + 150 gives 4063 reporting 250.
		if (doc.dich.esisteCampo(codice) && ! 
				doc.dich.esisteCampo("GN00200100000001") &&
				!doc.dich.esisteCampo("GN00500100000001"))
			DIA(d.getInf().CONFERMA, "5008",codice,S(codice),"");
		// non superiore alla somma di GN00200100000001 e GN00500100000001
		if (D(codice)>D("GN00200100000001") + D("GN00500100000001")){
			DIA(d.getInf().CONFERMA, "4063",codice,S(codice),
				L("GN00200100000001") + L("GN00500100000001"));
		}


		// Index 0 holds the income figure and index 1 the loss figure.
		long[] valori = impostaREDDITO_IMP_PERD();
		long REDD = valori[0];
		long PERD = valori[1];
		
		codice = "GN00500300000001";
		tot = PERD;
		// The row 5 column 3 loss may not exceed PERD.
		if (L(codice)> tot)
			DIA(d.getInf().CONFERMA, "5621", codice, S(codice), tot);
		
		controllaPerditaRiportabile(L(codice));
		
		codice = "GN00600200000001";
		tot = REDD;
		inserisciCampo(codice, tot);
		controllaUguaglianza(codice, tot, d.getInf().CONFERMA);

		// Columns 3-5 of row 6 share row 6 col 2 as a budget, each floored at zero by
		// getValoreSePositivo. For example, col 2 = 1000, RS184 = 200 and col 3 = 300 give a col 4
		// ceiling of 500. Columns 3 and 4 are read by later ceilings, so this order matters.
		codice = "GN00600300000001";
		long tot2 = L("RS17300400000001");
		long tot3 = getValoreSePositivo(L("GN00600200000001")
				- L("RS18400100000001"));
		controllaSTARTUP(codice, tot2, tot3, "5625", d.getInf().CONFERMA);

		codice = "GN00600400000001";
		tot2 = L("RS11301200000001");
		tot3 = getValoreSePositivo(L("GN00600200000001")
				- L("GN00600300000001") - L("RS18400100000001"));
		controllaACE(codice, tot2, tot3, "5609", d.getInf().CONFERMA);

		codice = "GN00600500000001";
		tot2 = L("RS18400100000001");
		tot3 = getValoreSePositivo(L("GN00600200000001")
				- L("GN00600300000001") - L("GN00600400000001"));
		controllaRedditoImponibile(codice, tot2, tot3,
				d.getInf().BLOCCANTE_NO_BP);

		// Prospetto eccedenze

		controllaEccedenza("GN00700100000001");

		controllaProspettoEccedenze(7);

		// Sezione eccedenze trasferite
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc,
				quadro, getNumMaxMod(), 12, 14);
		sez.liquida();

		// RIGA 15
		codice = "GN01500100000001";
		// Each row 15 column is capped by an RS field, and a breach is blocking.
		tot1 = L("RS17400100000001");
		controllaMinoreUguale(codice, tot1, d.getInf().BLOCCANTE_NO_BP);

		codice = "GN01500200000001";
		tot1 = L("RS17400200000001");
		controllaMinoreUguale(codice, tot1, d.getInf().BLOCCANTE_NO_BP);

		codice = "GN01500300000001";
		tot1 = L("RS15600100000001");
		controllaMinoreUguale(codice, tot1, d.getInf().BLOCCANTE_NO_BP);

		// Spese interventi risparmio energetico
		Riga r = new RigaSpeseRisparmioEnergetico(d, doc, quadro, 16,
				getNumMaxMod());
		r.liquida();

		codice = "GN01700100000001";
		tot = calcolaCreditiImpostaEstere();
		if (L(codice) < tot)
			DIA(d.getInf().CONFERMA, "5469", codice, S(codice), tot);

		codice = "GN01800100000001";
		// Row 18 column 1 is capped at 80000.
		controllaMinoreUguale(codice, 80000.0, d.getInf().CONFERMA);

		controllaAltriCrediti("GN01800200000001");

		controllaRitenute("GN01900100000001");

		controllaAccontiVersati("GN02100200000001");

		controllaAccontiCeduti("GN02100300000001");

		codice = "GN02100500000001";
		// Same formula as the GC row 21 column 5: max(0, col1 + col2 - col3 + col4).
		tot = Math.max(0, L("GN02100100000001") + L("GN02100200000001")
				- L("GN02100300000001") + L("GN02100400000001"));
		tot1 = tot;
		inserisciCampo(codice, tot);
		if (L(codice) != tot)
			DIA(d.getInf().CONFERMA, "5412", codice, S(codice), tot1);

		controllaACEImputabile("GN022001", "GN006002", "GN006003");

		controllaAltriDatiStartUP("GN02200200000001","GN00600300000001",
				d.getInf().CONFERMA);
		
		controllaAltriDatiPlusvalenza("GN02200300000001","GN00600500000001","TR00300100000001",
				d.getInf().BLOCCANTE_NO_BP);
		
		controllaAltriDatiPlusvalenza("GN02200400000001","GN00600500000001","TR00300200000001",
				d.getInf().BLOCCANTE_NO_BP);
		
		// Row 36 columns 1 and 2 copy RF row 121 and RF row 120 column 2, with different
		// diagnostic codes.
		codice = "GN03600100000001";
		tot = L("RF12100200000001");
		inserisciCampo(codice, tot);
		if (L(codice) != tot)
			DIA(d.getInf().CONFERMA, "5412", codice, S(codice), tot);
		
		codice = "GN03600200000001";
		tot = L("RF12000200000001");
		inserisciCampo(codice, tot);
		if (L(codice) != tot)
			DIA(d.getInf().CONFERMA, "5618", codice, S(codice), tot);
		
		// Runs last, after every GN field has been written.
		coerenzaQuadri();
	}

	public QuadroGN(Trace diag, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(diag, doc, "GN", quadroDaLiquidare);		

	}

	protected void setIsAggiungibile() {
		// The flag is only ever set to true here, never reset to false.
		if (((InfUnico) d.getInf()).CONSOLIDATO|| doc.esisteQuadro("GN"))
				isAggiungibile = true;

	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		// RN, TN and PN are deleted from the return before GN is liquidated.
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("PN");
		
	}

	@Override
	protected void controllaPerditaRiportabile(long inPERDITE_NON_COMPENSATE) {
		//	Controllo Perdite riportabili


		String diagn1="5464";
		// Assistance mode switches the code from 5464 to 5463. The diagnostic fires whenever the
		// PERDITE_ESERCIZIO field is nonzero; the parameter is not read.
		if (d.getInf().ASSISTENZA) diagn1="5463";
		
		if (L(PERDITE_ESERCIZIO)!=0)
			DIA(d.getInf().CONFERMA, diagn1,PERDITE_ESERCIZIO,
					S(PERDITE_ESERCIZIO));
	}

}
