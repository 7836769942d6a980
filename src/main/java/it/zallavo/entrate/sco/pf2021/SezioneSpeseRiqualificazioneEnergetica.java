/*
 * Validates each row of the energy-requalification expenses section and computes its yearly
 * instalment. For every module and row from primaRiga to primaRiga + righiQuadro, it reads type,
 * year, period, special case and redetermination, and calls DIA for combinations the rules do not
 * allow. It then derives and writes the instalment number, checks the 110 and maggiorazione
 * columns, and checks the amount against a per-type ceiling. It then divides the amount, reduced
 * when a redetermination is present, into 10 or 5 yearly parts and writes the result unless in 730
 * mode.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	/**
	 * In 730 mode the instalment column is neither written nor checked.
	 */
	boolean is730 = false;
	/**
	 * Offset added to primaRiga for the last row, inclusive: 3 covers four rows, 2 covers three.
	 */
	int righiQuadro = 3;

	//****************************************************************
	// LIQUIDAMODELLO
	//****************************************************************
	@Override
	protected void liquidaComponente() {

		int indmod;
		String codice = "";
		String codiceTipo = "";
		String codiceAnno = "";
		String codicePeriodo = "";
		String codiceCasiPart = "";
		String codiceRideterminazione = "";
		String codiceNRata = "";
		String codiceMaggiorazione = "";
		String nRiga, nMod;
		int tipo = 0;
		int anno = 0;
		int periodo = 0;
		int casiPart = 0;
		int rideterminazione = 0;
		int r;
		
		boolean tipologia110 = false;
		boolean isMaggiorazione = false;
		boolean is110 = false;
		String codice110 = "";

		double numeratore = 0.0;
		double rateazione = 10;
		int N = 0;
		double R = 0;
		double comodo = 0.0;
		long calcolato = 0;

		// The four ceiling tables are indexed by type minus one. Index 6 to 10 and 14 are zero but
		// never read, because those types skip the table check.
		long listaLimiteSuperiore[];
		long[] listaLimiteSuperiore_1 = { 181818, 109091, 109091, 54545, 92308, 46154, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		long[] listaLimiteSuperiore_2 = { 153846, 92308, 92308, 46154, 120000, 60000, 0, 0, 0, 0, 0, 120000, 60000,
				153846, 0, 23077 };
		long[] listaLimiteSuperiore_110 = { 153846, 54545, 54545, 27273, 54545, 27273, 0, 0, 0, 0, 0, 54545, 27273, 90909,
				0, 13636 };
		long[] listaLimiteSuperiore_magg = { 153846, 81817, 81817, 40909, 81817, 40909, 0, 0, 0, 0, 0, 81817, 40909, 136363,
				0, 20454 };
		
		long indice;
		long limiteCod30 = 50000;
		long limiteCod30Magg = 75000;
		long limiteCod33 = 30000;
		long limiteCod33Magg = 45000;

		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			nMod = Util.formNum(8, indmod);

			for (r = primaRiga; r <= primaRiga + righiQuadro; r++) {

				nRiga = Util.formNum(3, r);

				// Missing rows are skipped with no diagnostics.
				if (!doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					continue;
				}

				// CONTROLLI

				// verifica tipo spesa
				codiceTipo = quadro + nRiga + "001" + nMod;
				tipo = I(codiceTipo);

				// verifica anno sostenimento
				codiceAnno = quadro + nRiga + "002" + nMod;
				anno = I(codiceAnno);

				// verifica periodo
				codicePeriodo = quadro + nRiga + "003" + nMod;
				periodo = I(codicePeriodo);

				// verifica casi particolari
				codiceCasiPart = quadro + nRiga + "004" + nMod;
				casiPart = I(codiceCasiPart);

				// verifica rideterminazione
				codiceRideterminazione = quadro + nRiga + "005" + nMod;
				rideterminazione = I(codiceRideterminazione);

				// verifica componenti 110 e maggiorazioni
				codice110 = Codice.crea(quadro, r, 6, indmod);
				codiceMaggiorazione = Codice.crea(quadro, r, 9, indmod);

				// verifica numero rata
				codiceNRata = quadro + nRiga + "007" + nMod;

				if (!doc.esisteCampo(codiceTipo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceTipo, "");
				}

				// tipo==5 oppure 6 NON PREVISTO SE <2015
				if ((tipo == 5 || tipo == 6) && anno < 2015) {
					// Each type range calls DIA only when the year is before the first year it
					// applies to: 5 and 6 from 2015, 7 from 2016, 8 and 9 from 2017, 10 to 14 from
					// 2018, and 15, 16, 30 to 33 from 2020.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1832", codiceTipo, String.valueOf(tipo));
				}

				// tipo==7 NON PREVISTO SE <2016
				if (tipo == 7 && anno < 2016) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1835", codiceTipo, String.valueOf(tipo));
				}

				// tipo==8 oppure 9 NON PREVISTO SE <2017
				if ((tipo == 8 || tipo == 9) && anno < 2017) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1868", codiceTipo, String.valueOf(tipo));
				}

				// tipo da 10 a 14 NON PREVISTO SE <2018
				if ((tipo > 9 && tipo < 15) && anno < 2018) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1871", codiceTipo, String.valueOf(tipo));
				}
				
				// tipo 30-31-32-33 o 15-16 NON PREVISTO SE <2020
				if (((tipo > 29 && tipo < 34) || (tipo > 14 && tipo < 17)) && anno < 2020) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1876", codiceTipo, String.valueOf(tipo));
				}

				if (!doc.esisteCampo(codiceAnno)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAnno, "");
				}

				// anno sost.=2008 E rideterminazione = 0 ?
				if (L(codiceAnno) == 2008 && L(codiceRideterminazione) == 0) {
					// Year 2008 requires a nonzero redetermination; 1264 below reports a
					// redetermination given outside year 2008 with special case 2 or 3.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1870", codiceRideterminazione, S(codiceRideterminazione));
				}

				// The period column must be present for 2013 and absent for every other year.
				if (anno == 2013 && !doc.esisteCampo(codicePeriodo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codicePeriodo, "");
				}

				if (anno != 2013 && doc.esisteCampo(codicePeriodo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1276", codicePeriodo, S(codicePeriodo));
				}

				if ((casiPart == 2 || casiPart == 3) && anno == d.getInf().getAnnoRiferimento()) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1263", codiceCasiPart, "");
				}

				if (rideterminazione != 0 && (anno != 2008 || (casiPart != 2 && casiPart != 3))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1264", codiceRideterminazione, "");
				}

				// CALCOLO
				calcolato = d.getInf().getAnnoPresentazione() - anno;
				// Instalment number is presentation year minus expense year, at least 1. For
				// example, 2021 − 2018 = 3; a year at or after the presentation year forces 1,
				// which then fails the sum check and calls DIA with code 1611.
				if (calcolato < 1) {
					calcolato = 1;
				}
				if (anno != 2008) {
					inserisciCampo(codiceNRata, calcolato);
				}
				// For 2008 the declared number is kept as given and must lie between 4 and 10.
				// Otherwise year plus number must equal the presentation year.
				if (!doc.esisteCampo(codiceNRata)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceNRata, "");
				} else {
					if (anno == 2008) {
						if (I(codiceNRata) < 4 || I(codiceNRata) > 10) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
						}
					} else {
						if ((anno + I(codiceNRata)) != d.getInf().getAnnoPresentazione()) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
						}
					}
				}
				
				//presenza di componenti 110
				tipologia110 = (((tipo >= 2 && tipo <= 7) || (tipo >= 12 && tipo <= 14) || tipo == 16) && anno == 2020);
				
				// The 110 column is allowed only for types 2 to 7, 12 to 14 or 16 in 2020. With
				// such types the maggiorazione also requires the 110 column (1672); for other
				// types it is allowed only for 30 to 33 in 2020 (1671).
				isMaggiorazione = doc.esisteCampo(codiceMaggiorazione);
				is110 = doc.esisteCampo(codice110);
				
				if (is110 && !tipologia110) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1670", codice110, "");
				}
				
				if (isMaggiorazione) {
					if (tipologia110) {
						if (!is110) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1672", codiceMaggiorazione, "");
						}
					}else if (!((tipo >= 30 && tipo <= 33) && anno == 2020)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1671", codiceMaggiorazione, "");
					}
				}

				codice = quadro + nRiga + "008" + nMod;

				// controllo se limite e' stato superato

				if (tipo < 5) {
					// Types below 5 take the first table up to period 1 of 2013 and the second
					// afterwards. Other types switch to the second table from 2018.
					if ((anno == 2013 && periodo == 1) || anno < 2013) {
						listaLimiteSuperiore = listaLimiteSuperiore_1;
					} else {
						listaLimiteSuperiore = listaLimiteSuperiore_2;
					}

				} else if (anno < 2018) {
					listaLimiteSuperiore = listaLimiteSuperiore_1;
				} else {
					listaLimiteSuperiore = listaLimiteSuperiore_2;
				}

				// l'indice delle liste parte da 0: si sottrae 1 al tipo
				indice = tipo - 1;

				// Index is clamped to 0..15, so type 0 uses index 0 and types above 16 use index
				// 15.
				if (indice < 0) {
					indice = 0;
				}

				if (indice > listaLimiteSuperiore_1.length - 1) {
					indice = listaLimiteSuperiore_1.length - 1;
				}
				
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				// Types below 7, 12 to 14 and 16 are checked against the table. Maggiorazione
				// takes precedence over 110, and both replace the year-based table. For example,
				// type 2 with only the 110 column gets index 1, limit 54545.
				if (tipo < 7 || (tipo > 11 && tipo < 15) || tipo == 16) {
					
					comodo = listaLimiteSuperiore[(int) indice];
					
					if (isMaggiorazione) {
						comodo = listaLimiteSuperiore_magg[(int) indice];
					} else if (is110) {
						comodo = listaLimiteSuperiore_110[(int) indice];
					}

					if (L(codice) > comodo) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
					}
				} else if (tipo == 30 || tipo == 33) {
					// Types 30 and 33 have fixed ceilings, raised when the maggiorazione column is
					// present. Types 7 to 11, 15, 31 and 32 get no ceiling check.
					if (tipo == 30) {
						comodo = isMaggiorazione ? limiteCod30Magg : limiteCod30;
					} else if (tipo == 33) {
						comodo = isMaggiorazione ? limiteCod33Magg : limiteCod33;
					}
					if (L(codice) > comodo) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
					}
				}

				// rata annuale
				codice = quadro + nRiga + "010" + nMod;
				comodo = 0; 
				
				numeratore = D(quadro + nRiga + "008" + nMod);

				if (rideterminazione != 0) {
					// N is the count of instalments from 2008 to the reference year minus the
					// declared number. For example, reference 2020 and number 5 give 13 − 5 = 8. A
					// redetermination not above N triggers warning 1589.
					N = d.getInf().getAnnoRiferimento() - 2008 + 1 - I(codiceNRata);
					if (rideterminazione <= N) {
						DIA(d.getInf().WARNING_CONTROLLI, "1589", codiceRideterminazione, S(codiceRideterminazione));
					}

					// With amount 10000 and redetermination 10, R = 1000 and the base becomes
					// 10000 − 8 × 1000 = 2000, floored at 0 if N × R exceeds the amount.
					R = D(quadro + nRiga + "008" + nMod) / rideterminazione;

					numeratore = D(quadro + nRiga + "008" + nMod) - (N * R);

					if (numeratore < 0) {
						numeratore = 0;
					}
				}

				// Ten yearly parts by default, five when the 110 column is present or the type is
				// 30 to 33. So 2000 gives 200 or 400.
				rateazione = 10;
				if (is110 || (tipo >= 30 && tipo <= 33)) {
					rateazione = 5;
				}
					
				comodo = numeratore / rateazione;

				// After writing the computed instalment, the stored value is read back and any
				// difference above 1 calls DIA with code 1018, passing the rounded computed
				// amount.
				if (!is730) {
					inserisciCampo(codice, comodo);
					
					// verifica che la rata dichiarata corrisponda a quella calcolata
					if (Math.abs(L(codice) - comodo) > 1) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
					}
				}

			}
		}
	}

	/**
	 * Non-730 constructor: righiQuadro stays 3, so four rows per module are read.
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	// Versione per 730
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, boolean _is730) {

		// With _is730 true the section reads three rows per module and skips writing the
		// instalment.
		super(d, doc, quadro, numMaxMod, primaRiga);
		is730 = _is730;
		if (is730) {
			righiQuadro = 2;
		}
	}
}
