/*
 * Checks the detractable-expense section of a return and fills in its row 015 totals.
 * preliquidaComponente zeroes RP015 columns 2 to 5, and liquidaComponente inserts computed values
 * for the same fields. liquidaComponente first checks fixed rows. It then walks every module to
 * validate rows 4, 6 and 8 to 14, totalling the row 8–14 amounts by expense code in the two
 * instance arrays and comparing those totals with fixed or income-based limits through
 * controllaLimite. After a QuadroXN liquidation it writes the computed totals into row 015 columns
 * 2 to 5, compares them with the declared values, and checks RP501 to RP504 against the per-code
 * totals. The arrays start at zero only when the instance is created.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneOneriDetraibili extends Sezione {

	// conta in quante righe si è già utilizzato un codice, in modo tale da
	// controllare che non si utilizzi lo stesso più di una volta
	int[] contaCodiceSezI = new int[100];
	// mantiene il conteggio del totale in base al codice
	double[] importoCodiceSezI = new double[100];

	protected void preliquidaComponente() {

		inserisciCampo("RP01500200000001", 0d);
		inserisciCampo("RP01500300000001", 0d);
		inserisciCampo("RP01500400000001", 0d);
		inserisciCampo("RP01500500000001", 0d);

	}

	protected void liquidaComponente() {
		String codice;
		long calcolato;
		int rc;

		// limite per gli oneri con codice 11, ricavato dai quadri RA e RH
		long limite_agrari = 0;
		// Under ASSISTENZA limite_agrari stays 0 and code 11 is never checked. Otherwise it is
		// RA011 columns 11 plus 12, plus column 4 of each RH module's rows 1 to 4 where column 6
		// is nonzero and column 4 is positive; e.g. 800 + 200 plus one RH row with 500 gives 1500.
		if (!d.getInf().ASSISTENZA) {
			limite_agrari = L("RA01101100000001") + L("RA01101200000001");
			// scandisce i quadri RH
			if (doc.dich.esisteQuadro("RH")) {
				// crea le coordinate d'accesso
				for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
					String modRH = Util.formNum(8, m);

					for (int r = 1; r <= 4; r++) {
						String quadroRiga = "RH" + Util.formNum(3, r);

						if (L(
								quadroRiga + "006" + modRH) != 0
								&& L(quadroRiga + "004" + modRH) > 0)
							limite_agrari += L(quadroRiga + "004" + modRH);

					}
				}
			}
		}
		// 30 percent of reference income plus ACE, rounded and clamped at 0; e.g. 40000 + 0 gives
		// 12000, and codes 24 and 28 are later checked against 12001.
		long limite_30 = Math
				.round(.3d * (D(QuadroRN.getRedditoRiferimentoAgevolazioni()) + D(QuadroRN.ACE)));
		if (limite_30 < 0)
			limite_30 = 0;
		// Same base at 2 percent, used for code 27; e.g. 40000 gives 800, checked against 801.
		long limite_2 = Math.round(.02d * (D(QuadroRN.getRedditoRiferimentoAgevolazioni()) + D(QuadroRN.ACE)));
		if (limite_2 < 0)
			limite_2 = 0;
		// controllo ASS

		codice = quadro + Util.formNum(3, 2) + "001"
						+ "00000001";
		// Row 2 column 1 of module 1 may not exceed 6197.
		if (D(codice) > 6197)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6197L);

		// controllo ASL
		if (L(quadro + Util.formNum(3, 5) + "001"
				+ "00000001") != 0
				&& L(quadro + Util.formNum(3, 5) + "002"
						+ "00000001") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4429",
					quadro + Util.formNum(3, 5) + "001",
					S(quadro + Util.formNum(3, 5) + "001"
							+ "00000001"), "");
		// controllo spese istruz.
		String mod2 = Util.formNum(8, 2), mod3 = Util.formNum(8, 3);
		// Warning 4128 when row 6 column 1 repeats across the first three modules: nonzero in
		// module 1 and equal to module 2 or 3 here, or nonzero in module 2 and equal to module 3
		// in the next check.
		if (L(quadro + Util.formNum(3, 6) + "001"
				+ "00000001") != 0
				&& (L(quadro + Util.formNum(3, 6) + "001"
						+ "00000001") == L(quadro + Util.formNum(3, 6) + "001"
						+ mod2)
						|| L(quadro + Util.formNum(3, 6) + "001"
								+ "00000001") == L(quadro + Util.formNum(3, 6) + "001"
								+ mod3)))
			DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + Util.formNum(3, 6) + "001",
					"", "");
		if (L(quadro + Util.formNum(3, 6) + "001"
				+ mod2) != 0
				&& L(quadro + Util.formNum(3, 6) + "001"
						+ mod2) == L(quadro + Util.formNum(3, 6) + "001"
						+ mod3))
			DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + Util.formNum(3, 6) + "001",
					"", "");

		// Row 7 column 1 is capped at 4000; the same value also lowers the code 8 limit further
		// down.
		if (L(quadro + Util.formNum(3, 7) + "001"
				+ "00000001") > 4000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
					quadro + Util.formNum(3, 7) + "001",
					S(quadro + Util.formNum(3, 7) + "001"
							+ "00000001"), 4000L);
		}

		// somma19 collects the amounts expected in RP015 column 3, somma24 those of codes 41 and
		// 42 for column 5; the flag records any code 29 row.
		long somma19 = 0, somma24 = 0;
		boolean presenza_spese_veterinarie = false;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);

			// controlli sezione I e modelli ASI
			if (L(quadro + Util.formNum(3, 4) + "001"
					+ modello) != 0
					&& L(quadro + Util.formNum(3, 4) + "002"
							+ modello) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4429",
						quadro + Util.formNum(3, 4) + "001" + modello,
						S(quadro + Util.formNum(3, 4) + "001"
								+ modello), "");

			// With row 4 column 1 set, column 2 may reach 4519 plus a tolerance of 1, so 4520
			// passes and 4521 gets CONFERMA 4212; without it the cap is 18076 with no tolerance.
			int tolleranza = 0;
			if (L(quadro + Util.formNum(3, 4) + "001"
					+ modello) != 0) {
				tolleranza = 1;
				calcolato = Math.round(4519);
			} else
				calcolato = 18076;

			if (D(quadro + Util.formNum(3, 4) + "002"
					+ modello) > calcolato + tolleranza)
				DIA(d.getInf().CONFERMA, "4212",
						quadro + Util.formNum(3, 4) + "002" + modello,
						S(quadro + Util.formNum(3, 4) + "002"
								+ modello), calcolato);

			// controlli sul rigo 006, ammesso solo nei primi tre moduli
			if (indmod <= 3) {
				// A nonzero column 2 below 3841 is blocking 4099.
				if (L(quadro + Util.formNum(3, 6) + "002"
						+ modello) != 0
						&& L(quadro + Util.formNum(3, 6) + "002"
								+ modello) < 3841)
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"4099",
							quadro + Util.formNum(3, 6) + "002" + modello,
							S(quadro + Util.formNum(3, 6) + "002"
									+ modello), 3841L);
				// The two 1016 checks differ in severity: an amount without a code warns on column
				// 1, a code without an amount blocks on column 2.
				if (L(quadro + Util.formNum(3, 6) + "001"
						+ modello) == 0
						&& L(quadro + Util.formNum(3, 6) + "002"
								+ modello) != 0)
					DIA(d.getInf().WARNING_CONTROLLI,
							"1016",
							quadro + Util.formNum(3, 6) + "001" + modello, "", "");
				if (L(quadro + Util.formNum(3, 6) + "001"
						+ modello) != 0
						&& L(quadro + Util.formNum(3, 6) + "002"
								+ modello) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"1016",
							quadro + Util.formNum(3, 6) + "002" + modello, "", "");
			} else if (D(quadro + Util.formNum(3, 6) + "002"
					+ modello) != 0) {
				// From module 4 on, any nonzero row 6 column 2 gives warning 4101.
				DIA(d.getInf().WARNING_CONTROLLI, "4101",
						quadro + Util.formNum(3, 6) + "002" + modello, "", "");
			}

			// cataloga le righe a secondo della soglia di detrazione
			somma19 += L(quadro + Util.formNum(3, 4) + "002" + modello)
					+ L("RP005002" + modello)
					+ L("RP006002" + modello)
					+ L("RP007001" + modello);
			// Rows 8 to 14 are read only where the row exists in this module.
			for (int indriga = 8; indriga <= 14; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				// controllo atterraggio su modelli altri oneri detraibili diversi
				if (!doc.dich.esisteQuadroRigaModello(quadro, miaRiga,
						modello))
					continue;

				String quadroRiga = quadro + miaRiga;
				long codice_altri_oneri = L(quadroRiga + "001"
						+ modello);

				long importo_altri_oneri = L(quadroRiga + "002"
						+ modello);
				// Severities are the reverse of row 6: a code without an amount only warns, an
				// amount without a code blocks.
				if (codice_altri_oneri != 0 && importo_altri_oneri == 0)
					DIA(d.getInf().WARNING_CONTROLLI,
							"1016",
							quadroRiga + "002" + modello, "", "");
				if (codice_altri_oneri == 0 && importo_altri_oneri != 0)
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"1016",
							quadroRiga + "001" + modello, "", "");

				// The search acts as a range check: codes outside 8 to 99, including 0, touch
				// neither array, which also keeps indexes within the 100 slots.
				for (int cod = 8; cod <= 99; cod++) {
					if (codice_altri_oneri == cod) {
						if (cod != 14 && cod != 16)
							contaCodiceSezI[cod]++;
						// Warning 4025 fires on the second and each later row with the same code,
						// counted across all modules.
						if (contaCodiceSezI[cod] > 1)
							DIA(d.getInf().WARNING_CONTROLLI, "4025",
									quadroRiga + "001" + modello, "", "");
						importoCodiceSezI[cod] = importoCodiceSezI[cod]
								+ importo_altri_oneri;
						break;
					}
				}
				// Controllo del gruppo 1
				if (codice_altri_oneri == 14 && importo_altri_oneri > 1549)
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"1027",
							quadroRiga + "002" + modello,
							S(quadroRiga + "002" + modello), 1549L);
				// Together with the code 14 check above, this caps single rows: code 14 over 1549
				// and code 16 over 210 give blocking 1027.
				if (codice_altri_oneri == 16 && importo_altri_oneri > 210)
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"1027",
							quadroRiga + "002" + modello,
							S(quadroRiga + "002" + modello), 210L);
				// i codici 41 e 42 sono sommati a parte
				if (codice_altri_oneri == 41 || codice_altri_oneri == 42)
					somma24 += importo_altri_oneri;
				else if (codice_altri_oneri == 29) {
					// Only the part of a code 29 amount above 129 counts toward column 3; e.g. 200
					// adds 71 and 100 adds 0, while importoCodiceSezI[29] keeps the full amount.
					presenza_spese_veterinarie = true;
					somma19 += Math.max(0, importo_altri_oneri - 129);
				} else {
					somma19 += importo_altri_oneri;
				}
			}
		}
		// Controllo del Gruppo 1
		long limite = 2066
				- L(quadro + Util.formNum(3, 7) + "001" + "00000001");
		// The code 8 limit is 2066 less row 7 column 1; e.g. 500 leaves 1566, and 3000 would give
		// −934, clamped to 0.
		if (limite < 0)
			limite = 0;
		controllaLimite(8, limite);
		controllaLimite(9, 2582);
		controllaLimite(10, 2582);
		if (!d.getInf().ASSISTENZA)
			controllaLimite(11, limite_agrari);
		controllaLimite(12, 630);

		controllaLimite(15, 2100);

		// calcola imponibile in RN per accesso ai quadri RP di detraz
		QuadroXN qXN = new QuadroXN(d, doc, "XN");
		// The XN liquidation runs before the checks below that read QuadroRN and QuadroXN
		// reference income.
		qXN.impostaVariabiliGlobali();
		qXN.liquidaComplessivo();

		// Any code 15 amount with reference income plus ACE above 40000 is blocking 4102; exactly
		// 40000 passes.
		if (!d.getInf().ASSISTENZA && importoCodiceSezI[15] > 0
				&& L(QuadroRN.getRedditoRiferimentoAgevolazioni())
						+ L(QuadroRN.ACE) > 40000)
			DIA(d.getInf().BLOCCANTE_NO_BP,
					"4102",
					quadro, Util.format(importoCodiceSezI[15]));

		// Controllo del Gruppo 2
		controllaLimite(17, 1000);
		controllaLimite(18, 2633);
		controllaLimite(20, 2066);
		controllaLimite(21, 1500);
		controllaLimite(22, 1291);
		controllaLimite(23, 2066);

		if (!d.getInf().ASSISTENZA) {
			// The +1 lets a total one above the rounded limit pass; e.g. limite_30 of 12000
			// accepts 12001 and rejects 12002.
			controllaLimite(24, Math.round(limite_30 + 1));
			controllaLimite(28, Math.round(limite_30 + 1));
			controllaLimite(27, Math.round(limite_2 + 1));
		}
		controllaLimite(29, 387);
		controllaLimite(41, 2065);
		// Codes 20 and 41 share a combined cap of 2066 on top of their own limits of 2066 and
		// 2065.
		if (importoCodiceSezI[20] + importoCodiceSezI[41] > 2066) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4012",
					quadro,
					Util.format(importoCodiceSezI[20] + importoCodiceSezI[41]), "");
		}

		// A nonzero code 42 total must lie between 50 and 10000 inclusive; e.g. 30 or 10001 gives
		// 4011.
		if (importoCodiceSezI[42] != 0
				&& (importoCodiceSezI[42] < 50 || importoCodiceSezI[42] > 10000)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4011",
					quadro, Util.format(importoCodiceSezI[42]), "");
		}

		// rigo 15 col. 1: richiede un totale delle righe RP001, RP002 e
		// RP003 non inferiore a 15494
		codice = quadro + Util.formNum(3, 15) + "001" + "00000001";
		// Column 1 equal to 1 needs RP001 columns 1 and 2, RP002 column 1 and RP003 column 1 to
		// total at least 15494.
		if (L(codice) == 1) {
			long imponibile = L("RP00100100000001")
					+ L("RP00100200000001") + L("RP00200100000001")
					+ L("RP00300100000001");
			if (imponibile < 15494)
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4015",
						codice, "");
		}

		codice = quadro + Util.formNum(3, 15) + "002" + "00000001";
		// With RP015 column 1 at 0, column 2 is max(RP001c2 + RP002c1 − 129, 0) + RP003c1; e.g.
		// 300 + 0 − 129 + 50 = 221.
		if (I("RP01500100000001") == 0) {
			calcolato = Math.max(L("RP00100200000001")
					+ L("RP00200100000001") - 129, 0)
					+ L("RP00300100000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,
					d.getInf().CONFERMA);
		} else {
			// Otherwise RP001 column 1 joins the sum and the result is divided by 4 with integer
			// division; e.g. 400 + 300 + 0 − 129 + 29 = 600 gives 150.
			calcolato = Math.max(L("RP00100100000001")
					+ L("RP00100200000001") + L("RP00200100000001") - 129, 0)
					+ L("RP00300100000001");
			calcolato = calcolato / 4;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,
					d.getInf().CONFERMA);
		}
		// Column 3 must equal somma19; a code 29 row lowers a mismatch from blocking to CONFERMA.
		rc = d.getInf().BLOCCANTE_NO_BP;
		if (presenza_spese_veterinarie == true)
			rc = d.getInf().CONFERMA;
		codice = quadro + Util.formNum(3, 15) + "003" + "00000001";
		inserisciCampo(codice, somma19);
		controllaUguaglianza(codice, somma19, rc);

		codice = quadro + Util.formNum(3, 15) + "004" + "00000001";
		// Reads columns 2 and 3 back, so it must follow their insertions above; when quadro is RP
		// these are the values just written.
		calcolato = L("RP01500200000001")
				+ L("RP01500300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
				d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + Util.formNum(3, 15) + "005" + "00000001";
		inserisciCampo(codice, somma24);
		controllaUguaglianza(codice, somma24, d.getInf().BLOCCANTE_NO_BP);

		// Without RN row 062 all four expected values stay 0, so RP501 to RP504 are compared with
		// 0.
		double RP501 = 0, RP502 = 0, RP503 = 0, RP504 = 0;
		if (doc.dich.esisteQuadroRiga("RN", "062")) {
			RP501 = importoCodiceSezI[15];
			RP502 = importoCodiceSezI[24];
			RP503 = importoCodiceSezI[27];
			RP504 = importoCodiceSezI[28];
		}
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// Under ASSISTENZA, severity 4 replaces BLOCCANTE_NO_BP for the 4198 checks.
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;
		codice = "RP50100100000001";
		// RP501 must reach the code 15 total only while XN reference income plus ACE is at most
		// 40000.
		if (L(codice) < RP501 && L(QuadroXN.getRedditoRiferimentoAgevolazioni()) + L(QuadroXN.ACE) <= 40000)
			DIA(rcAppo, "4198", codice,
					S(codice), RP501);

		codice = "RP50200100000001";
		if (L(codice) < RP502)
			DIA(rcAppo, "4198", codice,
					S(codice), RP502);

		codice = "RP50300100000001";
		if (L(codice) < RP503)
			DIA(rcAppo, "4198", codice,
					S(codice), RP503);

		codice = "RP50400100000001";
		if (L(codice) < RP504)
			DIA(rcAppo, "4198", codice,
					S(codice), RP504);
	}

	/**
	 * Uses a strict greater-than, so a total equal to the limit passes; on excess, DIA is called
	 * with codes 4010 and 4014, and the code and limit are passed as formatted strings.
	 */
	void controllaLimite(int indice, long limite) {
		if (importoCodiceSezI[indice] > limite)
			DIA(
					d.getInf().BLOCCANTE_NO_BP,
					"4010",
					quadro,
					Util.format(importoCodiceSezI[indice]),
					Util.format(limite),
					d.getInf().getNomeModello(),
					new String[] { Util.format(indice), Util.format(limite) },
					"4014");
	}

	public SezioneOneriDetraibili(Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod) {
		super(d, doc, quadro, numMaxMod);
	}

}
