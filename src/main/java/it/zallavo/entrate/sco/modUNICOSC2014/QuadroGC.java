/*
 * Liquidates the GC form of a consolidated return. Most of liquidaComponente checks that a GC
 * amount is not below the matching GN amount; each failure emits diagnostic 5465 through DIA with
 * a severity level. Row 21 column 5 is recomputed and written back. Rows 12-14, 16 and 38-40 are
 * handed to their own Sezione or Riga objects, each driven by its liquida call. GC contributes no
 * taxable income of its own.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieGC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroGC extends QuadroLiquidazione {

	@Override
	protected void determinaREDDITO_IMP() {
		// REDDITO_IMP is zero for GC whatever the form's fields contain.
		REDDITO_IMP = 0;
	}

	protected void liquidaComponente() {
		long tot = 0, tot1;
		// GC is expected only in consolidated returns; otherwise diagnostic 5073 is emitted at the
		// blocking level.
		if (!((InfUnico) d.getInf()).CONSOLIDATO)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5073", "GC", "", "");

		// Field codes read "GC" + three-digit row + three-digit column + "00000001", as the
		// literal codes and the loops below show.
		String codice = "GC00000200000001";

		// il rigo deve essere presente
		if (!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

		// GC00100100000001 non inferiore a GN00100100000001

		codice = "GC00100100000001";
		// tot1 holds the GN threshold; the diagnostic reports both the GC value and that
		// threshold.
		tot1 = L("GN00100100000001");

		if (L(codice) < tot1)
			DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		// GC00300100000001 non inferiore a GN00300100000001

		codice = "GC00300100000001";
		tot1 = L("GN00300100000001");

		if (L(codice) < tot1)
			DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		// GC00600100000001 non inferiore a GN00600100000001

		codice = "GC00600100000001";
		tot1 = L("GN00600100000001");

		if (L(codice) < tot1)
			DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		// Prospetto eccedenze
		controllaProspettoEccedenze(7);

		// GC non inferiore al corrispondente GN per i righi 7-11

		for (int i = 7; i <= 11; i++) {

			// For i = 7 this gives GC00700100000001, which is compared with GN00700100000001;
			// codice and the GC lookup build the same string.
			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";

			tot = L("GC" + Util.formNum(3, i) + "001" + "00000001");
			tot1 = L("GN" + Util.formNum(3, i) + "001" + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		}

		// in assistenza la sezione eccedenze trasferite usa il livello 4
		int rc = d.getInf().CONFERMA;
		// In assistance mode the transferred-excess section gets severity 4 instead of CONFERMA.
		if (d.getInf().ASSISTENZA)
			rc = 4;
		// Rows 12 to 14 are checked by the consolidated transferred-excess section, over up to
		// getNumMaxMod modules.
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro,
				getNumMaxMod(), 12, 14, rc);
		sez.liquida();

		controllaOneriDetraibili(15, 4, "GC", "GN");

		// SPESE INTERVENTI RISP. ENERGETICO

		Riga r = new RigaSpeseRisparmioEnergetico(d, doc, quadro,
				16, getNumMaxMod());
		r.liquida();

		// GC non inferiore al corrispondente GN per i righi 17-20

		for (int i = 17; i <= 20; i++) {

			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";

			tot = L("GC" + Util.formNum(3, i) + "001" + "00000001");
			tot1 = L("GN" + Util.formNum(3, i) + "001" + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		}

		// Row 18 column 2 is checked on its own because the loop above covers only column 1.
		codice = "GC01800200000001";
		tot1 = L("GN01800200000001");

		if (L(codice) < tot1)
			DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		// Only row 21 columns 1-3 are compared with GN; column 5 is derived below.
		for (int i = 1; i <= 3; i++) {

			codice = "GC" + "021" + Util.formNum(3, i) + "00000001";

			tot = L("GC" + "021" + Util.formNum(3, i) + "00000001");
			tot1 = L("GN" + "021" + Util.formNum(3, i) + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);

		}

		codice = "GC02100500000001";

		// Column 5 = max(0, col1 + col2 - col3 + col4); for example 100 + 50 - 200 + 20 = -30 is
		// stored as 0.
		tot = Math.max(0, L("GC02100100000001") + L("GC02100200000001")
				- L("GC02100300000001") + L("GC02100400000001"));

		tot1 = tot;

		// The computed value is written first and then read back, so 5412 fires only if the stored
		// field still differs from the computed one.
		inserisciCampo(codice, tot);

		if (L(codice) != tot)
			DIA(d.getInf().CONFERMA, "5412", codice, S(codice), tot1);

		controllaOneriDetraibili(22, 4, "GC", "GN");
		
		// Rows 35, 36 and 37 are compared with GN on columns 1 and 2 only.
		for (int i=1;i<=2;i++){
			codice = "GC" + "035" + Util.formNum(3, i) + "00000001";
		
			tot = L("GC" + "035" +  Util.formNum(3, i) + "00000001");
			tot1 = L("GN" + "035" +  Util.formNum(3, i) + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);
		}

		for (int i=1;i<=2;i++){
			codice = "GC" + "036" + Util.formNum(3, i) + "00000001";
		
			tot = L("GC" + "036" +  Util.formNum(3, i) + "00000001");
			tot1 = L("GN" + "036" +  Util.formNum(3, i) + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);
		}

		for (int i=1;i<=2;i++){
			codice = "GC" + "037" + Util.formNum(3, i) + "00000001";
		
			tot = L("GC" + "037" +  Util.formNum(3, i) + "00000001");
			tot1 = L("GN" + "037" +  Util.formNum(3, i) + "00000001");

			if (tot < tot1)
				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), tot1);
		}

		//Operazioni straordinarie
		Sezione sezIp = new OpStraordinarieGC(d, doc, "GC", 38, 40);
		
		// Rows 38 to 40, extraordinary operations, are checked under the GC prefix.
		sezIp.liquida();

		
	}

	public QuadroGC(Trace diag, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(diag, doc, "GC", quadroDaLiquidare);

	}

	/**
	 * Resets the output fields of every module up to getNumMaxMod.
	 */
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * GC performs no carry-forward loss check, so this override is empty.
	 */
	@Override
	protected void controllaPerditaRiportabile(long inPERDITE_NON_COMPENSATE) {
	}
}
