package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	float[] aliquote = {45.5f, 45.5f, 45.5f, 45.0f, 45.0f, 
			45.0f, 45.0f, 43.0f, 43.0f, 43.0f};

	ContenutoDocumento  doc;


	/**
	 * Controllo e liquidazione PL54.
	 */
	private int liquidaPL54(String colonna) {
		int rc = 0;
		float comodo = 0f;
		float tolleranza = 0f;
		float totaleCredito = 0f;
		int numMaxMod = 1;
		String quadroG, quadroCrediti;
		float totImpostaEstera = 0f;

		// Any value other than "001" selects the second set of quadri.
		if (colonna.equals("001")) {
			quadroG = "GD";
			quadroCrediti = "XR";
		} else {
			quadroG = "GC";
			quadroCrediti = "YR";
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		// in assistenza si liquida la sezione dei redditi esteri
		if (d.getInf().ASSISTENZA) {
			Sezione sz = new SezioneRedditiEsteri(
					d,					// dichiarazione 
					doc,				// documento 
					quadroG,			// quadro su cui lavora
					numMaxMod,			// max num moduli
					4,
					4,
					"73012_SezioneRedditiEsteri", // chiave di properties 
					D("PL011" + colonna + "00000001"),
					D("PL016" + colonna + "00000001"),
					D("PL051" + colonna + "00000001"),
					aliquote);
			sz.liquida();
		}
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String mioModello = Util.formNum(8, indmod);
			// tolleranza di 1 euro per modulo se sezione compilata
			if (dich.esisteQuadroRigaModello(quadroG, "004", mioModello)) {
				// The tolerance grows by one for each module where row 004 is present. With three
				// such modules, differences up to 4.0 pass the check below.
				tolleranza++;
			}
			totImpostaEstera +=
				F(quadroG + "004004" + mioModello);
		}
		for (int indriga = 1; indriga <= 99; ++indriga) {
			String riga = Util.formNum(3, indriga);
			comodo = F(quadroCrediti + riga + "003" + "00000001")
			- F(quadroCrediti + riga + "004" + "00000001");
			// The row credit is col003 - col004 floored at zero, then capped by col002. For
			// example 500 - 200 = 300, capped at 250.
			if (comodo < 0) comodo = 0;
			comodo = Math.min(F(quadroCrediti + riga + "002" + "00000001"), comodo);
			totaleCredito += comodo;
			// Column 006 receives the capped credit plus column 004, so 250 + 200 = 450 in the
			// example above.
			inserisciCampo((quadroCrediti + riga + "006" + "00000001"),
					comodo + F(quadroCrediti + riga + "004" + "00000001"));
		}
		inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
		if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito)
			 >
			tolleranza + 1.0f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
				"PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totaleCredito);
		}
		if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1.0f) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1027",
				"PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totImpostaEstera);
		}
		return rc;
	}


	/**
	 * Calcolo delle ritenute per il rigo PL56.
	 */
	private float liquidaPL56(String colonna) {
		int numMaxMod = 0;
		String quadroC, quadroD, quadroF, XC, XD;
		if (colonna.equals("001")) {
			quadroC = "CD";
			quadroD = "DD";
			quadroF = "FD";
			XC = "XC";
			XD = "XD";
		} else {
			quadroC = "CC";
			quadroD = "DC";
			quadroF = "FC";
			XC = "YC";
			XD = "YD";
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		numMaxMod = Util.aggRc(numMaxMod, dich.maxModuliDaQuadro(quadroF));
		float ritenute = F(XD + "002003" + "00000001");
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; ++indriga) {
				String riga = Util.formNum(3, indriga);
				ritenute
					+= F(quadroD + riga + "004" + mioModello);
			}
			// Column 004 of row 004 is added only when column 001 of the same row is not 7.
			if (F(quadroD + "004001" + mioModello) != 7.0f) {
				ritenute += F(quadroD + "004004" + mioModello);
			}
			ritenute += F(quadroD + "005004" + mioModello);
			if (F(quadroD + "006002" + mioModello) == 1) {
				ritenute += F(quadroD + "006007" + mioModello);
			}
			if (F(quadroD + "007002" + mioModello) == 1) {
				ritenute += F(quadroD + "007007" + mioModello);
			}
			ritenute += F(quadroF + "013002" + mioModello);
		}
		// The first-module amount at quadroF 002005 is added only when column 005001 of XC/YC is
		// zero.
		if (F(XC + "005001" + "00000001") == 0) {
			ritenute += F(quadroF + "002005" + "00000001");
		}
		ritenute += (F(quadroC + "009001" + "00000001")
					+ F(quadroF + "002001" + "00000001"));
		LavoroStraordinario ls = new LavoroStraordinario(
				d,						//	dichiarazione
				doc,					//	documento
				quadroC,				//	quadro su cui opera
				5,
				BI("Casella mod. 730 integrativo") > 0
		);
		ritenute += ls.calcolaRitenute();

		return ritenute;
	}


	/**
	 * Controlli dei crediti per redditi prodotti all'estero.
	 */
	private int liquidaPL_Crediti_Esteri(String colonna) {
		int rc = 0;
		// All three checks always run, and their results are merged through Util.aggRc.
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));
		return rc;
	}


	/**
	 * Controllo e liquidazione righi PL145/146 del Mod. 73012
	 */
	private int liquidaPL_Crediti_Esteri_Anno(String colonna) {
		String rigoDic, quadroCrediti;
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XR";
		} else {
			rigoDic = "146";
			quadroCrediti = "YR";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		// primi controlli
		if (F(quadroCrediti + "001001" + mod1) != 0) {
			for (int indriga = 1; indriga <= 99; ++indriga) {
				String riga = Util.formNum(3, indriga);
				boolean trovato = false;
				if (F(quadroCrediti + riga + "001" + mod1) != 0) {
					// No early exit here, so every PL module with the same year is compared
					// against this row's column 006 within the column 005 margin.
					for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
						String modello = Util.formNum(8, indmod);
						if (F(quadroCrediti + riga + "001" + mod1) != 0
								&& F(quadroCrediti + riga + "001" + mod1) ==
									F("PL" + rigoDic + "001" + modello)) {
							trovato = true;
							if (Math.abs(F(quadroCrediti + riga + "006" + mod1) -
										 F("PL" + rigoDic + "002" + modello)) >
										 F(quadroCrediti + riga + "005" + mod1)) {
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
									"PL" + rigoDic + "002" + modello, F("PL" + rigoDic + "002" + modello),
									F(quadroCrediti + riga + "005" + mod1));
							}

						}
					}
				}
			}
		}
		// secondi controlli
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String modello = Util.formNum(8, indmod);
			boolean trovato = false;
			if (F("PL" + rigoDic + "001" + modello) != 0) {
				// The search stops at the first credit row with the same year. The error 2024 is
				// raised only when no row matches.
				for (int indriga = 1; indriga <= 99 && (!trovato); ++indriga) {
					String riga = Util.formNum(3, indriga);
					if (F("PL" + rigoDic + "001" + modello)
						==
						F(quadroCrediti + riga + "001" + mod1)) {
						trovato = true;
					}
				}
				if (!trovato) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2024",
						"PL" + rigoDic + "001" + modello, F("PL" + rigoDic + "001" + modello), "");
				}
			}
		}
		return rc;
	}


	/**
	 * Controllo e liquidazione righi PL145/146
	 * del Mod. 73012
	 */
	private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
		String rigoDic, quadroCrediti;
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XE";
		} else {
			rigoDic = "146";
			quadroCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		// primo controllo
		if (F(quadroCrediti + "001001" + mod1) != 0) {
			for (int indriga = 1; indriga <= 99; ++indriga) {
				String riga = Util.formNum(3, indriga);
				boolean trovato = false;
				if (F(quadroCrediti + riga + "001" + mod1) != 0) {
					for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
						String modello = Util.formNum(8, indmod);
						// Only columns 003 and 005 hold a state code; the credit checked against
						// it sits in the next column, 004 or 006.
						for (int indcol = 3; indcol <= 5; ++indcol) {
							if (indcol != 4) {
								String colonnaStato = Util.formNum(3, indcol);
								String colonnaCredito = Util.formNum(3, indcol + 1);
								if ((F(quadroCrediti + riga + "001" + mod1) != 0)
									&&
									(F(quadroCrediti + riga + "001" + mod1)
									 ==
									 F("PL" + rigoDic + "001" + modello))
									&&
									(F(quadroCrediti + riga + "002" + mod1)
									 ==
									 F("PL" + rigoDic + colonnaStato + modello))) {
									// trovato is declared per credit row, so a second match for
									// the same row, in any module or in either state column,
									// raises 2025 before the limit check runs again.
									if (trovato) {
										rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2025",
											"PL" + rigoDic + colonnaStato + modello,
											F("PL" + rigoDic + colonnaStato + modello), "");
									}
									trovato = true;
									float limite = F(quadroCrediti + riga + "003" + mod1)
										+ F(quadroCrediti + riga + "004" + mod1);
									if (F("PL" + rigoDic + colonnaCredito + modello) > limite + 1.0f) {
										rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
											"PL" + rigoDic + colonnaCredito + modello,
											F("PL" + rigoDic + colonnaCredito + modello),
											limite);
									}
								}
							}
						}
					}
				}
			}
		}
		// secondo controllo
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String modello = Util.formNum(8, indmod);
			boolean trovato = false;
			for (int indcol = 3; indcol <= 5; ++indcol) {
				if (indcol != 4) {
					String colonnaStato = Util.formNum(3, indcol);
					if (F("PL" + rigoDic + colonnaStato + modello) != 0) {
						for (int indriga = 1; indriga <= 99 && (!trovato); ++indriga) {
							String riga = Util.formNum(3, indriga);
							if (F("PL" + rigoDic + "001" + modello)
								==
								F(quadroCrediti + riga + "001" + mod1)
								&&
								F("PL" + rigoDic + colonnaStato + modello)
								==
								F(quadroCrediti + riga + "002" + mod1)) {
								trovato = true;
							}
						}
						if (!trovato) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2026",
								"PL" + rigoDic + colonnaStato + modello, F("PL" + rigoDic + colonnaStato + modello), "");
						}
					}
				}
			}
		}
		return rc;
	}


	/**
	 * Controllo e liquidazione righi PL145/146
	 * del Mod. 73012.
	 */
	private int liquidaPL_Crediti_Esteri_Totale(String colonna) {
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;
		String rigoDic, quadroCrediti, SecondaTabCrediti;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XR";
			SecondaTabCrediti = "XE";
		} else {
			rigoDic = "146";
			quadroCrediti = "YR";
			SecondaTabCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		for (int indrigaTab1 = 1; indrigaTab1 <= 99; ++indrigaTab1) {
			String riga1 = Util.formNum(3, indrigaTab1);
			// Rows without a year in column 001 are ignored.
			if (F(quadroCrediti + riga1 + "001" + mod1) != 0) {
				float Totalone = 0f;
				// Expected total is max(0, col006 - col004) plus col004 of every second-table row
				// with the same year. For example 800 - 300 + 100 + 50 = 650.
				Totalone = F(quadroCrediti + riga1 + "006" + mod1) -
							F(quadroCrediti + riga1 + "004" + mod1);
				if (Totalone < 0)
					Totalone = 0;
				for (int indrigaTab2 = 1; indrigaTab2 <= 99; ++indrigaTab2) {
					String riga2 = Util.formNum(3, indrigaTab2);
					if ((F(quadroCrediti + riga1 + "001" + mod1)
						==
						F(SecondaTabCrediti + riga2 + "001" + mod1))) {
						Totalone += F(SecondaTabCrediti + riga2 + "004" + mod1);
					}
				}
				float dichiarato = 0f;
				for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
					String modello = Util.formNum(8, indmod);
					if (F(quadroCrediti + riga1 + "001" + mod1) != 0) {
						if (F(quadroCrediti + riga1 + "001" + mod1)
							==
							F("PL" + rigoDic + "001" + modello)) {
							// Declared amount sums columns 004 and 006 over all PL modules whose
							// year matches this row, so the year may be split across modules.
							dichiarato += F("PL" + rigoDic + "004" + modello)
								+ F("PL" + rigoDic + "006" + modello);
						}
					}
				}
				// Each listed year maps to its own code. Any other year falls back to 2033.
				String DGN = "";
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2006) {
					DGN = "2027";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2001) {
					DGN = "2028";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2002) {
					DGN = "2029";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2003) {
					DGN = "2030";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2004) {
					DGN = "2031";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2005) {
					DGN = "2032";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2007) {
					DGN = "2034";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2008) {
					DGN = "2035";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2009) {
					DGN = "2618";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2010) {
					DGN = "2619";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2011) {
					DGN = "2620";
				} else {
					DGN = "2033";
				}
				// Differences of up to 3.0 are accepted, and the DGN code reported depends on the
				// row's year.
				if (Math.abs(Totalone - dichiarato) > 3.0f) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, DGN,
						"PL" + rigoDic + "001",
						dichiarato, Totalone);
				}
			}
		}
		return rc;
	}

}
