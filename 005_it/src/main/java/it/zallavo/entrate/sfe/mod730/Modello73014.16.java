package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;

/**
 * Settles the PL (saldo) or PR prospect of the 730 summary. Each method recomputes a field, stores
 * it and reports a "1018" discrepancy through d.DIA whenever the value read back differs beyond a
 * tolerance.
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza{

	static int tolleranza_2 = 2;
	ContenutoDocumento doc;
	DatiAttivitaSportive datiAttivitaSportive;
	DatiLavoroStraordinario datiLavoroStraordinario;

	/**
	 * Returns rc, accumulated over all checks through Util.aggRc and DIA. Quadri A and B are fully
	 * settled only at saldo. Otherwise only the rows that were not redetermined are checked.
	 */
	private int liquidaPL_RiepilogoRedditi (
			final int col,
			final boolean isSaldo) {
		// Quadro PL: Riepilogo dei redditi
		int rc = 0;
		// Downstream code tests colonna against "001" to pick the declarant quadri, so col 1 must
		// produce that string.
		String colonna = Util.formNum(3, col);
		String prospetto = isSaldo ? "PL" : "PR";
		float comodo = 0;

		if (isSaldo) {
			// Quadro A: Terreni
			rc = Util.aggRc(rc, liquidaPL_Terreni(colonna));
		}
		else {
			// Quadro A: righi dei terreni non rideterminati
			rc = Util.aggRc(rc, controllaNonRideterminato(1, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(2, col));
		}

		if (isSaldo) {
			// Quadro B: Fabbricati
			rc = Util.aggRc(rc, liquidaPL_Fabbricati(colonna));
		}
		else {
			// Quadro B: righi dei fabbricati non rideterminati
			rc = Util.aggRc(rc, controllaNonRideterminato(3, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(6, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(7, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(12, col));
		}

		// PL004: Reddito di lavoro dipendente e assimilati
		String codice = prospetto + "004" + colonna;
		comodo = liquidaPL_LavoroDip(colonna, isSaldo);
		// A negative total is stored as zero. Unlike PL005, the check below accepts no difference
		// at all.
		if (comodo < 0) {
			comodo = 0;
		}
		inserisciCampo(codice + "00000001", comodo);
		if (F(codice + "00000001") != comodo) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice + "00000001"),comodo);
		}

		// PL005: Reddito di altre categorie reddituali
		codice = prospetto + "005" + colonna;
		comodo = liquidaPL05(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodo);
		// PL005 accepts a difference of up to tolleranza_2 units.
		if (Math.abs(F(codice + "00000001") - comodo) > tolleranza_2) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice + "00000001"),comodo);
		}

		return rc;
	}




	/**
	 * The tolerance grows with the number of lands: a row counts only if it exists and has no
	 * field 008.
	 */
	private int liquidaPL_Terreni (
			final String colonna) {
		// Quadro A: Terreni
		int rc = 0;
		int numTerreni = 0;
		String prospetto = "PL";
		float imponibileDominicale = 0;
		float imponibileAgrario = 0;
		int RIGHE_QUADRO_A = 8;

		// ricavo il numero di terreni e gli imponibili del quadro
		boolean isDichiarante = colonna.equals("001");
		String quadro = isDichiarante ? "AD" : "AC";
		String quadroA = isDichiarante ? "XA" : "YA";
		long numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_A; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello) && !doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
					numTerreni++;
				}
				imponibileDominicale += D(quadroA + miaRiga + "011" + mioModello);
				imponibileAgrario += D(quadroA + miaRiga + "012" + mioModello);
			}
		}
		// The tolerance is one unit per counted land plus one, capped at 25. With 3 lands a
		// difference of up to 4 is accepted, and with no lands the values must match exactly.
		if (numTerreni > 0) {
			numTerreni++;
		}
		numTerreni = Math.min(numTerreni, 25);

		// PL001: Reddito dominicale terreni
		String codice = prospetto + "001" + colonna + "00000001";
		inserisciCampo(codice, imponibileDominicale);
		if (Math.abs(F(codice) - imponibileDominicale) > numTerreni) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),imponibileDominicale);
		}

		// PL002: Reddito agrario terreni
		codice = prospetto + "002" + colonna + "00000001";
		inserisciCampo(codice, imponibileAgrario);
		if (Math.abs(F(codice) - imponibileAgrario) > numTerreni) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),imponibileAgrario);
		}

		return rc;
	}




	/**
	 * Each imponibile is checked with a tolerance equal to its own row count, capped at 20. PL007,
	 * PL012 and PL148 use a fixed tolerance of 3.
	 */
	private int liquidaPL_Fabbricati (
			final String colonna) {
		// Quadro B: Fabbricati
		int rc = 0;
		int RIGHE_QUADRO_B = 10;

		// ricavo il numero di fabbricati e gli imponibili del quadro
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroB = colonna.equals("001") ? "XB" : "YB";
		float comodo = 0;
		float imponibile_ordinario = 0;
		float imponibile_cedolare21 = 0;
		float imponibile_cedolare19 = 0;
		float imponibile_abitazione = 0;
		float imponibile_abitazione_no_imu = 0;
		int numRigheFabbricati = 0;
		int numFabbricatiOrdinari = 0;
		int numFabbricatiCedolareOrdinaria = 0;
		int numFabbricatiCedolareAgevolata = 0;
		long numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_B; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)) {
					numRigheFabbricati++;
					if (!doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
						numFabbricatiOrdinari++;
					}
					if (doc.esisteCampo(quadro + miaRiga + "011" + mioModello)) {
						// Utilizzo 8 or 12 marks a reduced-rate cedolare. Any other utilizzo with
						// field 011 present counts as ordinary cedolare.
						if (L(quadro + miaRiga + "002" + mioModello) == 8 || L(quadro + miaRiga + "002" + mioModello) == 12) {
							// cedolare secca agevolata (utilizzo 8 o 12)
							numFabbricatiCedolareAgevolata++;
						}
						else {
							// cedolare secca ordinaria
							numFabbricatiCedolareOrdinaria++;
						}
					}
				}
				// Runs on every row, not once per module: the ordinary count can never exceed the
				// rows so far minus the rows with cedolare, and is floored at zero.
				numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari,
						numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
				if (numFabbricatiOrdinari < 0) {
					numFabbricatiOrdinari = 0;
				}

				// somme degli imponibili
				imponibile_ordinario += D(quadroB + miaRiga + "013" + mioModello);
				imponibile_cedolare21 += D(quadroB + miaRiga + "014" + mioModello);
				imponibile_cedolare19 += D(quadroB + miaRiga + "015" + mioModello);
				imponibile_abitazione += D(quadroB + miaRiga + "016" + mioModello);
				imponibile_abitazione_no_imu += D(quadroB + miaRiga + "018" + mioModello);
			}
		}

		// testo PL003: Imponibile fabbricati assoggettati ad ordinaria imposizione
		String codice = "PL003" + colonna + "00000001";
		comodo = imponibile_ordinario;
		inserisciCampo(codice,comodo);
		numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiOrdinari) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006A: Imponibile con cedolare secca ordinaria (21%)
		codice = "PL006A" + colonna.substring(1) + "00000001";
		comodo = imponibile_cedolare21;
		inserisciCampo(codice,comodo);
		numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareOrdinaria) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006B: Imponibile con cedolare secca agevolata
		codice = "PL006B" + colonna.substring(1) + "00000001";
		comodo = imponibile_cedolare19;
		inserisciCampo(codice,comodo);
		numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareAgevolata) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006: Totale imponibile con cedolare secca
		codice = "PL006" + colonna + "00000001";
		// Reads the PL006A and PL006B values just inserted, so it must stay after them. It is
		// compared exactly, with no tolerance.
		comodo = L("PL006A" + colonna.substring(1) + "00000001") + L("PL006B" + colonna.substring(1) + "00000001");
		inserisciCampo(codice,comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL007: Imponibile abitazioni esenti da IMU
		codice = "PL007" + colonna + "00000001";
		comodo = imponibile_abitazione_no_imu;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL012: stesso imponibile delle abitazioni esenti da IMU
		codice = "PL012" + colonna + "00000001";
		comodo = imponibile_abitazione_no_imu;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL148: Imponibile abitazioni
		codice = "PL148" + colonna + "00000001";
		comodo = imponibile_abitazione;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		return rc;
	}




	/**
	 * col 1 selects the declarant quadri. Any other value uses the C/Y variants.
	 */
	private int liquidaPL_Fondiari_Non_Imp (int col) {
		// controlla RIEPILOGO REDDITI - Redditi fondiari a tassazione non imputata
		int rc = 0;
		int numTerreni = 0;
		int numFabbricati = 0;
		float dominicaleNonImp = 0;
		float fabNonImp = 0;
		float redditiQuadroD = 0;
		int RIGHE_QUADRO_A = 8;
		String quadroTerr = "AC";
		String quadroA = "YA";
		int RIGHE_QUADRO_B = 8;
		String quadroFab = "BC";
		String quadroB = "YB";
		String quadroD = "DC";
		if (col == 1) {
			quadroTerr = "AD";
			quadroA = "XA";
			quadroFab = "BD";
			quadroB = "XB";
			quadroD = "DD";
		}
		String colonna = Util.formNum(3, col);

		// ricavo il numero di terreni
		long numMaxMod = dich.maxModuliDaQuadro(quadroTerr);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_A; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadroTerr,miaRiga,mioModello) && !doc.esisteCampo(quadroTerr + miaRiga + "008" + mioModello)) {
					numTerreni++;
				}
				dominicaleNonImp += D(quadroA + miaRiga + "013" + mioModello);
			}
		}

		// ricavo il numero di fabbricati
		numMaxMod = dich.maxModuliDaQuadro(quadroFab);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_B; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadroFab,miaRiga,mioModello) && !doc.esisteCampo(quadroFab + miaRiga + "008" + mioModello)) {
					numFabbricati++;
				}
				fabNonImp += D(quadroB + miaRiga + "017" + mioModello);
			}
		}

		// ricavo i redditi del quadro D con codice 8
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			String riga = "004";
			// Only row 004 of quadro D counts, and only when its code is 8.
			if (F(quadroD + riga + "001" + mioModello) == 8) {
				redditiQuadroD += D(quadroD + riga + "002" + mioModello);
			}
		}

		if (numTerreni > 0) {
			numTerreni++;
		}
		numTerreni = Math.min(numTerreni, 25);
		if (numFabbricati > 0) {
			numFabbricati++;
		}
		numFabbricati = Math.min(numFabbricati, 20);

		// testo di PL147: Redditi fondiari a tassazione non imputata
		String codice = "PL147" + colonna + "00000001";
		float calcolato = dominicaleNonImp + fabNonImp + redditiQuadroD;
		inserisciCampo(codice, calcolato);
		// The tolerance is the sum of both counts, each already raised by one and capped, so it is
		// 45 at most.
		if (Math.abs(F(codice) - calcolato) > numTerreni + numFabbricati) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),calcolato);
		}

		return rc;
	}




	/**
	 * Sums rows 1 to 3 (column 3) and rows 6 to 8 (column 2) across all modules. Code 4 rows are
	 * kept apart as frontalieri.
	 */
	private long liquidaPL_LavoroDip (
			final String colonna,
			final boolean isSaldo) {

		long somma = 0;
		long frontalieri = 0;
		String quadroC = colonna.equals("001") ? "CD" : "CC";
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		for (int i = 1; i <= numMaxMod; i++) {
			String modello = Util.formNum(8, i);

			// recupero i redditi da lavoro dipendente
			for (int j = 1; j <= 3; j++) {
				String riga = Util.formNum(3, j);
				long redditoSez1 = L(quadroC + riga + "003" + modello);
				if (L(quadroC + riga + "001" + modello) == 4) {
					frontalieri += redditoSez1;
				}
				else {
					somma += redditoSez1;
				}
			}

			// recupero i redditi assimilati delle righe da 6 a 8
			for (int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3, j);
				somma += L(quadroC + riga + "002" + modello);
			}
		}
		if (isSaldo) {
			// Only at saldo are the frontalieri earnings reduced by 6700, floored at zero. With
			// 9000 declared, 2300 enters the sum, and with 5000 nothing does.
			frontalieri -= 6700;
			if (frontalieri < 0) {
				frontalieri = 0;
			}
		}

		// sommo tutto
		somma += frontalieri;
		// Added after the frontalieri reduction, so the 6700 deduction never applies to this
		// variation.
		somma += datiLavoroStraordinario.calcolaVariazioneReddito(quadroC);

		return somma;
	}




	/**
	 * Row 3 applies a reduction by code: code 1 uses 60% below age 35 and 75% otherwise, and code
	 * 2 uses 85%.
	 */
	private float liquidaPL05 (final String colonna, final boolean isSaldo) {

		int numMaxMod = 0;
		float comodo = 0;
		String quadroD = colonna.equals("001") ? "DD" : "DC";
		// Offset added to the BS index, so the second column reads field 92 instead of 21.
		int coniuge = colonna.equals("001") ? 0 : 71;

		// recupero i compensi delle attivita' sportive collegate al quadroD
		float PL5 = datiAttivitaSportive.calcCompensiImponibile(quadroD);

		// recupero l'eta della persona
		String data_nascita = BS(21 + coniuge);
		// Kept at 120 when the birth date is not 8 characters long, so row 3 code 1 then falls
		// into the 75% branch. Otherwise characters 5 to 8 are read as the birth year.
		int eta = 120;
		if (data_nascita.length() == 8) {
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4, 8));
		}

		// recupero gli altri redditi
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int i = 1; i <= numMaxMod; i++) {
			String modello = Util.formNum(8, i);
			for (int j = 1; j <= 7; j++) {
				String riga = Util.formNum(3, j);
				if (j == 1 || j == 2) {
					PL5 += F(quadroD + riga + "002" + modello);
				}
				else if (j == 3) {
					if (F(quadroD + riga + "001" + modello) == 1) {
						// codice 1: reddito ridotto al 60% sotto i 35 anni, altrimenti al 75%
						if (eta < 35) {
							PL5 += F(quadroD + riga + "002" + modello) * 0.6f;
						}
						else {
							PL5 += F(quadroD + riga + "002" + modello) * 0.75f;
						}
					}
					else if (F(quadroD + riga + "001" + modello) == 2) {
						// codice 2: reddito ridotto all'85%
						PL5 += F(quadroD + riga + "002" + modello) * 0.85f;
					}
					else {
						PL5 += F(quadroD + riga + "002" + modello);
					}
				}
				else if (j == 4) {
					// Codes 1 to 3 add the net of column 3, floored at zero. Codes 4, 5, 6 and 9
					// add the gross amount, and any other code adds nothing.
					if (F(quadroD + riga + "001" + modello) == 1 || F(quadroD + riga + "001" + modello) == 2 || F(quadroD + riga + "001" + modello) == 3) {
						// codici 1-3: importo al netto della colonna 3, non negativo
						comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
						if (comodo < 0) {
							comodo = 0;
						}
						PL5 += comodo;
					}
					else if (F(quadroD + riga + "001" + modello) == 4
							|| F(quadroD + riga + "001" + modello) == 5
							|| F(quadroD + riga + "001" + modello) == 6
							|| F(quadroD + riga + "001" + modello) == 9) {
						PL5 += F(quadroD + riga + "002" + modello);
					}
				}
				else if (j == 5) {
					int tipologia = I(quadroD + riga + "001" + modello);
					comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
					if (comodo < 0) {
						comodo = 0;
					}
					// Tipologia 4 is left out only at saldo. In the PR prospect it is still
					// summed.
					if (!(tipologia == 4 && isSaldo)) {
						// a saldo escludo la tipologia 4
						PL5 += comodo;
					}
				}
				else if (j == 6) {
					// codice 10 con colonna 2 valorizzata a 1
					if (F(quadroD + riga + "001" + modello) == 10 && F(quadroD + riga + "002" + modello) == 1) {
						PL5 += F(quadroD + riga + "004" + modello);
					}
				}
				else if (j == 7) {
					if (F(quadroD + riga + "002" + modello) == 1) {
						PL5 += F(quadroD + riga + "004" + modello);
					}
				}
			}
		}

		// Rounded to the nearest whole unit, so 1234.5 becomes 1235.
		return Math.round(PL5);
	}
}
