/*
 * Runs the checks and calculations for the RP form of the declaration. It fills RP output fields
 * and compares them with the entered values. preliquidaComponente first sets a set of RP fields to
 * zero. liquidaComponente then runs the sections in a fixed order, mixing separate Sezione objects
 * with the private helpers below. Each helper loops over modules 1 to getNumMaxMod(), building
 * keys as form code, three-digit row, three-digit column and eight-character module number (for
 * example "RP" + "022" + "001" + "00000001"). The inherited d, doc and quadro fields are shared by
 * every step.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneSpeseRiqualificazioneEnergetica;

/**
 * Quadro RP
 */
public class QuadroRP extends Quadro {

	// *******************************************************************
	// * Methods
	// *******************************************************************

	@Override
	protected void preliquidaComponente() {
		// Preliquidazione
		inserisciCampo("RP03300100000001", 0.0);

		// The four RP048 columns written here are later filled from totRate by liquidaRPSezIII_A.
		inserisciCampo("RP04800100000001", 0.0);
		inserisciCampo("RP04800200000001", 0.0);
		inserisciCampo("RP04800300000001", 0.0);
		inserisciCampo("RP04800400000001", 0.0);

		// RP057 column 005 is zeroed here and later receives the total computed by
		// liquidaRPSezIII_C.
		inserisciCampo("RP05700500000001", 0.0);

		inserisciCampo("RP06500100000001", 0.0);

		inserisciCampo("RP06600100000001", 0.0);

	}

	/**
	 * The sections run in a fixed order, and liquidaRPSezIII_A sets the shared quadro field to
	 * "RP". Every Sezione built after it therefore receives "RP".
	 */
	@Override
	/** Liquidazione del quadro RP */
	protected void liquidaComponente() {
		// One variable is reused for each Sezione object, because each one only needs liquida()
		// called once.
		Sezione sez;
		int rcAppo;

		// SEZIONE I
		sez = new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
		sez.liquida();
		// - SEZIONE II -
		liquidaRPSezII();
		// - SEZIONE III - Quadro A
		liquidaRPSezIII_A();
		// - Sezione III - Quadro B
		sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
		sez.liquida();
		// - Sezione III - Quadro Bbis
		rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}
		sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 53, rcAppo);
		sez.liquida();
		// - Sezione III - Quadro C
		liquidaRPSezIII_C();
		// - Sezione IV - spese per riqualificazione energetica
		sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
		sez.liquida();
		// - SEZIONE V E VI
		liquidaRPSezV_VI();
		// - Sezione VII -
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA || I("B182") == 7) {
			rcAppo = 4;
		}
		sez = new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rcAppo);
		sez.liquida();
	}

	/**
	 * Costruttore
	 * 
	 * @param d                Traccia
	 * @param doc              Documento
	 * @param quadroDaLiquidare Quadro da liquidare
	 */
	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}

	// *******************************************************************
	// * METODI DI SUPPORTO ALLA LIQUIDAZIONE
	// *******************************************************************

	/**
	 * SEZIONE II
	 */
	private void liquidaRPSezII() {
		// Both arrays have six slots so that codes 1 to 5 index them directly; slot 0 stays
		// unused.
		int[] contaCodiceSezII = new int[6];
		String codice;
		long codice_oneri_deducibili;
		long importo_oneri_deducibili;
		String nModello;
		long somma = 0;
		double[] importoCodiceSezII = new double[6];
		long comodo = 0;
		String quadroRiga;
		int nCodice;

		// Righe RP023 e RP024
		if (L(quadro + "023" + "001" + "00000001") > 1549) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "023" + "001", S(quadro + "023" + "001" + "00000001"),
					1549L);
		}

		if (L(quadro + "024" + "001" + "00000001") > 12395) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "024" + "001", S(quadro + "024" + "001" + "00000001"),
					12395L);
		}
		// Run on the forms
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nModello = Util.formNum(8, indmod);
			// Riga 022
			if (doc.dich.esisteQuadroRigaModello(quadro, "022", nModello)) {
				// If column 1 of row 022 is missing, the row is reported and its amount is left
				// out of somma.
				if (!doc.esisteCampo("RP022001" + nModello)) {
					DIA(d.getInf().CONFERMA, "1016", "RP022001" + nModello, "", "");
				} else {
					somma += L("RP022002" + nModello);
					// il valore non deve coincidere con il campo B2
					if (S("RP022001" + nModello).equals(S("B2"))) {
						DIA(d.getInf().WARNING_CONTROLLI, "4532", "RP022001" + nModello, S("RP022001" + nModello), "");
					}
				}
			}

			// Riga 026-Altri oneri deducibili
			if (doc.dich.esisteQuadroRigaModello(quadro, "026", nModello)) {
				quadroRiga = quadro + "026";
				codice_oneri_deducibili = L(quadroRiga + "001" + nModello);
				importo_oneri_deducibili = L(quadroRiga + "002" + nModello);
				// A code without an amount, or an amount without a code, is reported on the empty
				// column. The amount is still added to somma.
				if ((codice_oneri_deducibili != 0) && (importo_oneri_deducibili == 0)) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + nModello, "", "");
				}
				if ((codice_oneri_deducibili == 0) && (importo_oneri_deducibili != 0)) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + nModello, "", "");
				}
			
				// conteggio e importo per codice (da 1 a 5)
				for (nCodice = 1; nCodice <= 5; nCodice++) {
					if (codice_oneri_deducibili != (long) nCodice)
						continue;
					contaCodiceSezII[nCodice]++;
					if (contaCodiceSezII[nCodice] > 1) {
						DIA(d.getInf().WARNING_CONTROLLI, "4025", quadroRiga + "001" + nModello, "", "");
					}
					importoCodiceSezII[nCodice] += importo_oneri_deducibili; 
					break;
				}
				somma += importo_oneri_deducibili;
			}
			// Riga 032
			if (doc.dich.esisteQuadroRigaModello(quadro, "032", nModello)) {
				codice = quadro + "032" + "001" + nModello;
				// When column 1 of row 032 is missing, the row is reported, but its amount is
				// still added.
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				somma += L(quadro + "032" + "002" + nModello);
			}
		} // next "indmod"
		// Riga 026, codice 1
		if (importoCodiceSezII[1] > 3615) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4068", quadro, Util.format(importoCodiceSezII[1]), 3615L);
		}
		comodo = 0;
		// Riga 026
		if (!d.getInf().ASSISTENZA) {
			comodo = Math.round(0.02 * D(QuadroRN.getRedditoRiferimentoAgevolazioni()));
			if (comodo < 0) {
				comodo = 0;
			}
			if (importoCodiceSezII[2] > (comodo + 1)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[2]), comodo);
			}
			comodo = Math.min(70000, Math.round(0.1 * D(QuadroRN.getRedditoRiferimentoAgevolazioni())));
			if (comodo < 0) {
				comodo = 0;
			}
			if (importoCodiceSezII[3] > (comodo + 1)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[3]), comodo);
			}
		} else { // controllo per i soli assistiti
			// Assisted subjects have only code 3 checked, against a flat 70000 with no tolerance.
			comodo = 70000;
			if (importoCodiceSezII[3] > comodo) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[3]), comodo);
			}
			// fine controllo per i soli assistiti
		}
		/* Previdenza complementare - solo per i soggetti non assistiti */
		if (!d.getInf().ASSISTENZA) {
			// A QuadroRN is built only to run impostaVariabiliGlobali and read LSUconcorre, which
			// is passed on to PrevidenzaComplementare.
			QuadroRN rn = new QuadroRN(d, doc, "RN", "RN");
			rn.impostaVariabiliGlobali();
			boolean LSUconcorre = rn.getLSUconcorre();
			rn = null;
			Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27,
					L(QuadroRN.getRedditoComplessivo()), L("RN00200100000001"), "RC", 1, 3, LSUconcorre,
					4);
			previdenzaComplementare.liquida();
		} else {
			/* controllo per assistiti */
			long limite = 5165;
			// The limit of 5165 rises to 7747 when columns 1 and 2 of RP028 add up to less than
			// 5165. Example: 1000 + 2000 gives 3000, so the limit is 7747. Column 1 of rows 027 to
			// 031 is then subtracted, with the result floored at 0.
			if ((L("RP02800100000001") + L("RP02800200000001")) < 5165) {
				limite = 7747;
			}
			long deduzione_fruibile_1 = limite - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001")
					- L("RP03000100000001") - L("RP03100100000001");
			if (deduzione_fruibile_1 < 0) {
				deduzione_fruibile_1 = 0;
			}
			// The requested amount uses column 2 of rows 027, 028 and 030 and column 3 of row 031.
			// It is reported against column 2 of RP027.
			long deduzione_richiesta = L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001")
					+ L("RP03100300000001");
			if (deduzione_richiesta > deduzione_fruibile_1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4533", "RP02700200000001", S("RP02700200000001"),
						deduzione_fruibile_1);
			}
			// fine controllo per assistiti
		}
		// Totale riga 033
		codice = quadro + "033" + "001" + "00000001";
		// Rows 021, 023, 024, 025 and 027 to 031 are read only from module one, unlike the
		// per-module rows summed in the loop.
		somma += L("RP02100100000001") + L("RP02100200000001") + L("RP02300100000001") + L("RP02400100000001")
				+ L("RP02500100000001") + L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001")
				+ L("RP03000200000001") + L("RP03100300000001");

		// The total is written first and then checked with controllaUguaglianza at
		// BLOCCANTE_NO_BP.
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * SEZIONE III: quadro A,
	 */
	private void liquidaRPSezIII_A() {
		String nModello;
		String riga;
		String quadroRiga;
		String codice = "";
		int anno;
		int periodo;
		String data_nascita;
		int eta = 0;
		long[] totRate = new long[5]; // indice = periodo; con periodo 0: 3 se anno 2013, altrimenti 2
		int indmod;
		int indriga;
		int rcAppo;
		int casella;
		int casellaCodice;
		long spesaTotale;
		double rataSpettante;

		// The birth date comes from B34 unless B10 equals 1, in which case it is rebuilt from B2
		// as day, month and a year with "19" in front. The age is set only when the date has 8
		// characters, taking the year from characters 4 to 8; otherwise it stays 0.
		data_nascita = S("B34"); // data nascita
		if (I("B10") == 1) {
			// data di nascita ricavata dal codice fiscale
			data_nascita = Util.formNum(2, CF.getGiornoInt(S("B2"))) + Util.formNum(2, CF.getMeseInt(S("B2")))
					+ "19" + Util.formNum(2, CF.getAnnoInt(S("B2")));
		}
		if (data_nascita.length() == 8) {
			eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));
		}
		// This assigns the inherited field, so the later sections of liquidaComponente also see
		// "RP".
		quadro = "RP";

		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nModello = Util.formNum(8, indmod);
			for (indriga = 41; indriga <= 47; indriga++) {
				riga = Util.formNum(3, indriga);
				// Run over 41,42,43,44,45,46,47...
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nModello)) {
					quadroRiga = quadro + riga;

					// variabili locali
					anno = I(quadroRiga + "001" + nModello);
					periodo = I(quadroRiga + "002" + nModello);
					casella = I(quadroRiga + "004" + nModello);
					casellaCodice = I(quadroRiga + "005" + nModello);
					long rideterminazione_rate = L(quadroRiga + "007" + nModello);
					spesaTotale = L("MP" + riga + "009" + nModello);
					long limite48000 = 48000;
					long limite100000 = 100000;
					double rataCorrente = 0;
					double opzioneRateizzazione = 0;
					rataSpettante = 0;
					// The C08, B08 and A08 keys are read only after rigaRP.liquida() has run for
					// this row.
					Ristrutturazione rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					rigaRP.liquida();
					// The first positive field wins: C08 gives 10 instalments, B08 gives 5 and A08
					// gives 3. If none is positive, the option stays 0.
					if (D(quadro + riga + "C08" + nModello) > 0) {
						rataCorrente = D(quadro + riga + "C08" + nModello);
						opzioneRateizzazione = 10;

					} else if (D(quadro + riga + "B08" + nModello) > 0) {
						rataCorrente = D(quadro + riga + "B08" + nModello);
						opzioneRateizzazione = 5;

					} else if (D(quadro + riga + "A08" + nModello) > 0) {
						rataCorrente = D(quadro + riga + "A08" + nModello);
						opzioneRateizzazione = 3;

					}
					// The instalment is written to column 009 only when the expense from the MP
					// row is positive. Without a recalculation flag it is round(expense / option);
					// for example, 30000 over 10 gives 3000. With the flag, codes 0, 1 and 4 use
					// Caso2, codes 2 and 3 use Caso3, and any other code leaves 0.
					if (spesaTotale > 0) {
						if (rideterminazione_rate == 0) { // no flag rettifica rate
							if (opzioneRateizzazione != 0) {
								rataSpettante = Math.round(spesaTotale / opzioneRateizzazione);
							}
						} else { // rettifica rate
							if ((casellaCodice == 0) || (casellaCodice == 1) || (casellaCodice == 4)) {
								// Codici 0, 1 e 4
								rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(quadro, riga, nModello);
							}
							if ((casellaCodice == 2) || (casellaCodice == 3)) {
								// Codici 2 e 3
								rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(quadro, riga, nModello);
							}
						}
						inserisciCampo(quadroRiga + "009" + nModello, rataSpettante);
						
					}
					codice = quadroRiga + "009" + nModello; 
					double limite = 0;

					// The code used for reporting is BLOCCANTE_NO_BP only when the instalment
					// exceeds round(100000 / option) + 1. With option 0 the limit stays 0, so any
					// value above 1 takes that code.
					rcAppo = d.getInf().CONFERMA;
					if(opzioneRateizzazione !=0)  {	
						limite = Math.round(limite100000 / opzioneRateizzazione);
					}
					if (L(codice) > limite + 1) {
						rcAppo = d.getInf().BLOCCANTE_NO_BP;
					}

					// The reported limit is 100000 / option when casella is 3, and 96000 / option
					// for 2012 period 3 or for any 2013 row. Otherwise it is 48000 / option.
					// Example: option 10 in 2011 gives 4800, so 4802 is reported with CONFERMA
					// because it stays under 10001.
					if (opzioneRateizzazione != 0) {
					   if (casella == 3) {
							limite = limite100000/ opzioneRateizzazione;
						} else if (((anno == 2012) && (periodo == 3)) || (anno == 2013)) {
							limite = 96000 / opzioneRateizzazione;
						} else {
							limite = limite48000 / opzioneRateizzazione;
						}
					}
					limite = Math.round(limite);
					// Controllo della rata rispetto al limite
					if (L(codice) > limite + 1) {
						DIA(rcAppo, "1027", codice, S(codice),limite);
					}
					if (L(codice) == 0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "", "");
					}

					// Period 0 adds the instalment to totRate[3] for 2013 rows and to totRate[2]
					// otherwise. Any other period is used directly as the index.
					if (I(quadroRiga + "002" + nModello) == 0) {
						if (anno == 2013) {
							totRate[3] += L(codice);
						} else {
							totRate[2] += L(codice);
						}
					} else {
						totRate[I(quadroRiga + "002" + nModello)] += L(codice);
					}
 
				}
			}
		}
		// Run on "totRate"
		for (int c = 1; c <= 4; c++) {
			codice = "RP048" + Util.formNum(3, c) + "00000001";
			inserisciCampo(codice, totRate[c]);
			controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * SEZIONI V E VI
	 */
	private void liquidaRPSezV_VI() {
		// Three slots let codes 1 and 2 index the counter directly.
		int[] contaCodiceSezIV = new int[3];
		String nModello;
		int r;
		int indmod;
		String riga;
		String codice;
		long somma_giorni = 0;
		long investimenti_19 = 0;
		long investimenti_25 = 0;
		int i;
		String giorni;
		String perc;
	    double codice_onere;
	    double importo;
		
		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nModello = Util.formNum(8, indmod);
			// SEZIONE V
			for (r = 71; r <= 72; r++) {
				riga = Util.formNum(3, r);
				i = 0;
				if (r == 72) {
					i = 1;
				}
				giorni = quadro + riga + Util.formNum(3, 2 - i) + nModello;
				perc = quadro + riga + Util.formNum(3, 3 - i) + nModello;
				if (r == 71) {
					// Only row 071 requires column 1 when the row is present.
					if (doc.dich.esisteQuadroRigaModello(quadro + riga + nModello)) { // riga presente
					 if  (L(quadro + riga + "001" + nModello) == 0 ) { // colonna 1 non compilata
						 DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + nModello, "", "");
						}
					}	
				}				
				// Days and percentage must be given together; the missing one of the pair is
				// reported.
				if ((D(perc) != 0) && (I(giorni) == 0)) {
					DIA(d.getInf().WARNING_CONTROLLI, "4032", giorni, "", "");
				}
				if ((I(giorni) != 0) && (D(perc) == 0)) {
					DIA(d.getInf().WARNING_CONTROLLI, "4031", perc, "", "");
				}
				// The days of both rows across all modules add up to somma_giorni. A total above
				// 365 is reported once after the loop.
				somma_giorni += I(giorni);
			}
			
			// SEZIONE VI
			// - riga 080
			riga = "080";
			// Each of the four columns of row 080 must exist. Column 004 equal to 1 sends column
			// 003 to investimenti_19; any other value, including a missing column, sends it to
			// investimenti_25.
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, nModello)) {
				codice = quadro + riga + "001" + nModello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				codice = quadro + riga + "002" + nModello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				codice = quadro + riga + "003" + nModello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				codice = quadro + riga + "004" + nModello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				if (I(codice) == 1) {
					investimenti_19 += L(quadro + riga + "003" + nModello);
				} else {
					investimenti_25 += L(quadro + riga + "003" + nModello);
				}
				 
			}
			// - Riga 082 -
			riga = "082";
			// Column 1 of row 082 is checked against 2000 in every module.
			if (L(quadro + riga + "001" + nModello) > 2000) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "001" + nModello, S(quadro + riga + "001"+ nModello), 2000L);
			}
			// - Riga 083 -
			riga = "083";
			codice_onere = D(quadro + riga + "001" + nModello);
			importo = D(quadro + riga + "002" + nModello);
			// The code/amount pairing of row 083 is reported on a key with three spaces in the
			// column position, not on a single column.
			if ((codice_onere != 0) && (importo == 0)) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + nModello, "", "");
			}
			if ((codice_onere == 0) && (importo != 0)) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro + riga + "   " + nModello, "", "");
			}
			// Codes 1 and 2 of row 083 are counted across all modules. A repeated code is reported
			// with 4025 and any other code is ignored.
			for (i = 1; i <= 2; i++) {
				if (codice_onere != (long) i)
					continue;
				contaCodiceSezIV[i]++;
				if (contaCodiceSezIV[i] > 1) {
					DIA(d.getInf().WARNING_CONTROLLI, "4025", quadro + riga + "001" + nModello, "", "");
				}
				break;
			}
		}

		if (somma_giorni > 365) {
			DIA(d.getInf().CONFERMA, "4024", quadro + "071002", "", "");
		}

		// - Totali sezione VI
		codice = quadro + "080005" + "00000001";

		inserisciCampo(codice, investimenti_19);
		controllaUguaglianza(codice, investimenti_19, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + "080006" + "00000001";
		inserisciCampo(codice, investimenti_25);
		controllaUguaglianza(codice, investimenti_25, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Sezione III quadro C
	 */
	private void liquidaRPSezIII_C() {
		int indcolonna;
		int indmod;
		String modello;
		String riga;
		String codice;
		long calcolato;
		long totale = 0;
		riga = "057";

		// Run on the forms...
		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			// Colonne 1 e 3, con la colonna successiva calcolata come un decimo
			for (indcolonna = 1; indcolonna <= 3; indcolonna++, indcolonna++) {
				codice = quadro + riga + Util.formNum(3, indcolonna) + modello;
				if (L(codice) > 10000 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 10000L);
				}
				codice = quadro + riga + Util.formNum(3, indcolonna + 1) + modello;
				calcolato = Math
						.round(D(quadro + riga + Util.formNum(3, indcolonna) + modello) / 10);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				// totale adds the value L returns for each tenth column, across all modules. It is
				// then written to column 005 of RP057 for module one.
				totale += L(codice);
			}
		}
		codice = quadro + riga + "005" + "00000001";
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().BLOCCANTE_NO_BP);
	}

}
