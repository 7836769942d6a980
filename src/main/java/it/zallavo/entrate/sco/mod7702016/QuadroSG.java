/*
 * Checks the SG section of a 770 declaration for one module and returns the combined diagnostic
 * code. After confrontaCF on 001001, each present row from 2 to 10 goes to
 * liquidaSGSommeAssoggettateRitenutaTitoloAcconto, and each present row from 11 to 17 goes to
 * liquidaSGSezioniMassa. Then the section totals in rows 018 to 023 are cross-checked. Each helper
 * starts its own rc at 0 and the caller merges it with Util.aggRc; every d.DIA call takes the
 * running rc and its result replaces it. Only rows 2 to 10 add to the totRighiSG count.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

/**
 * Modello 770 - controlli del quadro SG.
 */
public class QuadroSG extends Quadri770 {

	
public QuadroSG(String codFiscDichiarante,
			int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, 
			boolean assistenza, boolean controlli, int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d,
				assistenza, controlli, codErrore);
	}
	
	
	
	/**
	 * @param modulo
	 * @param varGlob
	 * @return id errore
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SG";
		String riga = "";
		int contatore = 0;
		// quadro SG001001
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// righe somme
		for (int indriga = 2; indriga <= 10; indriga++) {
			riga = Util.formNum(3, indriga);	
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				contatore++;
				// Only this range increments contatore.
				rc = Util.aggRc(rc, liquidaSGSommeAssoggettateRitenutaTitoloAcconto(quadro, indriga, modulo));

			}
		}

		// righe contabili
		for (int indriga = 11; indriga <= 17; indriga++) {
			riga = Util.formNum(3, indriga);	
			// Rows 11 to 17 are validated when present but never change contatore.
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) 
				rc = Util.aggRc(rc, liquidaSGSezioniMassa(quadro, indriga, modulo));
		}	
		
		// Calcoli
		double creditoF24 = D("SG019001" + modulo) + 
		D("SG018001" + modulo) ;
		
		// SG020001 max 
		// l'importo indicato nel campo [SG020] deve essere minore od al massimo uguale all'importo indicato nel campo [SG019] + [SG018]
		if  ( D("SG020001" + modulo) > creditoF24 + 0.1 )  {
			// Reached when SG020 exceeds SG018 + SG019 by more than 0.1. For example, 300 + 500
			// lets SG020 reach 800.10 without a diagnostic.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6067", "SG020001" + modulo, 
						S ("SG020001" + modulo), 
						creditoF24, "", "");
		}
		
		// SG021002 non superiore a SG021001
		if (D( "SG021002" + modulo) > D( "SG021001" + modulo) + 0.1) {
			// Raises 6067 again, here with the SG021001 value as the reference instead of a
			// computed total.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6067", "SG021002" + modulo,
					S ("SG021002" + modulo), 
					S ("SG021001" + modulo),
					"", "");
		}
		
		//  Definizione Credito residuo: SG022
		// La somma algebrica di: SG018+SG019-SG020-SG021002
		
		double creditoTotRes = Util.arrotondaDecimali((D("SG018001" + modulo) + 
				D("SG019001" + modulo) - 
				D("SG020001" + modulo) - 
				D("SG021002" + modulo)),2);
		double campo22 = D("SG022001" + modulo);
		// This formula text goes to tronca together with the declared SG022 value.
		String sommatoriaCampi = "SG018001+SG019001-SG020001-SG021002";
		
		// CREDITO RESIDUO
		// Se la somma algebrica e' zero o negativa,
		// il campo [SG022] deve essere zero.
		if (creditoTotRes <= 0) {
			// A zero or negative balance is clamped to 0, so SG022 must then read exactly 0. For
			// example, 100 + 0 − 150 − 0 = −50 requires SG022 = 0.
			creditoTotRes = 0;
			if ( D( "SG022001" + modulo) != creditoTotRes ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6068", "SG022001" + modulo,
						S ("SG022001" + modulo), 
						creditoTotRes, "", "");
			}
		}
		else { // maggiore 
			// For a positive balance the check is delegated to tronca. A null result raises
			// nothing; otherwise 6068 carries one bound when both entries are equal and both when
			// they differ.
			double[] limiti = tronca(modulo, campo22, sommatoriaCampi);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, 
							"6068",
							"SG022001" + modulo, campo22, limiti[0], "", "");
				}
				else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, 
							"6068",
							"SG022001" + modulo, campo22, limiti[0], limiti[1], "");					
				}
			}
		}

		// CONTRIBUTO DI SOLIDARIETA' CALCOLATO 0.45%
		double calcolato = 0;
		// The contribution is 0.45% of SG023001 rounded to two decimals; for example, 10000 gives
		// 45.00. 6069 follows when isDiffMaggioreDi1 reports SG023002 too far from it.
		calcolato = Util.arrotondaDecimali(( D("SG023001" + modulo) * 0.0045),2);
		if	( Util.isDiffMaggioreDi1(D("SG023002" + modulo),calcolato) ) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6069", 
					"SG023002" + modulo, 
					D("SG023002" + modulo), 
					calcolato, "", "");					
		 }
		
		
		// The count covers rows 2 to 10 only. quadroSG is set to 1.0 whatever the row count.
		varGlob.addizionaImporto("totRighiSG", contatore);
		varGlob.scriviImporto("quadroSG", 1.0);

		return rc;
	}

	
	
	/**
	 * Validates one row from 2 to 10. Fields 001 and 002 are always required; 003 to 006 and the
	 * CF consistency check apply only to a 16-character 001; then state, locality and amounts
	 * follow. Missing mandatory fields use the fixed severity 16 with code 6348.
	 */
	private int liquidaSGSommeAssoggettateRitenutaTitoloAcconto(String quadro,
			int indriga, String modulo)  {
		int rc = 0;
		// righe somme
		String riga = Util.formNum(3, indriga);	
		String quadroRiga = quadro + riga;

		// codice fiscale -- 001
		if (!dich.esisteCampo(quadro, riga, "001", modulo)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
					quadroRiga + "001" + modulo, "", "", "", "");
		
		// campo 002 obbligatorio
		if (!dich.esisteCampo(quadro, riga, "002", modulo)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
					quadroRiga + "002" + modulo, "", "", "", "");
	
		// The length is measured after trim, so padded values still qualify; any other length
		// skips this whole block.
		if (S(quadroRiga + "001" + modulo).trim().length() == 16) {
			// coerenza del codice fiscale di 16 caratteri con i dati anagrafici
			int giorno = 0, mese = 0;
			String anno = "";
			// Field 005 is split by position as ddmmyyyy; for example, 15031980 gives giorno 15,
			// mese 3 and anno 1980. The value 0 keeps the initial defaults.
			String data = S(quadroRiga + "005" + modulo);
			if (!data.equals("0")) {	
				giorno = Integer.parseInt(data.substring(0, 2)); 
				mese = Integer.parseInt(data.substring(2, 4)); 
				anno = data.substring(4, 8); 
			}
			// CF receives fields 001 to 004 and the split date from 005; its return code drives
			// the three checks below.
			CF c = new CF(S(quadroRiga + "001" + modulo),
					S(quadroRiga + "002" + modulo),
					S(quadroRiga + "003" + modulo),
					anno, mese, giorno, 
					S(quadroRiga + "004" + modulo));					
			// Return codes 5, 6 and 7 raise 6014 on 002, 6015 on 003 and 6016 on 005 respectively;
			// any other code raises nothing here.
			if (c.getCfCodiceRitorno() == 5) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6014", 
						quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo), "", "", "");
			}
			if (c.getCfCodiceRitorno() == 6) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6015", 
						quadroRiga + "003" + modulo, S(quadroRiga + "003" + modulo), "", "", "");
			}
			if (c.getCfCodiceRitorno() == 7) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6016", 
						quadroRiga + "005" + modulo, S(quadroRiga + "005" + modulo), "", "", "");
			}

			// campo 003 obbligatorio se SG001 e' un codice fiscale di 16 caratteri
			if (!dich.esisteCampo(quadro, riga, "003", modulo)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
						quadroRiga + "003" + modulo, "", "", "", "");
		
			// campo 004 obbligatorio se SG001 e' un codice fiscale di 16 caratteri
			if (!dich.esisteCampo(quadro, riga, "004", modulo)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
						quadroRiga + "004" + modulo, "", "", "", "");
		
			// campo 005 obbligatorio se SG001 e' un codice fiscale di 16 caratteri
			if (!dich.esisteCampo(quadro, riga, "005", modulo)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
						quadroRiga + "005" + modulo, "", "", "", "");	
			
			// campo 006 obbligatorio se SG001 e' un codice fiscale di 16 caratteri
			if (!dich.esisteCampo(quadro, riga, "006", modulo)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
						quadroRiga + "006" + modulo, "", "", "", "");	
		}
		
		// stato
		if (!dich.esisteCampo(quadro, riga, "008", modulo)) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6061", 
					quadroRiga + "008" + modulo, "", "", "", "");
	
		// localita -- SG010 obbligatorio se SG009 != EE
		if (!dich.esisteCampo(quadro, riga, "010", modulo) &&
				!S(quadroRiga + "009" + modulo).equals("EE"))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6061", 
					quadroRiga + "010" + modulo, "", "", "", "");
	
		// somme corrisposte
		if (!dich.esisteCampo(quadro, riga, "011", modulo)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
					quadroRiga + "011" + modulo, "", "", "", "");

		if (!dich.esisteCampo(quadro, riga, "012", modulo)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
					quadroRiga + "012" + modulo, "", "", "", "");

		// campo 015 non superiore al campo 013
		if (D(quadroRiga + "015" + modulo) > (D(quadroRiga + "013" + modulo) + 0.1))  
			rc = d.DIA(rc, 16, codFiscDichiarante, "6062", 
					quadroRiga + "015" + modulo, "", "", "", "");
		// The returned rc covers only this row; liquidaComponente merges it into its own.
		return rc;
	}

	/**
	 * Validates one row from 11 to 17. Field 001 is required on every row, and amounts 002 to 004
	 * are compared according to the row range.
	 */
	private int liquidaSGSezioniMassa(String quadro, int indriga, String modulo)  {
		int rc = 0;

		// righe contabili
		double campo2 = 0, campo3 = 0, campo4 = 0;
		double calcolato = 0;
		String riga = "";
		String quadroRiga = "";
		String codCampo2 = "", codCampo3 = "", codCampo4 = "";
		riga = Util.formNum(3, indriga);	
		quadroRiga = quadro + riga;
		// campo 001 obbligatorio
		if (!dich.esisteCampo(quadro, riga, "001", modulo)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", 
					quadroRiga + "001" + modulo, "", "", "", "");

		// campi 002-004 della riga
		codCampo2 = quadroRiga + "002" + modulo;
		codCampo3 = quadroRiga + "003" + modulo;
		codCampo4 = quadroRiga + "004" + modulo;
		// All three amounts are read up front; each row range below uses only the ones it needs.
		campo2 = D(codCampo2);
		campo3 = D(codCampo3);
		campo4 = D(codCampo4);
		
		// Da SG011 a SG013
		if (indriga >= 11 && indriga <= 13) {			
			// campo 003 non superiore al campo 002
			if  ( campo3 > campo2 + 0.1 ) {
				// For rows 11 to 13, the amounts must not grow from 002 to 003 to 004, each step
				// with a 0.1 tolerance; 6063 and 6064 use the data-inconsistency severity.
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6063", 
						codCampo3, campo3, "", "", "");					
			}
			// campo 004 non superiore al campo 003
			if  ( campo4 > campo3 + 0.1 ) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6064", 
						codCampo4, campo4, "", "", "");				}
		}
		
		// SG014
		if (indriga == 14) {					
			calcolato = 0;
			// Row 14 expects 003 to be 0.45% of 002 rounded to two decimals; for example, 2000
			// gives 9.00. The comparison goes through isDiffMaggioreDi1.
			calcolato = Util.arrotondaDecimali(( campo2 * 0.0045),2);
			if	( Util.isDiffMaggioreDi1(campo3,calcolato) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6065", 
						codCampo3, campo3, calcolato, "", "");					
			 }			
		}

		// Da SG015 a SG017
		if (indriga >= 15 && indriga <= 17) {					
			// Rows 15 to 17 only bound 004 by 003; 002 takes no part here.
			if  ( campo4 > campo3 + 0.1)  {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6066", 
						codCampo4, campo4, "", "", "");
			}
		}
		// A row outside 11 to 17 would get only the 001 check, since every range test above fails.
		return rc;
	}

}
