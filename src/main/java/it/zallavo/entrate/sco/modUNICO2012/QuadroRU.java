/*
 * Checks and recomputes the RU section of a tax return. liquidaComponente sets solare and picks
 * where transferred credits are read from. It then gathers the credit codes received at rows
 * 118–122 and the codes of the multi-module sections, and calls a liquidaRUSezNN method for each
 * section whose rows are filled or whose code was received. Section methods build field keys from
 * quadro or RU, a three-digit row, a three-digit column and an eight-digit module. They add
 * received credits, subtract transferred ones, recompute totals with inserisciCampo and
 * controllaUguaglianza, and call DIA with a code on mismatches. Section 25 runs last because it
 * reads CodiciSezioniPresenti, which the others fill.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

import java.util.Hashtable;

/**
 * Holds per-run state in its fields, so liquidaComponente must set them up before any section
 * method runs; the constructor only stores the model type.
 */
public class QuadroRU extends Quadro {

	/**
	 * Section whose rows list credits handed on to others. It stays empty when no GC, GN, TN or PN
	 * section exists and the model is not U50; it is then paired with primaRigaTrasferiti 0, so
	 * both liquidaRUCreditiTrasferiti overloads return 0.
	 */
	String quadroTrasferiti = "";
	String tipoMod = "";
	/**
	 * First of the five consecutive rows read from quadroTrasferiti; 0 marks that no source was
	 * found and is checked before any key is built.
	 */
	int primaRigaTrasferiti = 0;
	/**
	 * Received credits sit in rows 118 to 122 of every module: column 001 holds the code, 002 the
	 * year and 004 the amount. Because 118 already has three digits, the unpadded concatenation
	 * used with it still matches padded keys.
	 */
	int primaRigaRicevuti = 118;
	/**
	 * Starts true and is only set false by liquidaComponente, for U60 and U61, when the B63 year
	 * is after ANNO_RIFERIMENTO. Sections 19, 20 and 21 and the row-129 checks of section 25
	 * branch on it.
	 */
	boolean solare = true;
	// codici delle sezioni presenti nel quadro
	Hashtable<String, String> CodiciSezioni = new Hashtable<String, String>();
	// codici delle sezioni con almeno un rigo/modulo
	Hashtable<String, String> CodiciSezioniPresenti = new Hashtable<String, String>();
	/**
	 * RU rows 123 to 127, where this section lists its own transferred credits.
	 * liquidaRUSezioneCreditiTrasferiti always reads them, and for U50 liquidaComponente copies
	 * this value into primaRigaTrasferiti.
	 */
	int primaRigaTrasferitiRU = 123;

	/**
	 * tipoMod picks the model-specific rules; the code tests UNI, U50, U60 and U61, and any other
	 * value takes the else branches and skips each rule tied to a named model.
	 */
	public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			String tipoMod) {
		super(d, doc, "RU", quadroDaLiquidare);
		this.tipoMod = tipoMod;
	}

	/**
	 * Linear scan that calls equals on each list entry, so a null codice never matches and an
	 * empty list returns false; codes are compared exactly, with no trimming.
	 */
	private boolean codice_compreso(String codice,
			String[] elenco_codici) {
		for (int i = 0; i < elenco_codici.length; i++) {
			if (elenco_codici[i].equals(codice)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Validates one credit row of module m. Each column from 1 to ultima_colonna_obbligatoria must
	 * exist, else DIA 1016; then a RigaCreditoAnno built with the row, module, reference year and
	 * presenza_annoFormazione is run at once. The column is written as "00" plus its number, so
	 * only columns 1 to 9 form valid keys; every caller passes 3 or 4. For r 140 and m 2 the first
	 * key is RU14000100000002.
	 */
	private void controllaCodiceCredito(int r, int m,
			int ultima_colonna_obbligatoria, boolean presenza_annoFormazione) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);
		for (int colonna = 1; colonna <= ultima_colonna_obbligatoria; colonna++) {
			if (!doc.dich.esisteCampo("RU" + riga + "00" + colonna
					+ modello)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RU" + riga + "00"
						+ colonna + modello, "", "");

			}
		}
		int anno_riferimento = d.getInf().ANNO_RIFERIMENTO;
		// anno di riferimento preso dal periodo d'imposta (campo B63)
		if ((tipoMod.equals("U60") || tipoMod.equals("U61")) && L("B63") != 0) {
			// Characters 4 to 7 of B63 are read as the year, so "31122011" gives 2011. An empty
			// or non-numeric B63 keeps ANNO_RIFERIMENTO; a number shorter than 8 characters throws.
			anno_riferimento = Integer.parseInt(S("B63").substring(4, 8));
		}
		// presenza_annoFormazione is true only for the section III rows of section 25 (rows 140 to
		// 145), whose column 1 holds a year; all other callers pass false.
		Riga riga_credito_anno = new RigaCreditoAnno(d, doc, quadro, r, m,
				anno_riferimento, presenza_annoFormazione);
		riga_credito_anno.liquida();

	}

	/**
	 * Applies only when RU128 column 1 of module 1 is zero and ASSISTENZA is off, and then only
	 * when B11 equals 1: the given field must not exceed row 139 column 2, else DIA 4813. It runs
	 * from sections 2, 5, 11 and 22, before liquidaRUSez25 passes its own row-139 values to
	 * inserisciCampo, so it compares against what row 139 holds at that moment.
	 */
	private void controllaTotaleCreditiCompensazioneIVA(String codice) {
		if (L("RU12800100000001") == 0 && !d.getInf().ASSISTENZA) {
			boolean esisteIva = false;
			if (I("B11") == 1) {
				esisteIva = true;
			}
			if (esisteIva && L(codice) > L("RU13900200000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4813", codice, S(codice), L("RU13900200000001"));
			}
		}
	}

	/**
	 * Same gate as the IVA check but without the B11 condition: the field may not exceed row 139
	 * column 1, else DIA 4812.
	 */
	private void controllaTotaleCreditiCompensazioneRedditi(String codice) {
		if (L("RU12800100000001") == 0 && !d.getInf().ASSISTENZA) {
			if (L(codice) > L("RU13900100000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4812", codice, S(codice), L("RU13900100000001"));
			}
		}
	}

	/**
	 * Same gate again, against row 139 column 3, with DIA 4814.
	 */
	private void controllaTotaleCreditiCompensazioneSostitutiva(String codice) {
		if (L("RU12800100000001") == 0 && !d.getInf().ASSISTENZA) {
			if (L(codice) > L("RU13900300000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4814", codice, S(codice), L("RU13900300000001"));
			}
		}
	}

	/**
	 * True when any listed code was recorded in CodiciSezioniPresenti, so it reflects only
	 * sections that liquidaComponente found filled; liquidaRUSez25 calls it after that map is
	 * complete. An empty list returns false.
	 */
	private boolean esiste_almeno_un_codice(String [] elenco_codici) {
		for (int i = 0; i < elenco_codici.length; i++) {
			if (CodiciSezioniPresenti.containsKey(elenco_codici[i]) ){
				return true;

			}
		}
		return false;
	}
	
	
	/**
	 * Scans rows primaRiga to ultimaRiga inclusive, padding each to three digits, and stops at the
	 * first row esisteQuadroRiga reports. A reversed range returns false and equal bounds test a
	 * single row. The key carries no module number, and its prefix is the literal RU rather than
	 * quadro.
	 */
	private boolean esisteSezioneRU(int primaRiga, int ultimaRiga) {
		String riga = "";
		int rigaInt = primaRiga;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (doc.dich.esisteQuadroRiga("RU" + riga)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Per-module form of the scan: the eight-digit modello is appended to each row key. Sections
	 * 10, 11 and 20 use it to test one module at a time.
	 */
	private boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String modello) {
		String riga = "";
		int rigaInt = primaRiga;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (doc.dich.esisteQuadroRigaModello("RU" + riga + modello)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Any of codice1, codice2 and codice3 matches. Row numbers go into the
	 * key unpadded, so rows below 100 would produce 2-digit keys that do not match the padded
	 * ones.
	 */
	private boolean esistono_codici_in_eccedenze(String codice1, String codice2, String codice3, int prima_riga_eccedenze, int ultima_riga_eccedenze) {
		// Walks every module up to numMaxMod and returns on the first trimmed match. Section 25
		// calls it with rows 140 to 145, all of three digits, so the keys line up there.
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			String mod = Util.formNum(8, numMod);
			for (int ind_riga=prima_riga_eccedenze; ind_riga <= ultima_riga_eccedenze; ind_riga++) {
				String valore = S("RU" + ind_riga + "001" + mod).trim();
				if (valore.equals(codice1) || valore.equals(codice2) || valore.equals(codice3)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Runs in a fixed order: the period flag, the transferred-credit source, the maps of received
	 * and section codes, then each section, ending with section 25, which depends on
	 * CodiciSezioniPresenti being complete.
	 */
	protected void liquidaComponente() {

		// Only U60 and U61 can leave the calendar-year case: if B63 yields 2012 while
		// ANNO_RIFERIMENTO is 2011, solare becomes false; an equal or earlier year leaves it true.
		if (tipoMod.equals("U60") || tipoMod.equals("U61")) {
			int anno_fine = d.getInf().ANNO_RIFERIMENTO;
			if (L("B63") != 0) {
				anno_fine = Integer.parseInt(S("B63").substring(4, 8));
			}
			if (anno_fine > d.getInf().ANNO_RIFERIMENTO) {
				solare = false;
			}
		}

		// **************
		// determinazione del modulo GC, GN, PN, TN da cui sono stati trasferiti
		// crediti

		if (doc.esisteQuadro("GC")) {
			// Takes the first section found in the order GC, GN, TN, PN, with starting rows 23,
			// 23, 18 and 15; when several exist, the later ones are ignored.
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GC";
		} else if (doc.esisteQuadro("GN")) {
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GN";
		} else if (doc.esisteQuadro("TN")) {
			primaRigaTrasferiti = 18;
			quadroTrasferiti = "TN";
		} else if (doc.esisteQuadro("PN")) {
			primaRigaTrasferiti = 15;
			quadroTrasferiti = "PN";
		}
		// **************
		if (tipoMod.equals("U50")){
			// U50 always reads transfers from RU rows 123 to 127, overriding any GC, GN, TN or PN
			// choice made above; liquidaRUCreditiTrasferiti then takes amounts from column 004
			// instead of 003.
			primaRigaTrasferiti = primaRigaTrasferitiRU;
			quadroTrasferiti = "RU" ;
		} 

		// **************
		// caricamento nella HashTable CodiciSezioni dei codici di sezione del
		// quadro RU presenti nei moduli
		// chiave codiceSezione, valore codiceSezione
		String modello1 = "";
		// codici dei crediti ricevuti
		Hashtable<String, String> CodiciRic = new Hashtable<String, String>();
		// Emptied so that each run rebuilds it from the modules.
		CodiciSezioni.clear();
		for (int Mod1 = 1; Mod1 <= numMaxMod; Mod1++) {
			modello1 = Util.formNum(8, Mod1);
			// Five received rows per module. The key is the trimmed code, so later containsKey
			// tests with two-character codes match despite surrounding spaces, while the stored
			// value is the raw field.
			for (int indriga = primaRigaRicevuti; indriga <= primaRigaRicevuti + 4; indriga++) {
				CodiciRic.put(S("RU" + indriga + "001" + modello1).trim(), S("RU"
						+ indriga + "001" + modello1.trim()));

			}
			// *************
			// memorizzazione nella Hashtable CodiciSezioniPresenti dei codici
			// crediti delle sezioni con righi compilati
			if (esisteSezioneRU(46, 49)) {
				CodiciSezioni.put(
						S("RU046001" + modello1).trim(),
						S("RU046001" + modello1.trim()));
				CodiciSezioniPresenti.put(
						S("RU046001" + modello1).trim(),
						S("RU046001" + modello1.trim()));
			}
			
			if (esisteSezioneRU(50, 55)) {
				CodiciSezioni.put(
						S("RU050001" + modello1).trim(),
						S("RU050001" + modello1.trim()));
				CodiciSezioniPresenti.put(
						S("RU050001" + modello1).trim(),
						S("RU050001" + modello1.trim()));
			}
			
			if (esisteSezioneRU(98, 103)) {
			 CodiciSezioni.put(S("RU098001" + modello1).trim(),
					S("RU098001" + modello1.trim()));
			 CodiciSezioniPresenti.put(S("RU098001" + modello1).trim(), S("RU098001" + modello1.trim()));
			}
		}
		
		
		
		// *************
		if (esisteSezioneRU(1, 7) || CodiciRic.containsKey("01")) {
			// Each section runs when its rows are filled or its code appears among received
			// credits. The code is recorded as present only when the rows themselves are filled,
			// so a credit that was only received cannot satisfy the section V check in
			// liquidaRUSez25.
			liquidaRUSez01();
			if (esisteSezioneRU(1, 7) ){
				    CodiciSezioniPresenti.put("01", "01");
			}
		}

		if (esisteSezioneRU(8, 12) || CodiciRic.containsKey("02")) {
			liquidaRUSez02();
			if (esisteSezioneRU(8, 12)){
			    CodiciSezioniPresenti.put("02", "02");
			}
		}

		if (esisteSezioneRU(13, 17) || CodiciRic.containsKey("03")) {
			liquidaRUSez03();
			if (esisteSezioneRU(13, 17)) {
			   		    CodiciSezioniPresenti.put("03", "03");
		    }
		}

		if (esisteSezioneRU(20, 23) || CodiciRic.containsKey("04")) {
			liquidaRUSez04();
			if (esisteSezioneRU(20, 23)) {
			   		    CodiciSezioniPresenti.put("04", "04");
		    }
		}

		if (esisteSezioneRU(24, 30) || CodiciRic.containsKey("05")) {
			// From section 5 on, each section receives its first row as an argument, and each
			// argument equals the start of the row range tested in the matching condition.
			liquidaRUSez05(24);
			if (esisteSezioneRU(24, 30) ){
		    CodiciSezioniPresenti.put("05", "05");
		}
		
		}

		if (esisteSezioneRU(31, 33) || CodiciRic.containsKey("06")) {
			liquidaRUSez06();
			if (esisteSezioneRU(31, 33) ){
		    CodiciSezioniPresenti.put("06", "06");
		}
			
		}

		// Section 7 is keyed by code 76 and section 8 by code 51, not by their section numbers.
		if (esisteSezioneRU(34, 38) || CodiciRic.containsKey("76")) {
			liquidaRUSez07(34);
			if (esisteSezioneRU(34, 38)){
		    CodiciSezioniPresenti.put("76", "76");
		} 
			
		}

		if (esisteSezioneRU(40, 43) || CodiciRic.containsKey("51")) {
			liquidaRUSez08(40);
			if (esisteSezioneRU(40, 43)) {
		    CodiciSezioniPresenti.put("51", "51");
		} 
			
		}

		if (esisteSezioneRU(44, 45) || CodiciRic.containsKey("09")) {
			liquidaRUSez09(44);
			if (esisteSezioneRU(44, 45)) {
		    CodiciSezioniPresenti.put("09", "09");
	    }
			
		}

		// Section 10 starts for any of seven codes. Its code was already recorded in the loop
		// above, so there is no put here; section 11 below and section 20 follow the same pattern.
		if (esisteSezioneRU(46, 49)
				|| CodiciRic.containsKey("VS")
				|| CodiciRic.containsKey("TS")
				|| CodiciRic.containsKey("S3")
				|| CodiciRic.containsKey("S4")
				|| CodiciRic.containsKey("S5")
				|| CodiciRic.containsKey("S6")
				|| CodiciRic.containsKey("RC") ) {
			liquidaRUSez10(46);
		}

		if (esisteSezioneRU(50, 55) || CodiciRic.containsKey("17")
				|| CodiciRic.containsKey("20")) {
			liquidaRUSez11(50);
		}

		if (esisteSezioneRU(56, 59) || CodiciRic.containsKey("23")) {
			liquidaRUSez12(56);
			if (esisteSezioneRU(56, 59)) {
		    CodiciSezioniPresenti.put("23", "23");
		    }
		}

		if (esisteSezioneRU(61, 63) || CodiciRic.containsKey("38")) {
			liquidaRUSez13(61);
			if (esisteSezioneRU(61, 63) ) {
		    CodiciSezioniPresenti.put("38", "38");
			}
		}

		if (esisteSezioneRU(64, 64) || CodiciRic.containsKey("83")) {
			liquidaRUSez14(64);
			if (esisteSezioneRU(64, 64) ){
		    CodiciSezioniPresenti.put("83", "83");
	    }
		}

		if (esisteSezioneRU(65, 72) || CodiciRic.containsKey("80")) {
			liquidaRUSez15(65);
			if (esisteSezioneRU(65, 72)){
		    CodiciSezioniPresenti.put("80", "80");
		}
			
		}

		if (esisteSezioneRU(73, 78) || CodiciRic.containsKey("81")) {
			liquidaRUSez16(73);
			if (esisteSezioneRU(73, 78) ){
			    CodiciSezioniPresenti.put("81", "81");
		}
			
		}

		if (esisteSezioneRU(79, 85) || CodiciRic.containsKey("49")) {
			liquidaRUSez17(79);
			if (esisteSezioneRU(79, 85)) {
		    CodiciSezioniPresenti.put("49", "49");
	      }
			
		}

		if (esisteSezioneRU(86, 86) || CodiciRic.containsKey("50")) {
			liquidaRUSez18(86);
			if (esisteSezioneRU(86, 86)){
		    CodiciSezioniPresenti.put("50", "50");
		     }			
		}

		if (esisteSezioneRU(87, 97) || CodiciRic.containsKey("62")) {
			liquidaRUSez19(87);
			if (esisteSezioneRU(87, 97) ){
		    CodiciSezioniPresenti.put("62", "62");
	      }
			
		}

		if (esisteSezioneRU(98, 103) 
				|| CodiciRic.containsKey( "24") || CodiciRic.containsKey( "28") || CodiciRic.containsKey( "30") || CodiciRic.containsKey( "34" )
				|| CodiciRic.containsKey( "41") || CodiciRic.containsKey( "42") || CodiciRic.containsKey( "43") || CodiciRic.containsKey( "44")
				|| CodiciRic.containsKey( "45") || CodiciRic.containsKey( "48") || CodiciRic.containsKey( "53") || CodiciRic.containsKey( "54")
				|| CodiciRic.containsKey( "55") || CodiciRic.containsKey( "57") || CodiciRic.containsKey( "58") || CodiciRic.containsKey( "59")
				|| CodiciRic.containsKey( "60") || CodiciRic.containsKey( "63") || CodiciRic.containsKey( "64") || CodiciRic.containsKey( "65")
				|| CodiciRic.containsKey( "66") || CodiciRic.containsKey( "67") || CodiciRic.containsKey( "68") || CodiciRic.containsKey( "69") 
				|| CodiciRic.containsKey( "70") || CodiciRic.containsKey( "71") || CodiciRic.containsKey( "72") || CodiciRic.containsKey( "73") 
				|| CodiciRic.containsKey( "74") || CodiciRic.containsKey( "75") || CodiciRic.containsKey( "77") || CodiciRic.containsKey( "78") 
				|| CodiciRic.containsKey( "82") ) {
			liquidaRUSez20(98);
		}

		if (esisteSezioneRU(104, 108) || CodiciRic.containsKey("79")) {
			liquidaRUSez21(104);
			if (esisteSezioneRU(104, 108) ){
		    CodiciSezioniPresenti.put("79", "79");
	    }
			
		}

		// sezione 22: righi compilati oppure codici ricevuti ai righi dei crediti ricevuti
		if (esisteSezioneRU(109, 113)
				|| ( (tipoMod.equals("UNI") || tipoMod.equals("U50"))              &&   
				       (CodiciRic.containsKey("06") || CodiciRic.containsKey("07") || CodiciRic.containsKey("10") ||  
				    	CodiciRic.containsKey("11") || CodiciRic.containsKey("12") || CodiciRic.containsKey("13") ||
				    	CodiciRic.containsKey("36") || CodiciRic.containsKey("76") || CodiciRic.containsKey("80")   ) 
                )
				||  ( tipoMod.equals("U61")             &&
		               (      CodiciRic.containsKey("05") || CodiciRic.containsKey("06") || CodiciRic.containsKey("VS") || CodiciRic.containsKey("20") ||  
		            		  CodiciRic.containsKey("41") || CodiciRic.containsKey("42") || CodiciRic.containsKey("43") || CodiciRic.containsKey("44") || 
		            		  CodiciRic.containsKey("45") || CodiciRic.containsKey("54") || CodiciRic.containsKey("57") || CodiciRic.containsKey("58") || 
                              CodiciRic.containsKey("59") || CodiciRic.containsKey("60") || CodiciRic.containsKey("69") || CodiciRic.containsKey("70") || 
                              CodiciRic.containsKey("71") || CodiciRic.containsKey("72") || CodiciRic.containsKey("73") || CodiciRic.containsKey("76") || CodiciRic.containsKey("80") ) 
                )
				||  ( CodiciRic.containsKey("99")) ) {
			// Code 99 alone is enough for any model. The extra code lists match the ones
			// liquidaRUSez22 sums into its received amount for the same model, so the section runs
			// whenever that amount can be non-zero.
			liquidaRUSez22(109);
			if (esisteSezioneRU(109, 113)) {
			    CodiciSezioniPresenti.put("99", "99");
		    }
		}
		
		

		// Received rows are checked only if some module fills rows 118 to 122. CodiciSezioni must
		// be complete by then, because liquidaRUSez23 looks codes up in it.
		if (esisteSezioneRU(118, 122)) {
			liquidaRUSez23(118, 122);
		}

		// Called when RU rows 123 to 127 exist. The method itself walks quadroTrasferiti from
		// primaRigaTrasferiti, which for U50 is that same RU block.
		if (esisteSezioneRU(123, 127)) {
			liquidaRUSez24();
		}

		// With ASSISTENZA on, section 25 runs even when none of rows 128 to 145 is filled.
		if ( esisteSezioneRU(128, 145) || d.getInf().ASSISTENZA ) {
			liquidaRUSez25(128);
		}

	}

	/**
	 * Sums column 004 of rows 118 to 122 across every module whose column 001, trimmed, equals the
	 * trimmed code. Example: module 1 row 118 with code 02 and 500, and module 2 row 120 with 02
	 * and 300, give 800; no match gives 0.
	 */
	private long liquidaRUCreditiRicevuti(String codiceCrediti) {
		long importo = 0;
		String modello1 = "";
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			modello1 = Util.formNum(8, numMod);
			for (int ind_riga = primaRigaRicevuti; ind_riga <= primaRigaRicevuti + 4; ind_riga++) {
				if (S("RU" + ind_riga + "001" + modello1).trim().equals(
						codiceCrediti.trim()))
					importo += L("RU" + ind_riga + "004" + modello1);
			}
		}
		return importo;
	}

	/**
	 * Like the one-argument form, but column 002 must also equal the trimmed year. Section 19 asks
	 * per column with years 2007 to 2011, section 17 with 2008 and 2009, and section 4 with 2007
	 * and 2008.
	 */
	private long liquidaRUCreditiRicevuti(String codiceCrediti, String anno) {
		long importo = 0;
		String modello1 = "";
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {

			modello1 = Util.formNum(8, numMod);

			for (int ind_riga = primaRigaRicevuti; ind_riga <= primaRigaRicevuti + 4; ind_riga++) {
				if (S("RU" + ind_riga + "001" + modello1).trim().equals(
						codiceCrediti.trim())
						&& S("RU" + ind_riga + "002" + modello1).trim()
								.equals(anno.trim()))
					importo += L("RU" + ind_riga + "004" + modello1);
			}
		}
		return importo;

	}

	/**
	 * Always reads this section's own rows 123 to 127, with amounts in column 004, over as many
	 * modules as maxModuliDaQuadro reports for quadro, whatever quadroTrasferiti holds. The
	 * argument is compared as given, not trimmed; sections 15 and 20 use the result as the value
	 * their rows must hold.
	 */
	private long liquidaRUSezioneCreditiTrasferiti(String codiceCredito) {
		long importo = 0;
		String miaRiga = "";
		String modello1 = "";
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(quadro); numMod++) {
			modello1 = Util.formNum(8, numMod);
			for (int ind = primaRigaTrasferitiRU; ind <= primaRigaTrasferitiRU + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				if (S(quadro + miaRiga + "001" + modello1).trim().equals(
						codiceCredito)) {
					importo += L(quadro + miaRiga + "004" + modello1);
				} // if codiceCredito
			} // for riga
		} // for modello
		return importo;
	}

	/**
	 * Sums the amounts of rows primaRigaTrasferiti to +4 in quadroTrasferiti whose trimmed code
	 * matches. Amounts come from column 003 in GC, GN, TN or PN and from column 004 in RU.
	 * Example: source TN starting at row 18, with two modules each holding code 05 and 100 in
	 * column 003, gives 200.
	 */
	private long liquidaRUCreditiTrasferiti(String codiceCredito) {
		long importo = 0;
		String miaRiga = "";
		String modello1 = "";
		String colonna_importo = "003";
		if (quadroTrasferiti.equals("RU")) {
			colonna_importo = "004";
		}
		// 0 means liquidaComponente found no source; returning here avoids building keys with an
		// empty section name.
		if (primaRigaTrasferiti == 0) {
			return 0;
		}

		for (int numMod = 1; numMod <= doc.dich
				.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				if (S(quadroTrasferiti + miaRiga + "001" + modello1).trim()
						.equals(codiceCredito.trim())) {
					importo += L(quadroTrasferiti + miaRiga + colonna_importo
							+ modello1);
				} // if codiceCredito
			} // for riga
		} // for modello
		return importo;
	}

	/**
	 * Year-filtered version: column 002 must also equal the trimmed year. Section 4 passes 2008;
	 * section 19 passes a four-wide formNum of 2006 + i.
	 */
	private long liquidaRUCreditiTrasferiti(String codiceCredito, String anno) {
		long importo = 0;
		String miaRiga = "";
		String modello1 = "";
		String colonna_importo = "003";
		if (quadroTrasferiti.equals("RU")) {
			colonna_importo = "004";
		}
		if (primaRigaTrasferiti == 0) {
			return 0;
		}
		for (int numMod = 1; numMod <= doc.dich
				.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			modello1 = Util.formNum(8, numMod);
			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				if (S(quadroTrasferiti + miaRiga + "001" + modello1).trim()
						.equals(codiceCredito.trim())
						&& S(quadroTrasferiti + miaRiga + "002" + modello1)
								.trim().equals(anno.trim())) {
					importo += L(quadroTrasferiti + miaRiga + colonna_importo
							+ modello1);
				} // if codiceCredito

			} // for riga
		} // for modello
		return importo;
	}

	/**
	 * Section 1, rows 1 to 7 of module 1 only: checks received code 01 and the limits on rows 3, 4
	 * and 6, and recomputes rows 5 and 7.
	 */
	private void liquidaRUSez01() {
		long calcolato = 0;
		long importo_ricevuto = 0;
		long importo_distribuito = 0;
		// crediti ricevuti
		importo_ricevuto = liquidaRUCreditiRicevuti("01");

		// Received credits must be covered by both columns of row 2 together. The expected value
		// passed to DIA is the received amount minus column 2: received 1000 with column 2 of 300
		// gives 700.
		if ((L("RU00200100000001") + L("RU00200200000001")) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU00200100000001", S("RU00200100000001"), (importo_ricevuto - L("RU00200200000001")));
		}

		// rigo 3
		if (L("RU00300100000001") > L("RU00100100000001")
				+ L("RU00200100000001") + L("RU00200200000001")
				+ L("RU00400100000001")) {
			// Row 3 may not exceed rows 1, 2 and 4 together. This check and the row-4 check use
			// the literal level 4 rather than a getInf constant.
			DIA(4, "4767", "RU00300100000001", "", "");
		}
		// rigo 4
		if (L("RU00400100000001") > L("RU00300100000001")) {
			DIA(4, "4794", "RU00400100000001", S("RU00400100000001"), "");
		}
		// rigo 5
		calcolato = Math.max(
				0,
				(L("RU00100100000001") + L("RU00200100000001") + L("RU00200200000001")
						- L("RU00300100000001") + L("RU00400100000001")));
		// Row 5 = row 1 + row 2 (both columns) - row 3 + row 4, floored at 0: 1000 + 200 + 0 - 300
		// + 50 gives 950, while a row 3 of 2000 would give 0.
		inserisciCampo(quadro + "005001" + "00000001", calcolato);
		if (calcolato != L("RU00500100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RU00500100000001", S("RU00500100000001"), calcolato);
		}

		// rigo 6
		if (L("RU00600100000001") > L("RU00500100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4731", "RU00600100000001", S("RU00600100000001"), "");
		}
		// calcolo dei crediti trasferiti e sottratti al rigo 7
		importo_distribuito = liquidaRUCreditiTrasferiti("01");
		//rigo 7
		calcolato =  Math.max(0,
				(L("RU00500100000001") - L("RU00600100000001") - importo_distribuito));
		// Row 7 = row 5 - row 6 - credits transferred with code 01, floored at 0: 950 - 100 - 200
		// gives 650.
		inserisciCampo(quadro + "007001" + "00000001", calcolato);
		if (calcolato != L("RU00700100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RU00700100000001", S("RU00700100000001"), calcolato);
		}
	}

	/**
	 * Section 2, rows 8 to 12: caps on row 10, the received check on code 02, and the
	 * recomputation of row 12.
	 */
	private void liquidaRUSez02() {
		long calcolato = 0;
		long importo_ricevuto = 0;
		long importo_distribuito = 0;

		// Severity for both row-10 caps: CONFERMA normally, BLOCCANTE_NO_BP when B11 equals 1.
		int rcAppo = d.getInf().CONFERMA;
		if (I("B11") == 1) {
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		}
		// rigo 10 colonna 1
		if (L("RU01000100000001") > L("RU00800100000001")
				+ L("RU00900100000001")) {
			// Columns 1 and 2 of row 10 are each capped by rows 8 + 9, independently of one
			// another.
			DIA(rcAppo, "4767", "RU01000100000001", "", "");
		}

		// rigo 10 colonna 2
		if (L("RU01000200000001") > L("RU00800100000001")
				+ L("RU00900100000001")) {
			DIA(rcAppo, "4767", "RU01000200000001", "", "");
		}
		// Column 2 is also held to row 139 column 2 when the IVA check applies.
		controllaTotaleCreditiCompensazioneIVA("RU01000200000001");

		// rigo 10 colonna 3
		if (L("RU01000300000001") > (L("RU00800100000001")
				+ L("RU00900100000001") - L("RU01000100000001") - L("RU01000200000001")
				+ L("RU01100100000001"))) {
			// Column 3 gets only what columns 1 and 2 left, plus row 11: with rows 8 + 9 = 1000,
			// columns 1 and 2 of 300 and 200, and row 11 of 50, the cap is 550.
			DIA(4, "4767", "RU01000300000001", "", "");
		}

		// rigo 11
		if (L("RU01100100000001") > L("RU01000300000001")) {
			DIA(4, "4794", "RU01100100000001", S("RU01100100000001"), "");
		}

		// crediti ricevuti
		importo_ricevuto = liquidaRUCreditiRicevuti("02");
		if (L("RU00900100000001") < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU00900100000001", S("RU00900100000001"), importo_ricevuto);
		}

		// calcolo dei crediti trasferiti e sottratti al rigo 12
		importo_distribuito = liquidaRUCreditiTrasferiti("02");
		//rigo 12
		calcolato = Math.max(
				0,
				(L("RU00800100000001") + L("RU00900100000001")
						- L("RU01000100000001") - L("RU01000200000001")
						- L("RU01000300000001") + L("RU01100100000001") - importo_distribuito));
		// Row 12 = rows 8 + 9 - all three columns of row 10 + row 11 - transferred code 02,
		// floored at 0: 1000 - 300 - 200 - 400 + 50 - 100 gives 50.
		inserisciCampo(quadro + "012001" + "00000001", calcolato);
		if (calcolato != L("RU01200100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RU01200100000001", S("RU01200100000001"), calcolato);
		}

	}

	/**
	 * Section 3, rows 13 to 17, with two parallel columns per row.
	 */
	private void liquidaRUSez03() {
		long calcolato = 0;
		long importo_distribuito = 0;
		long importo_ricevuto = 0;
		// crediti ricevuti da altri soggetti
		importo_ricevuto = liquidaRUCreditiRicevuti("03");
		// Received code 03 is compared with the sum of both row-13 columns; the value shown is
		// that sum, built with String.valueOf.
		if ((L("RU01300100000001")+ L("RU01300200000001")) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU01300100000001", String.valueOf(L("RU01300100000001")+ L("RU01300200000001")), importo_ricevuto);
		}

		// rigo 16 colonna 1
		String codice = "RU01600100000001";
		// Each column of row 16 is capped by the same column of row 13 (DIA 4828).
		if (L(codice) > L("RU01300100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4828", codice, S(codice), L("RU01300100000001"));
		}

		// rigo 16 colonna 2
		codice = "RU01600200000001";
		if (L(codice) > L("RU01300200000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4828", codice, S(codice), L("RU01300200000001"));
		}

		// rigo 17 colonna 1
		codice = "RU01700100000001";
		// Each column of row 17 is capped by its own row 13 + row 15 - row 14 - row 16, floored at
		// 0: 800 + 100 - 50 - 200 gives a cap of 650.
		calcolato = Math.max(0, L("RU01300100000001")
				+ L("RU01500100000001") - L("RU01400100000001")
				- L("RU01600100000001"));
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4770", codice, S(codice), calcolato);
		}
		// rigo 17 colonna 2
		codice = "RU01700200000001";
		calcolato = Math.max(0,
				(L("RU01300200000001")
						+ L("RU01500200000001") - L("RU01400200000001") - L("RU01600200000001")));
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4770", codice, S(codice), calcolato);
		}
		// Only U60, U50 and U61 also require the two row-17 columns together to equal the combined
		// total less transfers of code 03. Columns giving 650 and 300 with 150 transferred require
		// a sum of 800; other models stop at the per-column caps.
		if (tipoMod.equals("U60") || tipoMod.equals("U50") || tipoMod.equals("U61")) {
			//rigo 17
			importo_distribuito = liquidaRUCreditiTrasferiti("03");
			calcolato = Math.max(0,
					(L("RU01300100000001") + L("RU01300200000001")
					+ L("RU01500100000001") + L("RU01500200000001")  
					- L("RU01400100000001") - L("RU01400200000001")
					- L("RU01600100000001") - L("RU01600200000001")
					- importo_distribuito ) );
			if (calcolato != L("RU01700100000001") + L("RU01700200000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RU01700100000001", String.valueOf(L("RU01700100000001")+ L("RU01700200000001")), calcolato);
			}

		}
	}
	

	/**
	 * Section 4, rows 20 to 23: received code 04 is checked per year, and row 23 column 2 is
	 * recomputed.
	 */
	private void liquidaRUSez04() {
		long calcolato = 0;
		long importo_ricevuto = 0;
		long importo_distribuito = 0;

		// crediti ricevuti per l'anno 2008
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2008");
		// crediti ricevuti per l'anno 2007
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2007");
		// Column 1 of row 20 is compared with the amount read for year 2007, the value held at
		// this point.
		if (L("RU02000100000001") < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU02000100000001", S("RU02000100000001"), importo_ricevuto);
		}
		// crediti ricevuti per l'anno 2008
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2008");
		// Column 2 of row 20 is compared with credits of code 04 for year 2008.
		if (L("RU02000200000001") < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU02000200000001", S("RU02000200000001"), importo_ricevuto);
		}
		// rigo 23 colonna 2
		// sottraggo solo i crediti distribuiti per l'anno 2008
		importo_distribuito = liquidaRUCreditiTrasferiti("04", "2008");
		// Row 23 column 2 = row 20 - row 21 + row 22, all column 2, minus transfers for 2008,
		// floored at 0: 500 - 100 + 50 - 200 gives 250.
		calcolato = Math.max(
				0,
				(L("RU02000200000001") - L("RU02100200000001")
						+ L("RU02200200000001") - importo_distribuito));
		inserisciCampo(quadro + "023002" + "00000001", calcolato);
		if (calcolato != L("RU02300200000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RU02300200000001", S("RU02300200000001"), calcolato);
		}

	}

	/**
	 * Section 5, rows prima_riga to prima_riga + 6 (24 to 30 as called): the received check on row
	 * 25, caps on the six columns of row 26, the compensation limits, and the recomputed rows 28
	 * and 30.
	 */
	private void liquidaRUSez05(int prima_riga) {
		long calcolato = 0;
		long importo_ricevuto = 0;
		long importo_distribuito = 0;

		// rigo 25

		String codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001";
		
		// crediti ricevuti
		if (!tipoMod.equals("U61")) {
		// U61 skips reading received code 05, so for that model the row-25 check compares against
		// 0.
		importo_ricevuto = liquidaRUCreditiRicevuti("05");
		}
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}

		// rigo 26 - debiti compensati, colonne da 1 a 6
		int rcAppoConferma =  d.getInf().CONFERMA;
		calcolato = L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001");
		for (int i = 1; i <= 6; i++) {
			if (i == 2) {
				//colonna 2 solo con I.V.A. da liquidazione
				if (I("B11") == 1) {
					rcAppoConferma =  d.getInf().BLOCCANTE_NO_BP;
				} else if (i > 3) {
					rcAppoConferma =  d.getInf().BLOCCANTE_NO_BP;
				}

			}
			codice = quadro + Util.formNum(3, prima_riga + 2) + Util.formNum(3, i)
			+ "00000001";
			if (L(codice) > calcolato) {
				DIA(rcAppoConferma, "4811", codice, S(codice), calcolato);
			}

		}
		// colonna 3, solo con I.V.A. da liquidazione
		controllaTotaleCreditiCompensazioneIVA("RU"
				+ Util.formNum(3, prima_riga + 2) + "003" + "00000001");
		// colonna 5, imposte sui redditi
		controllaTotaleCreditiCompensazioneRedditi("RU"
				+ Util.formNum(3, prima_riga + 2) + "005" + "00000001");

		// colonna 6, imposta sostitutiva
		controllaTotaleCreditiCompensazioneSostitutiva("RU"
				+ Util.formNum(3, prima_riga + 2) + "006" + "00000001");

		// rigo 28 - Credito residuo
		codice = quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001";
		// Row 28 = row 24 + row 25 - row 26 + row 27, using only column 1 of row 26, floored at 0:
		// 1000 + 200 - 300 + 0 gives 900.
		calcolato = Math.max(0,
				(L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001")
						+ L(quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001")
						- L(quadro + Util.formNum(3, prima_riga + 2) + "001" + "00000001")
						+ L(quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001")));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// rigo 29 - Credito di cui si richiede il rimborso
		codice = quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001";
		// Row 29 may not exceed row 28 as read here (DIA 4743).
		calcolato = L(quadro + Util.formNum(3, prima_riga + 4) + "001"
				+ "00000001");
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4743", codice, S(codice), calcolato);
		}
		// Transfers of code 05 reduce only row 30, not row 28.
		importo_distribuito = liquidaRUCreditiTrasferiti("05");
		// rigo 30 - Credito in compensazione
		codice = quadro + Util.formNum(3, prima_riga + 6) + "001" + "00000001";
		// Row 30 = row 28 - row 29 - transfers, floored at 0: 900 - 400 - 100 gives 400.
		calcolato = Math.max(0, (L(quadro + Util.formNum(3, prima_riga + 4) + "001"
				+ "00000001") - L(quadro + Util.formNum(3, prima_riga + 5) + "001"
				+ "00000001") - importo_distribuito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Section 6, rows 31 and 32: only U60 reads received code 06, so other models compare row 31
	 * with 0. Row 32 column 2 must be at least column 1 (1401).
	 */
	private void liquidaRUSez06() {
		long importo_ricevuto = 0;
		if (tipoMod.equals("U60")) {
			importo_ricevuto = liquidaRUCreditiRicevuti("06");
		}

		if (L("RU03100100000001") < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", "RU03100100000001", S("RU03100100000001"), importo_ricevuto);
		}
		if (L("RU03200200000001") < L("RU03200100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1401", "RU03200200000001", S("RU03200200000001"), L("RU03200100000001"));
		}
	}

	/**
	 * Section 7, rows 34 to 38 with two columns each, keyed by code 76.
	 */
	private void liquidaRUSez07(int prima_riga) {

		long calcolato = 0;
		long importo_ricevuto = 0;
		// Crediti d'imposta ricevuti
		importo_ricevuto = liquidaRUCreditiRicevuti("76") ;
		// rigo 34 
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, prima_riga))) {
			String codice = quadro + Util.formNum(3, prima_riga) + "001" + "00000001";
			// Rows 34 and 35 are checked separately: each row's pair of columns is compared with
			// the whole received amount for code 76, and only when that row is present.
			calcolato = L(codice)
					+ L(quadro + Util.formNum(3, prima_riga) + "002"
							+ "00000001");
			if (calcolato < importo_ricevuto) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4873", codice, Util.format(calcolato), importo_ricevuto);
			}
		}

		// rigo 35 solo se presente
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, prima_riga + 1))) {
			String codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001";
			calcolato = L(codice)
					+ L(quadro + Util.formNum(3, prima_riga + 1) + "002"
							+ "00000001");
			if (calcolato < importo_ricevuto) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4873", codice, Util.format(calcolato),	importo_ricevuto);
			}
		}

		// Crediti d'imposta trasferiti
		long importo_distribuito = liquidaRUCreditiTrasferiti("76");

		// Without transfers of code 76, each column of row 38 is recomputed as row 34 + row 35 -
		// row 36 + row 37, floored at 0, and the method returns; with transfers, only the
		// two-column total is checked below.
		if (importo_distribuito == 0) {
			for (int i = 1; i <= 2; i++) {
				String codice = quadro + Util.formNum(3, prima_riga + 4)
				+ Util.formNum(3, i) + "00000001";
				calcolato = Math
				.max(
						0,
						(L(quadro + Util.formNum(3, prima_riga)
								+ Util.formNum(3, i) + "00000001")
								+ L(quadro + Util.formNum(3, prima_riga + 1)
										+ Util.formNum(3, i) + "00000001")
										- L(quadro + Util.formNum(3, prima_riga + 2)
												+ Util.formNum(3, i) + "00000001") + L(quadro
														+ Util.formNum(3, prima_riga + 3)
														+ Util.formNum(3, i) + "00000001")));
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato,	d.getInf().BLOCCANTE_NO_BP);
			}
			return;
		}
		// rigo 38, totale delle due colonne
		calcolato = -importo_distribuito;
		for (int i = 1; i <= 2; i++) {
			calcolato += (L(quadro + Util.formNum(3, prima_riga)
					+ Util.formNum(3, i) + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 1)
							+ Util.formNum(3, i) + "00000001")
							- L(quadro + Util.formNum(3, prima_riga + 2)
									+ Util.formNum(3, i) + "00000001") + L(quadro
											+ Util.formNum(3, prima_riga + 3) + Util.formNum(3, i)
											+ "00000001"));

		}
		String codice = quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001";
		if ((L(codice)
				+ L(quadro + Util.formNum(3, prima_riga + 4) + "002"
						+ "00000001")) != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4836", codice, Util.format(L(codice)
					+ L(quadro + Util.formNum(3, prima_riga + 4) + "002" + "00000001")), calcolato);
		}

	}

	/**
	 * Section 8, rows 40 to 43, keyed by code 51: row 43 = row 40 - row 41 + row 42 - transfers,
	 * set to 0 when negative, so 700 - 200 + 0 - 100 gives 400. No received check is done here.
	 */
	private void liquidaRUSez08(int prima_riga) {

		long importo_distribuito;
		importo_distribuito = liquidaRUCreditiTrasferiti("51");

		String codice = "RU" + Util.formNum(3, prima_riga + 3) + "001"
		+ "00000001";
		long calcolato = L("RU" + Util.formNum(3, prima_riga) + "001"
				+ "00000001")
				- L("RU" + Util.formNum(3, prima_riga + 1) + "001"
						+ "00000001")
						+ L("RU" + Util.formNum(3, prima_riga + 2) + "001" + "00000001") - importo_distribuito;
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}



	/**
	 * Section 9, rows 44 and 45, keyed by code 09.
	 */
	private void liquidaRUSez09(int prima_riga) {
		long importo_ricevuto = 0;

		// rigo 44 - Crediti d'imposta ricevuti
		importo_ricevuto = liquidaRUCreditiRicevuti("09");

		String codice = quadro+ Util.formNum(3, prima_riga) + "001" + "00000001" ;
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}

		// rigo 44 colonna 4
		codice = "RU" + Util.formNum(3, prima_riga) + "004" + "00000001";
		long importo_distribuito = liquidaRUCreditiTrasferiti("09") ;

		// Row 44 column 4 = column 1 + column 3 - column 2 - transfers of 09, floored at 0: 600 +
		// 100 - 200 - 50 gives 450.
		long calcolato = Math.max(
				0,
				(L("RU" + Util.formNum(3, prima_riga) + "001"
						+ "00000001") + L("RU"
								+ Util.formNum(3, prima_riga) + "003" + "00000001")
								- L("RU" + Util.formNum(3, prima_riga) + "002"
										+ "00000001") - importo_distribuito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Any of columns 1 to 3 of row 45 marks a redetermination. Column 4 must then exist
		// (4816), must be absent without one (4817), and column 5 is allowed only when column 4
		// exists (4818).
		boolean esiste_rideterminazione_anni = false;
		if (doc.dich.esisteCampo(quadro
				+ Util.formNum(3, prima_riga + 1) + "001"
				+ "00000001")
				|| doc.dich.esisteCampo(quadro
						+ Util.formNum(3, prima_riga + 1) + "002"
						+ "00000001")
						|| doc.dich.esisteCampo(quadro
								+ Util.formNum(3, prima_riga + 1) + "003"
								+ "00000001")) {
			esiste_rideterminazione_anni = true;
		}

		// rigo 45 colonna 4
		codice = "RU" + Util.formNum(3, prima_riga + 1) + "004"
		+ "00000001";
		
		
		if (esiste_rideterminazione_anni
				&& !doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4816", codice, "", "");
		}
		if (!esiste_rideterminazione_anni
				&& doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4817", codice, S(codice), "");
		}

		// rigo 45 colonna 5
		codice = "RU" + Util.formNum(3, prima_riga + 1) + "005"
		+ "00000001";

		if (!doc.dich.esisteCampo(quadro
				+ Util.formNum(3, prima_riga + 1) + "004"
				+ "00000001")	&& doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4818", codice, S(codice), "");
		}
	}

	/**
	 * Section 10, rows 46 to 49 repeated per module, each module carrying its own credit code in
	 * row 46.
	 */
	private void liquidaRUSez10(int prima_riga) {
		double calcolato = 0;

		// Row-46 codes must differ across modules; a repeated code is flagged at the later module.
		liquidaRUVerificaCodiciDoppi("RU"+Util.formNum(3, prima_riga) +"001");

		for (int mod = 1; mod <= numMaxMod; mod++) {
			String modello = Util.formNum(8, mod);

			calcolato = 0;
			if (esisteSezioneRU(46, 49, modello)) {

				// rigo 46
				String codice = quadro + Util.formNum(3, prima_riga) + "001"
						+ modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				} // if esisteCampo
				
				// The trimmed row-46 code drives the received sum, the VS/TS branch and the S3–RC
				// check. The transfer lookup below passes the raw value, which
				// liquidaRUCreditiTrasferiti trims itself.
				String codiceVigente = S(codice).trim();
				
				
				//rigo 47
				codice = quadro + Util.formNum(3, prima_riga + 1) + "001"
						+ modello;
				long importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente );  
				if (L(codice) < importo_ricevuto) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4829", codice, S(codice), importo_ricevuto );
					}
				
				long importo_distribuito =  liquidaRUCreditiTrasferiti(S(quadro + Util.formNum(3, prima_riga) + "001" + modello));

				//rigo 47 colonna 4
				codice = quadro + Util.formNum(3, prima_riga + 1)
						+ "004" + modello;
				calcolato = 0;
				// Row 47 column 4 is computed only for VS and TS, as column 1 + column 3 - column
				// 2 - transfers, floored at 0: 800 + 0 - 300 - 100 gives 400. For other codes it
				// is passed 0, and columns 1 to 4 must all be zero, else DIA 4819.
				if (codiceVigente.equals("VS") || codiceVigente.equals("TS")) {
					calcolato = Math
							.max(
									0,
									(L(
											quadro + Util.formNum(3, prima_riga + 1)
													+ "001" + modello)
											+ L(
													quadro + Util.formNum(3, prima_riga + 1)
															+ "003" + modello) - L(
																	quadro + Util.formNum(3, prima_riga + 1)
																			+ "002" + modello ) - importo_distribuito ));
				}

				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato,	d.getInf().BLOCCANTE_NO_BP);

				if (!(codiceVigente.equals("VS") || codiceVigente.equals("TS"))) {

					for (int i = 1; i <= 4; i++) {
						codice = quadro + Util.formNum(3, prima_riga + 1)
								+ Util.formNum(3, i) + modello;
						if (L(codice) != 0) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4819", codice, S(codice));

						}
					}
				}

				// rigo 49
				
				boolean esiste_rideterminazione_anni = false;
				// Columns 1 to 3 of row 49 mark a redetermination. Codes S3, S4, S5, S6 and RC
				// require one (4830), and the presence rules for columns 4 and 5 follow as in
				// section 9.
				if (doc.dich.esisteCampo(quadro
						+ Util.formNum(3, prima_riga + 3) + "001"
						+ modello)
						|| doc.dich.esisteCampo(quadro
								+ Util.formNum(3, prima_riga + 3) + "002" + modello)
								|| doc.dich.esisteCampo(quadro
										+ Util.formNum(3, prima_riga + 3) + "003"
										+ modello)) {
					esiste_rideterminazione_anni = true;
				}

				if (!esiste_rideterminazione_anni
						&& (codiceVigente.equals("S3") || codiceVigente.equals("S4") 
								|| codiceVigente.equals("S5") || codiceVigente.equals("S6")
								|| codiceVigente.equals("RC"))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4830", quadro
							+ Util.formNum(3, prima_riga + 3) + "001"
							+ modello, "");
				}

				// rigo 49 colonna 4
				codice = "RU" + Util.formNum(3, prima_riga + 3) + "004" + modello;
				if (esiste_rideterminazione_anni
						&& !doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4816", codice, "", "");
				}
				if (!esiste_rideterminazione_anni
						&& doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4817", codice, S(codice), "");
				}
				// rigo 49 colonna 5
				codice = "RU" + Util.formNum(3, prima_riga + 3) + "005" + modello;
				if ( !doc.dich.esisteCampo(quadro
						+ Util.formNum(3, prima_riga + 3) + "004" + modello)
						&& doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4818", codice, S(codice), "");
				}
			} // if

		}

	}

	/**
	 * Section 11, rows 50 to 55 repeated per module.
	 */
	private void liquidaRUSez11(int prima_riga) {
		String modello = "";
		long importo_ricevuto =0;
		long importo_distribuito =0 ;
		String codiceVigente ="";
		// For U61, neither the duplicate-code check nor row 50 is read, and the code is taken as
		// 17.
		if (!(tipoMod.equals("U61"))) {
		liquidaRUVerificaCodiciDoppi(quadro +  Util.formNum(3, prima_riga) + "001");
		}
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			modello = Util.formNum(8, numMod);

			if (esisteSezioneRU(prima_riga, prima_riga + 5, modello)) {
				if (!tipoMod.equals("U61")) {
				// rigo 50 - Codice Credito
				String codice = quadro + Util.formNum(3, prima_riga) + "001"
				+ modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
				
				codiceVigente = S(codice).trim();
				} else {
					codiceVigente = "17";
				}
				long calcolato = 0;
				
				
				
				//rigo 52
				String codice = quadro + Util.formNum(3, prima_riga + 2) + "001"
						+ modello;
				
				 importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente);   
				if (L(codice) < importo_ricevuto) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
					}
				// Row 51 + row 52 caps each of columns 1 to 6 of row 53; column 7 is not capped
				// here but is subtracted in row 55.
				calcolato = L(quadro + Util.formNum(3, prima_riga + 1) + "001"+ modello)
                        + L(quadro + Util.formNum(3, prima_riga + 2) + "001"+ modello);
				
				//rigo 53
				codice = quadro + Util.formNum(3, prima_riga + 3) + "001" + modello;

				// Code 17 requires row 53 column 1 to be zero (4823).
				if (L(codice) != 0 && codiceVigente.equals("17")) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4823", codice, S(codice));
				}

				// colonna 2 obbligatoria con I.V.A. da liquidazione
				int rcAppoConferma = d.getInf().CONFERMA;
				// Same level rule as section 5: CONFERMA for column 1, and BLOCCANTE_NO_BP from
				// column 2 on when B11 equals 1.
				for (int i = 1; i <= 6; i++) {

					if (i == 2) {
						// colonna 2 solo con I.V.A. da liquidazione
						if (I("B11") == 1) {
							rcAppoConferma = d.getInf().BLOCCANTE_NO_BP;
						} else if (i > 3) {
							rcAppoConferma = d.getInf().BLOCCANTE_NO_BP;
						}
					}

					codice = quadro + Util.formNum(3, prima_riga + 3) + Util.formNum(3, i) + modello;

					if (L(codice) > calcolato) {
						DIA(rcAppoConferma, "4822", codice, S(codice), calcolato);
					}

				}
				  // The row-139 limits apply only for code 17 or model U61.
				  if (codiceVigente.equals("17") || tipoMod.equals("U61")) {

				  // colonna 3, solo con I.V.A. da liquidazione
				controllaTotaleCreditiCompensazioneIVA("RU"
						+ Util.formNum(3, prima_riga + 3) + "003" + modello);

				// colonna 5, imposte sui redditi
				controllaTotaleCreditiCompensazioneRedditi("RU"
						+ Util.formNum(3, prima_riga + 3) + "005" + modello);
				// colonna 6, imposta sostitutiva
				controllaTotaleCreditiCompensazioneSostitutiva("RU"
						+ Util.formNum(3, prima_riga + 3) + "006" + modello);
				}
				//rigo 55
				codice = quadro + Util.formNum(3, prima_riga + 5) + "001" + modello;
				importo_distribuito = liquidaRUCreditiTrasferiti(codiceVigente);
				// Row 55 = row 51 + row 52 - row 53 columns 1 to 7 + row 54 - transfers, floored
				// at 0: 1000 + 200 - (100 + 50) + 0 - 150 gives 900.
				calcolato = Math
				.max(
						0,
						(L(quadro + Util.formNum(3, prima_riga + 1) + "001"+ modello)
								+ L(quadro + Util.formNum(3, prima_riga + 2) + "001"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "001"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "002"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "003"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "004"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "005"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "006"+ modello) - L(quadro + Util.formNum(3, prima_riga + 3) + "007"+ modello) + L(quadro + Util.formNum(3, prima_riga + 4) + "001"+ modello) - importo_distribuito));
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}

	

	/**
	 * Section 12, rows 56 to 59: row 59 column 2 = row 56 - row 57 + row 58, floored at 0 (500 -
	 * 100 + 20 gives 420), and column 1 may not exceed column 2 (DIA 1415).
	 */
	private void liquidaRUSez12(int prima_riga) {
		// rigo 59 colonna 2: rigo 56 - rigo 57 + rigo 58
		String codice = quadro + Util.formNum(3, prima_riga + 3) + "002" + "00000001";

		long calcolato = Math.max(
				0,
				(L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001")
						- L(quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001") + L(quadro
								+ Util.formNum(3, prima_riga + 2) + "001" + "00000001")));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001";
		if (L(codice) > L(quadro + Util.formNum(3, prima_riga + 3) + "002" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, S(codice),
					L(quadro + Util.formNum(3, prima_riga + 3) + "002" + "00000001"));
		}

	}

	/**
	 * Section 13 only checks that row 61 column 1 covers received code 38; rows 62 and 63 are not
	 * examined.
	 */
	private void liquidaRUSez13(int prima_riga) {
		String codice = quadro + Util.formNum(3, prima_riga) + "001" + "00000001";
		long importo_ricevuto = liquidaRUCreditiRicevuti("38");
		// verifica crediti ricevuti
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}

	}

	/**
	 * Section 17, rows 79 to 85: rows 79 and 80 hold seven amount/of-which pairs with their
	 * totals, and rows 81 to 85 the received and residual credit for code 49.
	 */
	private void liquidaRUSez17(int prima_riga) {
		long  calcolato=0;
		long   dichiarato=0;
		long   importo_ricevuto=0;
		long   importo_distribuito=0;
		String codice = "";
		
		for (int r = 0; r <= 1; r++) {
			long tot_importo = 0;
			long tot_dicui = 0;
			// Pair i uses column 2i - 1 for the amount and column 2i for the of-which part, which
			// may not exceed it: i = 1 pairs columns 1 and 2, i = 7 pairs 13 and 14. Column 15
			// totals the odd columns and column 16 the even ones.
			for (int i = 1; i <= 7; i++) {

				// colonna pari (di cui) non superiore alla colonna dispari precedente
				codice = quadro + Util.formNum(3, prima_riga + r)
				+ Util.formNum(3, i * 2) + "00000001";

				
				calcolato = L(quadro + Util.formNum(3, prima_riga + r)
						+ Util.formNum(3, i * 2 - 1) + "00000001");
				
				if (L(codice) > calcolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4746", codice,
							S(codice), calcolato);
				}
				tot_importo = tot_importo + calcolato;
				tot_dicui = tot_dicui + L(codice);
			}

			// colonna 15: totale importi, colonna 16: totale di cui
			codice = quadro + Util.formNum(3, prima_riga + r)
			+ "015" + "00000001";
			inserisciCampo(codice, tot_importo);
			controllaUguaglianza(codice, tot_importo,
					d.getInf().BLOCCANTE_NO_BP);

			codice = quadro + Util.formNum(3, prima_riga + r)
					+ "016" + "00000001";
			inserisciCampo(codice, tot_dicui);
			controllaUguaglianza(codice, tot_dicui,
					d.getInf().BLOCCANTE_NO_BP);

		}
		// rigo 81: crediti d'imposta ricevuti
		codice = quadro + Util.formNum(3, prima_riga + 2) + "001" + "00000001";
		 // The declared received credit is row 81 columns 1 to 3 plus row 82 columns 1 and 2; it
		 // must cover received code 49 (4861).
		 dichiarato = L(codice) +
		 L(quadro + Util.formNum(3, prima_riga + 2) + "002" + "00000001") +
		 L(quadro + Util.formNum(3, prima_riga + 2) + "003" + "00000001") + 
		 L(quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001") + 
		 L(quadro +Util.formNum(3, prima_riga + 3) + "002" + "00000001") ;

		importo_ricevuto = liquidaRUCreditiRicevuti("49");
		if (dichiarato < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4861", codice, Util.format(dichiarato), importo_ricevuto);
		}
		
		// rigo 81 colonna 2
		codice = quadro + Util.formNum(3, prima_riga + 2) + "002"
		+ "00000001";
		// Row 81 column 2 needs either a non-zero row 79 column 15 or a received 49 credit for
		// 2008 (4747); column 3 ties the same way to row 80 and 2009 (4748).
		if (L(codice) > 0 && L(quadro + Util.formNum(3, prima_riga) + "015"+ "00000001") == 0 )  {
			if (liquidaRUCreditiRicevuti("49", "2008") == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4747", codice, S(codice));
			}
		}
		// rigo 81 colonna 3
		codice = quadro + Util.formNum(3, prima_riga + 2) + "003"+ "00000001";
		if (L(codice) > 0 && L(quadro + Util.formNum(3, prima_riga + 1) + "015"+ "00000001") == 0)  {
			if (liquidaRUCreditiRicevuti("49", "2009") == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4748", codice, S(codice));
			}
		}

		// Rigo 85 -  Credito residuo
		codice = quadro + Util.formNum(3, prima_riga + 6) + "001" + "00000001";
		importo_distribuito = liquidaRUCreditiTrasferiti("49");
		// Row 85 = row 81 (three columns) + row 82 (two columns) + row 84 - row 83 - transfers of
		// 49, floored at 0.
		calcolato =   Math.max(0,
				(L(quadro + Util.formNum(3, prima_riga + 2) + "001"+ "00000001") +
						L(quadro + Util.formNum(3, prima_riga + 2) + "002" + "00000001") +
		                L(quadro + Util.formNum(3, prima_riga + 2) + "003" + "00000001") + 
				L(quadro + Util.formNum(3, prima_riga + 3) + "001"+ "00000001") + 
				L(quadro + Util.formNum(3, prima_riga + 3) + "002" + "00000001") + 
				L(quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001") - 
				L(quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001") - 
				   importo_distribuito)  );
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Section 18, row 86 alone, keyed by code 50.
	 */
	private void liquidaRUSez18(int prima_riga) {
		// rigo 86 - colonna 2

		String codice = quadro + Util.formNum(3, prima_riga) + "002"
		+ "00000001";
		// Column 2 is required when column 1 is non-zero. When column 2 exceeds column 1, the code
		// is 4751 if column 1 is zero and 4744 otherwise.
		if (L(codice) == 0 && L(quadro + Util.formNum(3, prima_riga) + "001"+ "00000001")!= 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}

		if (L(codice) > L(quadro + Util.formNum(3, prima_riga) + "001"
				+ "00000001")) {
			if (L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001") == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4751", codice, S(codice));
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4744", codice, S(codice));
			}
		}
		long calcolato = 0;
		long importo_ricevuto = 0;
		long importo_distribuito = 0;

		// rigo 86 colonna 4
		codice = quadro + Util.formNum(3, prima_riga) + "004" + "00000001";
		importo_ricevuto =  liquidaRUCreditiRicevuti("50");
		// verifica crediti ricevuti
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}
		
		// limite di 200000 oltre i crediti ricevuti
		if (L(codice) > importo_ricevuto + 200000 ) {
			// Column 4 may exceed received code 50 by at most 200000: 50000 received allows up to
			// 250000.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4834", codice, S(codice), importo_ricevuto + 200000 );
		}


		// rigo 86 colonna 7
		codice = quadro + Util.formNum(3, prima_riga) + "007" + "00000001";
		importo_distribuito =liquidaRUCreditiTrasferiti("50");
		// Column 7 = column 3 + column 4 - column 5 + column 6 - transfers, floored at 0.
		calcolato = Math.max(0, (L(quadro + Util.formNum(3, prima_riga) + "003"
				+ "00000001") + 
				L(quadro + Util.formNum(3, prima_riga) + "004"+ "00000001") - 
				L(quadro + Util.formNum(3, prima_riga) + "005" + "00000001") + 
				L(quadro + Util.formNum(3, prima_riga) + "006"+ "00000001") - 
				importo_distribuito) );
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Section 19, rows 87 to 97, with one column per year: column i is matched to year 2006 + i,
	 * so columns 1 to 5 map to 2007 to 2011 in the received and transfer lookups.
	 */
	private void liquidaRUSez19(int prima_riga) {
		long calcolato = 0;
		String codice = "";
		long importo_ricevuto = liquidaRUCreditiRicevuti("62");
		long importo_distribuito =0 ;
		// una colonna per ogni annualita'
		for (int i = 1; i <= 5; i++) {
			
			// primo rigo
			codice = quadro + Util.formNum(3, prima_riga)
			+ Util.formNum(3, i) + "00000001";
			// Row 87 must be filled when rows 89 to 92 of the same column hold amounts (4837). Row
			// 88 must then be filled and not exceed row 87 (4838, 4851).
			calcolato = L(quadro + Util.formNum(3, prima_riga + 2)
					+ Util.formNum(3, i) + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 3)
							+ Util.formNum(3, i) + "00000001")
							+ L(quadro + Util.formNum(3, prima_riga + 4) + Util.formNum(3, i)
									+ "00000001")
									+ L(quadro + Util.formNum(3, prima_riga + 5)
											+ Util.formNum(3, i) + "00000001");
			if (L(codice) == 0 && calcolato != 0) {
				DIA(d.getInf().CONFERMA, "4837", codice, S(codice));
			}
			// secondo rigo
			codice = quadro + Util.formNum(3, prima_riga + 1)
			+ Util.formNum(3, i) + "00000001";
			calcolato = L(quadro + Util.formNum(3, prima_riga)
					+ Util.formNum(3, i) + "00000001");
			if (L(codice) == 0 && calcolato != 0) {
				DIA(d.getInf().CONFERMA, "4838", codice, S(codice));
			}
			if (L(codice) > calcolato) {
				DIA(d.getInf().CONFERMA, "4851", codice, S(codice), calcolato);
			}
			// crediti dichiarati rispetto ai ricevuti per l'anno
			codice = quadro + Util.formNum(3, prima_riga + 2)
			+ Util.formNum(3, i) + "00000001";
			 // Received 62 for the column's year must be covered by rows 89 to 92 together (4839).
			 importo_ricevuto = liquidaRUCreditiRicevuti("62", Util
					.format(2006 + i));
		  
			calcolato = L(quadro + Util.formNum(3, prima_riga + 2)
					+ Util.formNum(3, i) + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 3)
							+ Util.formNum(3, i) + "00000001")
							+ L(quadro + Util.formNum(3, prima_riga + 4) + Util.formNum(3, i)
									+ "00000001")
									+ L(quadro + Util.formNum(3, prima_riga + 5)
											+ Util.formNum(3, i) + "00000001");
			
			if (calcolato < importo_ricevuto) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4839", codice, Util.format(calcolato),
						importo_ricevuto);
			}
			
			// quinto rigo non compilabile con periodo solare
			codice = quadro + Util.formNum(3, prima_riga + 4)
			+ Util.formNum(3, i) + "00000001";
			// Row 91 is refused in the calendar-year case (4741). It is also flagged (4840) when
			// it and row 92 are non-zero but nothing was received for that year.
			if ( doc.esisteCampo(codice)  && solare) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codice, S(codice));		
			}
			if (L(codice) !=0 && importo_ricevuto == 0 && L(quadro + Util.formNum(3, prima_riga + 5)
					+ Util.formNum(3, i)
					+ "00000001") != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4840", codice, S(codice));

			}

			// VERIFICHE RIGHI CREDITI UTILIZZATI
			codice = quadro + Util.formNum(3, prima_riga + 6)
			+ Util.formNum(3, i) + "00000001";
			// Row 93 is capped by row 89 + row 92, plus row 90 when solare is false or the model
			// is U50. Since solare only turns false for U60 and U61, row 90 is never added twice.
			calcolato = L(quadro + Util.formNum(3, prima_riga + 2)
					+ Util.formNum(3, i) + "00000001")
			+ L(quadro + Util.formNum(3, prima_riga + 5)
					+ Util.formNum(3, i) + "00000001");
			// il quarto rigo si somma solo con periodo non solare o per il mod. U50
			if (!solare) {
				calcolato += L(quadro + Util.formNum(3, prima_riga + 3)
						+ Util.formNum(3, i) + "00000001");
			}
			if (tipoMod.equals("U50")) {
				calcolato += L(quadro + Util.formNum(3, prima_riga + 3)
						+ Util.formNum(3, i) + "00000001");
			}

			if (L(codice) > calcolato) {
				DIA(d.getInf().CONFERMA, "4841", codice, S(codice), calcolato);
			}

			// utilizzabile quota di credito
			codice = quadro + Util.formNum(3, prima_riga + 7)
			+ Util.formNum(3, i) + "00000001";
			// Row 94 is capped by rows 89 to 92 minus row 93, floored at 0.
			calcolato = L(quadro + Util.formNum(3, prima_riga + 2)
					+ Util.formNum(3, i) + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 3)
							+ Util.formNum(3, i) + "00000001")
							+ L(quadro + Util.formNum(3, prima_riga + 4) + Util.formNum(3, i)
									+ "00000001")
									+ L(quadro + Util.formNum(3, prima_riga + 5)
											+ Util.formNum(3, i) + "00000001")
											- L(quadro + Util.formNum(3, prima_riga + 6)
													+ Util.formNum(3, i) + "00000001");
			if (calcolato < 0) {
				calcolato = 0;
			}
			if (L(codice) > calcolato) {
				DIA(d.getInf().CONFERMA, "4842", codice, S(codice), calcolato);
			}

			// Year-filtered transfers are read only for U60 and U61; for other models
			// importo_distribuito stays 0 in every column.
			if (tipoMod.equals("U60") || tipoMod.equals("U61")) {
				importo_distribuito = liquidaRUCreditiTrasferiti ("62", Util.formNum(4,2006 + i)) ;
			}

			// rigo dati di sintesi per ogni annualita'

			codice = quadro + Util.formNum(3, prima_riga + 10)
			+ Util.formNum(3, i) + "00000001";

			// Row 97 = 89 + 90 + 91 + 92 - 93 - 94 - 95 + 96 - transfers, floored at 0: 1000 + 0 +
			// 0 + 200 - 300 - 100 - 0 + 50 - 150 gives 700.
			calcolato = L(quadro + Util.formNum(3, prima_riga + 2)
					+ Util.formNum(3, i) + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 3)
							+ Util.formNum(3, i) + "00000001")
							+ L(quadro + Util.formNum(3, prima_riga + 4) + Util.formNum(3, i)
									+ "00000001")
									+ L(quadro + Util.formNum(3, prima_riga + 5)
											+ Util.formNum(3, i) + "00000001")
											- L(quadro + Util.formNum(3, prima_riga + 6)
													+ Util.formNum(3, i) + "00000001")
													- L(quadro + Util.formNum(3, prima_riga + 7)
															+ Util.formNum(3, i) + "00000001")
															- L(quadro + Util.formNum(3, prima_riga + 8)
																	+ Util.formNum(3, i) + "00000001")
																	+ L(quadro + Util.formNum(3, prima_riga + 9)
																			+ Util.formNum(3, i) + "00000001") - importo_distribuito;

			if (calcolato < 0) {
				calcolato = 0;
			}
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Section 20, rows 98 to 103 repeated per module, each module carrying its own code in row 98.
	 */
	private void liquidaRUSez20(int prima_riga) {
		String modello = "";
		long calcolato = 0;
		long importo_ricevuto = 0;

		// azzeramento del rigo prima_riga + 5 colonna 1 (senza numero modulo)
		String codice = quadro + Util.formNum(3, prima_riga + 5) + "001" + modello;
		inserisciCampo(codice, 0.0);
		
		
		codice = quadro +  Util.formNum(3, prima_riga) + "001" ;
		// Row-98 codes must differ across modules.
		liquidaRUVerificaCodiciDoppi(codice);
		String codiceVigente = "";
		String[] elenco_codici = new String[]{};
		for (int mod = 1; mod <= numMaxMod; mod++) {
			modello = Util.formNum(8, mod);

			if (esisteSezioneRU(prima_riga, prima_riga + 5, modello)) {

				// Codice credito
				codice = quadro + Util.formNum(3, prima_riga) + "001" + modello;
				codiceVigente = S(codice).trim();
				if (!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
				// il codice 78 non e' ammesso con periodo solare
				if (S(codice).equals("78") && solare) {
					// Code 78 is refused in the calendar-year case (4875); the raw field is
					// compared, so a value with surrounding spaces does not match.
					DIA(d.getInf().BLOCCANTE_NO_BP, "4875", codice, S(codice), "");
			}
				importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente);

				codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + modello;
				if ((tipoMod.equals("U60") || tipoMod.equals("U61"))  && !solare) {
					elenco_codici = new String[]{"78", "82"};
				}

				// For the listed codes (a shorter list for U61), row 99 must cover the received
				// amount and row 100 must be zero (4800); any other code instead requires row 100
				// to cover the received amount.
				elenco_codici = new String[]{"41", "42", "43", "44", "45", "48", "53", "54", "55", "57", "58", "59", "60",
						                  "63", "69", "70", "71", "72", "73", "74", "75", "77"};
				// codici validi per il mod. U61
				if (tipoMod.equals("U61")){
					elenco_codici = new String[]{"48", "53", "55", "63", "74", "75", "77"};
				}

				
				if (L(codice) < importo_ricevuto && codice_compreso(codiceVigente, elenco_codici)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
				}

				codice = quadro + Util.formNum(3, prima_riga + 2) + "001" + modello;
				if (codice_compreso(codiceVigente, elenco_codici)) {
					if (L(codice) > 0 ) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4800", codice, S(codice), "");
					}
				}

				else if (L(codice) < importo_ricevuto) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
				}
				// verifica sull'importo massimo utilizzabile per alcuni codici

				if (codiceVigente.equals("53")) {
					// Codes 53, 54 and 30 cap row 100 at the received amount plus 3000, 1000 and
					// 310 respectively: code 53 with 2000 received allows 5000.
					importo_ricevuto = liquidaRUCreditiRicevuti("53") ;
					if (L(codice) > importo_ricevuto + 3000 ) {
						DIA(d.getInf().CONFERMA, "4832", codice, S(codice), importo_ricevuto + 3000 );
					}
					}
				else if (codiceVigente.equals("54")) {
					importo_ricevuto = liquidaRUCreditiRicevuti("54") ;
					if (L(codice) > importo_ricevuto + 1000 ) {
						DIA(d.getInf().CONFERMA, "4832", codice, S(codice), importo_ricevuto + 1000 );
					}
					}
				else if (codiceVigente.equals("30")) {
					importo_ricevuto = liquidaRUCreditiRicevuti("30") ;
					if (L(codice) > importo_ricevuto + 310 ) {
						DIA(d.getInf().CONFERMA, "4832", codice, S(codice), importo_ricevuto + 310 );
					}
					}

				
				
				
				// rigo prima_riga + 5
				codice = quadro + Util.formNum(3, prima_riga + 5) + "001" + modello;
				
				// Outside U61, row 103 column 1 receives the RU rows 123–127 transfers for the
				// listed codes and must be zero for other codes (4866), and the result below goes
				// to column 2; for U61 the result goes to column 1.
				if (!tipoMod.equals("U61")) {
				calcolato = 0;
				// colonna 1 calcolata solo per i codici seguenti
				elenco_codici = new String[]{"41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73"};
				if (codice_compreso(codiceVigente, elenco_codici)) {
					
						calcolato = liquidaRUSezioneCreditiTrasferiti(
								S(quadro + Util.formNum(3, prima_riga) + "001" + modello));
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato,
								d.getInf().BLOCCANTE_NO_BP);
					
				}

				else if (L(codice) > 0) {
					// colonna non utilizzabile per gli altri codici
					DIA(d.getInf().BLOCCANTE_NO_BP, "4866", codice, S(codice));
				}

				codice = quadro + Util.formNum(3, prima_riga + 5) + "002" + modello;
				}
				
				
				// Result = row 99 + row 100 - row 101 + row 102 - transfers, floored at 0; outside
				// U61 it is then reduced by row 103 column 1 and floored again: 800 + 0 - 100 + 0
				// - 200 = 500, less 150 gives 350.
				calcolato = Math
						.max(
								0,
								L(quadro + Util.formNum(3, prima_riga + 1)+ "001" + modello) + 
								L(quadro + Util.formNum(3, prima_riga + 2)+ "001" + modello)  - 
								L(quadro + Util.formNum(3, prima_riga + 3)+ "001" + modello)   +
								L(quadro + Util.formNum(3, prima_riga + 4)+ "001" + modello) - 
								liquidaRUCreditiTrasferiti( codiceVigente)   );
				if (!tipoMod.equals("U61")) {
					// se presente quota di cui si chiede il rimborso
					calcolato = calcolato - L(quadro + Util.formNum(3, prima_riga + 5) + "001"  + modello) ;
					if (calcolato < 0 ) {
						calcolato = 0 ;
					}
				}
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato,
						d.getInf().BLOCCANTE_NO_BP);
			} // if

		}

	}

	/**
	 * Section 21, rows 104 to 108, keyed by code 79.
	 */
	private void liquidaRUSez21(int prima_riga) {


		String codice = "";
		// rigo 104 colonna 2
		codice = quadro + Util.formNum(3, prima_riga) + "002" + "00000001";
		// Row 104 column 2 must cover received 79 (4829) and may not exceed column 1 plus that
		// amount (4826).
		long importo_ricevuto = liquidaRUCreditiRicevuti("79");
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4829", codice, S(codice), importo_ricevuto);

		}
		long calcolato = 0;
		calcolato = L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001")
				+ importo_ricevuto;
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4826", codice, S(codice), calcolato);
		}

		
		
		// rigo 105, non compilabile con periodo solare
		codice = "RU" + Util.formNum(3, prima_riga + 1) + "001"
		+ "00000001";
		
		// Row 105 is refused in the calendar-year case (4741).
		if (solare && doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codice, S(codice));
		}

		// rigo 108 - credito residuo
		codice = "RU" + Util.formNum(3, prima_riga + 4) + "001"
		+ "00000001";
		long importo_distribuito = liquidaRUCreditiTrasferiti("79");
		// Row 108 = row 104 column 2 + row 105 - row 106 + row 107 - transfers, set to 0 when
		// negative.
		calcolato = L("RU" + Util.formNum(3, prima_riga ) + "002" + "00000001" ) +
		 L("RU" + Util.formNum(3, prima_riga + 1) + "001" + "00000001")
				- L("RU" + Util.formNum(3, prima_riga + 2) + "001" + "00000001") +
				L("RU" + Util.formNum(3, prima_riga + 3) + "001" + "00000001") - importo_distribuito ;
		if (calcolato < 0 ) {
			calcolato = 0 ;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Section 22, rows 109 to 113: the received amount compared with row 109 sums code 99 plus
	 * model-specific codes.
	 */
	private void liquidaRUSez22(int prima_riga) {
		long calcolato = 0;
		long importo_distribuito = 0;
		long importo_ricevuto=0;
		// primo rigo della sezione
		String codice = quadro + Util.formNum(3, prima_riga) + "001" +  "00000001";
		// UNI and U50 sum ten codes including 99, U61 sums twenty-two, and any other model uses 99
		// alone.
		if (!tipoMod.equals("UNI") && !tipoMod.equals("U50")) {
			// tipo modello U61
			if  (tipoMod.equals("U61")) {
				importo_ricevuto =  liquidaRUCreditiRicevuti ("99") + 
				                    liquidaRUCreditiRicevuti ("05")+
				                    liquidaRUCreditiRicevuti ("06")+
				                    liquidaRUCreditiRicevuti ("VS")+
				                    liquidaRUCreditiRicevuti ("20")+ 
				                    liquidaRUCreditiRicevuti ("41")+
				                    liquidaRUCreditiRicevuti ("42")+
				                    liquidaRUCreditiRicevuti ("43")+
				                    liquidaRUCreditiRicevuti ("44")+
				                    liquidaRUCreditiRicevuti ("45")+
				                    liquidaRUCreditiRicevuti ("54")+
				                    liquidaRUCreditiRicevuti ("57")+
				                    liquidaRUCreditiRicevuti ("58")+
				                    liquidaRUCreditiRicevuti ("59")+
				                    liquidaRUCreditiRicevuti ("60")+
				                    liquidaRUCreditiRicevuti ("69")+
				                    liquidaRUCreditiRicevuti ("70")+
				                    liquidaRUCreditiRicevuti ("71")+
				                    liquidaRUCreditiRicevuti ("72")+
				                    liquidaRUCreditiRicevuti ("73")+
				                    liquidaRUCreditiRicevuti ("76")+
				                    liquidaRUCreditiRicevuti ("80") ;
				                    
			} else {
				// altri tipi modello
			importo_ricevuto =  liquidaRUCreditiRicevuti ("99") ;
			}
			
		} else {
			// tipi modello UNI e U50
			importo_ricevuto =  liquidaRUCreditiRicevuti ("99") + 
									liquidaRUCreditiRicevuti ("06") +
									liquidaRUCreditiRicevuti ("07") + 
									liquidaRUCreditiRicevuti ("10")+ 
									liquidaRUCreditiRicevuti ("11")+ 
									liquidaRUCreditiRicevuti ("12")+ 
									liquidaRUCreditiRicevuti ("13")+ 
									liquidaRUCreditiRicevuti ("36")+ 
									liquidaRUCreditiRicevuti ("76")+ 
				                    liquidaRUCreditiRicevuti ("80") ;
			
		}
		if ( L(codice) < importo_ricevuto) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
				}

				// debiti compensati, colonne da 1 a 6
		    	calcolato = L(quadro + Util.formNum(3, prima_riga) + "001"
						+ "00000001")+ L(quadro + Util.formNum(3, prima_riga + 1) + "001"
								+ "00000001");
				// Rows 109 + 110 cap each of columns 1 to 6 of row 111, with the same level rule
				// as section 5.
				int rcAppoConferma = d.getInf().CONFERMA;
				for (int i = 1; i <= 6; i++) {
					if (i == 2) {
						// colonna 2 solo con I.V.A. da liquidazione
						if (I("B11") == 1) {
							rcAppoConferma = d.getInf().BLOCCANTE_NO_BP;
						} else if (i > 3) {
							rcAppoConferma = d.getInf().BLOCCANTE_NO_BP;
						}
					}

					codice = quadro + Util.formNum(3, prima_riga + 3) + Util.formNum(3, i)
							+ "00000001";
					codice = quadro + Util.formNum(3, prima_riga + 2) + Util.formNum(3, i)
						+ "00000001";
					if (L(codice) > calcolato) {
						DIA(rcAppoConferma, "4822", codice, S(codice), calcolato);
					}

				}

				// colonna 3, solo con I.V.A. da liquidazione
				controllaTotaleCreditiCompensazioneIVA("RU"
						+ Util.formNum(3, prima_riga + 2) + "003" + "00000001");
				// colonna 5, imposte sui redditi
				controllaTotaleCreditiCompensazioneRedditi("RU"
						+ Util.formNum(3, prima_riga + 2) + "005" + "00000001");
				// colonna 6, imposta sostitutiva
				controllaTotaleCreditiCompensazioneSostitutiva("RU"
						+ Util.formNum(3, prima_riga + 2) + "006" + "00000001");


		// credito residuo
				codice = quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001";

				// Row 113 = row 109 + row 110 - row 111 columns 1 to 7 + row 112 - transfers of
				// 99, floored at 0.
				importo_distribuito = liquidaRUCreditiTrasferiti("99"); 
				calcolato = Math.max(
						0,
						(L(quadro + Util.formNum(3, prima_riga) + "001"
								+ "00000001")+ L(quadro + Util.formNum(3, prima_riga + 1) + "001"
								+ "00000001") -  L(quadro + Util.formNum(3, prima_riga + 2) + "001"
									+ "00000001")- L(quadro + Util.formNum(3, prima_riga + 2) + "002"
											+ "00000001")
									- L(quadro + Util.formNum(3, prima_riga + 2) + "003"
											+ "00000001") - L(quadro + Util.formNum(3, prima_riga + 2) + "004"
													+ "00000001") 
											- L(quadro + Util.formNum(3, prima_riga + 2) + "005"
													+ "00000001")- L(quadro + Util.formNum(3, prima_riga + 2) + "006"
															+ "00000001") 
															- L(quadro + Util.formNum(3, prima_riga + 2) + "007"
																	+ "00000001")+ L(quadro + Util.formNum(3, prima_riga + 3) + "001"
																			+ "00000001")
																			- importo_distribuito));
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			}
	/**
	 * Walks received rows 118 to 122 in every module. Each row needs columns 1 to 4 and is passed
	 * to RigaCreditoAnno. A code from the listed set must belong to a section found in
	 * CodiciSezioni, else DIA 4789; the raw field is compared, so it must match exactly.
	 */
	private void liquidaRUSez23(int prima_riga, int ultima_riga) {
		String modello = "";
		String miaRiga = "";
		for (int m = 1; m <= numMaxMod; m++) {
			modello = Util.formNum(8, m);
			for (int riga = prima_riga; riga <= ultima_riga; riga++) {
				miaRiga = Util.formNum(3, riga);
				if (doc.dich.esisteQuadroRigaModello("RU", miaRiga, modello)) {
					controllaCodiceCredito(riga, m, 4, false);
					String codiceCredito = S("RU" + riga + "001" + modello);
					if ((codiceCredito.equals("VS") || codiceCredito.equals("TS")
							|| codiceCredito.equals("S3") || codiceCredito.equals("S4")
							|| codiceCredito.equals("S5")|| codiceCredito.equals("S6")
							|| codiceCredito.equals("RC")
							|| codiceCredito.equals("17")
							|| codiceCredito.equals("20")
							|| codiceCredito.equals("24")
							|| codiceCredito.equals("28")
							|| codiceCredito.equals("30")
							|| codiceCredito.equals("34")
							|| codiceCredito.equals("41")
							|| codiceCredito.equals("42")
							|| codiceCredito.equals("43")
							|| codiceCredito.equals("44")
							|| codiceCredito.equals("45")
							|| codiceCredito.equals("48")
							|| codiceCredito.equals("52")
							|| codiceCredito.equals("53")
							|| codiceCredito.equals("54")
							|| codiceCredito.equals("55")
							|| codiceCredito.equals("57")
							|| codiceCredito.equals("58")
							|| codiceCredito.equals("59")
							|| codiceCredito.equals("60")
							|| codiceCredito.equals("63")
							|| codiceCredito.equals("64")
							|| codiceCredito.equals("65")
							|| codiceCredito.equals("66")
							|| codiceCredito.equals("67")
							|| codiceCredito.equals("68")
							|| codiceCredito.equals("69") 
							|| codiceCredito.equals("70")
							|| codiceCredito.equals("71")
							|| codiceCredito.equals("72")
							|| codiceCredito.equals("73")
							|| codiceCredito.equals("74")
							|| codiceCredito.equals("75")
							|| codiceCredito.equals("77")
							|| codiceCredito.equals("78")
							|| codiceCredito.equals("82"))
							&& !CodiciSezioni.containsKey(codiceCredito))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4789", "RU" + riga
								+ "001" + modello, "", "");
				}
			}
		}
	}

	
	/**
	 * Walks every module of quadroTrasferiti over five rows from primaRigaTrasferiti and, wherever
	 * quadro has that row, requires columns 1 to 4 through controllaCodiceCredito.
	 */
	private void liquidaRUSez24() {

		for (int numMod = 1; numMod <= doc.dich
				.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			String modello = Util.formNum(8, numMod);
			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				String miaRiga = Util.formNum(3, ind);
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
					controllaCodiceCredito(ind, numMod, 4, false);


				} // if
			} // for riga
		} // for modello

	}

	/**
	 * Section 25, rows 128 to 157. Row 129 holds totals, and rows 130 to 132 apply once row 129
	 * column 5 exceeds 250000. Rows 133 to 139 hold refund data, and sections III, IV and V are
	 * rows 140–145, 146–151 and 152–157. When row 128 column 1 is present, none of these blocks
	 * may be filled.
	 */
	private void liquidaRUSez25(int prima_riga) {
		long calcolato = 0;

		// Rows 137 and 139 (columns 1 to 4) are first passed 0 through inserisciCampo; only when
		// row 128 column 1 is absent are they passed computed values later.
		inserisciCampo(quadro + Util.formNum(3, prima_riga + 9) + "001" + "00000001", calcolato);
		inserisciCampo(quadro + Util.formNum(3, prima_riga + 11) + "001" + "00000001", calcolato);
		inserisciCampo(quadro + Util.formNum(3, prima_riga + 11) + "002" + "00000001", calcolato);
		inserisciCampo(quadro + Util.formNum(3, prima_riga + 11) + "003" + "00000001", calcolato);
		inserisciCampo(quadro + Util.formNum(3, prima_riga + 11) + "004" + "00000001", calcolato);
		long credito_residuo = 0;
		long credito_spettante = 0;
		long acconti = 0;
		long redditi = 0;
		long IVA = 0;
		long sostitutiva = 0;
		long eccedenze_pregresse = 0;
		long eccedenze_incorso = 0;
		long eccedenze_sezIII_sezIV = 0;
		long eccedenza_2008noLim =0;
		for (int m = 1; m <= numMaxMod; m++) {
			// Sums over all modules the residual credit (rows 8, 13, 20, 24, 40, 44, 47, 86 column
			// 3 and 109), the credit due (rows 9, 25, 31, 56, 61, 86 column 4 and 110), and the
			// row-111 debits split by tax.
			String modello = Util.formNum(8, m);
			// credito residuo

			credito_residuo +=  (L(quadro + "008001" + modello)
					+ L(quadro + "013001" + modello) + L(quadro + "013002" + modello)
					+ L(quadro + "020001" + modello )+ L(quadro + "020002" + modello )
					+ L(quadro + "024001" + modello) + L(quadro + "040001" + modello) +  
					+ L(quadro + "044001" + modello) + L(quadro + "047001" + modello) 
					+ L(quadro + "086003" + modello) + L(quadro + "109001" + modello)) ;
			// crediti indicati al rigo 98
            if (S(quadro + "098001" +  modello).equals("24") || S(quadro + "098001" +  modello).equals("34")
            		|| S(quadro + "098001" +  modello).equals("48") || S(quadro + "098001" +  modello).equals("53")
            		|| S(quadro + "098001" +  modello).equals("54") || S(quadro + "098001" +  modello).equals("55")
            		|| S(quadro + "098001" +  modello).equals("63") || S(quadro + "098001" +  modello).equals("74")
            		|| S(quadro + "098001" +  modello).equals("75") || S(quadro + "098001" +  modello).equals("77") ) {
				// Row 99 counts toward the residual only for codes 24, 34, 48, 53, 54, 55, 63, 74,
				// 75 and 77; the raw field is compared.
				credito_residuo +=  L(quadro + "099001" + modello) ;
			}

			// Credito spettante
			credito_spettante += (L(quadro + "009001" + modello) + 
					L(quadro + "025001" + modello) + L(quadro + "031001" + modello) + 
					L(quadro + "056001" + modello) + L(quadro + "061001" + modello) + 
					L(quadro + "086004" + modello) + L(quadro + "110001" + modello) );
			// crediti indicati al rigo 98
            if (S(quadro + "098001" +  modello).equals("24") || S(quadro + "098001" +  modello).equals("30")
            		|| S(quadro + "098001" +  modello).equals("34")) {
				// Row 100 counts toward the credit due only for codes 24, 30 and 34.
				credito_spettante +=  L(quadro + "100001" + modello) ;
			}

			// Row 111 columns 5, 3, 6 and 4 feed redditi, IVA, sostitutiva and acconti; IVA also
			// takes row 10 column 2.
			redditi += L(quadro + "111005" + modello);
            // debiti relativi all'IVA
			IVA += L(quadro + "010002" + modello) + L(quadro + "111003" + modello) ;
			sostitutiva += L(quadro + "111006" + modello);
			acconti += L(quadro + "111004" + modello);
   
			// con codice credito 17 (o mod. U61) si sommano anche gli importi della sezione del rigo 50
			if (S(quadro + "050001" + modello).equals("17")|| tipoMod.equals("U61")) {
				// Rows 51 to 53 of the section at row 50 are added only for code 17 or model U61,
				// the same gate liquidaRUSez11 uses for the row-139 limits.
				credito_residuo += L(quadro + "051001" + modello);
				credito_spettante +=  L(quadro + "052001" + modello);
				redditi += L(quadro + "053005" + modello);
				IVA += L(quadro + "053003" + modello) ;
				sostitutiva += L(quadro + "053006" + modello);
				acconti += L(quadro + "053004" + modello);
			}
			
			// somme di tutte le eccedenze

			for (int r = prima_riga + 12; r <= prima_riga + 17; r++) {
				// Section III rows 140 to 145: column 4 always goes to eccedenze_sezIII_sezIV, and
				// also to eccedenze_pregresse (with column 6 going to eccedenza_2008noLim) unless
				// column 1 is 62, 64 or 65. A column 1 of 07, S6 or RC also adds column 4 to
				// credito_residuo.
				if (!(S(quadro + Util.formNum(3, r) + "001" + modello).equals("62") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("64") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("65"))) {
				eccedenze_pregresse += L(quadro + Util.formNum(3, r) + "004" + modello);
				eccedenza_2008noLim += L(quadro + Util.formNum(3, r) + "006" + modello);
				}
				eccedenze_sezIII_sezIV +=  L(quadro + Util.formNum(3, r) + "004" + modello);
				if (S(quadro + Util.formNum(3, r) + "001" + modello).equals("07") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("S6") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("RC"))
					credito_residuo +=  L(quadro + Util.formNum(3, r) + "004" + modello);
			}
			
			// Section IV rows 146 to 151 use column 3 in the same way, without the residual part.
			for (int r = prima_riga + 18; r <= prima_riga + 23; r++) {
				if (!(S(quadro + Util.formNum(3, r) + "001" + modello).equals("62") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("64") ||
						S(quadro + Util.formNum(3, r) + "001" + modello).equals("65"))) {
					eccedenze_pregresse += L(quadro + Util.formNum(3, r) + "003" + modello);
				}
				eccedenze_sezIII_sezIV +=  L(quadro + Util.formNum(3, r) + "003" + modello);
			}

			// Column 3 of section V rows 152 to 157 makes up eccedenze_incorso, which is checked
			// against row 132 below.
			for (int r = prima_riga + 24; r <= prima_riga + 29; r++) {
				eccedenze_incorso += L(quadro + Util.formNum(3, r) + "003" + modello);
			}

		}
		// ****************************

		// verifica presenza sezioni di dettaglio
		String codice = quadro + Util.formNum(3, prima_riga) + "001" + "00000001";

		// With row 128 column 1 present, each filled block among rows 129–132, 133–139, 140–145,
		// 146–151 and 152–157 raises its own code, from 4867 to 4871.
		if (doc.esisteCampo(codice)) {
			// riferimento alla sezione I
			if (esisteSezioneRU(prima_riga + 1, prima_riga + 4)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4867", codice, S(codice));
			}
			// riferimento alla sezione II
			if (esisteSezioneRU(prima_riga + 5, prima_riga + 11)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4868", codice, S(codice));
			}
			// riferimento alla sezione III
			if (esisteSezioneRU(prima_riga + 12, prima_riga + 17)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4869", codice, S(codice));
			}
			// riferimento alla sezione IV
			if (esisteSezioneRU(prima_riga + 18, prima_riga + 23)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4870", codice, S(codice));
			}

			// riferimento alla sezione V
			if (esisteSezioneRU(prima_riga + 24, prima_riga + 29)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4871", codice, S(codice));
			}

		}

		codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001";
		
		// Codes that require row 128 or row 129 to be filled; U60 and U61 swap in their own lists.
		String [] elenco_codici = new String[]{"02", "03", "04", "05", "09", "VS", "TS", "17", 
				"23", "24", "30", "34", "38", "48", "50", "51", "53", "54", "55", "62", "63", "64", "65", "74", "75", "77", "99"};  

		if (tipoMod.equals("U60") ) {
			elenco_codici = new String[]{"02", "03", "04", "05", "06", "09", "VS", "TS", "17", 
			"23", "24", "34", "38", "48", "50", "51", "53", "54", "55", "63", "74", "75", "77", "99"};
		} else if (tipoMod.equals("U61") ) {
			elenco_codici = new String[]{"02", "03", "04", "09", "TS", "17", 
			"23", "24", "34", "38", "48", "50", "51",  "53",  "55", "63", "74", "75", "77", "99"};
		} 
		// con crediti presenti deve essere compilato il rigo prima_riga o il rigo successivo
		if ( (esiste_almeno_un_codice(elenco_codici)  ||
				esistono_codici_in_eccedenze("07",  "S6", "RC", (prima_riga + 12) , (prima_riga + 17))
						
				) 
				&&
				!doc.esisteCampo(quadro
					+ Util.formNum(3, prima_riga) + "001"
					+ "00000001")
					&& !doc.esisteCampo(codice) 
					&& !doc.esisteCampo(quadro + Util.formNum(3, prima_riga + 1)
							+ "002" + "00000001"))
		{
			// DIA 4853 goes to row 129 column 1 when a listed section is present, or a section III
			// row carries 07, S6 or RC, and none of row 128 column 1 and row 129 columns 1 and 2
			// exists. The second test below repeats it for column 2 without the section III part.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4853",
					codice, "");
		}
		codice = quadro + Util.formNum(3, prima_riga + 1) + "002"
		+ "00000001";

		if (esiste_almeno_un_codice(elenco_codici) 
				&& !doc.esisteCampo(quadro
						+ Util.formNum(3, prima_riga) + "001"
						+ "00000001") && !doc.esisteCampo(codice)
		&& !doc.esisteCampo(quadro + Util.formNum(3, prima_riga + 1)
								+ "001" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4853",
					codice, "");
		}


		// Only in the calendar-year case: row 129 column 1 must cover the residual (4849,
		// CONFERMA) unless row 128 is filled, and column 2 is passed the credit due, or 0 when row
		// 128 is present.
		if (solare) {
		// rigo 129 colonna 1
		codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001";
		if (L(codice) < credito_residuo 
				&& !doc.esisteCampo(quadro
				+ Util.formNum(3, prima_riga) + "001"
				+ "00000001")
				) {
			DIA(d.getInf().CONFERMA, "4849", codice, S(codice), credito_residuo);
		}
		
		// rigo 129 colonna 2 crediti d'imposta spettanti
			codice = quadro + Util.formNum(3, prima_riga + 1) + "002" + "00000001";
			if (doc.esisteCampo(quadro
					+ Util.formNum(3, prima_riga) + "001"
					+ "00000001")
					) {
				credito_spettante = 0;
			}
			inserisciCampo(codice, credito_spettante);
			controllaUguaglianza(codice, credito_spettante,
					d.getInf().BLOCCANTE_NO_BP);
		}

		
		

		// rigo 129 colonna 3 - totale
		codice = quadro + Util.formNum(3, prima_riga + 1) + "003" + "00000001";
		// Column 3 = column 1 + column 2, or 0 when row 128 is present: 200000 + 100000 gives
		// 300000.
		if (doc.esisteCampo(quadro + Util.formNum(3, prima_riga) + "001"
				+ "00000001")) {
			calcolato = 0;
		} else {
			calcolato = (L(quadro + Util.formNum(3, prima_riga + 1) + "001"
					+ "00000001") + L(quadro + Util.formNum(3, prima_riga + 1)
					+ "002" + "00000001"));
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// rigo 129 colonna 4 - eccedenze pregresse
		
			codice = quadro + Util.formNum(3, prima_riga + 1) + "004" + "00000001";
			// Column 4 may not exceed column 1 (1415), and a positive value without any section
			// III or IV excess draws 4872 at CONFERMA level.
			if (L(codice) > L(quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001") ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice,
						S(codice));
			}
			
			if (L(codice) > 0 && eccedenze_sezIII_sezIV == 0){
				DIA(d.getInf().CONFERMA, "4872",
				codice, S(codice));	
			}
			
 		// ASSISTENZA lowers the level of the two equality checks that use rcAppo to the literal 4.
 		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if ( d.getInf().ASSISTENZA ){
			 rcAppo = 4;
		 }
		
		// compilabile solo con totale oltre 250000
		if (L(quadro + Util.formNum(3, prima_riga + 1) + "003" + "00000001") <=  250000 ) {
			// Column 4 is allowed only when column 3 exceeds 250000 (else 4845), and must then
			// equal eccedenze_pregresse.
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
						codice, S(codice));
			}
		} else {
		if (L(codice) != eccedenze_pregresse ) {
			DIA(rcAppo, "4855", codice, S(codice), eccedenze_pregresse );
		}
		}
		// rigo 129 colonna 5
		codice = quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001";
		// Column 5 = column 3 - column 4, floored at 0 and forced to 0 when column 3 is at most
		// 250000: 300000 - 20000 gives 280000, while a column 3 of 250000 gives 0.
		calcolato = L(quadro + Util.formNum(3, prima_riga + 1) + "003" + "00000001") -
		  L(quadro + Util.formNum(3, prima_riga + 1) + "004" + "00000001") ;
		if (calcolato < 0 ||  
				L(quadro + Util.formNum(3, prima_riga + 1) + "003" + "00000001") <=  250000) {
			calcolato = 0 ;
		}
 		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		if (doc.esisteCampo(codice) &&
				L(quadro + Util.formNum(3, prima_riga + 1) + "003" + "00000001") <=  250000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
					codice, S(codice));
		}
		
		// rigo 130
		codice = quadro + Util.formNum(3, prima_riga + 2) + "001" + "00000001";
		// Rows 130, 131 and 132 may only be filled when column 5 exceeds 250000 (4845).
		if (doc.esisteCampo(codice) && L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") <=  250000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
					codice, S(codice));
		}

		
		// rigo 131
		codice = quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001";
		// Row 131 = 250000 + max(0, 516457 - row 130), or 0 when column 5 is at most 250000: a row
		// 130 of 100000 gives 250000 + 416457 = 666457. A positive row 131 below the summed
		// acconti draws 4847, and a missing row 131 with column 5 over 250000 draws 4846.
		long A = 516457 - L(quadro + Util.formNum(3, prima_riga + 2) + "001" + "00000001") ; 
		if ( A < 0) {
			A= 0 ;
		}
		
		calcolato = 250000 + A ; 
		if (L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") <= 250000) {
				calcolato = 0;
		}
 		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		if ( L(codice) > 0  && acconti > L(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4847",
					codice, S(codice));
		}
		if (doc.esisteCampo(codice) && 
				L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") <= 250000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
					codice, S(codice));
		}
		if (!doc.esisteCampo(codice) && 
				L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") > 250000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4846",
					codice, S(codice));
		}

		// rigo 132
		codice = quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001";
		// Row 132 = column 5 - row 131, floored at 0 and forced to 0 when column 5 is at most
		// 250000: 800000 - 666457 gives 133543. If row 132 is absent while the result is positive,
		// DIA 4854.
		calcolato = L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") -
		  L(quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001") ;
		if (calcolato < 0) {
			calcolato = 0 ;
		}
		if (L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") <= 250000 ) {
				calcolato = 0;
		}
 		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		if (doc.esisteCampo(codice) &&
				L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") <= 250000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
					codice, S(codice), credito_residuo);
		}
		if (!doc.esisteCampo(codice) && calcolato > 0 && 
				(L(quadro + Util.formNum(3, prima_riga + 1) + "005" + "00000001") > 250000)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4854",
					codice, S(codice), credito_residuo);
		}

						

		// confronto con le eccedenze in corso
		if (L(codice) !=  eccedenze_incorso ) {
			// Row 132 must equal the section V total; this test has no 250000 condition.
			DIA(rcAppo, "4864", codice, S(codice), eccedenze_incorso );
		}
		
	// The refund block below runs only without row 128 column 1: row 137 is the sum of rows 133 to
	// 136.
	codice = quadro + Util.formNum(3, prima_riga) + "001" + "00000001";
		if (!doc.esisteCampo(codice)) {

			// rigo 137 - somma dei righi da 133 a 136
			codice = quadro + Util.formNum(3, prima_riga + 9) + "001" + "00000001";

			calcolato = L(quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 6) + "001" + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 7) + "001" + "00000001")
					+ L(quadro + Util.formNum(3, prima_riga + 8) + "001" + "00000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			

			// rigo 139 colonna 1
			codice = quadro + Util.formNum(3, prima_riga + 11) + "001" + "00000001";
			// Row 139 columns 1 to 3 take the redditi, IVA and sostitutiva sums, and column 4
			// their total.
			inserisciCampo(codice, redditi);
			controllaUguaglianza(codice, redditi, d.getInf().CONFERMA);

			// rigo 139 colonna 2
			codice = quadro + Util.formNum(3, prima_riga + 11) + "002" + "00000001";
			inserisciCampo(codice, IVA);
			controllaUguaglianza(codice, IVA, d.getInf().CONFERMA);

			// rigo 139 colonna 3
			codice = quadro + Util.formNum(3, prima_riga + 11) + "003" + "00000001";
			inserisciCampo(codice, sostitutiva);
			controllaUguaglianza(codice, sostitutiva, d.getInf().CONFERMA);

			// rigo 139 colonna 4 - totale delle colonne da 1 a 3
			codice = quadro + Util.formNum(3, prima_riga + 11) + "004" + "00000001";
			calcolato = 0;
			for (int i = 1; i <= 3; i++) {
				calcolato += L(quadro + Util.formNum(3, prima_riga + 11)
						+ Util.formNum(3, i) + "00000001");
			}
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

			// Limite del rimborso
			credito_residuo = 766457 + eccedenza_2008noLim  - L(quadro + Util.formNum(3, prima_riga + 9) + "001" + "00000001") - 
					               Math.min(516457,L(quadro + Util.formNum(3, prima_riga + 10) + "001" + "00000001")) ;
				
					
				// credito_residuo is reused as the refund limit: 766457 + eccedenza_2008noLim -
				// row 137 - min(516457, row 138), floored at 0. With 0, 100000 and 600000 it is
				// 766457 - 100000 - 516457 = 150000, and a row 139 column 4 above that draws 4825.
				credito_residuo = Math.max(0, credito_residuo ) ;
			
		
			if (L(codice) > credito_residuo) {
				DIA(d.getInf().CONFERMA, "4825", codice, S(codice),	credito_residuo );
			}


		}
		
		for (int m = 1; m <= numMaxMod; m++) {
			String modello = Util.formNum(8, m);
			// sezione III
			for (int r = prima_riga + 12; r <= prima_riga + 17; r++) {
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r),
						modello)) {

					// Section III rows need columns 1 to 4 and are flagged as carrying a formation
					// year. Column 1 must be 2008 or 2009 (1012), and the codes allowed in column
					// 2 depend on that year; any value other than 2008 uses the second list.
					controllaCodiceCredito(r, m, 4, true);
                    // colonna 1 Anno di formazione
					codice = quadro + Util.formNum(3, r) + "001" + modello;
					if ( L(codice) != 2008 && L(codice) != 2009)  {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012",	codice, S(codice) );
					}
					
					// colonna 2 Codice Credito
					if (L(codice) == 2008) {
						elenco_codici = new String[]{"02", "03", "04", "05", "06", "07", "09", "10", "11", "12",  "13", "17", 
								"23", "24", "30", "34", "36", "38", "46", "47", "48", "50", "51", "52", 
								"53", "54", "55", "56", "61", "62", "63", "64", "65", "66", "67", "68", "99", "VS", "TS", "S6", "RC" }; 

					} else {
						elenco_codici = new String[]{"02", "03", "04", "05", "06", "07", "09",
								"10", "11", "12", "13", "17", "23", "24", "30", "34", "36", "38", "50", "52",
								"53", "54", "55", "62", "63", "64", "65", "74", "75", "99", "VS", "TS", "S6", "RC" }; 
					}

					codice = quadro + Util.formNum(3, r) + "002" + modello;
					if (!codice_compreso( S(codice), elenco_codici)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4736", codice, S(codice) );
						}

					// colonna 6 importo residuo
					codice = quadro + Util.formNum(3, r) + "006" + modello;
					// Column 6 = column 4 - column 5, floored at 0.
					calcolato = L(quadro + Util.formNum(3, r) + "004" + modello) - 
										 L(quadro + Util.formNum(3, r) + "005" + modello);
					if (calcolato < 0 ){
						calcolato = 0 ;
					}
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato,
							d.getInf().BLOCCANTE_NO_BP);

				} // if doc.dich.esiste
			} // for righi
		} // for modelli 

		for (int m = 1; m <= numMaxMod; m++) {
			String modello = Util.formNum(8, m);
			// sezione IV
			for (int r = prima_riga + 18; r <= prima_riga + 23; r++) {
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r),
						modello)) {

					// Section IV rows need columns 1 to 3; column 5 = column 3 - column 4, floored
					// at 0.
					controllaCodiceCredito(r, m, 3, false);
                    // colonna 5 importo residuo
					codice = quadro + Util.formNum(3, r) + "005" + modello;
					calcolato = L(quadro + Util.formNum(3, r) + "003" + modello) - 
										 L(quadro + Util.formNum(3, r) + "004" + modello);
					if (calcolato < 0 ){
						calcolato = 0 ;
					}
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato,
							d.getInf().BLOCCANTE_NO_BP);

				} // if doc.dich.esiste
			} // for righi
		} // for modelli 

		// sezione V
		
		codice = quadro + Util.formNum(3, prima_riga + 24) + "001" + "00000001";
		// A row 132 value requires row 152 of module 1 (4848, CONFERMA).
		if (doc.esisteCampo(quadro + Util.formNum(3, prima_riga + 4) + "001"
				+ "00000001") 
				  && !doc.dich.esisteQuadroRigaModello(quadro,
						Util.formNum(3, prima_riga + 24), "00000001") ){
			DIA(d.getInf().CONFERMA, "4848",
					codice, S(codice));
		}
		for (int m = 1; m <= numMaxMod; m++) {
			String modello = Util.formNum(8, m);
			for (int r = prima_riga + 24; r <= prima_riga + 29; r++) {
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r),
						modello)) {

					// Section V rows need columns 1 to 3, and column 1 must name a section
					// recorded as filled in CodiciSezioniPresenti; the raw field is looked up,
					// while the stored keys are trimmed.
					controllaCodiceCredito(r, m, 3, false);

					// colonna 1: codice credito di una sezione presente
					codice = quadro + Util.formNum(3, r) + "001" + modello;
					if ( !CodiciSezioniPresenti.containsKey( S( quadro + Util.formNum(3, r) + "001" + modello))) {
							 DIA(d.getInf().BLOCCANTE_NO_BP, "4858", codice, S(codice));
						}

				} // if doc.dich.esiste
			} // for righi
		} // for modelli


	}


	/**
	 * codice is a row-and-column prefix to which each module number is appended. Every module
	 * whose value repeats one from an earlier module draws DIA 4732 on that later module's key;
	 * values are compared raw, and modules without the field are skipped. With VS in modules 1 and
	 * 3, only module 3 is flagged.
	 */
	private void liquidaRUVerificaCodiciDoppi(String codice){
		String modello1 = "";
		Hashtable <String, String> Codici = new Hashtable <String, String>(); 

		for (int Mod1 = 1; Mod1 <= numMaxMod; Mod1++) {
			modello1 = Util.formNum(8, Mod1);
			if ( doc.dich.esisteCampo(codice  + modello1) ) {
				if (Codici.containsKey(S(codice  + modello1))){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4732", codice  + modello1, S(codice  + modello1), "");  
				}	else {
					Codici.put(S(codice  + modello1), S(codice  + modello1));
				}
			}
		}
	}



	/**
	 * Nothing is prepared ahead of liquidaComponente for this section.
	 */
	protected void preliquidaComponente() {
	}
	
	
	
	 /**
	  * Section 14, row 64, keyed by code 83. Column 2 must cover received credits (4793) and may
	  * exceed them only when column 1 is non-zero (4826). Column 5 = column 2 + column 4 - column
	  * 3 - transfers, floored at 0.
	  */
	 private void liquidaRUSez14(int prima_riga) {

			String codice = "";
			long importo_ricevuto=0;
			
			codice = quadro + Util.formNum(3, prima_riga) + "002" + "00000001";
			importo_ricevuto = liquidaRUCreditiRicevuti("83");
			if (L(codice) < importo_ricevuto) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
			}
		      if (L(codice) > importo_ricevuto  &&  
				  L(quadro + Util.formNum(3, prima_riga ) + "001" + "00000001") == 0 
				  ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4826", codice, S(codice), importo_ricevuto);
			}
		      long importo_distribuito=0;
			codice = quadro + Util.formNum(3, prima_riga) + "005" + "00000001";
			importo_distribuito = liquidaRUCreditiTrasferiti("83");
			long calcolato = Math.max(
					0,
					(L(quadro + Util.formNum(3, prima_riga) + "002"
							+ "00000001") +						
							L(quadro + Util.formNum(3, prima_riga) + "004" + "00000001")
									- L(quadro + Util.formNum(3, prima_riga) + "003"
											+ "00000001")
											- importo_distribuito));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
		}

	/**
	 * Section 15, rows 65 to 72, keyed by code 80.
	 */
	private void liquidaRUSez15(int prima_riga) {

		String codice = "";
		// rigo 66
		
		codice = quadro + Util.formNum(3, prima_riga + 1) + "002" + "00000001";
		// Row 66 column 2 must be at least column 1 (1401) and at least the received amount
		// (4793).
		long calcolato = (L(quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001"));
		if (L(codice) < calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato);
		}
		
		 long importo_ricevuto = liquidaRUCreditiRicevuti("80");
	      
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}
		
		//rigo 68
		codice = quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001";
		// Row 68 is first capped by row 65 + row 66 column 2 (4824), and is then passed to
		// inserisciCampo with the RU rows 123–127 transfers of code 80.
		calcolato = L(
				quadro + Util.formNum(3, prima_riga) + "001" + "00000001")
				+ L(quadro + Util.formNum(3, prima_riga + 1) + "002" + "00000001");
		
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4824", codice, S(codice), calcolato);
		}
		calcolato = liquidaRUSezioneCreditiTrasferiti ("80") ;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//////////////////////////////////////////////////////////////////////////////////// 
	      //rigo 70
	      ////////////////////////////////////////////////////////////////////////////////////     
		codice = quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001";		
		// Row 70 = row 65 + row 66 column 2 + row 69 - row 67 - row 68, floored at 0: 500 + 300 +
		// 0 - 100 - 200 gives 500.
		calcolato = Math.max(0,(L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001") +
				L(quadro + Util.formNum(3, prima_riga + 1) + "002" + "00000001") +
				L(quadro + Util.formNum(3, prima_riga + 4) + "001" + "00000001") -
				L(quadro + Util.formNum(3, prima_riga + 2) + "001" + "00000001") -
				L(quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001")));
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		//////////////////////////////////////////////////////////////////////////////////// 
	      //rigo 71
	      ////////////////////////////////////////////////////////////////////////////////////     
		codice = quadro + Util.formNum(3, prima_riga + 6) + "001" + "00000001";		
		// Row 71 may not exceed row 70 (4729).
		calcolato = L(quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001");
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4729", codice, S(codice), calcolato);
		}
		
		long importo_distribuito = liquidaRUCreditiTrasferiti ("80");
		// Row 72 = row 70 - row 71 - transferred, floored at 0.
		codice = quadro + Util.formNum(3, prima_riga + 7) + "001" + "00000001";
		calcolato =  Math.max(0,
			(L(quadro + Util.formNum(3, prima_riga + 5) + "001" + "00000001")  - 
			L(quadro + Util.formNum(3, prima_riga + 6) + "001" + "00000001")
			- importo_distribuito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	} //  fine sez15

	
	/**
	 * Section 16, rows 73 to 78, keyed by code 81.
	 */
	private void liquidaRUSez16(int prima_riga) {

		String codice = "";
		// rigo 73
		
		codice = quadro + Util.formNum(3, prima_riga) + "002" + "00000001";
		// Row 73 column 2 may not exceed column 1 (1415), and row 74 is refused when row 73 column
		// 2 is zero (4835).
		long calcolato = L(quadro + Util.formNum(3, prima_riga) + "001" + "00000001");
		if (L(codice) > calcolato ){
		  	DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, S(codice), calcolato);
			}
			
		codice = quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001";
		
		if (L(codice) > 0 &&  L(quadro + Util.formNum(3, prima_riga ) + "002" + "00000001") == 0) {
			  	DIA(d.getInf().BLOCCANTE_NO_BP, "4835", codice, "");
				}
		
		 long importo_ricevuto = liquidaRUCreditiRicevuti("81");
	      
		if (L(codice) < importo_ricevuto) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}
		// Row 74 is capped at row 73 column 2 times 0.9, rounded, plus received 81: 10000 and 500
		// allow 9500 (4745, CONFERMA).
		calcolato = Math.round(D(quadro + Util.formNum(3, prima_riga) + "002" + "00000001") * 0.9) + importo_ricevuto;
		if (L(codice) > calcolato) {
			DIA(d.getInf().CONFERMA, "4745", codice, S(codice), calcolato);
		}

	      
		codice = quadro + Util.formNum(3, prima_riga + 5)  + "001" + "00000001";
		long importo_distribuito = liquidaRUCreditiTrasferiti ("81");
		// Row 78 = row 74 - row 77 - row 76 - transfers, floored at 0.
		calcolato =  Math.max(0,((L(quadro + Util.formNum(3, prima_riga + 1) + "001" + "00000001")) 
					 - (L(quadro + Util.formNum(3, prima_riga +4) + "001"  + "00000001")) 
					 - (L(quadro + Util.formNum(3, prima_riga + 3) + "001" + "00000001"))
					 - importo_distribuito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

}
