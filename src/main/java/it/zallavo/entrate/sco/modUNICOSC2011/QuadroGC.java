/*
 * Checks a GC quadro, mostly by comparing its fields with the GN fields at the same position and
 * reporting code 5465 where the GC value is lower. It blocks when the return is not consolidated.
 * Some row ranges go to separate objects: the prospect at row 7,
 * SezioneEccedenzeTrasferiteConsolidato on rows 12 to 14, RigaSpeseRisparmioEnergetico on row 16
 * and OpStraordinarieGC on rows 38 to 40.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroGC extends QuadroLiquidazione {

	/**
	 * This quadro derives no taxable income, so the value is fixed at zero.
	 */
	protected void determinaREDDITO_IMP() {
		REDDITO_IMP = 0L;
	}

	protected void liquidaComponente() {
		long calcolato = 0L;

		if (!Inf.CONSOLIDATO)
			DIA(Costanti.BLOCCANTE_NO_BP, "5073", "GC", "", "");

		String codice = "GC00000200000001";
		// The header field must exist, and its absence blocks with code 1016.
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");

		codice = "GC00100100000001";
		calcolato = L("GN00100100000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		codice = "GC00300100000001";
		calcolato = L("GN00300100000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		codice = "GC00600100000001";
		calcolato = L("GN00600100000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		codice = "GC00600300000001";
		calcolato = L("GN00600300000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		codice = "GC00600400000001";
		calcolato = L("GN00600400000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		controllaProspettoEccedenze(7);

		// Column 1 of each of rows 7 to 11 gets the same not-lower-than-GN check.
		for (int i = 7; i <= 11; i++) {
			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";
			calcolato = L("GN" + Util.formNum(3, i) + "001" + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		// The section reports at level 4 instead of CONFERMA when Costanti.ASSISTENZA is set.
		int rc = Costanti.CONFERMA;
		if (Costanti.ASSISTENZA)
			rc = 4;
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(doc, quadro, getNumMaxMod(), 12, 14, rc);
		sez.liquida();

		for (int i = 15; i <= 20; i++) {
			// Row 16 is skipped because RigaSpeseRisparmioEnergetico checks it below.
			if (i == 16)
				continue;
			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";
			calcolato = L("GN" + Util.formNum(3, i) + "001" + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		codice = "GC01800200000001";
		calcolato = L("GN01800200000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);

		Riga spese = new RigaSpeseRisparmioEnergetico(doc, quadro, 16, getNumMaxMod());
		spese.liquida();

		for (int i = 1; i <= 3; i++) {
			codice = "GC021" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN021" + Util.formNum(3, i) + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		codice = "GC02100400000001";
		// Column 4 is column 1 plus column 2 minus column 3, floored at zero; for example, 500,
		// 200 and 300 give 400, while a column 3 of 800 gives 0.
		calcolato = Math.max(0, L("GC02100100000001") + L("GC02100200000001") - L("GC02100300000001"));
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "5412", codice, S(codice), calcolato);

		for (int i = 1; i <= 2; i++) {
			codice = "GC035" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN035" + Util.formNum(3, i) + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		for (int i = 1; i <= 2; i++) {
			codice = "GC036" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN036" + Util.formNum(3, i) + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		for (int i = 1; i <= 2; i++) {
			codice = "GC037" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN037" + Util.formNum(3, i) + "00000001");
			if (L(codice) < calcolato)
				DIA(Costanti.CONFERMA, "5465", codice, S(codice), calcolato);
		}

		// OpStraordinarieGC checks rows 38 to 40 on the fixed quadro GC.
		Sezione opStr = new OpStraordinarieGC(doc, "GC", 38, 40);
		opStr.liquida();
	}

	public QuadroGC(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "GC", quadroDaLiquidare);
	}

	/**
	 * Sets the computed field GC021004 to zero.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("GC02100400000001", 0.);
	}

	/**
	 * The override has an empty body, so a call runs no carried-forward loss check for GC.
	 */
	protected void controllaPerditaRiportabile(long perdita) {
	}

}
