/*
 * Checks the amounts in the rows of the given quadro across its modules and fills its 015 totals.
 * liquidaComponente derives limits from DatiComuniIrpef and the RS field, runs single-field checks
 * on module 1, then walks every module, summing amounts into somma19 or somma24 and tallying rows
 * 008 to 014 into three arrays indexed by the code in column 001. Those arrays drive the per-code
 * limits in controllaLimite and the hand-off to SezioneOneriDetraibiliFamiliari, after which the
 * 015 fields are written and checked. Under ASSISTENZA, the RP501 to RP509 fields are also
 * compared with the collected code totals.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriDetraibili extends Sezione {

	/**
	 * Rows seen per code 8 to 99. Code 14 is never counted, so it never triggers warning 4025.
	 * Nothing here clears these arrays after construction.
	 */
	int[] contaCodiceSezI = new int[100];
	/**
	 * Sum of the column 002 amounts of all rows carrying each code.
	 */
	double[] importoCodiceSezI = new double[100];
	/**
	 * Field of the last row seen with each code, used by controllaLimite to say where the excess
	 * is.
	 */
	String[] codiceCampoCodiceSezI = new String[100];

	/**
	 * Sets the four RP015 totals, columns 002 to 005, to zero.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("RP01500200000001", 0.0);
		inserisciCampo("RP01500300000001", 0.0);
		inserisciCampo("RP01500400000001", 0.0);
		inserisciCampo("RP01500500000001", 0.0);
	}

	// Liquidazione componente
	protected void liquidaComponente() {
		long calcolato = 0;

		// dati comuni IRPEF 
		// serve per avere somma terreni agrari 
		DatiComuniIrpef dc = new DatiComuniIrpef(doc, "RN");
		// variabile con cumulo terreni agrari , aggiornato in base alla presenza/numero di quadri RH
		long limite_agrari = dc.getTotaleTerreni();
		// Only rows RH001 to RH004 count, and column 004 is added only when column 006 is non-zero
		// and column 004 is positive. Under ASSISTENZA the total is left as is, and code 11 is not
		// checked against it.
		if (!d.getInf().ASSISTENZA) {
			if (doc.dich.esisteQuadro("RH")) {
				for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
					String modRH = Util.formNum(8, m);
					// si leggono solo i righi da RH001 a RH004
					for (int r = 1; r <= 4; r++) {
						String quadroRiga = "RH" + Util.formNum(3, r);
						if (L(quadroRiga + "006" + modRH) != 0) {
							if (L(quadroRiga + "004" + modRH) > 0) {
								limite_agrari = limite_agrari + L(quadroRiga + "004" + modRH);
							}
						}
					}
				}
			}
		}

		// redditoRiferimentoAgevolazioni si ottiene dai dati comuni IRPEF
		// in questo caso sempre senza RS
		double redditoRiferimentoAgevolazioni = D(dc.redditoRiferimentoAgevolazioni);
		// The RS amount is added before the 30% is taken, and likewise before the 2% below.
		// Example: income 10000 and RS 1000 give 3300 here and 220 there.
		long limite_30 = Math.round(0.30 * (redditoRiferimentoAgevolazioni + D("RS03701100000001")));
		if (limite_30 < 0) {
			limite_30 = 0;
		}

		long limite_2 = Math.round(0.02 * (redditoRiferimentoAgevolazioni + D("RS03701100000001")));
		if (limite_2 < 0) {
			limite_2 = 0;
		}

		int tolleranza = 0;
		String codice = "";

		codice = quadro + "002" + "001" + "00000001";
		// Module 1 of column 002001 has a fixed cap of 6197.
		if (D(codice) > 6197) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6197L);
		}

		// A non-zero 005001 with an empty 005002 is blocking.
		if ((L(quadro + "005001" + "00000001"))!= 0 && (L(quadro + "005002" + "00000001"))== 0) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "4429", quadro + "005001",
			S(quadro + "005001" + "00000001"), "");
		}

		String mod2="00000002";
		String mod3="00000003";
		// Warning 4128 when the module 1 value of 006001 repeats in module 2 or 3. The non-zero
		// guard keeps empty modules from matching each other.
		if ((L(quadro + "006001" + "00000001"))!= 0 && ((L(quadro + "006001" + "00000001"))
			== (L(quadro + "006001" + mod2))
			|| (L(quadro + "006001" + "00000001")) == L(quadro + "006001" + mod3))) {

			DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + "006001","","");
		}
		if ((L(quadro + "006001" + mod2))!=0 &&
		(L(quadro + "006001" + mod2)) == L(quadro + "006001" + mod3) ) {

			DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + "006001","","");
		}


		
		// Module 1 of column 007001 has a fixed cap of 4000; the same field also lowers the code 8
		// limit below.
		if ((L(quadro + "007001" + "00000001"))> 4000) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "007001", 
							S(quadro + "007001" + "00000001"), 4000L);
				}
		
		// somma24 collects only codes 41 and 42 and is written to 015005; somma19 gets everything
		// else and is written to 015003.
		long somma19 = 0, somma24 = 0;

		String codice12 = "";
		String codice16 = "";
		String codice33 = "";
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);

			if ((L(quadro + "004001" + modello))!= 0 && (L(quadro + "004002" + modello))== 0 ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4429", quadro + "004001" + modello,
						S(quadro + "004001" + modello), "");
			}


			tolleranza = 0;
			if ((L(quadro + "004001" + modello))!= 0) {  
				tolleranza = 1;
				// With 004001 filled the cap is 4519 plus a tolerance of 1, so 4520 passes and
				// 4521 fails; with it empty the cap is 18076 with no tolerance.
				calcolato = Math.round(4519.00f);
			} else {
				calcolato = 18076;
			}
			if ((D(quadro + "004002" + modello)) > calcolato + tolleranza) {
				DIA(d.getInf().CONFERMA, "4212", quadro + "004002" + modello,
					    S(quadro + "004002" + modello), calcolato);
			}

			
			// Only the first three modules may carry 006002, and there it must be at least 3841.
			// In later modules any non-zero value gets warning 4101.
			if (indmod <= 3) {
				if ((L(quadro + "006002" + modello))!= 0 && (L(quadro + "006002" + modello))< 3841 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4099", quadro + "006002" + modello, 
					    S(quadro + "006002" + modello), 3841L);
				}

				if ((L(quadro + "006001" + modello))== 0 && (L(quadro + "006002" + modello))!= 0) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006001" + modello, "", "");
				}

				if ((L(quadro + "006001" + modello))!= 0 && (L(quadro + "006002" + modello))== 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + "006002" + modello, "", "");
				}
			} else if (D(quadro + "006002" + modello) != 0) {
				DIA(d.getInf().WARNING_CONTROLLI, "4101", quadro + "006002" + modello, "",
						"");
			}

			// Each module adds the quadro's 004002 and the fixed fields RP005002, RP006002 and
			// RP007001.
			somma19 = somma19 + L(quadro + "004002" + modello)+L("RP005002" + modello) +
				    L("RP006002" + modello) + L("RP007001" + modello);

			// Rows 008 to 014 are read only when that row exists in this module.
			for (int indriga = 8; indriga <= 14; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String quadroRiga = quadro + riga;
					long codice_altri_oneri = L(quadroRiga + "001" + modello);
					long importo_altri_oneri = L(quadroRiga + "002" + modello);

					if (codice_altri_oneri != 0 && importo_altri_oneri == 0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");
					}
					if (codice_altri_oneri == 0 && importo_altri_oneri != 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modello, "", "");
					}
					// Codes outside 8 to 99 are not tallied in the arrays, but their amounts still
					// reach somma19.
					for (int cod = 8; cod <= 99; cod++) {
						if (codice_altri_oneri == cod) {
							if (cod != 14) {
								contaCodiceSezI[cod] = contaCodiceSezI[cod] + 1;
							} // il codice 14 non viene contato
							if (contaCodiceSezI[cod] > 1) {
								DIA(d.getInf().WARNING_CONTROLLI, "4025", quadroRiga + "001" + modello,
										"", "");
							}
							codiceCampoCodiceSezI[cod] = quadroRiga + "002" + modello;
							importoCodiceSezI[cod] = importoCodiceSezI[cod] + importo_altri_oneri;
							break;
						}
					}
					// Keeps the field of the last row with code 12, 16 or 33 for the call to
					// SezioneOneriDetraibiliFamiliari.
					if (codice_altri_oneri == 12) {
						codice12 = quadroRiga + "002" + modello;
					} else if (codice_altri_oneri == 16) {
						codice16 = quadroRiga + "002" + modello;
					} else if (codice_altri_oneri == 33) {
						codice33 = quadroRiga + "002" + modello;
					}

					if (codice_altri_oneri == 14 && importo_altri_oneri > 1550) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, S(quadroRiga
								+ "002" + modello), 1550L);
					}

					if (codice_altri_oneri == 41 || codice_altri_oneri == 42) {
						somma24 = somma24 + importo_altri_oneri;
					} else {
						if (codice_altri_oneri == 29) {
							// Only the part above 129 counts toward somma19, so 300 adds 171 and
							// 100 adds 0. importoCodiceSezI[29] still holds the full amount for
							// the 387 check.
							somma19 = somma19 + Math.max(0, importo_altri_oneri - 129);
						} else {
							somma19 = somma19 + importo_altri_oneri;
						}
					}
				}
			}
		}

		// Example: 007001 at 1500 leaves 566 for code 8; at 3000 the result is -934, floored to 0.
		long limite = 2066 - (L(quadro + "007001" + "00000001"));
		if (limite < 0) {
			limite = 0;
		}
		controllaLimite(8, limite);

		// ------------------------------------------------------------------------
		// codice 9 - 2582 euro
		controllaLimite(9, 2582);

		// codice 10 - 2582 euro
		controllaLimite(10, 2582);

		// codice 11 prima se terreni agrari
		if (!d.getInf().ASSISTENZA) {
			controllaLimite(11, limite_agrari);
		}

		// Runs between the code 11 and code 15 checks, using the summed amounts and the last row
		// field of codes 12, 16 and 33.
		SezioneOneriDetraibiliFamiliari sez = new SezioneOneriDetraibiliFamiliari(d, doc, quadro, codice12,
				importoCodiceSezI[12], codice16, importoCodiceSezI[16], codice33, importoCodiceSezI[33]);
		sez.liquida();

		// codice 15 - 2100
		controllaLimite(15, 2100);
		if (!d.getInf().ASSISTENZA) {
			// Here L of the RS field is added. Example: income 39500 plus 600 gives 40100, which
			// blocks any positive code 15 total.
			if (importoCodiceSezI[15] > 0
					&& (redditoRiferimentoAgevolazioni + L("RS03701100000001")) > 40000) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4102", quadro, Util.format(importoCodiceSezI[15]));
			}
		}

		// ------------------------------------------------------------------------
		// codice 17 - 1000 euro
		controllaLimite(17, 1000);

		// codice 18 - 2633
		controllaLimite(18, 2633);

		// codice 20 - 2066
		controllaLimite(20, 2066);

		// codice 21 - 1500 euro
		controllaLimite(21, 1500);

		// codice 22 - 1291
		controllaLimite(22, 1291);

		// codice 23 - 2066
		controllaLimite(23, 2066);

		// codici 24 e 28 - 30 % del reddito
		// lo 0.30 già applicato

		if (!d.getInf().ASSISTENZA) {
			// The +1 lets a total exceed the computed percentage by one unit without failing.
			controllaLimite(24, Math.round(limite_30 + 1));
			controllaLimite(28, Math.round(limite_30 + 1));
			// codice 27 - 2% del reddito
			controllaLimite(27, Math.round(limite_2 + 1));
		}

		// codice 29 - 387
		controllaLimite(29, 387);

		// codice 36 - 530
		controllaLimite(36, 530);

		// codice 41 - 30000
		controllaLimite(41, 30000);

		// Codes 36 and 37 share a combined cap of 1291, and codes 20 and 41 share one of 30000
		// below.
		if ((importoCodiceSezI[36] + importoCodiceSezI[37] > 1291)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4117", quadro,
					Util.format(importoCodiceSezI[36] + importoCodiceSezI[37]), "");
		}

		if (importoCodiceSezI[20] + importoCodiceSezI[41] > 30000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4012", quadro, Util.format(importoCodiceSezI[20] + importoCodiceSezI[41]), "");
		}

		// codice 42 - minimo 30, Massimo 30000

		if (importoCodiceSezI[42] != 0 && (importoCodiceSezI[42] < 30 || importoCodiceSezI[42] > 30000)) {
			// A non-zero code 42 total must lie between 30 and 30000.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4011", quadro, Util.format(importoCodiceSezI[42]), "");
		}
		// tot oneri sezione I righi da RP01 a RP03
		codice = quadro + "015001" + "00000001";
		// When 015001 equals 1, rows RP001 to RP003 must total at least 15494.
		if (L(codice) == 1
				&& (L("RP00100100000001") + L("RP00100200000001") + L("RP00200100000001")
						+ L("RP00300100000001")) < 15494) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4015", codice, "");
		}

		codice = quadro + "015002" + "00000001";
		// Without RP015001, RP00100100000001 is left out and 129 comes off only RP001002 plus
		// RP002001. Otherwise all three are included before the 129 is taken, and the sum is
		// divided by 4 with integer truncation. Example: 1000+400+300-129 = 1571, plus 200 is
		// 1771, and 1771/4 gives 442.
		if (I("RP01500100000001") == 0) {
			calcolato = Math.max(L("RP00100200000001") + L("RP00200100000001") - 129, 0)
					+ L("RP00300100000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		} else {
			calcolato = (Math.max(L("RP00100100000001") + L("RP00100200000001") + L("RP00200100000001") - 129, 0)
					+ L("RP00300100000001")) / 4;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}

		codice = quadro + "015003" + "00000001";
		inserisciCampo(codice, somma19);
		controllaUguaglianza(codice, somma19, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + "015004" + "00000001";
		// When quadro is RP, these are the fields written just above, so this total depends on
		// those writes coming first.
		calcolato = L("RP01500200000001") + L("RP01500300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + "015005" + "00000001";
		inserisciCampo(codice, somma24);
		controllaUguaglianza(codice, somma24, d.getInf().BLOCCANTE_NO_BP);

		// controlli codici Unico PF
		double RP501 = 0.0, RP502 = 0.0, RP503 = 0.0, RP504 = 0.0, RP509 = 0.0;

		// Without row RN061 the expected RP5xx values stay 0.
		if (doc.dich.esisteQuadroRiga("RN", "061")) {
			RP501 = importoCodiceSezI[15];
			RP502 = importoCodiceSezI[24];
			RP503 = importoCodiceSezI[27];
			RP504 = importoCodiceSezI[28];
			RP509 = importoCodiceSezI[11];
		}

		if (d.getInf().ASSISTENZA) {
			int rcAppo = d.getInf().BLOCCANTE_NO_BP;
			// Within this branch rcAppo is always 4.
			if (d.getInf().ASSISTENZA) {
				rcAppo = 4;
			}

			codice = "RP50100100000001";
			// The income here comes from a DatiComuniIrpef built for XN, not the RN one used
			// above, and the check applies only up to 40000.
			if (L(codice) < RP501 && L(new DatiComuniIrpef(doc, "XN").redditoRiferimentoAgevolazioni)
					+ L("RS03701100000001") <= 40000) {
				DIA(rcAppo, "4198", codice, S(codice), RP501);
			}

			codice = "RP50200100000001";
			if (L(codice) < RP502) {
				DIA(rcAppo, "4198", codice, S(codice), RP502);
			}

			codice = "RP50300100000001";
			if (L(codice) < RP503) {
				DIA(rcAppo, "4198", codice, S(codice), RP503);
			}

			codice = "RP50400100000001";
			if (L(codice) < RP504) {
				DIA(rcAppo, "4198", codice, S(codice), RP504);
			}

			codice = "RP50900100000001";
			if (L(codice) < RP509) {
				DIA(rcAppo, "4198", codice, S(codice), RP509);
			}
		}
	}

	// passato un intero dato che è un indice di array
	void controllaLimite(int indice, long limite) {
		// The limit is compared with the summed amount of the code, not with a single row.
		if (importoCodiceSezI[indice] > limite) {
			// scarto 4010 e 4014 separati

			DIA(d.getInf().BLOCCANTE_NO_BP, "4010", codiceCampoCodiceSezI[indice], 
					Util.format(importoCodiceSezI[indice]), Util.format(limite),
				d.getInf().getNomeModello(),
				new String[] { Util.format(indice), Util.format(limite) },"4014");
		}
	}

	public SezioneOneriDetraibili(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod) {
		super(d, doc, quadro,numMaxMod);
	}
}
