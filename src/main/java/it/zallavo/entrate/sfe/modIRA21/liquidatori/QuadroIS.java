/*
 * Checks and computes the fields of one declaration section, built with the code "IS", and flags
 * each inconsistency it finds. Field keys are quadro followed by a three-digit row, a three-digit
 * column and an eight-digit module number, as in "IS00200200000001". preliquidaComponente first
 * resets three computed totals to "0". liquidaComponente then recomputes totals and writes them
 * back with inserisciCampo, compares them with what is read back, and runs the row checks. It
 * hands some rows to helper classes and calls liquidaCongruenza for the checks that look across
 * other quadri. Those checks find section row ranges in a table that is built lazily and kept in
 * mappaQuadroIRA.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA21.ZFUIrap;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIS.AiutiDiStatoIRA;
import it.zallavo.entrate.sfe.modIRA21.sezioni.SezioneGeie;
import it.zallavo.entrate.sfe.modIRA21.sezioni.SezioneOperazioniStraordinarie;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Runs the IS checks. Each failed rule passes its code to Utility.stampaErrore and to DIA, along
 * with the key to point at and a level such as d.getInf().CONFERMA, d.getInf().BLOCCANTE_NO_BP or
 * the rc parameter.
 */
public class QuadroIS extends QuadroNonCompilabileConImmobiliSeqEsenti {
	
	/**
	 * Maps a quadro code (IQ, IP, IC, IE, IK) to its sections, numbered from 1, each holding
	 * {first row, last row} or an empty array. It stays null until getEstremiSezione first needs
	 * it.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> mappaQuadroIRA;

	/**
	 * Passes the fixed code "IS" and quadroDaLiquidare to the superclass; the quadro field read
	 * throughout this class comes from there.
	 */
	public QuadroIS(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(trace, doc, "IS", quadroDaLiquidare);

	}
	
	/**
	 * Runs the superclass step first and stops early when hasImmobiliSequestratiEsenti() is true.
	 * Otherwise it checks the rows in order, delegates rows 37-42, 43-45 and 80-83, and calls
	 * liquidaCongruenza. It then runs the checks for rows 88-96, 210-211, 220, 230-231 and 240.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		// Returning here skips every check below, including the call to liquidaCongruenza.
		if (hasImmobiliSequestratiEsenti()) {
			return;
		}
		
		// Row 1: a non-zero column 2 with a zero column 1 flags 4871 on column 1. The same
		// condition is tested again just below and raises 4615 on column 2, so both codes appear
		// together.
		if (L(quadro + "001002" + "00000001") != 0 && L(quadro + "001001" + "00000001") == 0) {
			Utility.stampaErrore(4871, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4871", quadro + "001001" + "00000001", "");
		}
		
		hasImmobiliSequestratiEsenti();
		
		// codice is reused for several keys; it holds row 5 column 2 from the section 5 checks
		// until it is set to the row 32 key.
		String codice = quadro + "001" + "002" + "00000001";
		
		if (L(quadro + "001" + "001" + "00000001") == 0 && L(codice) != 0) {
			Utility.stampaErrore(4615, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4615", codice, "");
		}
		
//		Sezione 2
		boolean assenzaSoggetti = L(quadro + "002" + "001" + "00000001") == 0;
		
		codice = quadro + "002" + "002" + "00000001";

		if (assenzaSoggetti && L(codice) != 0) {
			Utility.stampaErrore(4624, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}
		
//		Sezione 3
		codice = quadro + "003" + "002" + "00000001";

		if (assenzaSoggetti && L(codice) != 0) {
			Utility.stampaErrore(4624, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}
		
		String codiceNumeroSoggetti = quadro + "005" + "001" + "00000001";
		
		// From here on, assenzaSoggetti reflects row 5 column 1 and guards both row 4 column 3 and
		// row 5 column 2 with code 4647.
		assenzaSoggetti = L(codiceNumeroSoggetti) == 0;
		
		String codiceDedApprendisti = quadro + "004" + "003" + "00000001";
		
		long dedApprendisti = L(codiceDedApprendisti);
		
		String deduzioneSpeseRicercaSvil = quadro + "004" + "002" + "00000001";

		// Row 4 column 2 must not exceed column 3. The identical comparison below raises 4757 as
		// well, so one excess yields both 4736 and 4757. For example, 8000 against 5000 triggers
		// both.
		if ( L(deduzioneSpeseRicercaSvil) > dedApprendisti) {
			Utility.stampaErrore(4736, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4736", deduzioneSpeseRicercaSvil, "");
		}
		
		if (L(quadro + "004" + "002" + "00000001") > L(quadro + "004" + "003" + "00000001")) {
			Utility.stampaErrore(4757, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4757", quadro + "004" + "002" + "00000001", "");
		}
		
		if (assenzaSoggetti && dedApprendisti != 0 ) {
			Utility.stampaErrore(4647, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4647", codiceDedApprendisti, "");
		}
		
		codice = quadro + "005" + "002" + "00000001";

		if (assenzaSoggetti && L(codice) != 0) {
			Utility.stampaErrore(4647, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4647", codice, "");
		}
		
//		Sezione 6
		if (L(quadro + "006" + "001" + "00000001") == 0 && L(quadro + "006" + "002" + "00000001") != 0) {
			Utility.stampaErrore(4667, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4767", quadro + "006" + "001" + "00000001", "");
		}
		
//		Sezione 6
		Long limite = L(quadro + "006" + "001" + "00000001") * 15000;
		
		if ( L(quadro + "006" + "002" + "00000001")  > limite) {
			Utility.stampaErrore(4674, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4674", quadro + "006" + "002" + "00000001", S(quadro + "006" + "002" + "00000001"), limite.longValue());
		}
		
//		Sezione 7
		if (L(quadro + "007" + "002" + "00000001") > L(quadro + "007" + "003" + "00000001")) {
			Utility.stampaErrore(4757, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4757", quadro + "007" + "002" + "00000001", "");
		}
		
		if (L(quadro + "007" + "001" + "00000001") == 0 && L(quadro + "007" + "003" + "00000001") != 0) {
			Utility.stampaErrore(4754, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4754", quadro + "007" + "001" + "00000001", "");
		}
		
//		Sezione 5

		long maxDeduzioni =  Math.min(L(codiceNumeroSoggetti) * 1850, 9250);
			
		if (L(codice) > maxDeduzioni) {
			Utility.stampaErrore(1027, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), maxDeduzioni);
		}
		
		// Totals seven deduction fields: column 2 of rows 1, 2, 3, 5 and 6, plus column 3 of rows
		// 4 and 7.
		long sommaDeduzioniCalcolato = 
				L(quadro + "001" + "002" + "00000001") +
				L(quadro + "002" + "002" + "00000001") +
				L(quadro + "003" + "002" + "00000001") +
				L(quadro + "004" + "003" + "00000001") +
				L(quadro + "005" + "002" + "00000001") +
				L(quadro + "006" + "002" + "00000001") +
				L(quadro + "007" + "003" + "00000001");

		String sommaDeduzioni = quadro + "008" + "001" + "00000001";

		// The computed sum is written to row 8 column 1 and then read back. A difference from the
		// computed value flags 1018.
		inserisciCampo(sommaDeduzioni, sommaDeduzioniCalcolato);
		long sommaDichiarata = L(sommaDeduzioni);

		if (sommaDichiarata != sommaDeduzioniCalcolato) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", sommaDeduzioni, S(sommaDeduzioni), sommaDeduzioniCalcolato);
		}
		
		// From here the value read back from row 8 drives row 10, with negatives raised to 0.
		sommaDeduzioniCalcolato = sommaDichiarata;

		if(sommaDeduzioniCalcolato < 0) {
			sommaDeduzioniCalcolato = 0;
		}

		// Row 10 column 1 is row 8 minus row 9 column 1, written without a floor. For example,
		// 5000 - 7000 writes -2000. Math.abs(...) > 0 flags any difference at all.
		String totaleDeduzioni = quadro + "010" + "001" + "00000001";
		String sommaEccedenze = quadro + "009" + "001" + "00000001";

		inserisciCampo(totaleDeduzioni, (sommaDeduzioniCalcolato - L(sommaEccedenze)));
		if (Math.abs(L(totaleDeduzioni) - (sommaDeduzioniCalcolato - L(sommaEccedenze))) > 0) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", codice, S(totaleDeduzioni), (sommaDeduzioniCalcolato - L(sommaEccedenze)));
		}

		String codCurr;
		String valoreProduzione = quadro + "020" + "001" + "00000001";
		// The variable is reused for row 20 column 1, computed as rows 16 to 18 column 1 minus row
		// 19 column 1, floored at 0. For example, 100 + 200 + 300 - 700 = -100, which is written
		// as 0.
		sommaDeduzioniCalcolato = 0;

		for (int i = 16; i < 19; i++) {
			codCurr = quadro + Util.formNum(3, i) + "001" + "00000001";
			sommaDeduzioniCalcolato += L(codCurr);
		}
		sommaDeduzioniCalcolato -= L(quadro + "019" + "001" + "00000001");

		if(sommaDeduzioniCalcolato < 0) {
			sommaDeduzioniCalcolato = 0;
		}

		inserisciCampo(valoreProduzione, sommaDeduzioniCalcolato);
		
		if(L(valoreProduzione) != sommaDeduzioniCalcolato) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", valoreProduzione, S(valoreProduzione), sommaDeduzioniCalcolato);
		}
		
		// For each module, i takes the values 21 and 24, covering the row groups 21-23 and 24-26.
		// Code 4720 fires when row i column 1 is absent while row i+1 or row i+2 exists in that
		// module, or row i column 2 is non-zero.
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 21; i < 27; i+=3) {
				String quadroRiga = quadro + Util.formNum(3, i); 
				String currCodice = quadroRiga + "001" + modulo;
				if(!doc.esisteCampo(currCodice) && (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i+1), modulo) || doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i+2), modulo) || L(quadro + Util.formNum(3, i) + "002" + modulo) != 0)) {
					Utility.stampaErrore(4720, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4720", currCodice, "");
				}
				quadroRiga = quadro + Util.formNum(3, i+1);
				currCodice = quadroRiga + "004" + modulo;
				// Row i+1 column 4 = column 1 + column 2 - column 3, floored at 0. For example,
				// 500 + 300 - 1000 writes 0. Row i+1 column 8 follows the same rule over columns 5
				// to 7.
				long currCalcolato = L(quadroRiga + "001" + modulo) + L(quadroRiga + "002" + modulo) - L(quadroRiga + "003" + modulo);
				if(currCalcolato < 0) {
					currCalcolato = 0;
				}
				inserisciCampo(currCodice, currCalcolato);
				if(L(currCodice) != currCalcolato) {
					Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
				currCodice = quadroRiga + "008" + modulo;
				currCalcolato = L(quadroRiga + "005" + modulo) + L(quadroRiga + "006" + modulo) - L(quadroRiga + "007" + modulo);
				if(currCalcolato < 0) {
					currCalcolato = 0;
				}
				inserisciCampo(currCodice, currCalcolato);
				if(L(currCodice) != currCalcolato) {
					Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
			}
		}
		
		// Row 32 uses literal IS keys, not quadro: column 2 must not exceed column 1.
		codice = "IS03200200000001";
		
		if (L(codice) > L("IS03200100000001")) {
			Utility.stampaErrore(4738, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4738", codice, S(codice), "");
		}
		
		// In each of rows 33, 34 and 35, non-zero values in both column 1 and column 2 flag 4632
		// on column 1.
		if (L(quadro + "033" + "001" + "00000001") != 0 && L(quadro + "033" + "002" + "00000001") != 0) {
			Utility.stampaErrore(4632, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4632", quadro + "033" + "001" + "00000001", "");
		}
		
		if (L(quadro + "034" + "001" + "00000001") != 0 && L(quadro + "034" + "002" + "00000001") != 0) {
			Utility.stampaErrore(4632, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4632", quadro + "034" + "001" + "00000001", "");
		}
		
		if (L(quadro + "035" + "001" + "00000001") != 0 && L(quadro + "035" + "002" + "00000001") != 0) {
			Utility.stampaErrore(4632, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4632", quadro + "035" + "001" + "00000001", "");
		}
		
		// Both section objects receive quadro and a pair of row bounds, 37/39 and 40/42, and run
		// their own liquida().
		SezioneOperazioniStraordinarie op = new SezioneOperazioniStraordinarie(d, doc, quadro, 37, 39);
		op.liquida();
		
		SezioneGeie geie = new SezioneGeie(d, doc, quadro, 40, 42);
		geie.liquida();
		
		// Rows 43-45 hold a region in column 1 and one benefit code in column 2 (deduction),
		// column 3 or column 4. Each validator scans every module and stops at its first unknown
		// code.
		controllaDeduzioni(quadro, 43, 45, 1, 2);

		controllaDetrazioni(quadro, 43, 45, 1, 3);
		
		controllaCreditiImposta(quadro, 43, 45, 1, 4);

		// A row 43-45 with column 5 present but none of columns 2, 3 or 4 present flags 4898.
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 43; i < 46; i++) {
				String quadroRiga = quadro + Util.formNum(3, i); 
				String CodiceDeduzione = quadroRiga + "002" + modulo;
				String CodiceDetrazione = quadroRiga + "003" + modulo;
				String CodiceCredito = quadroRiga + "004" + modulo;
				String CodiceValore = quadroRiga + "005" + modulo;
				
				if(doc.esisteCampo(CodiceValore) && ( (!doc.esisteCampo(CodiceDeduzione)) && (!doc.esisteCampo(CodiceDetrazione)) && (!doc.esisteCampo(CodiceCredito)) )) {
					Utility.stampaErrore(4898, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4898", CodiceValore, S(CodiceValore));
				}
				
			}
		}
		
		ZFUIrap zfuRegione = new ZFUIrap(d, doc, quadro, 80, 83, 1, 2, "B23");
		zfuRegione.liquida();
		
		// Every check in liquidaCongruenza also runs inside this method, at BLOCCANTE_NO_BP when
		// QuadroIX.isCongruenza is true and at the literal 4 otherwise.
		liquidaCongruenza(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4);

		// Row 88 column 2 is set to row 88 column 1 minus IR022002 from the IR quadro, with no
		// floor and no read-back check.
		String codCredResiduodaRiportare = quadro + "088" + "002" + "00000001"; // IS088002
		long credResiduodaRiportare = L(quadro + "088" + "001" + "00000001") - L("IR02200200000001"); // IR022002
		// Inserisco nella dichiarazione il valore di IS088002 calcolato
		inserisciCampo(codCredResiduodaRiportare, credResiduodaRiportare);
		
		// Controllo riga 91
		String riga091 = "IS091";
		// Row 91: column 1 minus column 2 must be at least column 4 plus column 5. For example,
		// 1000 - 200 = 800 against 500 + 400 = 900 flags 4809.
		if ( ( L(riga091 + "001" + "00000001") - L(riga091 + "002" + "00000001") ) < ( L(riga091 + "004" +"00000001") + L(riga091 + "005" +"00000001") ) ) {
			Utility.stampaErrore(4809, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4809", riga091 + "004" +"00000001", "", "");
		}

		// Righe 92-96
		if (doc.esisteSezione("IS", 92, 96)) {
			boolean isCodRegione = false;
			boolean isAmministrazione = false;
			long totErroriContabili = 0;
			long totCredito = 0;
			for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro)+1; i++) {
				String mod = Util.formNum(8, i);
				for (int x = 92; x <= 96; x++) {
					String periodoImposta = quadro + Util.formNum(3, x) + "002" + mod;
					String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					String erroriContabili = quadro + Util.formNum(3, x) + "004" + mod;
					String maggiorCredito = quadro + Util.formNum(3, x) + "005" + mod;

					if (L(codRegione) > 0) {
						isCodRegione = true;
					} else {
						totErroriContabili += L(erroriContabili);
						totCredito += L(maggiorCredito);
					}

					if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, x), mod)) {

						// The year in column 2 must fall in 2014..2018 inclusive; 2013 or 2019
						// flags 4812.
						if (L(periodoImposta) < 2014 || L(periodoImposta) > 2018) {
							Utility.stampaErrore(4812, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP, "4812", periodoImposta, "", "");
						}

						if (L(erroriContabili) != 0 && L(codRegione) != 0) {
							Utility.stampaErrore(4818, new Exception().getStackTrace()[0]);
							DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, "4818", erroriContabili, "", "");
						}

						// A year in column 2 with neither column 4 nor column 5 present flags
						// 4819.
						if ((doc.esisteCampo(periodoImposta) && (!doc.esisteCampo(erroriContabili)) && (!doc.esisteCampo(maggiorCredito)))) {
							Utility.stampaErrore(4819, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP, "4819", periodoImposta, "", "");
						}

					}

				}	
			}
			
			if(esisteSezione("IK", 1)) {
				isAmministrazione = true;
			}
			
			// 4810 needs IK section 1 present, IK sections 2 and 3 absent, and no row 92-96
			// carrying a region code.
			if (isAmministrazione && (!esisteSezione("IK", 2)) && (!esisteSezione("IK", 3)) && !isCodRegione) {
				Utility.stampaErrore(4810, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4810", quadro + Util.formNum(3, 92) + "003" + "00000001", "");
			}

			// The totals are written to row 97 columns 4 and 5 of module 1 and read back; a
			// mismatch flags 1018. The same block runs again in liquidaCongruenza.
			inserisciCampo(quadro + Util.formNum(3, 97) + "004" + "00000001", totErroriContabili);
			inserisciCampo(quadro + Util.formNum(3, 97) + "005" + "00000001", totCredito);

			if (L(quadro + Util.formNum(3, 97) + "004" + "00000001") != totErroriContabili) {
				Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "1018", (quadro + Util.formNum(3, 97) + "004" + "00000001"), S(quadro + Util.formNum(3, 97) + "004" + "00000001"), totErroriContabili);
			}
			if (L(quadro + Util.formNum(3, 97) + "005" + "00000001") != totCredito) {
				Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "1018", (quadro + Util. formNum(3, 97) + "005" + "00000001"), S(quadro + Util. formNum(3, 97) + "005" + "00000001"), totCredito);
			}
			
		}
		
		// AIUTI DI STATO
		new AiutiDiStatoIRA(d, doc, d.getInf().CONFERMA, 201).liquida();
		
		// Controllo campo codice regione valorizzato con 10 nella dichiarazione IRAP
		int maxMod = doc.dich.maxModuliDaQuadro(quadro);
		boolean esisteValore10 = false;
		for (int k = 1; k < maxMod+1; k++) {
			String mod = Util.formNum(8, k);
			
			for (int i = 1; i < 9; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = "IR" + riga + "001" + mod;
				if(L(codiceRegione) == 10) {
					esisteValore10 = true;
					break;
				}
			}
		}
		
		// Checks rows 210 and 211 of each module. The row 210 case 1 and the row 211 case 2 are
		// also repeated in liquidaCongruenza at level rc.
		for (int j = 1; j < maxMod+1; j++) {
			String modulo = Util.formNum(8, j);
			
			String riga = Util.formNum(3, 210);
			
			// Controllo Quadro IS Sezione II riga 210 (Ulteriori detrazioni)
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codiceAliquota210 = quadro + riga + "001" + modulo;
				String importo = quadro + riga + "002" + modulo;
				
				// Caso 1: non ho codice regione valorizzato a 10 nella dichiarazione IRAP
				if (doc.esisteCampo(codiceAliquota210) && (!esisteValore10) ) {
					Utility.stampaErrore(4865, new Exception().getStackTrace()[0]);
					DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, "4865", codiceAliquota210, "", "");
				}
				
				// The same aliquota map is fetched again for row 211. controllaCodiceAliquota is
				// always called with region 10, so only that region's list is consulted.
				Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
				// Caso 2: ho codice regione valorizzato a 10 nella dichiarazione IRAP e con codice Aliquota Errato
				if (esisteValore10 && doc.esisteCampo(codiceAliquota210) && !S(codiceAliquota210).equals("XX")
						&& !controllaCodiceAliquota(10, codiceAliquota210, mappaAliquote)) {
					// An aliquota code missing from the region 10 list raises 4887. The value "XX"
					// is exempt from the lookup.
					Utility.stampaErrore(4887, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota210, S(codiceAliquota210));
				}
				
				// Caso 3: ho compilato il rigo quadro IS sez II riga 210 campo 001 e non il campo 002 
				if (doc.esisteCampo(codiceAliquota210) && (!doc.esisteCampo(importo))) {
					Utility.stampaErrore(4869, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4869", importo, "", "");
				}
				
				// Caso 4: ho compilato il rigo quadro IS sez II riga 210 campo 002 e non il campo 001
				if ( (!doc.esisteCampo(codiceAliquota210)) && doc.esisteCampo(importo) ) {
					Utility.stampaErrore(4870, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4870", codiceAliquota210, "", "");
				}
			}
			
			// CONTROLLO QUADRO IS SEZIONE II RIGA 211
			String riga211 = Util.formNum(3, 211);
			// Controllo Quadro IS Sezione II riga 211 (DISTRIBUZIONE UTILI ) 
			if (doc.esisteQuadroRigaModello(quadro, riga211, modulo)) {
				String codiceAliquota211 = quadro + riga211 + "001" + modulo;
				String codImportoEuro = quadro + riga211 + "002" + modulo;
				String codImportoFranchiSvizzeri = quadro + riga211 + "003" + modulo;
				
				// Caso 1: non ho il campo 001 e almeno uno tra i campi 002 e 003 è presente
				if (!doc.esisteCampo(codiceAliquota211)) {
					// A missing column 1 with either amount present is flagged against column 1.
					if ( doc.esisteCampo(codImportoEuro) || doc.esisteCampo(codImportoFranchiSvizzeri) ) {
						Utility.stampaErrore(4869, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4870", codiceAliquota211, "", "");	
					} 
				}
				
				// Caso 2: non ho codice regione valorizzato a 10 nella dichiarazione IRAP
				if (doc.esisteCampo(codiceAliquota211) && (!esisteValore10) ) {
					Utility.stampaErrore(4865, new Exception().getStackTrace()[0]);
					DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, "4865", codiceAliquota211, "", "");
				}
				
				Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
				// Caso 3: ho codice regione valorizzato a 10 nella dichiarazione IRAP e con codice Aliquota Errato
				if (esisteValore10 && doc.esisteCampo(codiceAliquota211) && !S(codiceAliquota211).equals("XX")
						&& !controllaCodiceAliquota(10, codiceAliquota211, mappaAliquote)) {
					Utility.stampaErrore(4887, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota211, S(codiceAliquota211));
				}
				
				// Caso 4: ho compilato il rigo quadro IS sez II riga 211 campo 001 e non il campo 002
				if (!doc.esisteCampo(codImportoEuro) && doc.esisteCampo(codiceAliquota211) ) {
					// This case and the next fire under the same condition, column 1 present and
					// both amounts absent, so that state flags 4920 twice, once on each amount
					// field.
					if (!doc.esisteCampo(codImportoFranchiSvizzeri)) {
					Utility.stampaErrore(4920, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4920", codImportoEuro, "", "");
					}
				}
				
				// Caso 5: ho compilato il rigo quadro IS sez II riga 211 campo 001 e non il campo 003
				if (!doc.esisteCampo(codImportoFranchiSvizzeri) && doc.esisteCampo(codiceAliquota211) ) {
					if (!doc.esisteCampo(codImportoEuro)) {
					Utility.stampaErrore(4920, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "4920", codImportoFranchiSvizzeri, "", "");
					}	
				}
				
			}
			
//			CONTROLLO QUADRO IS SEZIONE III (RIGHE: 230, 231)
			String codCodice1 = quadro + "230001" + modulo;
			String codImporto1 = quadro + "230002" + modulo;
			String codCodiceRegione = quadro + "231001" + modulo;;
			String codImporto2 = quadro + "231002" + modulo;;
		
			// A region in row 231 column 1 that starts with "0" has its zeros removed and is
			// written back, so "05" becomes "5" before the range check below reads it.
			if ( doc.esisteCampo(codCodiceRegione) ) {
				if(S(codCodiceRegione).startsWith("0")) {
					String codiceRegione = S(codCodiceRegione).replace("0", "");
					doc.inserisciCampo(codCodiceRegione, codiceRegione);
				}
			}
				
			if ( doc.esisteCampo(codCodice1) ) {
				if (!Arrays.asList(2, 10, 11).contains(I(codCodice1))) {
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCodice1, "");
				}
			}

			// Row 230 columns 1 and 2 must be present together, and the missing side is the one
			// pointed at.
			if ( (!doc.esisteCampo(codCodice1)) && doc.esisteCampo(codImporto1) ) {
				Utility.stampaErrore(4922, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4922", codCodice1, "", "");
			}
			
			if ( doc.esisteCampo(codCodice1) && (!doc.esisteCampo(codImporto1)) ) {
				Utility.stampaErrore(4922, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4922", codImporto1, "", "");
			}
			
			// The 0..21 range check on the row 231 region runs whether or not the field is
			// present.
			if (I(codCodiceRegione) < 0 || I(codCodiceRegione) > 21) {
				Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "1012", codCodiceRegione, S(codCodiceRegione), I(codCodiceRegione));
			}
			
			// Row 231 columns 1 and 2 must also be present together, with code 4922 pointed at the
			// missing side.
			if ((!doc.esisteCampo(codCodiceRegione)) && doc.esisteCampo(codImporto2)) {
				Utility.stampaErrore(4922, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4922", codCodiceRegione, "", "");
			}
			
			if ((doc.esisteCampo(codCodiceRegione) ) && (!doc.esisteCampo(codImporto2))) {
				Utility.stampaErrore(4922, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4922", codImporto2, "", "");
			}
			
		}
		
		// Row 220 column 2 must equal column 1 minus IR022003 exactly, with no floor. For example,
		// 1000 - 300 expects 700. The same check is repeated in liquidaCongruenza.
		String codiceCreditoImposta = quadro + "220001" + "00000001";
		String codiceCreditoDaRiportare = quadro + "220002" + "00000001";
		String codiceRiscattoAlloggiSociali = "IR02200300000001";

		Long creditoDaRiportare = L(codiceCreditoImposta) - L(codiceRiscattoAlloggiSociali);
		if (L(codiceCreditoDaRiportare) != creditoDaRiportare.longValue()) {
			Utility.stampaErrore(4921, new Exception().getStackTrace()[0]);
			DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, "4921", codiceCreditoDaRiportare, S(codiceCreditoDaRiportare), creditoDaRiportare.longValue());
		}
		
		// CONTROLLO CAMPO 240001 VALIDO PER QUADRO IRAP 2021
		String codiceNumeroMeccanismoTransfrontaliero = quadro + "240001" + "00000001";
		String numeroMeccanismoTransfrontaliero = S(codiceNumeroMeccanismoTransfrontaliero);
		
		if (doc.esisteCampo(codiceNumeroMeccanismoTransfrontaliero) && (!numeroMeccanismoTransfrontaliero.matches("(AT|BE|BG|BG|CY|CZ|DE|DK|EE|ES|FI|FR|GB|GR|HR|HU|IE|IT|LT|LU|LV|MT|NL|PL|PT|PT|RO|SE|SI|SK)A20[2-9][0-9](((0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)([0][1-9]|[12][0-9]|30))|((02)(0[1-9]|1[0-9]|2[0-9])))[A-Z0-9]{6}"))) {
			Utility.stampaErrore(4923, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4923", codiceNumeroMeccanismoTransfrontaliero, numeroMeccanismoTransfrontaliero, "");
		}

	}
	
	/**
	 * Runs the superclass step and AiutiDiStatoIRA, then stops when hasImmobiliSequestratiEsenti()
	 * is true. Otherwise it checks IS against the sections of the production quadri, derives rows
	 * 85-87 and repeats the rows 92-96, 210-211 and 220 checks. rc is the level for most findings.
	 */
	@Override
	protected void liquidaCongruenza(int rc) {
		super.liquidaCongruenza(rc);

		// AIUTI DI STATO
		new AiutiDiStatoIRA(d, doc, d.getInf().CONFERMA, 201).liquida();
		
		if (hasImmobiliSequestratiEsenti()) {
			return;
		}
		liquidaDeduzioneForfettaria(rc);
		
		// Section presence is resolved through the mappaQuadroIRA row ranges. For example, IC
		// section 2 means any IC row from 15 to 30.
		boolean esisteIQSezioneIV = esisteSezione("IQ", 4);
		boolean esisteIPSezioneIV = esisteSezione("IP", 4);
		boolean esisteICSezioneII = esisteSezione("IC", 2);
		boolean esisteICSezioneIII = esisteSezione("IC", 3);
		esisteSezione("IC", 5);
		esisteSezione("IC", 6);
		boolean esisteIESezioneIV = esisteSezione("IE", 4);
		esisteSezione("IK", 2);
		boolean esisteIKSezioneIII = esisteSezione("IK", 3);
		
		// Controllo Quadro IS righe 13-14
		if (doc.esisteSezione(quadro, 13, 14) && !esisteICSezioneII) {
			Utility.stampaErrore(4633, new Exception().getStackTrace()[0]);
			DIA(rc, "4633", quadro, "");
		}

		// Controllo Quadro IS riga 15
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, 15)) && !esisteICSezioneIII) {
			Utility.stampaErrore(4662, new Exception().getStackTrace()[0]);
			DIA(rc, "4662", quadro, "");
		}
		
        // Code 4737 needs rows 16-20 to be absent and a B25 value in 1-3, 24-26 or 30-43, or a B25
        // of 23 with B26 equal to 8. For example, B25 = 25 with no rows 16-20 flags it, while B25
        // = 23 with B26 = 5 does not.
        int naturaGiuridica = I("B25");
		
		if (!doc.esisteSezione(quadro, 16, 20)
				&& (   (naturaGiuridica >= 1 && naturaGiuridica <= 3) 
					|| (naturaGiuridica >= 24 && naturaGiuridica <= 26) 
					|| (naturaGiuridica >= 30 && naturaGiuridica <= 43) 
					|| (naturaGiuridica == 23 && I("B26") == 8))) {
			Utility.stampaErrore(4737, new Exception().getStackTrace()[0]);
			DIA(rc, "4737", quadro + "018000" + "00000001", "");
		}
		
		// A non-zero row 18 column 0 conflicts with any non-zero column 1 in rows 16 to 20, which
		// flags 4882.
		if (L(quadro + "018000" + "00000001") != 0
				&& (L(quadro + "016001" + "00000001") != 0 || L(quadro + "017001" + "00000001") != 0
						|| L(quadro + "018001" + "00000001") != 0 || L(quadro + "019001" + "00000001") != 0
						|| L(quadro + "020001" + "00000001") != 0)) {
			Utility.stampaErrore(4882, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4882", quadro + "018000" + "00000001", "");
		}
		
		// Row 33 column 1 must be zero when IQ, IP or IE section 4 exists, or IK section 3 does.
		if ( ( esisteIQSezioneIV || esisteIPSezioneIV || esisteIESezioneIV || esisteIKSezioneIII ) &&	L(quadro + "033" + "001" + "00000001") != 0) {
			Utility.stampaErrore(4613, new Exception().getStackTrace()[0]);
			DIA(rc, "4613", quadro + "033" + "001" + "00000001", "");
		}
		
		// Controllo Quadro IS riga 36
				
		boolean presenzaSezioneI = false;
		boolean presenzaSezioneII = false;
		boolean presenzaSezioneIII = false;
		boolean presenzaSezioneIV = false;
		boolean presenzaSezioneV = false;
		boolean presenzaSezioneVI = false;
		
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(quadro)+1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 1; i < 4*2+3; i+=2) {
				String quadroRiga = quadro + "036"; 
				String codiceSezione = quadroRiga + Util.formNum(3, i) + modulo;
				
				if(!presenzaSezioneI) {
					presenzaSezioneI = L(codiceSezione) == 1;
				}
				if(!presenzaSezioneII) {
					presenzaSezioneII = L(codiceSezione) == 2;
				}
				if(!presenzaSezioneIII) {
					presenzaSezioneIII = L(codiceSezione) == 3;
				}
				if(!presenzaSezioneIV) {
					presenzaSezioneIV = L(codiceSezione) == 4;
				}
				if(!presenzaSezioneV) {
					presenzaSezioneV = L(codiceSezione) == 5;
				}
				if(!presenzaSezioneVI) {
					presenzaSezioneVI = L(codiceSezione) == 6;
				}
			}
		}
		
		// Every section that exists on a production quadro must be listed in row 36. Section 4
		// looks only at IQ, IP and IE through the narrower helper.
		if ( esisteSezioneSuQuadroProduzione(1) && !presenzaSezioneI ) {
			Utility.stampaErrore(4685, new Exception().getStackTrace()[0]);
			DIA(rc, "4685", quadro + "036001" + "00000001", "");
		}
		if ( esisteSezioneSuQuadroProduzione(2) && !presenzaSezioneII ) {
			Utility.stampaErrore(4688, new Exception().getStackTrace()[0]);
			DIA(rc, "4688", quadro + "036001" + "00000001", "");
		}
		if ( esisteSezioneSuQuadroProduzione(3) && !presenzaSezioneIII ) {
			Utility.stampaErrore(4692, new Exception().getStackTrace()[0]);
			DIA(rc, "4692", quadro + "036001" + "00000001", "");
		}
		if ( esisteSezioneSuQuadroProduzioneIQIPIE(4) && !presenzaSezioneIV ) {
			Utility.stampaErrore(4695, new Exception().getStackTrace()[0]);
			DIA(rc, "4695", quadro + "036001" + "00000001", "");
		}
		if ( esisteSezioneSuQuadroProduzione(5) && !presenzaSezioneV ) {
			Utility.stampaErrore(4616, new Exception().getStackTrace()[0]);
			DIA(rc, "4616", quadro + "036001" + "00000001", "");
		}
		if ( esisteSezioneSuQuadroProduzione(6) && !presenzaSezioneVI ) {
			Utility.stampaErrore(4637, new Exception().getStackTrace()[0]);
			DIA(rc, "4637", quadro + "036001" + "00000001", "");
		}

		// Calcolo e controllo delle quote sulle righe IS085, IS086, IS087
		String rigaACE1 = "IS085";
		String rigaACE2 = "IS086";
		String rigaACE3 = "IS087";
		String IRcreditoACE = "IR02200100000001";

		// Row 87 values within 2 of the computed value pass. For example, 5002 against 5000 passes
		// and 5003 flags 1018.
		int tolleranza = 2;

		// CALCOLO RIGA QUADRO IS 087

		long quotaA = Math.max(0, Math.round(L(rigaACE1 + "001" + "00000001") / 5f - L(IRcreditoACE)));

		// When the IR amount exceeds the first fifth, the shortfall is taken from the column 2
		// fifth. For example, with column 1 at 5000, IR022001 at 1500 and column 2 at 5000, the
		// result is 1000 + 1000 - 1500 = 500. Otherwise quotaB is the whole column 2 fifth.
		long quotaB = ((L(rigaACE1 + "001" + "00000001") / 5f - L(IRcreditoACE)) >= 0) 
				? Math.round(L(rigaACE1 + "002" + "00000001") / 5f) 
				: Math.round(L(rigaACE1 + "001" + "00000001") / 5f + L(rigaACE1 + "002" + "00000001") / 5f - L(IRcreditoACE));

		if (quotaB < 0) {
			quotaB = 0;
		}

		// quotaC applies the same carry to the column 3 fifth, using the sum of columns 1 and 2 to
		// decide. Division by 5f is done in float, and Math.round then yields a whole number.
		long quotaC = ((L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001"))
				/ 5f - L(IRcreditoACE) >= 0)
						? Math.round(L(rigaACE1 + "003" + "00000001") / 5f)
						: Math.round(L(rigaACE1 + "003" + "00000001") / 5f + (L(rigaACE1 + "002" + "00000001") / 5f
								+ L(rigaACE1 + "001" + "00000001") / 5f - L(IRcreditoACE)));

		if (quotaC < 0) {
			quotaC = 0;
		}

		// quotaD and quotaE extend the carry to columns 4 and 5, each testing the running sum of
		// the earlier columns with > 0.
		long quotaD = (L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001")
				+ L(rigaACE1 + "003" + "00000001")) / 5f - L(IRcreditoACE) > 0
						? Math.round(L(rigaACE1 + "004" + "00000001") / 5f)
						: Math.round(L(rigaACE1 + "004" + "00000001") / 5f + (L(rigaACE1 + "003" + "00000001") / 5f
								+ L(rigaACE1 + "002" + "00000001") / 5f + L(rigaACE1 + "001" + "00000001") / 5f
								- L(IRcreditoACE)));

		if (quotaD < 0) {
			quotaD = 0;
		}

		long quotaE = (L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001")
				+ L(rigaACE1 + "003" + "00000001") + L(rigaACE1 + "004" + "00000001")) / 5f
				- L(IRcreditoACE) > 0 ? Math.round(L(rigaACE1 + "005" + "00000001") / 5f)
						: Math.round(L(rigaACE1 + "005" + "00000001") / 5f + L(rigaACE1 + "004" + "00000001") / 5f
								+ (L(rigaACE1 + "003" + "00000001") / 5f + L(rigaACE1 + "002" + "00000001") / 5f
										+ L(rigaACE1 + "001" + "00000001") / 5f - L(IRcreditoACE)));

		if (quotaE < 0) {
			quotaE = 0;
		}

		// CONTROLLO CONGRUENZA TRA LE RIGHE 085,086,087 (campi 001,002,003,004,005)
//		Controllo 4829
		long maxCredResiduoQuartoPerPrecedenteDaIrap18 = Math.round((D((rigaACE1 + "001" + "00000001")) * 4.0) / 5.0);
		if(L(rigaACE2 + "001" + "00000001") > maxCredResiduoQuartoPerPrecedenteDaIrap18) {
			Utility.stampaErrore(4829, new Exception().getStackTrace()[0]);
			DIA(rc, "4829", rigaACE2 + "001" + "00000001", S(rigaACE2 + "001" + "00000001"), maxCredResiduoQuartoPerPrecedenteDaIrap18);
		}
		
//		Controllo 4830
		long maxCredResiduoTerzoPerPrecedenteDaIrap18 = Math.round((D((rigaACE1 + "002" + "00000001")) * 3.0) / 5.0);
		if(L(rigaACE2 + "002" + "00000001") > maxCredResiduoTerzoPerPrecedenteDaIrap18) {
			Utility.stampaErrore(4830, new Exception().getStackTrace()[0]);
			DIA(rc, "4830", rigaACE2 + "002" + "00000001", S(rigaACE2 + "002" + "00000001"), maxCredResiduoTerzoPerPrecedenteDaIrap18);
		}
		
//		Controllo 4831
		long maxCredResiduoSecondoPerPrecedenteDaIrap18 = Math.round((D((rigaACE1 + "003" + "00000001")) * 2.0) / 5.0);
		if(L(rigaACE2 + "003" + "00000001") > maxCredResiduoSecondoPerPrecedenteDaIrap18) {
			Utility.stampaErrore(4831, new Exception().getStackTrace()[0]);
			DIA(rc, "4831", rigaACE2 + "003" + "00000001",S(rigaACE2 + "003" + "00000001"), maxCredResiduoSecondoPerPrecedenteDaIrap18);
		}
		
//		Controllo 4832
		long maxCredResiduoPrimoPerPrecedenteDaIrap18 = Math.round((D((rigaACE1 + "004" + "00000001")) * 1.0) / 5.0);
		if(L(rigaACE2 + "004" + "00000001") > maxCredResiduoPrimoPerPrecedenteDaIrap18) {
			Utility.stampaErrore(4832, new Exception().getStackTrace()[0]);
			DIA(rc, "4832", rigaACE2 + "004" + "00000001",S(rigaACE2 + "004" + "00000001"), maxCredResiduoPrimoPerPrecedenteDaIrap18);
		}
		
		// Row 87 columns 1 to 4 are row 86 of the same column plus the matching quota, while
		// column 5 is quotaE alone. Each is written, read back and compared within the tolerance.
		inserisciCampo(rigaACE3 + "001" + "00000001", L(rigaACE2 + "001" + "00000001") + quotaA);
		if (Math.abs(L(rigaACE3 + "001" + "00000001") - Math.round(L(rigaACE2 + "001" + "00000001") + quotaA)) > tolleranza) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", rigaACE3 + "001" + "00000001", S(rigaACE3 + "001" + "00000001"), Math.round(L(rigaACE2 + "001" + "00000001") + quotaA));
		}
		
		inserisciCampo(rigaACE3 + "002" + "00000001", L(rigaACE2 + "002" + "00000001") + quotaB);
		if (Math.abs(L(rigaACE3 + "002" + "00000001") - Math.round(L(rigaACE2 + "002" + "00000001") + quotaB)) > tolleranza) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", rigaACE3 + "002" + "00000001", S(rigaACE3 + "002" + "00000001"), Math.round(L(rigaACE2 + "002" + "00000001") + quotaB));
		}
		
		inserisciCampo(rigaACE3 + "003" + "00000001", L(rigaACE2 + "003" + "00000001") + quotaC);
		if (Math.abs(L(rigaACE3 + "003" + "00000001") - Math.round(L(rigaACE2 + "003" + "00000001") + quotaC)) > tolleranza) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", rigaACE3 + "003" + "00000001", S(rigaACE3 + "003" + "00000001"), Math.round(L(rigaACE2 + "003" + "00000001") + quotaC));
		}
		
		inserisciCampo(rigaACE3 + "004" + "00000001", L(rigaACE2 + "004" + "00000001") + quotaD);
		if (Math.abs(L(rigaACE3 + "004" + "00000001") - Math.round(L(rigaACE2 + "004" + "00000001") + quotaD)) > tolleranza) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", rigaACE3 + "004" + "00000001", S(rigaACE3 + "004" + "00000001"), Math.round(L(rigaACE2 + "004" + "00000001") + quotaD));
		}
		
		inserisciCampo(rigaACE3 + "005" + "00000001", quotaE);
		if (Math.abs(L(rigaACE3 + "005" + "00000001") - quotaE) > tolleranza) {
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", rigaACE3 + "005" + "00000001", S(rigaACE3 + "005" + "00000001"), quotaE);
		}
		
		// Controllo totale credito ricevuto (IS039001)
		liquidaCongruenzaTotaleCreditoRicevuto(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4);
		
		// Righe 92-96
		
		if (doc.esisteSezione("IS", 92, 96)) {
			boolean isCodRegione = false;
			long totErrori = 0;
			long totCredito = 0;
			for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro)+1; i++) {
				String mod = Util.formNum(8, i);
				for (int x = 92; x <= 96; x++) {
					String periodoImposta = quadro + Util.formNum(3, x) + "002" + mod;
					String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					String erroriContabili = quadro + Util.formNum(3, x) + "004" + mod;
					String maggiorCredito = quadro + Util.formNum(3, x) + "005" + mod;

					if (L(codRegione) > 0) {
						isCodRegione = true;
					} else {
						totErrori += L(erroriContabili);
						totCredito += L(maggiorCredito);
					}

					if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, x), mod)) {

						if (L(periodoImposta) < 2014 || L(periodoImposta) > 2018) {
							Utility.stampaErrore(4812, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP, "4812", periodoImposta, "", "");
						}

						if (L(erroriContabili) != 0 && L(codRegione) != 0) {
							Utility.stampaErrore(4818, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP, "4818", erroriContabili, "", "");
						}

						if ((doc.esisteCampo(periodoImposta) && (!doc.esisteCampo(erroriContabili)) && (!doc.esisteCampo(maggiorCredito)))) {
							Utility.stampaErrore(4819, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP, "4819", periodoImposta, "", "");
						}
					}
				}
			}
			
			boolean isAmministrazione=false;
			
			if(esisteSezione("IK", 1)) {
				isAmministrazione = true;
			}
			
			if (isAmministrazione && (!esisteSezione("IK", 2)) && (!esisteSezione("IK", 3)) && !isCodRegione) {
				Utility.stampaErrore(4810, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4810", quadro + Util.formNum(3, 92) + "003" + "00000001", "");
			}

			inserisciCampo(quadro + Util.formNum(3, 97) + "004" + "00000001", totErrori);
			inserisciCampo(quadro + Util.formNum(3, 97) + "005" + "00000001", totCredito);
			
			if (L(quadro + Util.formNum(3, 97) + "004" + "00000001") != totErrori) {
				Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "1018", (quadro + Util.formNum(3, 97) + "004" + "00000001"), S(quadro + Util.formNum(3, 97) + "004" + "00000001"), totErrori);
			}
			if (L(quadro + Util. formNum(3, 97) + "005" + "00000001") != totCredito) {
				Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "1018", (quadro + Util. formNum(3, 97) + "005" + "00000001"), S(quadro + Util. formNum(3, 97) + "005" + "00000001"), totCredito);
			}

			// 4814 fires only with d.getInf().ASSISTENZA set, an rc below BLOCCANTE_NO_BP, an IR
			// quadro present and a positive row 97 column 5 total.
			if(d.getInf().ASSISTENZA && rc < d.getInf().BLOCCANTE_NO_BP && doc.dich.esisteQuadro("IR") && (totCredito > 0)) {
				Utility.stampaErrore(4814, new Exception().getStackTrace()[0]);
				DIA(rc, "4814", "", "", "");
			}
			
		}
		
		// Controllo campo codice regione valorizzato con 10 nella dichiarazione IRAP
		int maxMod = doc.dich.maxModuliDaQuadro(quadro);
		boolean esisteValore10 = false;
		for (int k = 1; k < maxMod+1; k++) {
			String mod = Util.formNum(8, k);
			
			for (int i = 1; i < 9; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = "IR" + riga + "001" + mod;
				if(L(codiceRegione) == 10) {
					esisteValore10 = true;
					break;
				}
			}
		}
		
		for (int j = 1; j < maxMod+1; j++) {
			String modulo = Util.formNum(8, j);
			
			String riga = Util.formNum(3, 210);
			
			// Controllo Quadro IS Sezione II  riga 210 (Ulteriori detrazioni)
			if ( doc.esisteQuadroRigaModello(quadro, riga, modulo) ) {
				String codiceAliquota210 = quadro + riga + "001" + modulo;
				String importo = quadro + riga + "002" + modulo;
				
				// Caso 1: non ho codice regione valorizzato a 10 nella dichiarazione IRAP
				if ( doc.esisteCampo(codiceAliquota210) && (!esisteValore10) ) {
					Utility.stampaErrore(4865, new Exception().getStackTrace()[0]);
					DIA(rc, "4865", codiceAliquota210, "", "");
				}
				
				
			}
			
			String riga211 = Util.formNum(3, 211);
						
			// CONTROLLO IS SEZIONE II RIGA 211 (DISTRIBUZIONE UTILI) - Caso 2: non ho codice regione valorizzato a 10 nella dichiarazione IRAP
			if (doc.esisteQuadroRigaModello(quadro, riga211, modulo)) {
				String codiceAliquota211 = quadro + riga211 + "001" + modulo;
				
				if ( doc.esisteCampo(codiceAliquota211) && (!esisteValore10) ) {
					Utility.stampaErrore(4865, new Exception().getStackTrace()[0]);
					DIA(rc, "4865", codiceAliquota211, "", "");	
				}
			}
		}
		
		// Repeats the row 220 check at the level chosen by QuadroIX.isCongruenza; rc is not used
		// for it.
		String codiceCreditoImposta = quadro + "220001" + "00000001";
		String codiceCreditoDaRiportare = quadro + "220002" + "00000001";
		String codiceRiscattoAlloggiSociali = "IR02200300000001";

		Long creditoDaRiportare = L(codiceCreditoImposta) - L(codiceRiscattoAlloggiSociali);
		if (L(codiceCreditoDaRiportare) != creditoDaRiportare.longValue()) {
			Utility.stampaErrore(4921, new Exception().getStackTrace()[0]);
			DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, "4921", codiceCreditoDaRiportare, S(codiceCreditoDaRiportare), creditoDaRiportare.longValue());
		}
	}

	/**
	 * Row 2 column 2 is capped at 13500 per unit in row 2 column 1, reported at BLOCCANTE_NO_BP.
	 * For example, 2 caps it at 27000.
	 */
	private void liquidaDeduzioneForfettaria(int rc) {

		String codice = "IS00200200000001";
		long limite = L("IS00200100000001") * 13500; 
		if (L(codice) > limite) {
			Utility.stampaErrore(4716, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4716", codice, S(codice), limite);
		}
	}

	/**
	 * The module count comes from the IR quadro. For example, row 32 column 6 values of 300 and
	 * 200 in two modules, plus IR023001 of 500, allow IS039001 up to 1000.
	 */
	private void liquidaCongruenzaTotaleCreditoRicevuto(int rc) {
		
		/*
		 * Controllo credito contenuto in IS039001 <= alla sommatoria del campo di colonna 6
		 * per tutte le righe (32-40) di tutti i moduli IR + IR023001
		 */
		
		String totaleCreditoRicevuto = quadro + "039001" + "00000001"; // IS039001
		
		long sommaPrecedenti = 0;
		for (int j = 1; j < doc.dich.maxModuliDaQuadro("IR") + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int k = 32; k <= 40; k++) {
				String eccedenzaPrecDic = "IR" + Util.formNum(3, k) + Util.formNum(3, 6) + modulo; // la 6 indica la colonna
				sommaPrecedenti += L(eccedenzaPrecDic); //IR032006
			}
		}
		
		long limiteA_IR23 = sommaPrecedenti + L("IR02300100000001");
		if (L(totaleCreditoRicevuto) > limiteA_IR23) { 
			Utility.stampaErrore(4766, new Exception().getStackTrace()[0]);
			DIA(rc, "4766", totaleCreditoRicevuto, "", "");
		}	
	}

	/**
	 * Clears the computed totals before liquidaComponente writes them again.
	 */
	@Override
	protected void preliquidaComponente() {

//		Pulizia campi calcolati IS008001, IS010001, IS020001
		ripulisciCalcolati();
	}

	/**
	 * These are the three keys liquidaComponente later fills for rows 8, 10 and 20. They are
	 * written as literal IS keys with the string "0".
	 */
	protected void ripulisciCalcolati() {
		
		inserisciCampo("IS00800100000001", "0");
		inserisciCampo("IS01000100000001", "0");
		inserisciCampo("IS02000100000001", "0");
	}
	
	/**
	 * Returns true at the first of IQ, IP, IC, IE and IK whose mapped rows for the section exist.
	 * A section missing from the table counts as absent.
	 */
	private boolean esisteSezioneSuQuadroProduzione(int sezioneNum) {
		String [] quadri = new String [] { "IQ", "IP", "IC", "IE", "IK" };

		for (int j = 0; j < quadri.length; j++) {
			String q = quadri [j];
			boolean esiste = esisteSezione(q, sezioneNum);
			if(esiste) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Same search limited to IQ, IP and IE, used for section 4 of row 36.
	 */
	private boolean esisteSezioneSuQuadroProduzioneIQIPIE(int sezioneNum) {
		String [] quadri = new String [] { "IQ", "IP", "IE" };

		for (int j = 0; j < quadri.length; j++) {
			String q = quadri [j];
			boolean esiste = esisteSezione(q, sezioneNum);
			if(esiste) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The parameter quadro hides the field of the same name here. An empty bounds array, as for IK
	 * sections 4 and 5, gives false without querying doc.
	 */
	private boolean esisteSezione(String quadro, int sezioneNum) {
		Integer[] limiti = getEstremiSezione(quadro, sezioneNum);
		if (limiti.length > 0) {
			int inizio = limiti[0];
			int fine = limiti[1];
			boolean esiste = doc.esisteSezione(quadro, inizio, fine);
			if(esiste) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the table on first use. An unknown quadro or section, or any exception during the
	 * lookup, yields an empty array rather than null.
	 */
	private Integer[] getEstremiSezione(String quadro, int sezioneNum) {
		if ((mappaQuadroIRA == null) || (mappaQuadroIRA.size() == 0)) {
			mappaQuadroIRA = initMappaQuadro();
		}

		try {
			LinkedHashMap<Integer, Integer[]> quadroMap = mappaQuadroIRA.get(quadro);
			if (quadroMap != null) {
				Integer[] intArr = quadroMap.get(sezioneNum);
				if (intArr != null) {
					return intArr;
				}
			}

		} catch (Exception e) {

		}

		return new Integer[]{};
	}
	
	/**
	 * Sections are numbered from 1 in insertion order. IC has six entries and the others five, and
	 * rows between ranges (IQ row 40, for instance) belong to no section. IK sections 4 and 5 are
	 * empty arrays, so they never count as present.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> initMappaQuadro() {
		LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> map = new LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>>();
		LinkedHashMap<Integer, Integer[]> sezioni = new LinkedHashMap<Integer, Integer[]>();

		int sezione = 1;
		sezioni.put(sezione++, new Integer[] { 1, 12 });
		sezioni.put(sezione++, new Integer[] { 13, 39 });
		sezioni.put(sezione++, new Integer[] { 41, 44 });
		sezioni.put(sezione++, new Integer[] { 46, 48 });
		sezioni.put(sezione++, new Integer[] { 50, 52 });
		map.put("IQ", sezioni);

		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezione = 1;
		sezioni.put(sezione++, new Integer[] { 1, 12 });
		sezioni.put(sezione++, new Integer[] { 13, 45 });
		sezioni.put(sezione++, new Integer[] { 47, 50 });
		sezioni.put(sezione++, new Integer[] { 52, 54 });
		sezioni.put(sezione++, new Integer[] { 56, 58 });
		map.put("IP", sezioni);

		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezione = 1;
		sezioni.put(sezione++, new Integer[] { 1, 14 });
		sezioni.put(sezione++, new Integer[] { 15, 30 });
		sezioni.put(sezione++, new Integer[] { 37, 42 });
		sezioni.put(sezione++, new Integer[] { 43, 58 });
		sezioni.put(sezione++, new Integer[] { 59, 62 });
		sezioni.put(sezione++, new Integer[] { 63, 63 });
		map.put("IC", sezioni);

		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezione = 1;
		sezioni.put(sezione++, new Integer[] { 1, 4 });
		sezioni.put(sezione++, new Integer[] { 6, 32 });
		sezioni.put(sezione++, new Integer[] { 34, 37 });
		sezioni.put(sezione++, new Integer[] { 39, 41 });
		sezioni.put(sezione++, new Integer[] { 43, 45 });
		map.put("IE", sezioni);

		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezione = 1;
		
		sezioni.put(sezione++, new Integer[] { 1, 5 });
		sezioni.put(sezione++, new Integer[] { 6, 21 });
		sezioni.put(sezione++, new Integer[] { 22, 25 });
		
		sezioni.put(sezione++, new Integer[] { });
		sezioni.put(sezione++, new Integer[] { });
		
		map.put("IK", sezioni);

		return map;

	}	
	
	/**
	 * Checks each row of each module. The region is padded for the lookup and the code gets the
	 * DEDU prefix. The first code not found for its region flags 4888 and returns false, leaving
	 * later rows and modules unchecked.
	 */
	private boolean controllaDeduzioni(String quadro, int primaRiga, int ultimaRiga, int colonnaRegione, int colonnaDeduzione) {
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		Multimap<String, String> mappaDeduzioni = ElaboraAliquote.getMappaDeduzioni();
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {

				String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione) + modulo;
				String deduzione = S(codiceDeduzione).trim();
				String codRegione = S(codiceRegione);
				
				// Regions below 10 are zero-padded to two digits to match the map keys, so "5"
				// becomes "05". An absent region field reads as "0", so this runs for every row
				// without throwing; Integer.parseInt throws only on a non-numeric value.
				if(Integer.parseInt(codRegione) < 10 && (!codRegione.startsWith("0"))) {
					codRegione = "0".concat(codRegione);
				}
				
				// A bare code gets the prefix, so "3" becomes "DEDU3". The lookup key is the last
				// character, "=", then the full code: "3=DEDU3", or "2=DEDU12" for "12".
				if (doc.esisteCampo(codiceDeduzione) && (!deduzione.startsWith("DEDU"))) {
					deduzione = "DEDU" + deduzione;
				}
				
				String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione + 1) + modulo;
				String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione + 2) + modulo;
				
				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceDeduzione)) {
					List<String> deduRegione = (List<String>) mappaDeduzioni.get(codRegione);
					String codUgualeDedu = deduzione.substring(deduzione.length() - 1) + "=" + deduzione;
					if(!deduRegione.contains(codUgualeDedu)) {
						Utility.stampaErrore(4888, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4888", codiceDeduzione, deduzione);
						return false;
					}
				
					// The aid lookup uses the region exactly as stored, unpadded, and it runs
					// before the region field is rewritten below. 4901 fires when the code is an
					// aid and IS row 201 is absent.
					if (controllaAgevolazioneSeEAiuto(codiceRegione, "DEDU", I(codiceDeduzione)) && !doc.esisteQuadroRiga("IS", "201")) {
						Utility.stampaErrore(4901, new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA, "4901", codiceDeduzione, "");
					}					
					// A deduction must not share its row with a detrazione (column 3) or a credit
					// (column 4), which flags 4890.
					if (doc.esisteCampo(codiceDetrazione) || doc.esisteCampo(codiceCredito)) {
						Utility.stampaErrore(4890, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4890", codiceDeduzione, deduzione);
					}
					
					// A stored region starting with "0" is rewritten without its zeros, so the
					// later validators read "5" and pad it back to "05" themselves.
					String keyRegione = S(codiceRegione);
					
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}	
				
				// A region with none of the three benefit columns present flags 4804, pointed at
				// the detrazione column.
				if (doc.esisteCampo(codiceRegione) && (!doc.esisteCampo(codiceDeduzione)) && (!doc.esisteCampo(codiceDetrazione)) && (!doc.esisteCampo(codiceCredito))) {
					Utility.stampaErrore(4804, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4804", codiceDetrazione, "", "");
				}
			}
		}

		return true;
	}
	
	/**
	 * Same procedure as controllaDeduzioni, using the DETR prefix and the detrazioni map, with
	 * unknown codes flagged as 4889. Columns one to the left and one to the right are checked for
	 * conflicts, and a region alone is not flagged here.
	 */
	private boolean controllaDetrazioni(String quadro, int primaRiga, int ultimaRiga, int colonnaRegione, int colonnaDetrazione) {
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		Multimap<String, String> mappaDetrazioni = ElaboraAliquote.getMappaDetrazioni();
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione) + modulo;
				String detrazione = S(codiceDetrazione).trim();
				String codRegione = S(codiceRegione);
				
				if(Integer.parseInt(codRegione) < 10 && (!codRegione.startsWith("0"))) {
					codRegione = "0".concat(codRegione);
				}
				
				if (doc.esisteCampo(codiceDetrazione) && (!detrazione.startsWith("DETR"))) {
					detrazione = "DETR" + detrazione;
				}
				
				String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione - 1) + modulo;
				String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione + 1) + modulo;
				
				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceDetrazione)) {
					List<String> detraRegione = (List<String>) mappaDetrazioni.get(codRegione);
					String codUgualeDetr = detrazione.substring(detrazione.length() - 1) + "=" + detrazione;
					if(!detraRegione.contains(codUgualeDetr)) {
						Utility.stampaErrore(4889, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4889", codiceDetrazione, detrazione);
						return false;
					}
					
					if (controllaAgevolazioneSeEAiuto(codiceRegione, "DETR", I(codiceDetrazione)) && !doc.esisteQuadroRiga("IS", "201")) {
						Utility.stampaErrore(4901, new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA, "4901", codiceDetrazione, "");
					}					
					
					if (doc.esisteCampo(codiceDeduzione) || doc.esisteCampo(codiceCredito)) {
						Utility.stampaErrore(4890, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4890", codiceDetrazione, detrazione);
					}
					
					String keyRegione = S(codiceRegione);
					
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}
			}		
		}
		
		return true;
	}
	
	/**
	 * Same procedure with the CRED prefix and the credits map. Unknown codes also report 4889, and
	 * no conflict check with the other two columns is made.
	 */
	private boolean controllaCreditiImposta(String quadro, int primaRiga, int ultimaRiga, int colonnaRegione, int colonnaCreditoImposta) {

		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		Multimap<String, String> mappaCrediti = ElaboraAliquote.getMappaCrediti();
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaCreditoImposta) + modulo;
				
				String credito = S(codiceCredito).trim();
				String codRegione = S(codiceRegione);
				
				if(Integer.parseInt(codRegione) < 10 && (!codRegione.startsWith("0"))) {
					codRegione = "0".concat(codRegione);
				}
				
				if (doc.esisteCampo(codiceCredito) && (!credito.startsWith("CRED"))) {
					credito = "CRED" + credito;
				}
				
				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceCredito)) {
					List<String> detraRegione = (List<String>) mappaCrediti.get(codRegione);
					String codUgualeDetr = credito.substring(credito.length() - 1) + "=" + credito;
					if(!detraRegione.contains(codUgualeDetr)) {
						Utility.stampaErrore(4889, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4889", codiceCredito , credito);
						return false;
					}
					
					if (controllaAgevolazioneSeEAiuto(codiceRegione, "CRED", I(codiceCredito)) && !doc.esisteQuadroRiga("IS", "201")) {
						Utility.stampaErrore(4901, new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA, "4901", codiceCredito, "");
					}
					
					String keyRegione = S(codiceRegione);
					
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}
			}		
		}
		
		return true;
	}
	
	/**
	 * Region 0 returns false at once. Otherwise the code must equal the text before "=" of an
	 * entry for that region. startsWith only narrows the search, so "4" matches "4=..." but not
	 * "41=...".
	 */
	private boolean controllaCodiceAliquota(Integer regione, String codiceAliquota, Multimap<String, String> mappaAliquote) {
		
		if(regione != 0) {
			List<String> aliRegione = (List<String>) mappaAliquote.get(regione.toString());
			// The map holds numeric codes without leading zeros, so "04" is looked up as "4".
			String codiceAliquotaVal = S(codiceAliquota);
			if (Utility.isNumericInteger(codiceAliquotaVal)) {
				codiceAliquotaVal = String.valueOf(Integer.parseInt(codiceAliquotaVal));
			}
			
			for (String aliMappa : aliRegione) {
				if(aliMappa.startsWith(codiceAliquotaVal)) {
					int beginIndex = aliMappa.indexOf("=");
					if(codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Entries are "code=description". A match needs the text before "=" to equal the upper-cased
	 * type followed by the number, so "DEDU" with 3 matches "DEDU3=...". The region key is the
	 * stored field value as is.
	 */
	private boolean controllaAgevolazioneSeEAiuto(String codiceRegione, String tipo,Integer codice) {

		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiAgevolazioniRegione();

		List<String> ageRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		for (String codUgualeDesc : ageRegione) {
			if (codUgualeDesc.contains("=")) {
				int indexOfEquals = codUgualeDesc.indexOf("=");
				if ( codUgualeDesc.substring(0, indexOfEquals).equals(tipo.toUpperCase() + codice)) {
					return true;
				}
			}
		}

		return false;
	}
}
