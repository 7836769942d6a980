package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.RigaVersamentiSostituti;

public class QuadroRZ extends Quadro {
	/**
	 * <p> Liquidazione del quadro componente </p>
	 */
	protected void liquidaComponente() {
		// in assistenza, con MZ impostato, i diagnostici di conferma sono abbassati a 4
		if (Costanti.ASSISTENZA && L("MZ00000000000001")==1) Costanti.CONFERMA = 4;
		
		String codice;
		long calcolato = 0;
	
		// totali delle colonne 2 e 4 delle righe da 2 a 6
		long totaleCol2 = 0;	// colonna 2
		long totaleCol4 = 0;	// colonna 4
		int addendiCol2 = 0;	// conteggio addendi non nulli di colonna 2
		int addendiCol4 = 0;	// conteggio addendi non nulli di colonna 4
		long[] limiti = new long[2];

		// The loop covers the larger of the module count derived from MZ and the quadro's own
		// maximum, so modules present in only one of them are still checked.
		long numMaxMod = Math.max(doc.dich.maxModuliDaQuadro("MZ"), getNumMaxMod());
		for (int m=1; m<=numMaxMod; m++) {
			String modello = Util.formNum(8,m);
			
			codice = "MZ000000"+ modello;
			// MZ is allowed only on the first module; a non-zero value on any other module is
			// reported.
			if (m != 1 && L(codice) != 0) {
				DIA(16, "1052", codice, "");
			}		
			
			// Identificativo stabile
			codice = quadro + "001001" + modello;
			if (L(codice) == L("B2")) {
				DIA(Costanti.BLOCCANTE_NO_BP, "5015", codice, S(codice));
			}		
	
			// Identificativo partecipante
			codice = quadro + "001002" + modello;
			// The participant identifier is rejected when the stable identifier field is absent
			// from the declaration.
			if (!doc.dich.esisteCampo(quadro + "001001" + modello)) {
				if (I(codice) > 0) {
					DIA(Costanti.BLOCCANTE_NO_BP, "5022", codice, S(codice));
				}		
			}
			
			for (int r=2; r<=6; r++) {
				String riga = Util.formNum(3,r);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) continue;
				
				// RZxxxx001yy
				codice = quadro + riga + "001" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
				
				// RZxxxx002yy
				codice = quadro + riga + "002" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
				
				// RZxxxx003yy - Aliquota
				codice = quadro + riga + "003" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}
				else {
					// Only the 25 and 27 rates are accepted for rows 2 to 6, and an exact double
					// comparison is used.
					if (D(codice) != 25.0 && D(codice) != 27.0) {
						DIA(16, "1012", codice, S(codice));
					}
				}		
	
				// RZxxxx004yy - Ritenute
				codice = quadro + riga + "004" + modello;
				// Withholding is taxable amount times rate over 100, rounded to the unit. For
				// example, 1001 at 27 gives 270.27, which rounds to 270.
				calcolato = Math.round(D(quadro + riga + "002" + modello)  * D(quadro + riga + "003" + modello) / 100);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
				
				// conteggi per controlli riepilogativi colonne 2 e 4
				// nota: qui si cumulano tutti gli RZxxxx002yy e RZxxxx004yy popolati un addendo per riga non 0
				if (D(quadro + riga + "002" + modello)  != 0) {
					addendiCol2++;
					totaleCol2 += D(quadro + riga + "002" + modello);
				}
				
				if (D(quadro + riga + "004" + modello)  != 0) {
					addendiCol4++;
					totaleCol4 += D(quadro + riga + "004" + modello);
				}
			} // chiude for su righe da 2 a 6 del modello m

			for (int r=9; r<=14; r++) {
				String riga = Util.formNum(3,r);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) continue;
				
				// RZxxxx001yy
				codice = quadro + riga + "001" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
				
				// RZxxxx002yy
				codice = quadro + riga + "002" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
				
				// RZxxxx003yy - Aliquota
				codice = quadro + riga + "003" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
	
				// RZxxxx004yy - Ritenute
				codice = quadro + riga + "004" + modello;
				calcolato = Math.round(D(quadro + riga + "002" + modello)  * D(quadro + riga + "003" + modello) / 100);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
			} // chiude for su righe da 9 a 14 del modello m
			
			for (int r=15; r<=30; r++) {
				String riga = Util.formNum(3,r);

				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) continue;
				
				// RZxxxx001yy
				codice = quadro + riga + "001" + modello;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				}		
				
				// RZxxxx002yy - Aliquota (fissa per le righe 21, 22 e dalla 27)
				codice = quadro + riga + "002" + modello;
				double aliquota = D(codice);
				// For rows 21, 22 and 27 to 30 the declared rate is ignored and a fixed rate
				// replaces it, so the missing-field diagnostic can only fire on the other rows.
				if (r == 21) aliquota = 27;
				else if (r == 22) aliquota = 27;
				else if (r >= 27) aliquota = 20;
				if (aliquota == 0) DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
					
				// RZxxxx003yy - Ritenute
				codice = quadro + riga + "003" + modello;
				// In these rows the taxable amount is in column 1 and the withholding in column 3,
				// unlike rows 2 to 14.
				calcolato = Math.round(D(quadro + riga + "001" + modello)  * aliquota / 100);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
			} // chiude for su righe da 15 a 30 del modello m
			
			for (int indriga=31; indriga<=41; indriga++) {
				String riga = Util.formNum(3, indriga);

				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) continue;
				
				// Rows 31 to 35 and rows 36 to 41 are processed by the same row class with a
				// different layout argument.
				if (indriga <= 35) {
					Riga r = new RigaVersamentiSostituti(doc, "RZ", indriga, m, 1, "U60");
					r.liquida();
				}
				else {
					Riga r = new RigaVersamentiSostituti(doc, "RZ", indriga, m, 2, "U60");
					r.liquida();
				}
			} // chiude for su righe da 31 a 41 del modello m
		} // chiude for sui modelli presenti
		
		// totale col. 2 = somma col. 2 delle righe, con tolleranza di un'unita' per ogni addendo oltre il primo
		codice = "RZ00700200000001";
		// With no non-zero rows the tolerance is zero and the total must equal 0; with 3 non-zero
		// rows it may exceed the sum by up to 2.
		calcolato = addendiCol2 - 1;
		if (calcolato < 0) calcolato = 0;
		if (D(codice) < totaleCol2 || D(codice) > totaleCol2 + calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol2, totaleCol2 + calcolato);
		}

		// totale col. 4 = somma col. 4 delle righe, con tolleranza di un'unita' per ogni addendo oltre il primo
		codice = "RZ00700400000001";
		calcolato = addendiCol4 - 1;
		if (calcolato < 0) calcolato = 0;
		if (D(codice) < totaleCol4 || D(codice) > totaleCol4 + calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol4, totaleCol4 + calcolato);
		}
		
		// differenza RZ008001 - RZ007004: se positiva va in RZ008002, altrimenti in RZ008003
		calcolato = L("RZ00800100000001") - L("RZ00700400000001");
		// A positive difference must be in column 2 with column 3 at zero. Otherwise column 3
		// holds the reverse difference and column 2 must be zero, and those checks are only at
		// confirmation level.
		if (calcolato > 0) {
			limiti = tronca("00000001", "RZ008001-RZ007004");
			codice = "RZ00800200000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
			}
			codice = "RZ00800300000001";
			if (D(codice) != 0) DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
		}
		else {
			limiti = tronca("00000001", "RZ007004-RZ008001");
			codice = "RZ00800300000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
				DIA(Costanti.CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1]);
			}
			codice = "RZ00800200000001";
			if (D(codice) != 0) DIA(Costanti.CONFERMA, "1018", codice, S(codice), 0L);
		}
		
		// differenza RZ008004 - RZ007006: se positiva va in RZ008005, altrimenti in RZ008006
		calcolato = L("RZ00800400000001") - L("RZ00700600000001");
		if (calcolato > 0) {
			limiti = tronca("00000001", "RZ008004-RZ007006");
			codice = "RZ00800500000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
			}
			codice = "RZ00800600000001";
			if (D(codice) != 0) DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
		}
		else {
			limiti = tronca("00000001", "RZ007006-RZ008004");
			codice = "RZ00800600000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
				DIA(Costanti.CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1]);
			}
			codice = "RZ00800500000001";
			if (D(codice) != 0) DIA(Costanti.CONFERMA, "1018", codice, S(codice), 0L);
		}
		
		// controllo campi non superiori ai rispettivi importi di riferimento
		campoNonSuperiore("RZ00700500000001", "RZ00700200000001", "1027", true);
		campoNonSuperiore("RZ00700600000001", "RZ00700400000001", "1027", true);
		
		campoNonSuperiore("RZ00800500000001", "RZ00800200000001", "1027", true);
		campoNonSuperiore("RZ00800600000001", "RZ00800300000001", "1027", true);
		
		// controlli su RZ04200100
		codice = "RZ04200100000001";
		if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) {
			DIA(Costanti.CONFERMA, "1012", codice, S(codice));
		}
		
		// controlli su RZ04200200
		codice = "RZ04200200000001";
		// Only the upper limit is checked here, so a field below the expression is accepted.
		limiti = tronca("00000001", "RZ045004-RZ042004");		
		if (D(codice) > limiti[1]) {
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), limiti[1]);
		}
		
		// controlli su RZ04200300
		codice = "RZ04200300000001";
		if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) {
			DIA(Costanti.CONFERMA, "1012", codice, S(codice));
		}
		
		// controlli su RZ04200400
		codice = "RZ04200400000001";
		limiti = tronca("00000001", "RZ045004-RZ042002");		
		if (D(codice) > limiti[1]) {
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), limiti[1]);
		}
		
		// controlli su RZ04300100
		codice = "RZ04300100000001";
		if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) {
			DIA(Costanti.CONFERMA, "1012", codice, S(codice));
		}
		
		// controlli su RZ04300300
		codice = "RZ04300300000001";
		if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) {
			DIA(Costanti.CONFERMA, "1012", codice, S(codice));
		}
		
		// RZ045003 non deve essere inferiore a RZ008002
		codice = "RZ04500300000001";
		// The comparison reads MZ-independent totals after the module loop, so all rows have
		// already been summed.
		if (L("RZ04500300000001") < L("RZ00800200000001")) {
			DIA(Costanti.CONFERMA, "5050", codice, S(codice), L("RZ00800200000001"));
		}
		
		// RZ045005 = RZ045001 - RZ045002 + RZ045003 - RZ045004 - RZ045007
		codice = "RZ04500500000001";
		limiti = tronca("00000001", "RZ045001-RZ045002+RZ045003-RZ045004-RZ045007");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
		}
		
		campoNonSuperiore("RZ04500600000001","RZ04500500000001", "1027", true);

		// RZ045007 = RZ045001 - RZ045002 + RZ045003 - RZ045004 - RZ045005
		codice = "RZ04500700000001";
		limiti = tronca("00000001", "RZ045001-RZ045002+RZ045003-RZ045004-RZ045005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
		}
				
		// se non si sono rilevati errori imposta MZ a 0
		if (Costanti.restituisciRC() == 0)
			inserisciCampo("MZ00000000000001", "0");

		// CONFERMA is a shared static, so it must be reset before returning or later quadri would
		// keep the lowered level.
		if (Costanti.ASSISTENZA) Costanti.CONFERMA = 16; // ripristino valore ex 4 forzato ad inizio
	} // chiude liquidaComponente

	public QuadroRZ(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RZ", quadroDaLiquidare);
	}
	
	/**
	 * <p> Calcolo dei limiti di tolleranza di un'espressione di campi </p>
	 */
	private long[] tronca(String modello, String vincolo) {
		/*
		 * @param
		 	modello		numero del modello (8 cifre) accodato a ogni campo
		 	vincolo		espressione nella forma RZxxxyyy(+|-RZxxxyyy)...
		 * @return long[x] con x=0 limite inferiore di tolleranza, 
		 * 				  con x=1 limite superiore di tolleranza
		 */
		long[] limiti = new long[2]; // limiti valorizzati nell'elemento [0] e [1]
		long numPiu = 0;
		long numMeno = 0;
		long parz = 0;
		// The first operand carries no sign and counts as an addition; each following term takes 9
		// characters, a sign then an 8-character field code.
		long calcolato  = L(vincolo.substring(0,8)+modello);
		if (calcolato>0) numPiu++;
		// Terms that are not exactly 9 characters long at the end of the expression are skipped,
		// since the loop needs i+9 within the length.
		for (int i=8; i+9<=vincolo.length(); i+=9) {
			parz = L(vincolo.substring(i+1,i+9)+modello);
			if (vincolo.charAt(i) == '+') {
				calcolato += parz;
				if (parz > 0) numPiu++;
			}
			if (vincolo.charAt(i) == '-') {
				calcolato -= parz;
				if (parz > 0) numMeno++;
			}
		}
		
		// Each non-zero subtracted term widens the lower bound by one unit and each non-zero added
		// term past the first widens the upper bound by one. For example, 100+50-30 with all
		// non-zero gives limits 119 to 121.
		long limInf = calcolato - numMeno;
		// Both limits are clamped at zero, so a negative expression yields [0,0].
		if (limInf < 0) limInf = 0;
		long limSup = 0;
		if (numPiu == 0) limSup = calcolato; 
		else limSup = calcolato + numPiu - 1;
		if (limSup < 0) limSup = 0;
		limiti[0] = limInf;
		limiti[1] = limSup;

		return limiti;
	} // chiude tronca

	/**
	 * <p> Controllo proprietà di un campo di non essere superiore a un altro </p>
	 */
	private int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		// rc is never changed, so callers always get 0.
		int rc = 0;
		
		if (D(campo1) > D(campo2)) {
			if (yesCalc) DIA(Costanti.CONFERMA, diagnostico, campo1, S(campo1), D(campo2));
			else DIA(Costanti.CONFERMA, diagnostico, campo1, S(campo1), "");
		}
		
		return rc;
	} // chiude campoNonSuperiore
		
} // chiude QuadroRZ
