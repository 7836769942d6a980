/*
 * Checks the RZ section of the declaration held in doc, raising a diagnostic through DIA for each
 * rule a field breaks. liquidaComponente drives the run: for each module it checks the MZ flag,
 * the tax code row, and the row groups 2-6, 9-14, 15-28, 29-33 and 34-39; then it checks the
 * cross-module totals in rows 7-8 and the offsetting summary in rows 40-43. Field codes are built
 * as section + three-digit row + three-digit column + eight-digit module, so "RZ00200300000001" is
 * row 2, column 3, module 1. The severity d.getInf().CONFERMA is shared state: it is set first in
 * liquidaComponente and reset at the end of controllaRiepilogoCompensazioni.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZGenerale extends LiquidazioneGenerale {

	/**
	 * Controllo generale quadri
	 * @param trace		trace
	 * @param doc		dichiarazione
	 * @param quadroDaLiquidare	Quadro da liquidare
	 */
	public QuadroRZGenerale(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Fixes the section code to "RZ", so the inherited quadro used to build codes below is
		// expected to be that value.
		super(trace, doc, "RZ", quadroDaLiquidare);
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		
		// In assistance mode, a flag value of 1 in MZ row 0, column 0, module 1 lowers CONFERMA to
		// 4 before any check runs, so every later diagnostic that uses CONFERMA gets that severity
		// until the reset at the end.
		if (d.getInf().ASSISTENZA) {
			if (L("MZ00000000000001") == 1) {
				d.getInf().CONFERMA = 4;
			}
		}
		
		// Covers every module that exists in either MZ or RZ, so a module present only in MZ still
		// has its flag and tax code checked.
		long numMaxMod = Math.max(doc.dich.maxModuliDaQuadro("MZ"), getNumMaxMod());
 		
 		// First and last row of prospect A (rows 2-6); controllaProspettoA_monomodulo derives the
 		// total rows 7 and 8 from the same pair.
 		int[] capoProspettoA = {2, 6};
 		
		for (int m = 1; m <= numMaxMod; m++) {
 			
 			String modello = Util.formNum(8, m);
 			
 			controllaCasellaSegnalazioni(m);
 			controllaCodiceFiscale(modello);
 			controllaProspettoA(capoProspettoA[0], capoProspettoA[1], modello);
 			controllaProspetto(9, 14, modello, true);
 			controllaProspetto(15, 28, modello, false);
 			// Rows 29-33 go to RigaVersamentiSostituti with type 1 and rows 34-39 with type 2; the
 			// row checks themselves are done inside that class.
 			controllaProspettiRitenuteOperate(29, 33, m);
 			controllaProspettiImpostaSostitutiva(34, 39, m);
 		}
 		
 		// These run once after the loop because they compare totals across all modules and read
 		// only module 1 of the summary rows.
 		controllaProspettoA_monomodulo(capoProspettoA[0], capoProspettoA[1]);
 		controllaRiepilogoCompensazioni(40);
	}

	private void controllaCodiceFiscale(String modello) {
		
		// Column 1 of row 1 is compared with the value of code "B2"; equality raises 5015 as a
		// duplicate tax code.
		String codice = quadro+ "001001" + modello;
		
		if (L(codice) == L("B2")) {	// Controllo doppione C.F.

			DIA(d.getInf().BLOCCANTE_NO_BP, "5015", codice, S(codice));
		}
		
		codice = quadro+ "001002" + modello;
		
		// A positive column 2 in row 1 without any column 1 field in the same module raises 5022.
		if (!doc.dich.esisteCampo(quadro+"001001"+ modello) && I(codice) > 0) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "5022", codice, S(codice));
		}
	}
	
	
	private void controllaCasellaSegnalazioni(int m) {
	
 		String modello = Util.formNum(8 , m);
 		String codice = "MZ000000" + modello;
 		
 		// The MZ flag is allowed only on module 1; a nonzero value in any later module raises 1052
 		// with severity 16.
 		if (m != 1 && L(codice) != 0) {
 			
 			DIA(16, "1052", codice, "");
 		} 				
	}
	
	
	private void controllaRiepilogoCompensazioni(int primaRiga) {

 		double[] limiti = new double[2];
		String codice = "";

		// With primaRiga 40 this checks rows 40, 41 and 43; only module 1 is read.
		codice = "RZ" + Util.formNum(3, primaRiga) + "001" + "00000001";
		
 		// A year field must be empty (0), the reference year or the presentation year, otherwise
 		// 1012 is raised.
 		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()) {

 			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
 		}
 				
		codice = "RZ" + Util.formNum(3, primaRiga) + "002" + "00000001";
 		// Column 2 of row 40 is capped by limiti[1] computed from row 43 column 4 minus row 40
 		// column 4.
 		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "004-" + "RZ" + Util.formNum(3, primaRiga) + "004");
 		
		if (D(codice) > limiti[1]) {

			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limiti[1]);
		}    
 		
 		codice = "RZ" + Util.formNum(3, primaRiga) + "003" + "00000001";
 		
 		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()) {

 			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
 		}
	
 		codice = "RZ" + Util.formNum(3, primaRiga) + "004" + "00000001";
 		// Column 4 of row 40 is capped in the same way, using row 43 column 4 minus row 40 column
 		// 2.
 		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "004-" + "RZ" + Util.formNum(3, primaRiga) + "002");
 		
 		if (D(codice) > limiti[1]) {

 			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limiti[1]);
 		}
 		
 				
 		codice = "RZ" + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
 		
 		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()) {

 			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
 		}
 		
 		codice = "RZ" + Util.formNum(3, primaRiga + 1) + "003" + "00000001";
 		
 		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()) {

 			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
 		}
 		
 		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "003" + "00000001";
 		
 		// Row 43 column 3 may not fall below row 8 column 2, the total row written by
 		// controllaProspettoA_monomodulo for fine 6.
 		if (D("RZ" + Util.formNum(3, primaRiga + 3) + "003" + "00000001") < D("RZ00800200000001")) {

 			DIA(d.getInf().CONFERMA, "5050", codice, S(codice), D("RZ00800200000001"));
 		}
 		
 		// Acconto 
 		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "005" + "00000001";
 		// The advance in row 43 column 5 must lie between the two bounds built from column 1 −
 		// column 2 + column 3 − column 4 − column 7; a value outside them is blocking (1018).
 		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "001-" + "RZ" + Util.formNum(3, primaRiga + 3) + "002+" + "RZ" + Util.formNum(3, primaRiga + 3) + "003-" + "RZ" + Util.formNum(3, primaRiga + 3) + "004-" + "RZ" + Util.formNum(3, primaRiga + 3) + "007");
 		
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");
		}
		
 		// Column 6 of row 43 may not exceed column 5; the column 5 value is passed as the limit in
 		// the message.
 		campoNonSuperiore("RZ" + Util.formNum(3, primaRiga + 3) + "006" + "00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "005" + "00000001", "1027", true);
 		
 		// Acconto trattenuto
 		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "007" + "00000001";
 		// Same bounds as column 5, with column 5 taking the place of column 7 in the expression.
 		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "001-" + "RZ" + Util.formNum(3, primaRiga + 3) + "002+" + "RZ" + Util.formNum(3, primaRiga + 3) + "003-" + "RZ" + Util.formNum(3, primaRiga + 3) + "004-" + "RZ" + Util.formNum(3, primaRiga + 3) + "005");
 		
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");
		}

 		// When restituisciRC() returns 0, the MZ flag in module 1 is written back as "0".
 		if (d.restituisciRC() == 0) {

 			inserisciCampo("MZ00000000000001", "0");
 		}
 		
 		// Resets the severity that liquidaComponente may have set to 4, so the next run does not
 		// inherit it.
 		if (d.getInf().ASSISTENZA) {
 			d.getInf().CONFERMA = 16;
 		}
 				 		
	}
		
	private void controllaProspettiImpostaSostitutiva(int inizio, int fine, int m) {
		
		Riga r;
		String modello = Util.formNum(8, m);
		String riga = "";
		
		for (int indriga = inizio; indriga <= fine; indriga++) {

			riga = Util.formNum(3, indriga);
		
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
	
				// A row is handed over only when it exists in this module; the type argument 2
				// separates these rows from the type 1 rows in controllaProspettiRitenuteOperate.
				r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 2, "U60");
 				r.liquida();
			}
		}
	}
	
	private void controllaProspettiRitenuteOperate(int inizio, int fine, int m) {
		
		Riga r;
		String modello = Util.formNum(8, m);
		String riga = "";
		
		for (int indriga = inizio; indriga <= fine; indriga++) {
			
			riga = Util.formNum(3, indriga);
		
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

				r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 1, "U60");
 				r.liquida();
			}
		}
	}

	
	/**
	 * causale selects the layout: with it the columns are reason, amount, rate and withheld (1-4),
	 * without it amount, rate and withheld (1-3).
	 */
	private void controllaProspetto(int inizio, int fine, String modello, boolean causale) {
		
		String codice = "";
		String riga = "";
		String colonna = "";
		double calcolato = 0;
		
		int numeroColonne = 3;
		if (causale) {
			numeroColonne = 4;
		}
		
		for (int r = inizio; r <= fine; r++) {
			
			riga = Util.formNum(3, r);
			
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				
 				// The loop stops before numeroColonne, so every column except the withheld one
 				// must exist (columns 1-2, or 1-3 with causale), otherwise 1016 is blocking.
 				for (int i = 1; i < numeroColonne; i++) {

 					colonna = Util.formNum(3, i);
			
					codice = quadro + riga + colonna + modello;
	
					if (!doc.dich.esisteCampo(codice)) {
	
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
 				}
				
				int colonnaSomme = 1;
				int colonnaAliquote = 2;
				int colonnaRitenute = 3;
				
				if (causale) {	// Colonne diverse per prospetto causale !!!
					colonnaSomme = 2;
 					colonnaAliquote = 3;
 					colonnaRitenute = 4;
				}
				
				// The expected withholding is amount × rate / 100 rounded to 2 decimals, e.g. 1000
				// at 20 gives 200.00, and the declared column is checked against it.
				calcolato = Util.arrotondaDecimali(D(quadro + riga + Util.formNum(3, colonnaSomme) + modello) * 
						   D(quadro + riga + Util.formNum(3, colonnaAliquote) + modello) / 100, 2);
 				
				codice = quadro + riga + Util.formNum(3, colonnaRitenute) + modello;
				
				controllaMoltiplicazioneDecimali(codice, calcolato, d.getInf().CONFERMA);
 			}
		}
	}
	
	private void controllaProspettoA(int inizio, int fine, String modello) {
		
		String riga = "";
		String codice = "";
		double calcolato = 0;

		for (int r = inizio; r <= fine; r++) {

			riga = Util.formNum(3, r);
			
			// A row is checked only if it holds some data; then columns 1-3 must all exist.
			if (isPresenteDatoNelRigo(quadro + riga, modello)) {
			
				// Verifica colonna 1
				codice = quadro + riga + "001" + modello;

				if (!doc.dich.esisteCampo(codice)) {

					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}	

				// Verifica colonna 2
				codice = quadro + riga + "002" + modello;

				if (!doc.dich.esisteCampo(codice)) {

					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				} 
								
				// Verifica colonna 3
				codice = quadro + riga + "003" + modello;

				// Column 3 is the rate; only 20, 25, 26 and 27 are accepted, otherwise 1012 is
				// raised with severity 16.
				if (!doc.dich.esisteCampo(codice)) {

					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				} else if (D(codice) != 20 && D(codice) != 25 && D(codice) != 26 && D(codice) != 27) {	// Aliquote ammesse

 					DIA(16, "1012", codice, S(codice));
				}
				
				// Verifica colonna 4 
				codice = quadro + riga  + "004" + modello;
				
				// Column 4 must match column 2 × column 3 / 100 rounded, e.g. 1234.56 at 26 gives
				// 320.9856, rounded to 320.99.
				calcolato = Util.arrotondaDecimali(D(quadro + riga + "002" + modello) * D(quadro + riga + "003" + modello) / 100, 2);
				
				controllaMoltiplicazioneDecimali(codice, calcolato, d.getInf().CONFERMA);
			}
		}
	}

	/**
	 * Adds columns 2 and 4 of rows inizio..fine over modules 1..numMaxMod, counting only nonzero
	 * values, then checks the totals in row fine+1 and the advance data in row fine+2, both in
	 * module 1.
	 */
	private void controllaProspettoA_monomodulo(int inizio, int fine) {
	
 		double totaleCol2 = 0;				// somma colonna 2 modelli
 		double totaleCol4 = 0;				// somma colonna 4 modelli		
 		String riga = "";
 		String codice = "";
		int addendiCol2 = 0;
		int addendiCol4 = 0;
		double[] limiti = new double[2];
		String modello = "";
		double calcolato = 0;

		for (int m = 1; m <= numMaxMod; m++) {
 			
	 		modello = Util.formNum(8, m);
 			
 			for (int r = inizio; r <= fine; r++) {

 				riga = Util.formNum(3, r);
 				
 				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
 					
 					// The count of nonzero values sets the tolerance used below; zero values add
 					// nothing to the sum or the count.
 					if (D(quadro + riga + "002" + modello) != 0) {
 						addendiCol2 = addendiCol2 + 1;
 						totaleCol2 = totaleCol2 + D(quadro + riga + "002" + modello);
 					}
 					if (D(quadro + riga + "004" + modello) != 0) {
 						addendiCol4 = addendiCol4 + 1;
 						totaleCol4 = totaleCol4 + D(quadro + riga + "004" + modello);
 					}
 				}
 			}
 		}

      	// Rounding the sums to 2 decimals keeps floating-point residue out of the range
      	// comparison.
      	totaleCol2 = Util.arrotondaDecimali(totaleCol2, 2);
      	totaleCol4 = Util.arrotondaDecimali(totaleCol4, 2);
      	
      	String rigaTotaleRit = Util.formNum(3, fine+1);
      	String rigaTotaleAcc = Util.formNum(3, fine+2);
      	
      	// Controllo riga totali colonna 2
 		codice = "RZ" + rigaTotaleRit + "002" + "00000001";
 		
 		// The total may exceed the sum by at most one unit for each value after the first, e.g.
 		// three values summing to 1500.40 allow 1500.40 to 1502.40; with none or one value the
 		// range is exact.
 		calcolato = addendiCol2 - 1;
 		
 		if (calcolato < 0) {
 			calcolato = 0;
 		}
 		
  		if (D(codice) < totaleCol2 || D(codice) > (totaleCol2 + calcolato)) {
  			
  			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol2, totaleCol2 + calcolato, "");
 		}
      	
      	// Controllo riga totali colonna 4
 		codice = "RZ" + rigaTotaleRit + "004" + "00000001";
 		
 		calcolato = addendiCol4 - 1;
		
 		if (calcolato < 0) {
 			calcolato = 0;
 		}
 		
  		if (D(codice) < totaleCol4 || D(codice) > (totaleCol4 + calcolato)) {
  			
  			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol4, totaleCol4 + calcolato, "");
 		}

  		// Controllo riga acconto
  		//	riga 005
  		calcolato = D("RZ" + rigaTotaleAcc + "001" + "00000001") - D("RZ" + rigaTotaleRit + "004" + "00000001"); 
 		// If the advance in row 8 column 1 exceeds the withholding total in row 7 column 4, the
 		// difference is expected in column 2 and column 3 must be 0 (blocking).
 		if (calcolato > 0)  {
 		
 			limiti = limitiSommaDecimali("00000001", "RZ" + rigaTotaleAcc + "001-" + "RZ" + rigaTotaleRit + "004");
 			
 			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";
 	 	 	
 	 		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
 	 			
 	 			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");
 	 		}
 	 		
 			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";
 			
 	 		if (D(codice) != 0) {
 	 			
 	 			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
 	 		}

 		} else {	// D("RZ" + rigaTotaleAcc + "001" + "00000001") - D("RZ" + rigaTotaleRit + "004" + "00000001") <= 0

 			// Otherwise column 3 carries the difference the other way (row 7 column 4 minus row 8
 			// column 1) and column 2 must be 0; in this branch the severity is CONFERMA, not
 			// blocking.
 			limiti = limitiSommaDecimali("00000001", "RZ" + rigaTotaleRit + "004-" + "RZ" + rigaTotaleAcc + "001");

 			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";
 			
 	 		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {

 	 			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");
 	 		}
 			
 			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";
 			
 	 		if (D(codice) != 0) {

 	 			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), 0L);
 	 		}	
 		}

 		// Controllo riga acconto
  		//	riga 006
  		calcolato = D("RZ" + rigaTotaleAcc + "004" + "00000001") - D("RZ" + rigaTotaleRit + "006" + "00000001");
 		// Same split for the second pair: row 8 column 4 against row 7 column 6 decides whether
 		// the difference belongs in column 5 or column 6.
 		if (calcolato > 0) {
 		
 			limiti = limitiSommaDecimali("00000001", "RZ" + rigaTotaleAcc + "004-" + "RZ" + rigaTotaleRit + "006");
 			
 			codice = "RZ" + rigaTotaleAcc + "005" + "00000001";
 	 	 	
 	 		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
 	 			
 	 			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");
 	 		}
 	 		
 			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";
 			
 	 		if (D(codice) != 0) {
 	 			
 	 			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
 	 		}

 		} else { 	// D("RZ" + rigaTotaleAcc + "004" + "00000001") - D("RZ" + rigaTotaleRit + "006" + "00000001") <= 0
 			
 			// Column 6 is checked against row 7 column 6 minus row 8 column 4, and row 8 column 5,
 			// written here as a literal code, must be 0.
 			limiti = limitiSommaDecimali("00000001", "RZ" + rigaTotaleRit + "006-" + "RZ" + rigaTotaleAcc + "004");
 			
  			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";
 	 	 	
 	 		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
 	 			
 	 			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");
 	 		}
 	 		
 			codice = "RZ00800500000001";
 			
 	 		if (D(codice) != 	0) {
 	 			
 	 			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), 0L);
 	 		}
		}
        	
        // Each of the four pairs caps a column by another in the same total row: 7/5 ≤ 7/2, 7/6 ≤
        // 7/4, 8/5 ≤ 8/2 and 8/6 ≤ 8/3.
        campoNonSuperiore("RZ" + rigaTotaleRit + "005" + "00000001", "RZ" + rigaTotaleRit + "002" + "00000001", "1027", true);
         
        campoNonSuperiore("RZ" + rigaTotaleRit + "006" + "00000001", "RZ" + rigaTotaleRit + "004" + "00000001", "1027", true);
          
        campoNonSuperiore("RZ" + rigaTotaleAcc + "005" + "00000001", "RZ" + rigaTotaleAcc + "002" + "00000001", "1027", true);
          
        campoNonSuperiore("RZ" + rigaTotaleAcc + "006" + "00000001", "RZ" + rigaTotaleAcc + "003" + "00000001", "1027", true);


	}
	
	private int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
	
		int rc = 0;
	
		// Only a strictly greater campo1 raises the diagnostic, always with severity CONFERMA;
		// yesCalc decides whether campo2's value is added to the message.
		if (D(campo1) > D(campo2)) {
			
			if (yesCalc) {			
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), D(campo2));	
			} else {
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), "");	
			}
			
		}
		return rc;
	}


}
