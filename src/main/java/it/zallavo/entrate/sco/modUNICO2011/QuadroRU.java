/*
 * Checks and recomputes the RU quadro of the document. For each credit section it adds up credits
 * received in rows 118 to 122 and credits transferred to another quadro. It then recomputes the
 * derived amounts and compares them with the declared ones, calling DIA with a code whenever a
 * rule fails. liquidaComponente drives everything: it sets solare and the transfer quadro,
 * collects section codes into CodiciSezioni and CodiciSezioniPresenti, and runs each section
 * method whose rows exist or whose code appears among received credits. The summary section from
 * row 128 reads the codes registered by the earlier sections, so it runs last. Field keys are the
 * quadro prefix, a three-digit row, a three-digit column and an eight-digit module number.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

import java.util.Hashtable;

/**
 * Holds per-run state for one RU liquidation. The fields below are set by liquidaComponente and
 * then read by the section methods, so a section method called on its own would see the defaults:
 * no transfer quadro, solare true and empty code tables.
 */
public class QuadroRU extends Quadro {

	/**
	 * Set only by liquidaComponente. It names the quadro whose rows are scanned for transferred
	 * credits, and it stays empty when no transfer quadro applies.
	 */
	String quadroTrasferiti = ""; // GC, GN, TN, PN oppure RU
	String tipoMod = ""; // U60, U61, U50, UNI
	/**
	 * Zero means no transfer quadro was found, and both liquidaRUCreditiTrasferiti overloads then
	 * return 0 without reading anything. Otherwise five rows starting here are scanned, for
	 * example 22 to 26 for GC or GN.
	 */
	int primaRigaTrasferiti = 0;
	/**
	 * Received credits sit in five rows, 118 to 122. Each row holds a code in column 1, a year in
	 * column 2 and an amount in column 4. Keys for these rows concatenate the int directly; this
	 * gives the same text as a three-digit row only because every row here already has three
	 * digits.
	 */
	int primaRigaRicevuti = 118;
	/**
	 * Starts true, and only liquidaComponente can turn it false, and only for U60 and U61.
	 * Sections 16, 18, 19, 20 and 25 branch on it.
	 */
	boolean solare = true; // false se l'esercizio termina dopo l'anno di riferimento
	/**
	 * Holds the trimmed column 1 codes from the first row of sections 46, 50, 61 and 98. It is
	 * cleared at the start of liquidaComponente and read by liquidaRUSez23, which requires that
	 * each listed received code has its own section.
	 */
	Hashtable<String,String> CodiciSezioni =  new Hashtable<String,String>();
	/**
	 * Holds the same codes as CodiciSezioni plus fixed codes such as 01 or 76, added after a
	 * single-code section runs with its own rows present. liquidaRUSez25 reads it to decide
	 * whether totals are mandatory and to accept eccedenze codes.
	 */
	Hashtable<String,String> CodiciSezioniPresenti =  new Hashtable<String,String>();
	
	
	/**
	 * tipoMod selects the model-specific branches throughout. Any value other than the ones tested
	 * falls into the default branches of each section.
	 */
	public QuadroRU(ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
		super(doc, "RU", quadroDaLiquidare);
		this.tipoMod = tipoMod;
	}

	
	/**
	 * Linear exact-match search that returns true on the first match and false for an empty list.
	 * Every caller passes an already trimmed code.
	 */
	private boolean codice_compreso(String codice, String[] elenco_codici) {
		for(int i=0; i<elenco_codici.length; i++) if(elenco_codici[i].equals(codice)) return true;
		return false;
	}
	
	
	/**
	 * Controlla la riga degli importi ricevuti/trasferiti e ne effettua la riga credito anno
	 * @param r - riga
	 * @param m - modello
	 * @param ultima_colonna_obbligatoria
	 */
	private void controllaCodiceCredito(int r, int m, int ultima_colonna_obbligatoria) {
		
		// Row and module are padded to the widths used in field keys, so r=140 and m=2 give the
		// row part 140 and the module part 00000002.
		String riga = Util.formNum(3,r);
		String modello  = Util.formNum(8,m);
		
		// The key is "RU" + row + "00" + column + module, which forms a valid three-digit column
		// only for columns 1 to 9; callers pass 3 or 4. Each missing column calls DIA with 1016 on
		// its own, and the loop never stops the RigaCreditoAnno step below.
		for(int colonna=1; colonna<=ultima_colonna_obbligatoria; colonna++) if(!doc.dich.esisteCampo("RU"+riga+"00"+colonna+modello)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RU"+riga+"00"+colonna+modello, "", "");	
		
		// The reference year defaults to ANNO_RIFERIMENTO. liquidaComponente applies the same B63
		// rule to decide solare.
		int anno_riferimento=Costanti.ANNO_RIFERIMENTO;
		// For U60/U61 with B63 filled the row credit is computed against the year read from B63,
		// characters 4–8, not the fixed reference year.
		if ((tipoMod.equals("U60") || tipoMod.equals("U61")) && L("B63") != 0) anno_riferimento = Integer.parseInt(S("B63").substring(4,8));
		
		// The per-row checks are delegated to RigaCreditoAnno. It is built from this quadro, row,
		// module and chosen year, and its liquida() runs at once.
		Riga riga_credito_anno = new RigaCreditoAnno(doc, quadro, r, m, anno_riferimento);
		
		riga_credito_anno.liquida();
	}
	
	
	/**
	 * Controlla che l'importo compensato con l'IVA
	 * non superi il totale RU13900200000001
	 */
	private void controllaTotaleCreditiCompensazioneIVA(String codice) {
		// Skipped when RU128 column 1 is non-zero or ASSISTENZA is set. The RU139 totals are read
		// as they stand when the calling section runs, because liquidaRUSez25 fills them only
		// afterwards.
		if(L("RU12800100000001")==0 && !Costanti.ASSISTENZA) {
			boolean esisteIva = false;
			// The IVA cap applies only when I("B11") equals 1; with any other value no comparison
			// runs.
			if(I("B11") == 1) {
				esisteIva = true;
			}
			if (esisteIva) {
				// Exceeding RU139 column 2 calls DIA with 4813, passing the declared text and the
				// limit.
				if(L(codice)> L("RU13900200000001")) {
					DIA(Costanti.BLOCCANTE_NO_BP,"4813",codice,S(codice),L("RU13900200000001"));
				}
			}
		}
	}
	
	
	/**
	 * Controlla che l'importo compensato con le imposte sui redditi
	 * non superi il totale RU13900100000001
	 */
	private void controllaTotaleCreditiCompensazioneRedditi(String codice) {
		// Same gating as the IVA check but with no B11 condition. The cap here is RU139 column 1,
		// and a breach calls DIA with 4812.
		if(L("RU12800100000001")==0 && !Costanti.ASSISTENZA) {
			if(L(codice)> L("RU13900100000001")) {
				DIA(Costanti.BLOCCANTE_NO_BP,"4812",codice,S(codice),L("RU13900100000001"));
			}
		}
	}
	
	/**
	 * Controlla che l'importo compensato con l'imposta sostitutiva
	 * non superi il totale RU13900300000001
	 */
	private void controllaTotaleCreditiCompensazioneSostitutiva(String codice) {
		// Same gating again. The cap is RU139 column 3, and a breach calls DIA with 4814.
		if(L("RU12800100000001")==0 && !Costanti.ASSISTENZA) {
			if(L(codice)> L("RU13900300000001")) {
				DIA(Costanti.BLOCCANTE_NO_BP,"4814",codice,S(codice),L("RU13900300000001"));
			}
		}
	}



	/**
	 * Returns true as soon as any listed code was registered in CodiciSezioniPresenti. Order and
	 * duplicates in the list do not matter, and an empty list gives false.
	 */
	private boolean esiste_almeno_un_codice(String[] elenco_codici) {
		for (int i=0; i<elenco_codici.length; i++)
			if (CodiciSezioniPresenti.containsKey(elenco_codici[i])) return true;
		return false;
	}

		
	/**
	 * Checks the rows from primaRiga to ultimaRiga inclusive across the whole quadro, with no
	 * module, and returns true on the first row found. liquidaComponente uses this form to decide
	 * which sections run.
	 */
	private boolean esisteSezioneRU(int primaRiga, int ultimaRiga) {
		
		String riga = "";

		for (int rigaInt=primaRiga; rigaInt<=ultimaRiga; rigaInt++) {
			riga = Util.formNum(3,rigaInt);
			if (doc.dich.esisteQuadroRiga("RU"+riga)) return true; 
		}
		return false;
	}


	/**
	 * The same scan limited to one eight-digit module string. The per-module sections use it to
	 * skip a module that has no rows in the range.
	 */
	private boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String modello) {
		
		String riga = "";
				
		for (int rigaInt=primaRiga; rigaInt<=ultimaRiga; rigaInt++) {
			riga = Util.formNum(3,rigaInt);
			if (doc.dich.esisteQuadroRigaModello("RU"+riga+modello)) return true; 
		}
		return false;
	}


	/**
	 * Scans every module for rows prima to ultima whose trimmed column 1 equals any of the three
	 * codes. Rows are concatenated as plain ints, so they must already have three digits.
	 * liquidaRUSez25 calls it with 140 to 151.
	 */
	private boolean esistono_codici_in_eccedenze(String codice1, String codice2, String codice3, int prima_riga_eccedenze, int ultima_riga_eccedenze) {
		
		for (int numMod=1; numMod<=numMaxMod; numMod++) {
			
			String mod = Util.formNum(8,numMod);
			
			for (int ind_riga=prima_riga_eccedenze; ind_riga<=ultima_riga_eccedenze; ind_riga++) {
				// Each of the three comparisons reads and trims the same field again. The first
				// match ends the search across all modules.
				if (S("RU"+ind_riga+"001"+mod).trim().equals(codice1) || S("RU"+ind_riga+"001"+mod).trim().equals(codice2) || S("RU"+ind_riga+"001"+mod).trim().equals(codice3)) return true;
			}
		}
		
		return false;
	}
	

	/** <p>
	 * Liquida il quadro RU: esegue i controlli e calcola i campi delle sezioni presenti.
	 *  </p>
	 */
	protected void liquidaComponente() {
		
		
		// For U60 and U61, solare turns false when the characters at index 4 to 7 of B63 parse to
		// a year above ANNO_RIFERIMENTO. With B63 at zero the reference year is kept and solare
		// stays true. parseInt needs those four characters to be digits.
		if(tipoMod.equals("U60") || tipoMod.equals("U61")) {
			int anno_fine=Costanti.ANNO_RIFERIMENTO;
			if(L("B63") != 0) {
				anno_fine = Integer.parseInt(S("B63").substring(4,8));
			}
			if(anno_fine>Costanti.ANNO_RIFERIMENTO) solare = false;
		}
		
		
		// The transfer quadro is the first match in the order GC, GN, TN, PN, each with its own
		// first row: 22, 22, 17 and 14. If none exists, primaRigaTrasferiti stays 0 and all
		// transfers count as zero.
		if (doc.esisteQuadro("GC")) {
    		primaRigaTrasferiti = 22;
    		quadroTrasferiti = "GC";
    	}
    	else
    	if (doc.esisteQuadro("GN")) {
    		primaRigaTrasferiti = 22;
    		quadroTrasferiti = "GN";
    	}
    	else
		if (doc.esisteQuadro("TN")) {
    		primaRigaTrasferiti = 17;
    		quadroTrasferiti = "TN";
    	}
    	else
    	if (doc.esisteQuadro("PN")) {
    		primaRigaTrasferiti = 14;
    		quadroTrasferiti = "PN";
    	}
    	
    	// U50 overrides the choice above. Transfers are then read from RU itself, rows 123 to 127,
    	// which liquidaRUSez24 also checks.
    	if (tipoMod.equals("U50")) {
    		primaRigaTrasferiti = 123;
    		quadroTrasferiti = "RU";
    	}
    	
    	// Carica i codici delle sezioni se presenti (eccedenze e ricevuti)
    	
    	String modello1 = "";
    	// CodiciRic collects the trimmed codes of every received row in every module. Its keys
    	// alone decide whether a section with no rows of its own still runs because a received
    	// credit names it.
    	Hashtable<String,String> CodiciRic =  new Hashtable<String,String>();
    	
    	// Only CodiciSezioni is reset here. Both tables are keyed by trimmed codes, so lookups
    	// must use trimmed values to match.
    	CodiciSezioni.clear();
		
		// For every module, the first-row code of sections 46, 50, 61 and 98 is registered when
		// that section has rows anywhere in the quadro, since esisteSezioneRU is called here
		// without a module.
		for (int Mod1=1; Mod1<=numMaxMod; Mod1++) {
			
			modello1 = Util.formNum(8,Mod1);
    		
			// codici ricevuti
			
			for (int indriga=primaRigaRicevuti; indriga<=primaRigaRicevuti+4; indriga++) CodiciRic.put(S("RU"+indriga+"001"+modello1).trim(), S("RU"+indriga+"001"+modello1.trim()));
    		
    		if (esisteSezioneRU(46,49)) {
    			CodiciSezioni.put(S("RU046001"+modello1).trim(), S("RU046001"+modello1.trim()));
    			CodiciSezioniPresenti.put(S("RU046001"+modello1).trim(), S("RU046001"+modello1.trim()));
    		}
			
			if (esisteSezioneRU(50,60)) {
    			CodiciSezioni.put(S("RU050001"+modello1).trim(), S("RU050001"+modello1.trim()));
    			CodiciSezioniPresenti.put(S("RU050001"+modello1).trim(), S("RU050001"+modello1.trim()));
    		}

			if (esisteSezioneRU(61,66)) {
    			CodiciSezioni.put(S("RU061001"+modello1).trim(), S("RU061001"+modello1.trim()));
    			CodiciSezioniPresenti.put(S("RU061001"+modello1).trim(), S("RU061001"+modello1.trim()));
    		}
    		
    		if (esisteSezioneRU(98,103)) {
    			CodiciSezioni.put(S("RU098001"+modello1).trim(), S("RU098001"+modello1.trim()));
    			CodiciSezioniPresenti.put(S("RU098001"+modello1).trim(), S("RU098001"+modello1.trim()));
    		}
    }    	
    	// Liquida i campi del quadro
    	
    	if (esisteSezioneRU(1,7) || CodiciRic.containsKey("01")) { liquidaRUSez01(); if(esisteSezioneRU(1,7)) CodiciSezioniPresenti.put("01","01"); }
    	if (esisteSezioneRU(8,12) || CodiciRic.containsKey("02")) { liquidaRUSez02(); if(esisteSezioneRU(8,12)) CodiciSezioniPresenti.put("02","02"); }
    	if (esisteSezioneRU(13,17) || CodiciRic.containsKey("03")) { liquidaRUSez03(); if(esisteSezioneRU(13,17)) CodiciSezioniPresenti.put("03","03"); }
    	if (esisteSezioneRU(20,23) || CodiciRic.containsKey("04")) { liquidaRUSez04(); if(esisteSezioneRU(20,23)) CodiciSezioniPresenti.put("04","04"); }
    	// From section 05 onward the first row is passed as an argument, and each method addresses
    	// the other rows as offsets from it.
    	if (esisteSezioneRU(24,30) || CodiciRic.containsKey("05")) { liquidaRUSez05(24); if(esisteSezioneRU(24,30)) CodiciSezioniPresenti.put("05","05"); }
    	if (esisteSezioneRU(31,33) || CodiciRic.containsKey("06")) { liquidaRUSez06(); if(esisteSezioneRU(31,33)) CodiciSezioniPresenti.put("06","06"); }
    	if (esisteSezioneRU(34,37) || CodiciRic.containsKey("76")) { liquidaRUSez07(34); if(esisteSezioneRU(34,38)) CodiciSezioniPresenti.put("76","76"); }
    	if (esisteSezioneRU(39,43) || CodiciRic.containsKey("51")) { liquidaRUSez08(39); if(esisteSezioneRU(39,43)) CodiciSezioniPresenti.put("51","51"); }
    	if (esisteSezioneRU(44,45) || CodiciRic.containsKey("09")) { liquidaRUSez09(44); if(esisteSezioneRU(44,45)) CodiciSezioniPresenti.put("09","09"); }
    	// Sections 10, 11, 12 and 19 register nothing here. Their codes were already registered
    	// per module in the loop above.
    	if (esisteSezioneRU(46,49) || CodiciRic.containsKey("VS") || CodiciRic.containsKey("TS")
    	 || CodiciRic.containsKey("S3") || CodiciRic.containsKey("S4") || CodiciRic.containsKey("S5")
       	 || CodiciRic.containsKey("S6") || CodiciRic.containsKey("RC")) liquidaRUSez10(46);
    	if (esisteSezioneRU(50,60) || CodiciRic.containsKey("10") || CodiciRic.containsKey("11")
    	 || CodiciRic.containsKey("12") || CodiciRic.containsKey("13")) liquidaRUSez11(50);
    	if (esisteSezioneRU(61,66) || CodiciRic.containsKey("17") || CodiciRic.containsKey("20")) liquidaRUSez12(61);
    	if (esisteSezioneRU(67,70) || CodiciRic.containsKey("23")) { liquidaRUSez13(67); if(esisteSezioneRU(67,70)) CodiciSezioniPresenti.put("23","23"); }
    	if (esisteSezioneRU(71,74) || CodiciRic.containsKey("36")) { liquidaRUSez14(71); if(esisteSezioneRU(71,74)) CodiciSezioniPresenti.put("36","36"); }
    	if (esisteSezioneRU(76,78) || CodiciRic.containsKey("38")) { liquidaRUSez15(76); if(esisteSezioneRU(76,78)) CodiciSezioniPresenti.put("38","38"); }
    	if (esisteSezioneRU(82,85) || CodiciRic.containsKey("49")) { liquidaRUSez16(82); if(esisteSezioneRU(82,85)) CodiciSezioniPresenti.put("49","49"); }
    	if (esisteSezioneRU(86,86) || CodiciRic.containsKey("50")) { liquidaRUSez17(86); if(esisteSezioneRU(86,86)) CodiciSezioniPresenti.put("50","50"); }
    	if (esisteSezioneRU(87,97) || CodiciRic.containsKey("62")) { liquidaRUSez18(87); if(esisteSezioneRU(87,97)) CodiciSezioniPresenti.put("62","62"); }
    	// Section 19 runs when its rows exist or when any of the codes it can hold was received.
    	if (esisteSezioneRU(98,103) || CodiciRic.containsKey("24") || CodiciRic.containsKey("28")
    	 || CodiciRic.containsKey("30") || CodiciRic.containsKey("34")
    	 || CodiciRic.containsKey("41") || CodiciRic.containsKey("42")
    	 || CodiciRic.containsKey("43") || CodiciRic.containsKey("44")
    	 || CodiciRic.containsKey("45") || CodiciRic.containsKey("48")
    	 || CodiciRic.containsKey("52") || CodiciRic.containsKey("53")
    	 || CodiciRic.containsKey("54") || CodiciRic.containsKey("55")
    	 || CodiciRic.containsKey("57") || CodiciRic.containsKey("58")
    	 || CodiciRic.containsKey("59") || CodiciRic.containsKey("60")
    	 || CodiciRic.containsKey("63") || CodiciRic.containsKey("64")
    	 || CodiciRic.containsKey("65") || CodiciRic.containsKey("66")
    	 || CodiciRic.containsKey("67") || CodiciRic.containsKey("68")
    	 || CodiciRic.containsKey("69") || CodiciRic.containsKey("70")
    	 || CodiciRic.containsKey("71") || CodiciRic.containsKey("72")
    	 || CodiciRic.containsKey("73") || CodiciRic.containsKey("74")
    	 || CodiciRic.containsKey("75") || CodiciRic.containsKey("76") 	) liquidaRUSez19(98);
    	if (esisteSezioneRU(104,108) || CodiciRic.containsKey("79")) { liquidaRUSez20(104); if(esisteSezioneRU(104,108)) CodiciSezioniPresenti.put("79","79"); }
    	if (esisteSezioneRU(109,113) || CodiciRic.containsKey("99")) { liquidaRUSez21(109); if(esisteSezioneRU(109,113)) CodiciSezioniPresenti.put("99","99"); }
    	if (esisteSezioneRU(114,117) || CodiciRic.containsKey("32")) { liquidaRUSez22(114); if(esisteSezioneRU(114,117)) CodiciSezioniPresenti.put("32","32"); }
    	// Received rows 118 to 122 are checked only when present, and transferred rows 123 to 127
    	// likewise. The summary section runs last, and also under ASSISTENZA even with no rows,
    	// because it reads codes registered by every earlier call.
    	if (esisteSezioneRU(118,122)) liquidaRUSez23(118,122);
    	if (esisteSezioneRU(123,127)) liquidaRUSez24();
    	if (esisteSezioneRU(128,145) || Costanti.ASSISTENZA) liquidaRUSez25(128);
    	
	}
	
		
    /**
     * Sums column 4 of every received row in every module whose trimmed code equals the trimmed
     * argument; no match gives 0. Example: code 05 in rows 118 and 120 with 300 and 200 gives 500.
     */
    private long liquidaRUCreditiRicevuti(String codiceCrediti) {
    	
    	long importo = 0;
    	String modello1 = "";
    	
        for (int numMod=1; numMod<=numMaxMod; numMod++) {
        	
        	modello1 = Util.formNum(8, numMod);
        	
        	for (int ind_riga=primaRigaRicevuti; ind_riga<=primaRigaRicevuti+4; ind_riga++) {
        		// The code column is trimmed before comparing, so padded values in the document
        		// still match.
        		if (S("RU"+ind_riga+"001"+modello1).trim().equals(codiceCrediti.trim())) {
        			importo += L("RU"+ind_riga+"004"+modello1);
        		}
        	}
        }
    	
    	return importo;
    }
    

    /**
     * Same sum, but a row counts only when column 2 also equals anno after trimming. The per-year
     * sections use it to compare each year column with its own received amount.
     */
    private long liquidaRUCreditiRicevuti(String codiceCrediti, String anno) {
    	
    	long importo = 0;
    	String modello1 = "";
    	
        for (int numMod=1; numMod<=numMaxMod; numMod++) {
        	
        	modello1 = Util.formNum(8, numMod);
        	
        	for (int ind_riga=primaRigaRicevuti; ind_riga<=primaRigaRicevuti+4; ind_riga++) {
        		if (S("RU"+ind_riga+"001"+modello1).trim().equals(codiceCrediti.trim()) && S("RU"+ind_riga+"002"+modello1).trim().equals(anno.trim())) {
        			importo += L("RU"+ind_riga+"004"+modello1);
        		}
        	}
        }
    	
    	return importo;
    }

    
    /**
     * Sums column 3 of rows primaRigaTrasferiti to +4 in quadroTrasferiti whose trimmed code
     * matches. It covers as many modules as that quadro reports. Each section subtracts the result
     * from its residual before flooring at 0.
     */
    private long liquidaRUCreditiTrasferiti(String codiceCredito) {
    	
    	long importo = 0;
    	String miaRiga = "";
    	String modello1 = "";
	
		// With no transfer quadro chosen, the scan is skipped entirely and the result is 0.
		if (primaRigaTrasferiti==0) return 0;
		
		for (int numMod=1; numMod<=doc.dich.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			
			modello1 = Util.formNum(8,numMod);
    	
			for (int ind=primaRigaTrasferiti; ind<=primaRigaTrasferiti+4; ind++) {
				
				miaRiga = Util.formNum(3, ind);
				if (S(quadroTrasferiti+miaRiga+"001"+modello1).trim().equals(codiceCredito.trim())) {
					importo += L(quadroTrasferiti+miaRiga+"003"+modello1);
				}
			}
		}
    	
    	return importo;
    }
    

    /**
     * Year-filtered variant: a row counts only when column 2 also matches anno. Sections 04, 11,
     * 14 and 18 use it.
     */
    private long liquidaRUCreditiTrasferiti(String codiceCredito, String anno) {
    	
    	long importo = 0;
    	String miaRiga = "";
    	String modello1 = "";
	
		if (primaRigaTrasferiti==0) return 0;
		
		for (int numMod=1; numMod<=doc.dich.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			
			modello1 = Util.formNum(8,numMod);
    	
			for (int ind=primaRigaTrasferiti; ind<=primaRigaTrasferiti+4; ind++) {
				
				miaRiga = Util.formNum(3, ind);
				if (S(quadroTrasferiti+miaRiga+"001"+modello1).trim().equals(codiceCredito.trim()) && S(quadroTrasferiti+miaRiga+"002"+modello1).trim().equals(anno.trim())) {
					importo += L(quadroTrasferiti+miaRiga+"003"+modello1);
				}
			}
		}
    	
    	return importo;
    }
    
    
    /**
     * Handles rows 1 to 7 of module 1. Example: RU001=1000, RU002 columns 200 and 0, RU003=300 and
     * RU004=50 give RU005 = max(0, 1000+200+0-300+50) = 950. With RU006=400 and 100 transferred,
     * RU007 = 950-400-100 = 450.
     */
    private void liquidaRUSez01() {
 					
		long calcolato=0;			
		long importo_ricevuto=0;
		long importo_distribuito=0;
    	
		importo_ricevuto = liquidaRUCreditiRicevuti("01");
		// Received credits for code 01 must be covered by row 2 columns 1 and 2 together. The
		// value passed is the received amount minus column 2.
		if (L("RU00200100000001") + L("RU00200200000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU00200100000001",S("RU00200100000001"),importo_ricevuto - L("RU00200200000001"));
		}
		
		// Row 3 may not exceed rows 1, 2 (both columns) and 4 together, and row 4 may not exceed
		// row 3. Both checks use the literal level 4.
		if (L("RU00300100000001") > L("RU00100100000001")+L("RU00200100000001")+L("RU00200200000001")+L("RU00400100000001")) DIA(4,"4767","RU00300100000001","","");
		if (L("RU00400100000001") > L("RU00300100000001")) DIA(4,"4794","RU00400100000001",S("RU00400100000001"),"");
		
		calcolato=Math.max(0,L("RU00100100000001")+L("RU00200100000001")+L("RU00200200000001")-L("RU00300100000001")+L("RU00400100000001")); 
		inserisciCampo(quadro+"005001"+"00000001",calcolato);
		// Row 5 is recomputed, and any difference from the declared field calls DIA with 1018.
		if (calcolato!=L("RU00500100000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU00500100000001",S("RU00500100000001"),calcolato);

		if (L("RU00600100000001") > L("RU00500100000001")) DIA(Costanti.BLOCCANTE_NO_BP,"4731","RU00600100000001",S("RU00600100000001"),"");
		
		importo_distribuito = liquidaRUCreditiTrasferiti("01");
		// Row 7 reads row 5 only after row 5 has been recomputed above, so these steps must keep
		// this order.
		calcolato=Math.max(0,L("RU00500100000001")-L("RU00600100000001")-importo_distribuito);
		inserisciCampo(quadro+"007001"+"00000001",calcolato);
		if (calcolato!=L("RU00700100000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU00700100000001",S("RU00700100000001"),calcolato);
	}
	
	
	/**
	 * Handles rows 8 to 12. rcAppo, the level for the row 10 column 1 and 2 caps, is CONFERMA
	 * unless I("B11") equals 1, when it becomes BLOCCANTE_NO_BP.
	 */
	private void liquidaRUSez02() {

		long calcolato=0;			
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		int rcAppo=Costanti.CONFERMA;
		
		
		// The column 3 cap and the row 11 cap below ignore rcAppo and use the literal level 4.
		if(I("B11")==1) rcAppo=Costanti.BLOCCANTE_NO_BP;
		
		
		if (L("RU01000100000001") > L("RU00800100000001")+L("RU00900100000001")) DIA(rcAppo,"4767","RU01000100000001","","");
		if (L("RU01000200000001") > L("RU00800100000001")+L("RU00900100000001")) DIA(rcAppo,"4767","RU01000200000001","","");
		// Row 10 column 2 is also capped by the IVA total in RU139 column 2.
		controllaTotaleCreditiCompensazioneIVA("RU01000200000001");
		if (L("RU01000300000001") > L("RU00800100000001")+L("RU00900100000001")-L("RU01000100000001")-L("RU01000200000001")+L("RU01100100000001")) DIA(4,"4767","RU01000300000001","","");
		if (L("RU01100100000001") > L("RU01000300000001")) DIA(4,"4794","RU01100100000001",S("RU01100100000001"),"");
		
		// Row 9 alone must cover the credits received under code 02.
		importo_ricevuto = liquidaRUCreditiRicevuti("02");
		if (L("RU00900100000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU00900100000001",S("RU00900100000001"),importo_ricevuto);
		}
		
		importo_distribuito = liquidaRUCreditiTrasferiti("02");
		// Example: RU008=500, RU009=100, row 10 columns 50, 20 and 30, RU011=10 and 40 transferred
		// give RU012 = 500+100-50-20-30+10-40 = 470.
		calcolato=Math.max(0,L("RU00800100000001")+L("RU00900100000001")-L("RU01000100000001")-L("RU01000200000001")-L("RU01000300000001")+L("RU01100100000001")-importo_distribuito);
		inserisciCampo(quadro+"012001"+"00000001",calcolato);
		if (calcolato!=L("RU01200100000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU01200100000001",S("RU01200100000001"),calcolato);
	}
	
	
	/**
	 * Handles rows 13 to 17 in two parallel columns. Received code 03 must be covered by row 13
	 * columns 1 and 2 together.
	 */
	private void liquidaRUSez03() {
 					
		long calcolato=0;			
		long importo_distribuito=0;
		long importo_ricevuto=0;

		importo_ricevuto = liquidaRUCreditiRicevuti("03");
		if (L("RU01300100000001") + L("RU01300200000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU01300100000001",""+(L("RU01300100000001")+L("RU01300200000001")),importo_ricevuto);
		}
		
		// In each column, row 16 may not exceed row 13 (4828).
		String codice = "RU01600100000001";
		if(L(codice)>L("RU01300100000001")) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4828",codice,S(codice),L("RU01300100000001"));
		}
		codice = "RU01600200000001";
		if(L(codice)>L("RU01300200000001")) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4828",codice,S(codice),L("RU01300200000001"));
		}

		// In each column, row 17 is capped by max(0, row13 + row15 - row14 - row16). For example,
		// 1000 + 0 - 200 - 300 gives a cap of 500.
		codice = "RU01700100000001";
		calcolato=Math.max(0,L("RU01300100000001") + L("RU01500100000001") - L("RU01400100000001") - L("RU01600100000001"));
		if(L(codice)>calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4770",codice,S(codice),calcolato);
		}
 		codice = "RU01700200000001";
 		calcolato=Math.max(0,L("RU01300200000001") + L("RU01500200000001") - L("RU01400200000001") - L("RU01600200000001"));
		if(L(codice)>calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4770",codice,S(codice),calcolato);
		}
 		
		// Only for U60, U50 and U61, the two row 17 columns together must equal the combined
		// computation minus transfers. A mismatch is reported on column 1 with the summed declared
		// value.
		if (tipoMod.equals("U60") || tipoMod.equals("U50") || tipoMod.equals("U61")) {
			importo_distribuito = liquidaRUCreditiTrasferiti("03");
			calcolato=Math.max(0,L("RU01300100000001") + L("RU01300200000001") + L("RU01500100000001") + L("RU01500200000001") - L("RU01400100000001") - L("RU01400200000001") - L("RU01600100000001") - L("RU01600200000001") - importo_distribuito);
			if (calcolato!=L("RU01700100000001")+L("RU01700200000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU01700100000001",""+(L("RU01700100000001")+L("RU01700200000001")),calcolato);
		}
	}
	
	
	/**
	 * Handles rows 20 to 23 with one column per year. Each row 20 column must cover the received
	 * credits for the year string in its call. Only columns 2 and 3 of row 23 are recomputed.
	 */
	private void liquidaRUSez04() {
 					
		long calcolato=0;			
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2008");
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2006");
		if (L("RU02000100000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU02000100000001",S("RU02000100000001"),importo_ricevuto);
		}
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2007");
		if (L("RU02000200000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU02000200000001",S("RU02000200000001"),importo_ricevuto);
		}
		importo_ricevuto = liquidaRUCreditiRicevuti("04", "2008");
		if (L("RU02000300000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU02000300000001",S("RU02000300000001"),importo_ricevuto);
		}
		
		// Row 23 column j = max(0, row20 - row21 + row22 - transfers for the same year). For
		// example, 800 - 300 + 0 - 100 = 400.
		importo_distribuito = liquidaRUCreditiTrasferiti("04", "2007");
		calcolato=Math.max(0,L("RU02000200000001") - L("RU02100200000001") + L("RU02200200000001") - importo_distribuito);
		inserisciCampo(quadro+"023002"+"00000001",calcolato);
		if (calcolato!=L("RU02300200000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU02300200000001",S("RU02300200000001"),calcolato);
		
		importo_distribuito = liquidaRUCreditiTrasferiti("04", "2008");
		calcolato=Math.max(0,L("RU02000300000001") - L("RU02100300000001") + L("RU02200300000001") - importo_distribuito);
		inserisciCampo(quadro+"023003"+"00000001",calcolato);
		if (calcolato!=L("RU02300300000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1018","RU02300300000001",S("RU02300300000001"),calcolato);
	}
	
	
	/**
	 * Seven rows from prima_riga, addressed by offset. For U61 the received sum is never read, so
	 * it stays 0 and the coverage check cannot fire.
	 */
	private void liquidaRUSez05(int prima_riga) {
 					
		long calcolato=0;			
		long importo_ricevuto=0;
		long importo_distribuito=0;
		String codice="";
		
		codice = quadro + Util.formNum(3,prima_riga+1)+"001"+"00000001";
		
		if (!tipoMod.equals("U61")) importo_ricevuto = liquidaRUCreditiRicevuti("05");
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
		}
		
		codice = quadro + Util.formNum(3,prima_riga+4)+"001"+"00000001";
		
		// Offset 4 = max(0, offset0 + offset1 - offset2 + offset3). For example, rows of 600, 100,
		// 200 and 0 give 500.
		calcolato = Math.max(0, L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+3)+"001"+"00000001"));
		
		inserisciCampo(codice,calcolato);
		
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		// Offset 5 is capped by the value of offset 4 (4743).
		codice = quadro + Util.formNum(3,prima_riga+5)+"001"+"00000001";
	
		calcolato=L(quadro+Util.formNum(3,prima_riga+4)+"001"+"00000001");

		if (L(codice) > calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"4743",codice,S(codice),calcolato);
		
		importo_distribuito = liquidaRUCreditiTrasferiti("05");
		
		codice = quadro + Util.formNum(3,prima_riga+6)+"001"+"00000001";
		
		// Offset 6 = max(0, offset4 - offset5 - transferred). For example, 500 - 300 - 50 = 150.
		calcolato = Math.max(0, L(quadro+Util.formNum(3,prima_riga+4)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+5)+"001"+"00000001") - importo_distribuito);
		
		inserisciCampo(codice,calcolato);
		
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}


	/**
	 * Received code 06 is counted only for U60; for other models it stays 0 and that check cannot
	 * fire. Row 32 column 2 must be at least column 1 (1401). Nothing is computed.
	 */
	private void liquidaRUSez06() {
		
		long importo_ricevuto=0;
		
		if(tipoMod.equals("U60")) importo_ricevuto = liquidaRUCreditiRicevuti("06");
		if (L("RU03100100000001") < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793","RU03100100000001",S("RU03100100000001"),importo_ricevuto);
		}
		
		if (L("RU03200200000001") < L("RU03200100000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1401","RU03200200000001",S("RU03200200000001"),L("RU03200100000001"));
	}
	
	/**
	 * Five rows from prima_riga in two columns. Each of the first two rows, when present, must
	 * have columns 1 and 2 together covering the credits received under code 76 (4873).
	 */
	private void liquidaRUSez07(int prima_riga) {
		
		String codice="";
		long calcolato=0;
		long importo_ricevuto=0;
		
		importo_ricevuto = liquidaRUCreditiRicevuti("76");
		
		if (doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,prima_riga))) {
			codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
			calcolato = L(codice) + L(quadro+Util.formNum(3,prima_riga)+"002"+"00000001");
			if (calcolato < importo_ricevuto) DIA(Costanti.BLOCCANTE_NO_BP,"4873",codice,Util.format(calcolato),importo_ricevuto);
		}
		
		if (doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,prima_riga+1))) {
			codice = quadro + Util.formNum(3,prima_riga+1)+"001"+"00000001";
			calcolato = L(codice) + L(quadro+Util.formNum(3,prima_riga+1)+"002"+"00000001");
			if (calcolato < importo_ricevuto) DIA(Costanti.BLOCCANTE_NO_BP,"4873",codice,Util.format(calcolato),importo_ricevuto);
		}
		
		// senza crediti trasferiti si verifica ogni colonna, altrimenti il totale delle due colonne
		
		long importo_distribuito = liquidaRUCreditiTrasferiti("76");
		
		// Column i of offset 4 = max(0, o0 + o1 - o2 + o3). For example, 300 + 100 - 50 + 0 = 350.
		if (importo_distribuito==0) {
		
			for (int i=1; i<=2; i++) {
			
				codice = quadro + Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001";
			
				calcolato = Math.max(0, L(quadro+Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+1)+Util.formNum(3,i)+"00000001") - L(quadro+Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001"));
			
				inserisciCampo(codice,calcolato);
			
				controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			}
		}
		else {
			
			// Starts from minus the transferred amount and adds the same four-row expression for
			// both columns, with no floor at zero. Example: column sums of 400 and 200 with 150
			// transferred expect offset 4 columns to total 450, otherwise 4836.
			calcolato = - importo_distribuito;
			
			for (int i=1; i<=2; i++) {
							
				calcolato += L(quadro+Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+1)+Util.formNum(3,i)+"00000001") - L(quadro+Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001");
			}
			
			codice = quadro + Util.formNum(3,prima_riga+4)+"001"+"00000001";
			
			if ((L(codice) + L(quadro+Util.formNum(3,prima_riga+4)+"002"+"00000001")) != calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"4836",codice,Util.format(L(codice) + L(quadro+Util.formNum(3,prima_riga+4)+"002"+"00000001")),calcolato);
		}
	}
	
	
	/**
	 * Five rows from prima_riga. Offset 0 column 2 must cover received code 51 (4829). Offset 4 =
	 * max(0, o0c2 + o1 - o2 + o3 - transferred), where the other offsets use column 1.
	 */
	private void liquidaRUSez08(int prima_riga) {
		
		String codice="";	
		long importo_ricevuto=0;
		long importo_distribuito=0;

		
		importo_ricevuto = liquidaRUCreditiRicevuti("51");
		codice = quadro + Util.formNum(3,prima_riga)+"002"+"00000001";
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4829",codice,S(codice),importo_ricevuto);
		}
		
		importo_distribuito = liquidaRUCreditiTrasferiti("51");
		codice = "RU" + Util.formNum(3,prima_riga+4)+"001"+"00000001";
		
		long calcolato = L("RU"+Util.formNum(3,prima_riga)+"002"+"00000001") + L("RU"+Util.formNum(3,prima_riga+1)+"001"+"00000001") - L("RU"+Util.formNum(3,prima_riga+2)+"001"+"00000001") + L("RU"+Util.formNum(3,prima_riga+3)+"001"+"00000001") - importo_distribuito;
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice,calcolato);
		
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
	
	
	/**
	 * Handles two rows. Row 44 column 4 = max(0, c1 + c3 - c2 - transfers of 09). For example, 700
	 * + 100 - 200 - 0 = 600.
	 */
	private void liquidaRUSez09(int prima_riga) {
		
		String codice="";	
		long importo_ricevuto=0;
		long importo_distribuito=0;


		importo_ricevuto = liquidaRUCreditiRicevuti("09");
		codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
		}
		
		codice = "RU" + Util.formNum(3,prima_riga)+"004"+"00000001";
		
		importo_distribuito = liquidaRUCreditiTrasferiti("09");
		long calcolato = Math.max(0,L("RU"+Util.formNum(3,prima_riga)+"001"+"00000001") + L("RU"+Util.formNum(3,prima_riga)+"003"+"00000001") - L("RU"+Util.formNum(3,prima_riga)+"002"+"00000001") - importo_distribuito);
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		// Controlli sulla rideterminazione degli anni
		
		boolean esiste_rideterminazione_anni = false;
		
		// Row 45 counts as filled when any of its columns 1 to 4 exists. Column 5 is then required
		// (4816) and otherwise forbidden (4817), and column 6 needs column 5 (4818).
		if (doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"001"+"00000001") || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"002"+"00000001") || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"003"+"00000001") || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"004"+"00000001")) esiste_rideterminazione_anni = true;
		
		codice = "RU" + Util.formNum(3,prima_riga+1)+"005"+"00000001";
		
		if (esiste_rideterminazione_anni && !doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4816", codice,"","");
		if (!esiste_rideterminazione_anni && doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4817", codice,S(codice),"");
		codice = "RU" + Util.formNum(3,prima_riga+1)+"006"+"00000001";
		if (!doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"005"+"00000001") && doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4818", codice,S(codice),"");
	}



	/**
	 * Handles one section per module from prima_riga, each module with its own code in column 1.
	 * Duplicate codes across modules are rejected first, then each module with rows 46 to 49 is
	 * checked on its own.
	 */
	private void liquidaRUSez10(int prima_riga) {
		
		String codice="";	
		long importo_ricevuto=0; 
		long importo_distribuito=0;
		String codiceVigente="";
		
		liquidaRUVerificaCodiciDoppi("RU"+Util.formNum(3,prima_riga)+"001");
		
		double calcolato = 0;
		
		for (int mod=1; mod<=numMaxMod; mod++) {
			
			String modello = Util.formNum(8,mod);
			
			// Reset for each module so that a VS or TS result does not carry into a later module
			// with another code.
			calcolato = 0;
			
			if (esisteSezioneRU(46,49,modello)) {
				
				codice = quadro + Util.formNum(3,prima_riga)+"001"+modello;
				
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"","");
				}
			
				codiceVigente = S(codice).trim();
		
				codice = quadro + Util.formNum(3,prima_riga+1)+"001"+modello;
				// The received credits for this module's code must be covered by row 47 column 1
				// (4829).
				importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente);
				if (L(codice) < importo_ricevuto) {
					DIA(Costanti.BLOCCANTE_NO_BP,"4829",codice,S(codice),importo_ricevuto);
				}
				
				// The transfer lookup trims the code itself, so the untrimmed read here still
				// matches.
				importo_distribuito = liquidaRUCreditiTrasferiti(S(quadro + Util.formNum(3,prima_riga)+"001"+modello));
			
				codice = quadro + Util.formNum(3,prima_riga+1)+"004"+modello;
			
				// For VS and TS, row 47 column 4 = max(0, c1 + c3 - c2 - transferred); for
				// example, 500 + 0 - 100 - 50 = 350. For any other code the value passed is 0.
				if (codiceVigente.equals("VS") || codiceVigente.equals("TS")) calcolato = Math.max(0,L(quadro + Util.formNum(3,prima_riga+1)+"001"+modello) + L(quadro + Util.formNum(3,prima_riga+1)+"003"+modello) - L(quadro + Util.formNum(3,prima_riga+1)+"002"+modello) - importo_distribuito);
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
				// Per i codici diversi da VS e TS la riga degli importi deve essere vuota
				if (!codiceVigente.equals("VS") && !codiceVigente.equals("TS"))
					for (int i=1; i<=4; i++) {
						codice = quadro + Util.formNum(3,prima_riga+1) + Util.formNum(3,i) + modello;
						if (L(codice)!=0)
							DIA(Costanti.BLOCCANTE_NO_BP, "4819",codice,S(codice));
					}

				// Controlli sulla rideterminazione degli anni
		
				boolean esiste_rideterminazione_anni = false;
				
				// Row 49 counts as filled when any of columns 1 to 4 exists. Codes S3, S4, S5, S6
				// and RC require it (4830), and columns 5 and 6 follow the same presence rules as
				// in section 09.
				if (doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+3)+"001"+modello) || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+3)+"002"+modello) || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+3)+"003"+modello) || doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+3)+"004"+modello)) esiste_rideterminazione_anni = true;
		
				if ((codiceVigente.equals("S3") || codiceVigente.equals("S4") || codiceVigente.equals("S5") || codiceVigente.equals("S6") || codiceVigente.equals("RC")) && !esiste_rideterminazione_anni)
					DIA(Costanti.BLOCCANTE_NO_BP, "4830",quadro + Util.formNum(3,prima_riga+3)+"001"+modello,"");
				
				codice = "RU" + Util.formNum(3,prima_riga+3)+"005"+modello;
				if (esiste_rideterminazione_anni && !doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4816", codice,"","");
				if (!esiste_rideterminazione_anni && doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4817", codice,S(codice),"");
				codice = "RU" + Util.formNum(3,prima_riga+3)+"006"+modello;
				if (!doc.dich.esisteCampo(quadro + Util.formNum(3,prima_riga+3)+"005"+modello) && doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"4818", codice,S(codice),"");
			}
		}
	}

	
	
	/**
	 * Handles rows 50 to 60 per module, with five year columns. Column i is matched with received
	 * and transferred credits for the four-digit value 2005+i. Index 0 of totale is unused.
	 */
	private void liquidaRUSez11(int prima_riga) {
		
		String codice="";	
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		String codiceVigente="";
		long totale_credito = 0;
		long[] totale = new long[6];  // Indici da 1 a 5 => per Anni
		
		String modello = "";
		
		// Codes in the section's first row may not repeat across modules.
		liquidaRUVerificaCodiciDoppi(quadro+Util.formNum(3,prima_riga)+"001");
		
		for (int mod=1; mod<=numMaxMod; mod++) {
			
			modello = Util.formNum(8,mod);
			
			if (esisteSezioneRU(prima_riga,prima_riga+10,modello)) {
				
				codice = quadro + Util.formNum(3,prima_riga)+"001"+modello;
				
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"","");
				}
			
				codiceVigente = S(codice).trim();
		
				for (int i=1; i<=5; i++) {
					
					importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente, Util.formNum(4,2005+i));
					
					codice = quadro + Util.formNum(3,prima_riga+1)+Util.formNum(3,i)+modello;
					// The column total is row 51 + row 52 and must cover received credits. For
					// column 5 the diagnostic points to row 52 instead of row 51.
					totale_credito = L(codice) + L(quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+modello);
					
					if (i==5) codice = quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+modello;
					
					if (totale_credito < importo_ricevuto) DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,""+totale_credito,importo_ricevuto);
					
					totale[i]=totale_credito;
				
					// Rows 53 to 57 may not exceed the column total (4822). Rows 54, 56 and 57 are
					// also capped by the redditi, IVA and sostitutiva totals. Rows 53 to 58 are
					// subtracted and row 59 is added.
					for (int r=prima_riga+3; r<=prima_riga+9; r++) {
						codice = quadro + Util.formNum(3,r)+Util.formNum(3,i)+modello;
						if(r<=prima_riga+7) { 
							if (L(codice) > totale_credito) {
								DIA(Costanti.BLOCCANTE_NO_BP, "4822",codice,S(codice),totale_credito);
							}
						}
						
						if(r==prima_riga+4) {
							controllaTotaleCreditiCompensazioneRedditi(codice);
						}else if(r==prima_riga+6) {
							controllaTotaleCreditiCompensazioneIVA(codice);
						}else if(r==prima_riga+7){
							controllaTotaleCreditiCompensazioneSostitutiva(codice);
						}
						
						if (r==prima_riga+9) {
							totale[i] += L(codice); // per ultima riga somma
						}
						else {
							totale[i] -= L(codice);
						}
					}
					
					// Row 60 is computed only for columns 2 to 5. Example for column 2: a total of
					// 1200, rows 53 to 58 summing to 700, row 59 = 100 and 100 transferred give
					// max(0, 1200-700+100-100) = 500.
					if (i!=1) {
						codice = quadro + Util.formNum(3,prima_riga+10)+Util.formNum(3,i)+modello;					
						importo_distribuito = liquidaRUCreditiTrasferiti(codiceVigente, Util.formNum(4,2005+i));				
						long calcolato=Math.max(0,totale[i] - importo_distribuito);
						inserisciCampo(codice,calcolato);
						controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
					}
				}
			}
		}
	}


	/**
	 * Handles rows 61 to 66 per module. U61 skips the duplicate and code-presence checks and
	 * treats the code as 17.
	 */
	private void liquidaRUSez12(int prima_riga) {
		
		String codice="";
		long importo_ricevuto=0;
		long importo_distribuito=0;
		String codiceVigente="";
		String modello="";
		
		
		if(!tipoMod.equals("U61"))
			liquidaRUVerificaCodiciDoppi(quadro+Util.formNum(3,prima_riga)+"001");
		
		for (int numMod=1; numMod<=numMaxMod; numMod++) {
			
			modello = Util.formNum(8,numMod);
			
			if (esisteSezioneRU(prima_riga,prima_riga+5,modello)) {
				
				if(!tipoMod.equals("U61")) {
					
					codice = quadro + Util.formNum(3,prima_riga)+"001"+modello;
					if (!doc.dich.esisteCampo(codice)) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"","");
					}
			
					codiceVigente = S(codice).trim();
					
				}else
					codiceVigente="17";
		
				long calcolato = 0;
		
				codice = quadro + Util.formNum(3,prima_riga+2)+"001"+modello;
				// Received credits for the code must be covered by row 63 column 1.
				importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente);
				if (L(codice) < importo_ricevuto) {
					DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
				}
		
				// The available amount row 62 + row 63 is the cap for each of row 64 columns 1 to
				// 6.
				calcolato = L(quadro+Util.formNum(3,prima_riga+1)+"001"+modello) + L(quadro+Util.formNum(3,prima_riga+2)+"001"+modello);
				
				codice = quadro + Util.formNum(3,prima_riga+3)+"001"+modello;
				// Code 17 must leave row 64 column 1 empty (4823).
				if (L(codice)!=0 && codiceVigente.equals("17")) DIA(Costanti.BLOCCANTE_NO_BP, "4823",codice,S(codice));
				
				int rcAppoConferma=Costanti.CONFERMA;

				// The level starts at CONFERMA. At column 2 it becomes BLOCCANTE_NO_BP when
				// I("B11") equals 1, and since it is never reset it stays so for columns 3 to 6.
				for (int i=1; i<=6; i++) {
					
					if (i==2) {
						if (I("B11")==1) rcAppoConferma=Costanti.BLOCCANTE_NO_BP;
						else if (i>3) rcAppoConferma=Costanti.BLOCCANTE_NO_BP;
					}
					
					codice = quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+modello;
					if (L(codice) > calcolato) DIA(rcAppoConferma, "4822",codice,S(codice),calcolato);
				}
		
				
				// For code 17 in the module's row 61, or for any U61 module, row 64 columns 3, 5
				// and 6 are capped by the IVA, redditi and sostitutiva totals.
				if(S(quadro+"061001"+modello).equals("17") || tipoMod.equals("U61")) {
					controllaTotaleCreditiCompensazioneIVA("RU"+Util.formNum(3,prima_riga+3)+"003"+modello);
					controllaTotaleCreditiCompensazioneRedditi("RU"+Util.formNum(3,prima_riga+3)+"005"+modello);
					controllaTotaleCreditiCompensazioneSostitutiva("RU"+Util.formNum(3,prima_riga+3)+"006"+modello);
				}
				
				codice = quadro + Util.formNum(3,prima_riga+5)+"001"+modello;
			
				importo_distribuito = liquidaRUCreditiTrasferiti(codiceVigente);
		
				// Row 66 = max(0, r62 + r63 - row 64 columns 1 to 7 + r65 - transferred). For
				// example, 1000 + 0 - 600 + 50 - 100 = 350.
				calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga+1)+"001"+modello) + L(quadro+Util.formNum(3,prima_riga+2)+"001"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"001"+modello) -
					L(quadro+Util.formNum(3,prima_riga+3)+"002"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"003"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"004"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"005"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"006"+modello) -
					L(quadro+Util.formNum(3,prima_riga+3)+"007"+modello) + L(quadro+Util.formNum(3,prima_riga+4)+"001"+modello) - importo_distribuito);
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice,calcolato, Costanti.BLOCCANTE_NO_BP);
			}
		}
	}


	/**
	 * Row 70 column 2 = max(0, r67 - r68 + r69) is computed first because row 70 column 1 is then
	 * capped by it (1415). For example, 500 - 100 + 0 gives 400.
	 */
	private void liquidaRUSez13(int prima_riga) {
		
		String codice="";
		long calcolato=0;			
		
		codice = quadro + Util.formNum(3,prima_riga+3)+"002"+"00000001";
		
		calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001"));
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		codice = quadro + Util.formNum(3,prima_riga+3)+"001"+"00000001";
		
		if (L(codice) > L(quadro+Util.formNum(3,prima_riga+3)+"002"+"00000001")) DIA(Costanti.BLOCCANTE_NO_BP,"1415",codice,S(codice),L(quadro+Util.formNum(3,prima_riga+3)+"002"+"00000001"));
	}

	
	/**
	 * Handles three year columns, 2004+i. In each column, row 71 is checked against received code
	 * 36 for that year, and row 74 = max(0, r71 - r72 + r73 - transfers for the year).
	 */
	private void liquidaRUSez14(int prima_riga) {
				
		long calcolato=0;			
		long importo_ricevuto=0;
		
		for (int i=1; i<=3; i++) {
			
			importo_ricevuto = liquidaRUCreditiRicevuti("36", Util.formNum(4,2004+i));
			String codice = quadro + Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001";
			if (L(codice) < importo_ricevuto) {
				DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
			}
			
			codice = quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001";
			calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+Util.formNum(3,i)+"00000001") 
				+ L(quadro+Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") - liquidaRUCreditiTrasferiti("36", Util.formNum(4,2004+i)));
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
	}
	
		
	/**
	 * Only checks that row 76 column 1 covers the credits received under code 38; nothing is
	 * computed or registered here.
	 */
	private void liquidaRUSez15(int prima_riga) {
				
		String codice="";
		long importo_ricevuto=0;
		
		codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
		importo_ricevuto = liquidaRUCreditiRicevuti("38");
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
		}
	}


	/**
	 * The received check for code 49 compares against the sum of all three columns of row 82
	 * (4861).
	 */
	private void liquidaRUSez16(int prima_riga) {
		
		String codice="";	
		long calcolato=0;
		long dichiarato = 0;
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		
		codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
		dichiarato = L(codice) + L(quadro+Util.formNum(3,prima_riga)+"002"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"003"+"00000001");
		importo_ricevuto = liquidaRUCreditiRicevuti("49");
		if (dichiarato < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4861",codice,Util.format(dichiarato),importo_ricevuto);
		}

		// Row 85 column 1 = r82c1 + r82c2 + r84 - r83, plus r82c3 when not solare, floored at 0.
		// UNI recomputes and compares; other models only forbid exceeding it (4769).
		codice = quadro + Util.formNum(3,prima_riga+3)+"001"+"00000001";
		calcolato = L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"002"+"00000001") + L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001");
		if (!solare) calcolato += L(quadro+Util.formNum(3,prima_riga)+"003"+"00000001");
		if (calcolato < 0) calcolato=0;
		
		if (tipoMod.equals("UNI")) {
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
		else if (L(codice) > calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"4769",codice,S(codice),calcolato);
		
		// Row 85 column 2 is bounded by row 82 column 3, and UNI recomputes it as equal to that
		// value.
		codice = quadro + Util.formNum(3,prima_riga+3)+"002"+"00000001";
		calcolato = L(quadro+Util.formNum(3,prima_riga)+"003"+"00000001");
		if (tipoMod.equals("UNI")) {
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);			
		}
		else {
			// For U60 and U61 outside a solare year, column 2 must be empty (4741).
			if ((tipoMod.equals("U60") || tipoMod.equals("U61")) && !solare && doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP, "4741",codice,S(codice));
			if (L(codice) > calcolato) DIA(Costanti.BLOCCANTE_NO_BP, "4863",codice,S(codice),calcolato);
		
			importo_distribuito = liquidaRUCreditiTrasferiti("49");
		
			// Non-UNI models compare row 85 columns 1 and 2 together with the full total, column 3
			// included, minus transfers (4836). For example, 500 + 0 + 200 + 0 - 100 - 50 = 550.
			dichiarato = L(quadro+Util.formNum(3,prima_riga+3)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+3)+"002"+"00000001");
			calcolato = L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"002"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"003"+"00000001") + L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") - importo_distribuito;
			if (calcolato<0) calcolato=0;
			if (dichiarato != calcolato) DIA(Costanti.BLOCCANTE_NO_BP, "4836",codice,Util.format(dichiarato),calcolato);			
		}
	}
	
		
	/**
	 * Uses seven columns of a single row. Column 2 is required when column 1 is non-zero and may
	 * not exceed it: 4751 when column 1 is zero, 4744 otherwise.
	 */
	private void liquidaRUSez17(int prima_riga) {
		
		String codice="";
		
		codice = quadro + Util.formNum(3,prima_riga)+"002"+"00000001";
		
		if (L(codice)==0 && L(quadro + Util.formNum(3,prima_riga)+"001"+"00000001")!=0) DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
		
		if (L(codice) > L(quadro + Util.formNum(3,prima_riga)+"001"+"00000001")) {
			if (L(quadro + Util.formNum(3,prima_riga)+"001"+"00000001")==0) {
				DIA(Costanti.BLOCCANTE_NO_BP, "4751",codice,S(codice));
			}
			else DIA(Costanti.BLOCCANTE_NO_BP, "4744",codice,S(codice));
		}
		
		long calcolato = 0;
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		codice = quadro + Util.formNum(3,prima_riga)+"004"+"00000001";
		
		importo_ricevuto = liquidaRUCreditiRicevuti("50");
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
		}
		
		// Column 4 must cover the received code 50 and may exceed it by at most 200000. For
		// example, with 30000 received the cap is 230000.
		if (L(codice) > 200000 + importo_ricevuto) { DIA(Costanti.BLOCCANTE_NO_BP,"4834",codice,S(codice),200000 + importo_ricevuto); }
		
		codice = quadro + Util.formNum(3,prima_riga)+"007"+"00000001";
		
		importo_distribuito = liquidaRUCreditiTrasferiti("50");
		
		// Column 7 = max(0, c3 + c4 - c5 + c6 - transferred). For example, 100 + 900 - 300 + 0 -
		// 200 = 500.
		calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga)+"003"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"004"+"00000001") -
		 L(quadro+Util.formNum(3,prima_riga)+"005"+"00000001") + L(quadro+Util.formNum(3,prima_riga)+"006"+"00000001") - importo_distribuito);
		
		inserisciCampo(codice,calcolato);
		
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
		
	
	/**
	 * Handles four year columns, 2006+i. The received amount fetched before the loop is replaced
	 * in each column by the year-filtered sum.
	 */
	private void liquidaRUSez18(int prima_riga) {
		
		String codice="";	
		long calcolato=0;
		long importo_ricevuto=0;
		long importo_distribuito=0;
		
		importo_ricevuto = liquidaRUCreditiRicevuti("62");
		
		// Verifiche indipendenti per ogni colonna
		
		for (int i=1; i<=4; i++) {
			
			codice = quadro + Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001";
			// Row 87 must be non-zero when rows 89 to 92 are (4837). Row 88 must be non-zero when
			// row 87 is (4838) and may not exceed it (4851). All three use CONFERMA.
			calcolato = L(quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001");
			if (L(codice)==0 && calcolato!=0) DIA(Costanti.CONFERMA, "4837",codice,S(codice));
		
			codice = quadro + Util.formNum(3,prima_riga+1)+Util.formNum(3,i)+"00000001";
		
			calcolato = L(quadro + Util.formNum(3,prima_riga)+Util.formNum(3,i)+"00000001");
		
			if (L(codice)==0 && calcolato!=0) DIA(Costanti.CONFERMA, "4838",codice,S(codice));
			if (L(codice)>calcolato) DIA(Costanti.CONFERMA, "4851",codice,S(codice),calcolato);
		
			codice = quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001";
		
			importo_ricevuto = liquidaRUCreditiRicevuti("62", Util.format(2006+i));		
		
			// Rows 89 to 92 together must cover the received credits for the column's year (4839).
			calcolato = L(codice) + L(quadro+Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001");
		
			if (calcolato < importo_ricevuto) DIA(Costanti.BLOCCANTE_NO_BP,"4839",codice,Util.format(calcolato),importo_ricevuto);
		
			codice = quadro + Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001";
			// Row 91 is rejected in a solare year (4741). It is also rejected together with row 92
			// when nothing was received for the year (4840).
			if (doc.esisteCampo(codice) && solare) DIA(Costanti.BLOCCANTE_NO_BP, "4741",codice,S(codice));
			if (L(codice)!=0 && importo_ricevuto==0 && L(quadro+Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001")!=0) DIA(Costanti.BLOCCANTE_NO_BP, "4840",codice,S(codice));
		
			
			codice = quadro + Util.formNum(3,prima_riga+6)+Util.formNum(3,i)+"00000001";
			
			// The cap for row 93 is r89 + r92, plus r90 when not solare or when U50. Both never
			// hold together, because solare changes only for U60 and U61.
			calcolato = L(quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001");
			if (!solare) calcolato += L(quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001"); 
			if (tipoMod.equals("U50")) calcolato += L(quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001");
			if (L(codice) > calcolato) DIA(Costanti.CONFERMA, "4841",codice,S(codice),calcolato); 
		
			codice = quadro + Util.formNum(3,prima_riga+7)+Util.formNum(3,i)+"00000001";
		
			// Row 94 is capped by max(0, r89 + r90 + r91 + r92 - r93).
			calcolato = L(quadro+Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001")
				+ L(quadro+Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001") + L(quadro+Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001") - L(quadro+Util.formNum(3,prima_riga+6)+Util.formNum(3,i)+"00000001");
			if (calcolato<0) calcolato=0;
			if (L(codice)>calcolato) DIA(Costanti.CONFERMA, "4842",codice,S(codice),calcolato);

			// Transfers are read only for U60 and U61; for other models importo_distribuito stays
			// 0 in every column.
			if (tipoMod.equals("U60") || tipoMod.equals("U61")) importo_distribuito = liquidaRUCreditiTrasferiti("62", Util.formNum(4,2006+i));
		
			codice = quadro + Util.formNum(3,prima_riga+10)+Util.formNum(3,i)+"00000001";
			
			// Row 97 = max(0, rows 89 to 92 - r93 - r94 - r95 + r96 - transferred). For example,
			// 1000 - 200 - 100 - 0 + 50 - 0 = 750.
			calcolato = L(quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001")
				+ L(quadro + Util.formNum(3,prima_riga+4)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+5)+Util.formNum(3,i)+"00000001") - L(quadro + Util.formNum(3,prima_riga+6)+Util.formNum(3,i)+"00000001")
				- L(quadro + Util.formNum(3,prima_riga+7)+Util.formNum(3,i)+"00000001") - L(quadro + Util.formNum(3,prima_riga+8)+Util.formNum(3,i)+"00000001") + L(quadro + Util.formNum(3,prima_riga+9)+Util.formNum(3,i)+"00000001") - importo_distribuito;
			if(calcolato<0) calcolato=0;
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
	}
	
		
  	/**
  	 * Handles rows 98 to 103 per module, a section that can hold many credit codes. Which rows may
  	 * carry amounts depends on the code, through three code lists.
  	 */
  	private void liquidaRUSez19(int prima_riga) {
		
		String modello = "";
		String codice="";
		long calcolato=0;
		long importo_ricevuto=0;

		
		// CONTROLLI PRELIMINARI
		
		codice = quadro + Util.formNum(3,prima_riga+5)+"001"+modello;
		inserisciCampo(codice, 0.0);
		
		// Controllo codici duplicati
		
		codice = quadro + Util.formNum(3,prima_riga)+"001";
		
		// Codes in row 98 column 1 may not repeat across modules.
		liquidaRUVerificaCodiciDoppi(codice);
		
		// CICLO SU MODULI -------------------------------------------------------------------
		
		String codiceVigente = "";
		
		String[] elenco_codici={};
		
		for (int mod=1; mod<=numMaxMod; mod++) {
			
			modello = Util.formNum(8,mod);
			
			if (esisteSezioneRU(prima_riga,prima_riga+5,modello)) {
			
				// Controllo codice credito
			
				codice = quadro + Util.formNum(3,prima_riga)+"001"+modello;
				// The trimmed code drives the list tests and the received and transferred sums.
				codiceVigente = S(codice).trim();
			
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				
				// Code 78 is rejected in a solare year (4875).
				if (S(codice).equals("78") && solare) DIA(Costanti.BLOCCANTE_NO_BP, "4875",codice,S(codice),"");
			
				importo_ricevuto = liquidaRUCreditiRicevuti(codiceVigente);
				
				// Controlli sulla seconda riga della sezione
				
				codice = quadro + Util.formNum(3,prima_riga+1)+"001"+modello;
 				// Codes in this first list may not fill row 99 (4800). For U60 and U61 outside a
 				// solare year the list narrows to 77, 78 and 80.
 				elenco_codici = new String[] {"48", "66", "67", "68", "77", "78", "80"};
 				if((tipoMod.equals("U60") || tipoMod.equals("U61")) && !solare)
 					elenco_codici = new String[] {"77", "78", "80"};
 				if(L(codice)>0 && codice_compreso(codiceVigente,elenco_codici)) {
 					DIA(Costanti.BLOCCANTE_NO_BP, "4800", codice,S(codice),"");
				}
 				// elenco_codici now holds a second list, which the row 100 test below also uses.
 				// Listed codes need row 99 to cover received credits (except for U61) and must
 				// leave row 100 empty; all other codes need row 100 to cover them.
 				elenco_codici = new String[] {"41", "42", "43", "44", "45", "57", "58", "59", "60", "63", "69", "70", "71", "72", "73", "74"};
 				if (!tipoMod.equals("U61") && L(codice)<importo_ricevuto && codice_compreso(codiceVigente,elenco_codici)) {
 					DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
 				}
 				
 			
				// Controlli sulla terza riga della sezione
				
				codice = quadro + Util.formNum(3,prima_riga+2)+"001"+modello;
 				if (codice_compreso(codiceVigente, elenco_codici)) {
 					if (L(codice)>0)
 						DIA(Costanti.BLOCCANTE_NO_BP, "4800", codice,S(codice),"");
 				}
 				else if (L(codice)<importo_ricevuto)
					DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
 				
 				// Codes 53, 54 and 30 cap row 100 at 3000, 1000 and 310 plus the received credits
 				// of the same code, at CONFERMA. For example, code 54 with 200 received allows
 				// 1200.
 				if(codiceVigente.equals("53")) {
 					importo_ricevuto=liquidaRUCreditiRicevuti("53");
 					if(L(codice)>3000+importo_ricevuto) {
 						DIA(Costanti.CONFERMA,"4832",codice,S(codice),(3000+importo_ricevuto));
 					}
 				}else if(codiceVigente.equals("54")) {
 					importo_ricevuto=liquidaRUCreditiRicevuti("54"); 				
 					if(L(codice)>1000+importo_ricevuto) {
 						DIA(Costanti.CONFERMA,"4832",codice,S(codice),(1000+importo_ricevuto));
 					}
 				}else if(codiceVigente.equals("30")) {
 					importo_ricevuto=liquidaRUCreditiRicevuti("30"); 				
 					if(L(codice)>310+importo_ricevuto) {
 						DIA(Costanti.CONFERMA,"4832",codice,S(codice),(310+importo_ricevuto));
 					}
 				}
				
				// Controlli sull'ultima riga della sezione
				
				codice = quadro + Util.formNum(3,prima_riga+5)+"001"+modello;
			
				// Except for U61, row 103 column 1 may be positive only for a third code list
				// (4866), and the computed result goes to column 2. For U61 it goes to column 1.
				if (!tipoMod.equals("U61")) {
					elenco_codici = new String[] {"41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "80"};
					if (L(codice)>0 && !codice_compreso(codiceVigente, elenco_codici)) {
						DIA(Costanti.BLOCCANTE_NO_BP, "4866",codice,S(codice));
					}
				
					codice = quadro + Util.formNum(3,prima_riga+5)+"002"+modello;
				}
				
				// The result is max(0, r99 + r100 - r101 + r102 - transferred); for non-U61 row
				// 103 column 1 is then subtracted and the result floored again. For example, 0 +
				// 800 - 300 + 0 - 100 = 400, less 150 gives 250.
				calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga+1)+"001"+modello) + L(quadro+Util.formNum(3,prima_riga+2)+"001"+modello) - L(quadro+Util.formNum(3,prima_riga+3)+"001"+modello) +
					L(quadro+Util.formNum(3,prima_riga+4)+"001"+modello) - liquidaRUCreditiTrasferiti(codiceVigente));
				
				if (!tipoMod.equals("U61")) {
					calcolato -= L(quadro+Util.formNum(3,prima_riga+5)+"001"+modello);
					if (calcolato<0) calcolato=0;
				}
				
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			}
		}
	}

	/**
	 * When the section has rows in a solare year, the only step is 4874. Otherwise row 104 column
	 * 2 is capped by column 1 (1415), and row 108 = max(0, r104c3 + r105 - r106 + r107).
	 */
	private void liquidaRUSez20(int prima_riga) {
				
		String codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
		
		if (esisteSezioneRU(prima_riga,prima_riga+4) && solare) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4874",codice,S(codice));
		}
		else {
		
			codice = quadro + Util.formNum(3,prima_riga)+"002"+"00000001";
		
			long calcolato = L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001");
		
			if (L(codice) > calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1415",codice,S(codice),calcolato);		
		
			codice = "RU" + Util.formNum(3,prima_riga+4)+"001"+"00000001";
		
			calcolato=Math.max(0,L("RU"+Util.formNum(3,prima_riga)+"003"+"00000001") + L("RU"+Util.formNum(3,prima_riga+1)+"001"+"00000001") - L("RU"+Util.formNum(3,prima_riga+2)+"001"+"00000001") + L("RU"+Util.formNum(3,prima_riga+3)+"001"+"00000001"));
		
			if (calcolato<0) calcolato=0;
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
	}
	
	/**
	 * Which received codes row 109 must cover depends on the model: 99 and 06 for UNI and U50, a
	 * long list for U61, and 99 alone otherwise.
	 */
	private void liquidaRUSez21(int prima_riga) {
				
		long calcolato=0;
		long importo_distribuito=0;
		long importo_ricevuto=0;
		
		String codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
	
		if(!tipoMod.equals("UNI") && !tipoMod.equals("U50")) {
			if(tipoMod.equals("U61")) {
				importo_ricevuto = liquidaRUCreditiRicevuti("99") + liquidaRUCreditiRicevuti("05") + liquidaRUCreditiRicevuti("06") + liquidaRUCreditiRicevuti("VS")
				+ liquidaRUCreditiRicevuti("20") + liquidaRUCreditiRicevuti("41") + liquidaRUCreditiRicevuti("42") + liquidaRUCreditiRicevuti("43")
				+ liquidaRUCreditiRicevuti("44") + liquidaRUCreditiRicevuti("45") + liquidaRUCreditiRicevuti("52") + liquidaRUCreditiRicevuti("54")
				+ liquidaRUCreditiRicevuti("57") + liquidaRUCreditiRicevuti("58") + liquidaRUCreditiRicevuti("59") + liquidaRUCreditiRicevuti("60")
				+ liquidaRUCreditiRicevuti("69") + liquidaRUCreditiRicevuti("70") + liquidaRUCreditiRicevuti("71") + liquidaRUCreditiRicevuti("72")
				+ liquidaRUCreditiRicevuti("73") + liquidaRUCreditiRicevuti("76");
			}
			else
				importo_ricevuto = liquidaRUCreditiRicevuti("99");
		}
		else
			importo_ricevuto = liquidaRUCreditiRicevuti("99") + liquidaRUCreditiRicevuti("06");
			
		if (L(codice) < importo_ricevuto) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4793",codice,S(codice),importo_ricevuto);
		}
		
		// The available amount r109 + r110 caps each of row 111 columns 1 to 6. The level starts
		// at CONFERMA and becomes BLOCCANTE_NO_BP from column 2 when I("B11") equals 1.
		calcolato = L(quadro + Util.formNum(3,prima_riga)+"001"+"00000001") + L(quadro + Util.formNum(3,prima_riga+1)+"001"+"00000001");
		
		int rcAppoConferma=Costanti.CONFERMA;
		
		for (int i=1; i<=6; i++) {
			
			if (i==2) {
				if (I("B11")==1) rcAppoConferma=Costanti.BLOCCANTE_NO_BP;
				else if (i>3) rcAppoConferma=Costanti.BLOCCANTE_NO_BP;
			}
			
			codice = quadro + Util.formNum(3,prima_riga+3)+Util.formNum(3,i)+"00000001";
			
			codice = quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001";
			
			if (L(codice) > calcolato) DIA(rcAppoConferma, "4822",codice,S(codice),calcolato);
		}
		
		// Row 111 columns 3, 5 and 6 are also capped by the IVA, redditi and sostitutiva totals.
		controllaTotaleCreditiCompensazioneIVA("RU"+Util.formNum(3,prima_riga+2)+"003"+"00000001");
		controllaTotaleCreditiCompensazioneRedditi("RU"+Util.formNum(3,prima_riga+2)+"005"+"00000001");
		controllaTotaleCreditiCompensazioneSostitutiva("RU"+Util.formNum(3,prima_riga+2)+"006"+"00000001");
		
		codice = quadro + Util.formNum(3,prima_riga+4)+"001"+"00000001";
			
		importo_distribuito = liquidaRUCreditiTrasferiti("99");
		
		// Row 113 = max(0, r109 + r110 - row 111 columns 1 to 7 + r112 - transfers of 99). For
		// example, 900 - 400 + 0 - 100 = 400.
		calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"002"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"003"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"004"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"005"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"006"+"00000001") 
			- L(quadro+Util.formNum(3,prima_riga+2)+"007"+"00000001") 
			+ L(quadro+Util.formNum(3,prima_riga+3)+"001"+"00000001") 
			- importo_distribuito);
		
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
	
	
	private void liquidaRUSez22(int prima_riga) {
		
		String codice="";
		// The limit max(0, r114 - r115) caps each of row 116 columns 1 to 4 (4764).
		long calcolato = L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001");
		
		if (calcolato<0) calcolato=0;
		
		for (int i=1; i<=4; i++) {
			codice = quadro + Util.formNum(3,prima_riga+2)+Util.formNum(3,i)+"00000001";
			if (L(codice) > calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"4764",codice,S(codice),calcolato);
		}
		
		// U50 stores the result in column 5 of row 117 instead of column 1. For example, 1000 -
		// 100 - (200 + 0 + 50 + 0) = 650.
		String colonna = "001";
		if (tipoMod.equals("U50")) colonna = "005";
		
		codice = quadro + Util.formNum(3,prima_riga+3)+colonna+"00000001";
		
		calcolato=Math.max(0,L(quadro+Util.formNum(3,prima_riga)+"001"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") -
			L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001") -
			L(quadro+Util.formNum(3,prima_riga+2)+"002"+"00000001") -
			L(quadro+Util.formNum(3,prima_riga+2)+"003"+"00000001") - L(quadro+Util.formNum(3,prima_riga+2)+"004"+"00000001"));
		
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}


	/**
	 * Controlli sulle righe dei crediti ricevuti: campi obbligatori e
	 * presenza della sezione corrispondente al codice credito
	 */	
	private void liquidaRUSez23(int prima_riga, int ultima_riga) {
		
		String modello = "";

		String miaRiga = "";
		
		for (int m=1; m<=numMaxMod; m++) {
			
			modello = Util.formNum(8, m);
				
			for (int riga=prima_riga; riga<=ultima_riga; riga++) {
   	 		
				miaRiga = Util.formNum(3, riga);
   	 		
				if (doc.dich.esisteQuadroRigaModello("RU", miaRiga, modello)) {
					
					// Each present received row runs controllaCodiceCredito with four required
					// columns.
					controllaCodiceCredito(riga, m, 4);
										
					// Codes in the list below must have a section registered in CodiciSezioni
					// (4789). Codes outside it, such as 01 to 09, pass without this lookup.
					String codiceCredito = S("RU"+riga+"001"+modello);
					
					if ((codiceCredito.equals("VS") || codiceCredito.equals("TS") || 
						 codiceCredito.equals("S3") || codiceCredito.equals("S4") || codiceCredito.equals("S5") ||
						 codiceCredito.equals("S6") || codiceCredito.equals("RC") ||
						 codiceCredito.equals("10") || codiceCredito.equals("11") || codiceCredito.equals("12") || codiceCredito.equals("13") ||		
						 codiceCredito.equals("17") ||
						 codiceCredito.equals("20") ||
						 codiceCredito.equals("24") || codiceCredito.equals("28") ||
						 codiceCredito.equals("30") || codiceCredito.equals("34") ||
						 codiceCredito.equals("41") || codiceCredito.equals("42") ||
						 codiceCredito.equals("43") || codiceCredito.equals("44") ||
						 codiceCredito.equals("45") || codiceCredito.equals("48") ||
						 codiceCredito.equals("52") || codiceCredito.equals("53") ||
						 codiceCredito.equals("54") || codiceCredito.equals("55") ||
						 codiceCredito.equals("57") || codiceCredito.equals("58") ||
						 codiceCredito.equals("59") || codiceCredito.equals("60") ||
						 codiceCredito.equals("63") || codiceCredito.equals("64") ||
						 codiceCredito.equals("65") || codiceCredito.equals("66") ||
						 codiceCredito.equals("67") || codiceCredito.equals("68") ||
						 codiceCredito.equals("69") || codiceCredito.equals("70") ||
						 codiceCredito.equals("71") || codiceCredito.equals("72") ||
						 codiceCredito.equals("73") || codiceCredito.equals("74") ||
						 codiceCredito.equals("75") ||
						 codiceCredito.equals("77") || codiceCredito.equals("78")			) && !CodiciSezioni.containsKey(codiceCredito)) {
						DIA(Costanti.BLOCCANTE_NO_BP, "4789","RU"+riga+"001"+modello,"","");
					}	 	
				}
			}
   	 	}
	}
	
	
	/**
	 * Checks transferred rows primaRigaTrasferiti to +4 in this quadro, using the module count of
	 * quadroTrasferiti. It runs only when RU rows 123 to 127 exist.
	 */
	private void liquidaRUSez24() {
		
		String miaRiga = "";
				
		for (int numMod=1; numMod<=doc.dich.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			
			String modello = Util.formNum(8,numMod);
		
			for (int ind=primaRigaTrasferiti; ind<=primaRigaTrasferiti+4; ind++) {
			
				miaRiga = Util.formNum(3, ind);
				
				if (doc.dich.esisteQuadroRigaModello(quadro,miaRiga, modello)) {
				
					// Transferred rows need three columns.
					controllaCodiceCredito(ind, numMod, 3);
				}
			}
		}
	}

	
	/**
	 * Controlli sulla sezione dei totali dei crediti e delle eccedenze del quadro RU
	 */
	private void liquidaRUSez25(int prima_riga) {
		
		// prima_riga is 128 when called from liquidaComponente, so the offsets below cover rows
		// 129 to 157.
		long calcolato=0;
		String codice = "";

		// Rows 137 and 139 (columns 1 to 4) are first passed zero, before any total is computed.
		inserisciCampo(quadro+Util.formNum(3,prima_riga+9)+"001"+"00000001", calcolato);
		inserisciCampo(quadro+Util.formNum(3,prima_riga+11)+"001"+"00000001", calcolato);
		inserisciCampo(quadro+Util.formNum(3,prima_riga+11)+"002"+"00000001", calcolato);
		inserisciCampo(quadro+Util.formNum(3,prima_riga+11)+"003"+"00000001", calcolato);
		inserisciCampo(quadro+Util.formNum(3,prima_riga+11)+"004"+"00000001", calcolato);

		long credito_residuo  = 0;
		long credito_spettante = 0;					
	 	long acconti = 0;
	 	long redditi = 0;
	 	long IVA = 0;
	 	long sostitutiva = 0;
		
		long eccedenze_pregresse = 0;
		long eccedenze_incorso = 0;
		long eccedenze_sezIII_sezIV = 0;
		long eccedenza_2008noLim = 0;
		
		// This first pass over all modules accumulates the totals used by the checks below:
		// credito_residuo, credito_spettante, the four compensated amounts and three eccedenze
		// sums.
		for (int m=1; m<=numMaxMod; m++) {
			
			String modello = Util.formNum(8,m);
			
			// Totale crediti residui
						
			credito_residuo  += L(quadro+"008001"+modello) +
								  L(quadro+"013001"+modello) + L(quadro+"013002"+modello) +
							      L(quadro+"020001"+modello) + L(quadro+"020002"+modello) + L(quadro+"020003"+modello) +
								  L(quadro+"024001"+modello) + L(quadro+"040001"+modello) + L(quadro+"044001"+modello) + L(quadro+"047001"+modello) +
								  L(quadro+"051001"+modello) +	L(quadro+"051002"+modello) + L(quadro+"051003"+modello) + L(quadro+"051004"+modello) +
						 		  L(quadro+"071001"+modello) + L(quadro+"071002"+modello) + L(quadro+"071003"+modello) + L(quadro+"086003"+modello) +
						 		  L(quadro+"109001"+modello);
			
			// Row 99 counts as residual only for the listed codes in row 98. Row 100 counts as due
			// for a partly different list.
			if (S(quadro+"098001"+modello).equals("24") || S(quadro+"098001"+modello).equals("34") || S(quadro+"098001"+modello).equals("53") ||
				S(quadro+"098001"+modello).equals("54") || S(quadro+"098001"+modello).equals("55") || S(quadro+"098001"+modello).equals("63") ||
				S(quadro+"098001"+modello).equals("74") || S(quadro+"098001"+modello).equals("75")
			) credito_residuo += L(quadro+"099001"+modello);
						
			// Totale crediti spettanti
						
			credito_spettante += L(quadro+"009001"+modello) + L(quadro+"025001"+modello) + L(quadro+"031001"+modello) + 
								  L(quadro+"039002"+modello) + L(quadro+"052004"+modello) + L(quadro+"052005"+modello) + L(quadro+"067001"+modello) + L(quadro+"076001"+modello) + L(quadro+"086004"+modello)+
								  L(quadro+"110001"+modello);

			if (S(quadro+"098001"+modello).equals("24") || S(quadro+"098001"+modello).equals("30") || S(quadro+"098001"+modello).equals("34") ||
				S(quadro+"098001"+modello).equals("48") || S(quadro+"098001"+modello).equals("53") || S(quadro+"098001"+modello).equals("54") ||	
				S(quadro+"098001"+modello).equals("55") || S(quadro+"098001"+modello).equals("75") || S(quadro+"098001"+modello).equals("77")
			) credito_spettante += L(quadro+"100001"+modello);

			// Totali compensati per tipo di tributo

			redditi += L(quadro+"054001"+modello)+L(quadro+"054002"+modello)+L(quadro+"054003"+modello)+L(quadro+"054004"+modello)+L(quadro+"054005"+modello) + L(quadro+"111005"+modello); 
			// acconti, redditi, IVA and sostitutiva add up rows 53, 54, 56 and 57 and columns of
			// row 111, plus row 10 column 2 for IVA. They later fill row 139 and the acconti test
			// on row 131.
			acconti += L(quadro+"053001"+modello)+L(quadro+"053002"+modello)+L(quadro+"053003"+modello)+L(quadro+"053004"+modello)+L(quadro+"053005"+modello) + L(quadro+"111004"+modello);
			
			IVA     += L(quadro+"010002"+modello)+L(quadro+"056001"+modello)+L(quadro+"056002"+modello)+L(quadro+"056003"+modello)+L(quadro+"056004"+modello) + L(quadro+"111003"+modello);
			sostitutiva += L(quadro+"057001"+modello)+L(quadro+"057002"+modello)+L(quadro+"057003"+modello)+L(quadro+"057004"+modello)+L(quadro+"057005"+modello) + L(quadro+"111006"+modello);

			// Row 64 columns and rows 62 and 63 are added where section 61 carries code 17, and
			// for any U61 module.
			if (S(quadro+"061001"+modello).equals("17") || tipoMod.equals("U61")) {
				
				IVA += L(quadro+"064003"+modello);
				acconti += L(quadro+"064004"+modello);
				redditi += L(quadro+"064005"+modello);
				sostitutiva += L(quadro+"064006"+modello);
				
				credito_spettante += L(quadro+"063001"+modello);
				credito_residuo += L(quadro+"062001"+modello);
			}
			
			// Riporto eccedenze
			
			for (int r=prima_riga+12; r<=prima_riga+23; r++) {
				
				// For rows 140 to 151, column 3 feeds eccedenze_pregresse unless the code is 62,
				// 64 or 65, and feeds eccedenze_sezIII_sezIV in every case. It adds to
				// credito_residuo for 07, S6 and RC. Rows 140 to 145 not coded 62 add column 5 to
				// eccedenza_2008noLim.
				if (!S(quadro + Util.formNum(3,r)+"001"+modello).equals("62") && !S(quadro + Util.formNum(3,r)+"001"+modello).equals("64") && !S(quadro + Util.formNum(3,r)+"001"+modello).equals("65")) 
					eccedenze_pregresse += L(quadro + Util.formNum(3,r)+"003"+modello);

				eccedenze_sezIII_sezIV += L(quadro + Util.formNum(3,r)+"003"+modello);
					
				if (S(quadro + Util.formNum(3,r)+"001"+modello).equals("07") || S(quadro + Util.formNum(3,r)+"001"+modello).equals("S6") || S(quadro + Util.formNum(3,r)+"001"+modello).equals("RC"))
					credito_residuo += L(quadro + Util.formNum(3,r)+"003"+modello);
											
				if (r<=prima_riga+17 && !S(quadro + Util.formNum(3,r)+"001"+modello).equals("62")) 
					eccedenza_2008noLim += L(quadro + Util.formNum(3,r)+"005"+modello);
			}
									
			// Column 3 of rows 152 to 157 sums to eccedenze_incorso, which is later compared with
			// row 132.
			for (int r=prima_riga+24; r<=prima_riga+29; r++) {				
				eccedenze_incorso += L(quadro + Util.formNum(3,r)+"003"+modello);				
			}
		}
		
		// Row 128 column 1 works as an exclusion flag for most of the summary.
		codice = quadro + Util.formNum(3,prima_riga)+"001"+"00000001";
		
		// When row 128 column 1 is set, any row in 129–132, 133–138, 139–144, 145–150 or 151–156
		// calls DIA with 4867 to 4871 respectively.
		if (doc.esisteCampo(codice)) {
			if (esisteSezioneRU(prima_riga+1,prima_riga+4)) DIA(Costanti.BLOCCANTE_NO_BP,"4867",codice,S(codice));
			if (esisteSezioneRU(prima_riga+5,prima_riga+10)) DIA(Costanti.BLOCCANTE_NO_BP,"4868",codice,S(codice));
			if (esisteSezioneRU(prima_riga+11,prima_riga+16)) DIA(Costanti.BLOCCANTE_NO_BP,"4869",codice,S(codice));
			if (esisteSezioneRU(prima_riga+17,prima_riga+22)) DIA(Costanti.BLOCCANTE_NO_BP,"4870",codice,S(codice));
			if (esisteSezioneRU(prima_riga+23,prima_riga+28)) DIA(Costanti.BLOCCANTE_NO_BP,"4871",codice,S(codice));		
		}
		
		codice = quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001";
		
		String[] elenco_codici={};
		
		// Codici credito che richiedono la compilazione dei totali
		
		elenco_codici = new String[] {"02","03","04","05","09","VS","TS","10","11","12","13","17","23","24","30","34","36","38","48","50","51","53","54","55","62","63","64","65","74","75","77","99"};							
		if (tipoMod.equals("U60")) elenco_codici = new String[] {"02","03","04","05","06","07","09","VS","TS","10","11","12","13","17","23","24","34","36","38","48","50","51","53","54","55","63","74","75","77","99"};
		else if (tipoMod.equals("U61")) elenco_codici = new String[] {"02","03","04","07","09","TS","10","11","12","13","17","23","24","34","36","38","48","50","51","53","55","63","74","75","77","99"};

		// 4853 is raised on row 129 column 1 when required codes, or eccedenze coded 07, S6 or RC,
		// exist but row 128 column 1 and row 129 columns 1 and 2 are all absent.
		if((esiste_almeno_un_codice(elenco_codici) || esistono_codici_in_eccedenze("07","S6","RC",140,151) ) &&
			!doc.esisteCampo(quadro + Util.formNum(3,prima_riga)+"001"+"00000001") && 
			!doc.esisteCampo(codice) && 
			!doc.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"002"+"00000001")
		) { DIA(Costanti.BLOCCANTE_NO_BP,"4853",codice,"");
		}
		
		// The same requirement for column 2, without the eccedenze clause.
		codice = quadro+Util.formNum(3,prima_riga+1)+"002"+"00000001";
	
		if (esiste_almeno_un_codice(elenco_codici) && 
			!doc.esisteCampo(quadro + Util.formNum(3,prima_riga)+"001"+"00000001") && 
			!doc.esisteCampo(codice) && 
			!doc.esisteCampo(quadro + Util.formNum(3,prima_riga+1)+"001"+"00000001")
		) { DIA(Costanti.BLOCCANTE_NO_BP,"4853",codice,"");
		}
		
		// Only in a solare year: column 1 below credito_residuo warns at CONFERMA (4849) unless
		// row 128 is set. Column 2 is recomputed as credito_spettante, or 0 when row 128 is set.
		if (solare) {
			
			codice = quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001";
			if (L(codice) < credito_residuo && !doc.esisteCampo(quadro+Util.formNum(3,prima_riga)+"001"+"00000001")) DIA(Costanti.CONFERMA,"4849",codice,S(codice),credito_residuo);			
		
			codice = quadro+Util.formNum(3,prima_riga+1)+"002"+"00000001";
			if(doc.esisteCampo(quadro + Util.formNum(3,prima_riga)+"001"+"00000001")) credito_spettante = 0;
			inserisciCampo(codice, credito_spettante);
			controllaUguaglianza(codice, credito_spettante, Costanti.BLOCCANTE_NO_BP);
		}
		
		codice = quadro+Util.formNum(3,prima_riga+1)+"003"+"00000001";
	
		// Column 3 = column 1 + column 2, or 0 when row 128 is set. For example, 200000 + 100000 =
		// 300000.
		if (doc.esisteCampo(quadro + Util.formNum(3,prima_riga)+"001"+"00000001")) calcolato=0; 
		else
		calcolato=L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001") + L(quadro+Util.formNum(3,prima_riga+1)+"002"+"00000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		codice = quadro+Util.formNum(3,prima_riga+1)+"004"+"00000001";
		
		// Column 4 may not exceed column 1, and a positive column 4 with no eccedenze in rows 140
		// to 151 warns (4872).
		if (L(codice) > L(quadro+Util.formNum(3,prima_riga+1)+"001"+"00000001")) DIA(Costanti.BLOCCANTE_NO_BP, "1415", codice, S(codice));
		if (L(codice) > 0 && eccedenze_sezIII_sezIV==0) DIA(Costanti.CONFERMA,"4872",codice,S(codice)); 
		
	
		// The level for the eccedenze equality checks is BLOCCANTE_NO_BP, or the literal 4 under
		// ASSISTENZA.
		int rcAppo = Costanti.BLOCCANTE_NO_BP;
		if(Costanti.ASSISTENZA) rcAppo=4;
		// Controllo eccedenze pregresse
		
		if (L(quadro+Util.formNum(3,prima_riga+1)+"003"+"00000001") <= 250000L) {
			// With column 3 at or below 250000, column 4 must be absent (4845). Above it, column 4
			// must equal eccedenze_pregresse (4855).
			if (doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP, "4845",codice,S(codice));
		}
		else {
			if (L(codice) != eccedenze_pregresse) DIA(rcAppo,"4855",codice,S(codice),eccedenze_pregresse);
		}
		
		codice = quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001";
		
		// Column 5 = max(0, column 3 - column 4), zeroed when column 3 is at most 250000. For
		// example, 300000 - 20000 = 280000.
		calcolato = L(quadro+Util.formNum(3,prima_riga+1)+"003"+"00000001") - L(quadro+Util.formNum(3,prima_riga+1)+"004"+"00000001");
		
		if (calcolato<0 || L(quadro+Util.formNum(3,prima_riga+1)+"003"+"00000001")<=250000L) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		if (doc.esisteCampo(codice) && L(quadro+Util.formNum(3,prima_riga+1)+"003"+"00000001")<=250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4845",codice,S(codice)); 
						
		codice = quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001";
		
		// Row 130 may be filled only when column 5 exceeds 250000.
		if (doc.esisteCampo(codice) && L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")<=250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4845",codice,S(codice));

		codice = quadro+Util.formNum(3,prima_riga+3)+"001"+"00000001";
		
		// Row 131 = 250000 + max(0, 516457 - row 130), or 0 when column 5 is at most 250000. For
		// example, row 130 = 100000 gives A = 416457 and 666457; with row 130 empty the result is
		// 766457.
		long A = 516457 - L(quadro+Util.formNum(3,prima_riga+2)+"001"+"00000001");
				
		if(A<0) A=0;
				
		calcolato = 250000L + A;
		
		if (L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")<=250000L) calcolato = 0;
				
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);		
		
		// Row 131 is checked against acconti (4847), and it must be present exactly when column 5
		// exceeds 250000 (4845, 4846).
		if (L(codice)>0 && acconti > L(codice)) DIA(Costanti.BLOCCANTE_NO_BP, "4847",codice,S(codice));
		if (doc.esisteCampo(codice) && L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")<=250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4845",codice,S(codice));
		if (!doc.esisteCampo(codice) && L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")>250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4846",codice,S(codice));
		
		codice = quadro+Util.formNum(3,prima_riga+4)+"001"+"00000001";
		// Row 132 = max(0, column 5 - row 131), or 0 at or below the threshold. For example,
		// 900000 - 766457 = 133543. It must also equal eccedenze_incorso (4864).
		calcolato = L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001") - L(quadro+Util.formNum(3,prima_riga+3)+"001"+"00000001");
		if (calcolato < 0) calcolato = 0;
		if (L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")<=250000L) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		if (doc.esisteCampo(codice) && L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")<=250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4845",codice,S(codice),credito_residuo);
		if (!doc.esisteCampo(codice) && calcolato>0 && L(quadro+Util.formNum(3,prima_riga+1)+"005"+"00000001")>250000L) DIA(Costanti.BLOCCANTE_NO_BP, "4854",codice,S(codice),credito_residuo);
		
		if (L(codice)!=eccedenze_incorso) DIA(rcAppo,"4864",codice,S(codice),eccedenze_incorso);

		codice = quadro+Util.formNum(3,prima_riga)+"001"+"00000001"; 

		// Without row 128, row 137 sums rows 133 to 136. Row 139 columns 1 to 3 take redditi, IVA
		// and sostitutiva, and column 4 sums them. All compare at CONFERMA.
		if (!doc.esisteCampo(codice)) {

			codice = quadro + Util.formNum(3,prima_riga+9)+"001"+"00000001";
			
			calcolato = L(quadro + Util.formNum(3,prima_riga+5)+"001"+"00000001") + L(quadro + Util.formNum(3,prima_riga+6)+"001"+"00000001") + 
				L(quadro + Util.formNum(3,prima_riga+7)+"001"+"00000001") + L(quadro + Util.formNum(3,prima_riga+8)+"001"+"00000001");
		
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		
			codice = quadro + Util.formNum(3,prima_riga+11)+"001"+"00000001";
		
			inserisciCampo(codice, redditi);
			controllaUguaglianza(codice, redditi, Costanti.CONFERMA);
			
			codice = quadro + Util.formNum(3,prima_riga+11)+"002"+"00000001";
		
			inserisciCampo(codice, IVA);
			controllaUguaglianza(codice, IVA, Costanti.CONFERMA);
			
			codice = quadro + Util.formNum(3,prima_riga+11)+"003"+"00000001";
		
			inserisciCampo(codice, sostitutiva);
			controllaUguaglianza(codice, sostitutiva, Costanti.CONFERMA);
			
			codice = quadro + Util.formNum(3,prima_riga+11)+"004"+"00000001";

			calcolato=0;
			for (int i=1;i<=3;i++) calcolato += L(quadro+Util.formNum(3,prima_riga+11)+Util.formNum(3,i)+"00000001");	
		
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
			
			// Credito residuo - Controllo totale compensato
			
			credito_residuo = 766457 + eccedenza_2008noLim;
			credito_residuo -= L(quadro + Util.formNum(3,prima_riga+9)+"001"+"00000001");
			credito_residuo -= Math.min(516457, L(quadro + Util.formNum(3,prima_riga+10)+"001"+"00000001"));
		
			if (credito_residuo<0) credito_residuo=0;
			if (L(codice) > credito_residuo) DIA(Costanti.CONFERMA, "4825",codice,S(codice),credito_residuo);
		}

		// CICLO SULLE COLONNE ANNI PREC.MODULI

		for (int m=1; m<=numMaxMod; m++) {
			
			String modello = Util.formNum(8,m);
			
			// Rows 140 to 145 per module run controllaCodiceCredito with three columns. A year in
			// column 2 above the fixed bound is rejected (1012), and column 5 = max(0, c3 - c4).
			for (int r=prima_riga+12; r<=prima_riga+17; r++) {
				
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello)) {
					
					controllaCodiceCredito(r, m, 3); 
				
					codice = quadro + Util.formNum(3,r)+"002"+modello;
					if (L(codice) > 2008) DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice));
				
					codice = quadro + Util.formNum(3,r)+"005"+modello;
					calcolato = L(quadro + Util.formNum(3,r)+"003"+modello) - L(quadro + Util.formNum(3,r)+"004"+modello);	
					if (calcolato<0) calcolato=0;
				
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				}
			}
		}
		
		for (int m=1; m<=numMaxMod; m++) {
			
			String modello = Util.formNum(8,m);
			
			// Rows 146 to 151 follow the same rules with a year bound one higher.
			for (int r=prima_riga+18; r<=prima_riga+23; r++) {
				
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello)) {
					
					controllaCodiceCredito(r, m, 3); 
				
					codice = quadro + Util.formNum(3,r)+"002"+modello;
					if (L(codice) > 2009) DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice));
				
					codice = quadro + Util.formNum(3,r)+"005"+modello;
					calcolato = L(quadro + Util.formNum(3,r)+"003"+modello) - L(quadro + Util.formNum(3,r)+"004"+modello);	
					if (calcolato<0) calcolato=0;
				
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				}
			}
		}
				
		codice = quadro+Util.formNum(3,prima_riga+24)+"001"+"00000001";
		// A filled row 132 requires row 152 in module 1; otherwise a CONFERMA warning (4848) is
		// raised.
		if (doc.esisteCampo(quadro+Util.formNum(3,prima_riga+4)+"001"+"00000001") && !doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,prima_riga+24),"00000001")) {
			DIA(Costanti.CONFERMA,"4848",codice,S(codice));
		}
		
		for (int m=1; m<=numMaxMod; m++) {
			
			String modello = Util.formNum(8,m);
			
			// Rows 152 to 157 must carry a code registered in CodiciSezioniPresenti (4858), which
			// needs every earlier section to have run. Column 2 may not equal the fixed year in
			// the check.
			for (int r=prima_riga+24; r<=prima_riga+29; r++) {
				
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello)) {
					
					controllaCodiceCredito(r, m, 3); 
				
					codice = quadro + Util.formNum(3,r)+"001"+modello;
					if (!CodiciSezioniPresenti.containsKey(S(quadro+Util.formNum(3,r)+"001"+modello)))
						DIA(Costanti.BLOCCANTE_NO_BP,"4858",codice,S(codice));
				
					codice = quadro + Util.formNum(3,r)+"002"+modello;
					if (L(codice) == 2011) DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice));		
				}
			}
		}
	}
	
	/**
	 * Records the codes seen so far across modules 1 to numMaxMod for the given row-and-column
	 * prefix. The first occurrence is kept, and every later module with the same untrimmed value
	 * calls DIA with 4732. Example: VS in modules 1 and 3 flags module 3 only.
	 */
	private void liquidaRUVerificaCodiciDoppi(String codice) {
		
		String modello1 = "";
		
		Hashtable<String,String> Codici =  new Hashtable<String,String>();
    	
// 		MODULI	-----------------------------------------------------------------------------
		
		for (int Mod1=1; Mod1<=numMaxMod; Mod1++) {
			
			modello1 = Util.formNum(8,Mod1);
    	
			if (doc.dich.esisteCampo(codice+modello1)) {
				
				if (Codici.containsKey(S(codice+modello1)))
					DIA(Costanti.BLOCCANTE_NO_BP, "4732", codice+modello1, S(codice+modello1),"");
				else Codici.put(S(codice+modello1),S(codice+modello1));
			}
		}
	}

	/**
	 * Empty: this quadro does nothing before liquidaComponente.
	 */
	@Override
	protected void preliquidaComponente() {

	}
	
}
