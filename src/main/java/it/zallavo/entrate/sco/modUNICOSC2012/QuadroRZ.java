/*
 * Checks the RZ section of a declaration field by field, passing each anomaly to DIA with a
 * message code and the field concerned. Field codes are built from the section prefix, a
 * three-digit row, a three-digit column and a module string, and the fixed codes below use module
 * 00000001. For each module up to the larger of two module counts, it checks rows 2–6, 9–14 and
 * 15–30 for required fields and a product column, and it hands rows 31–41 to
 * RigaVersamentiSostituti. Rows 2–6 also build totals that are used after the loop. The later
 * checks on rows 7, 8, 42, 43 and 45 rely on tronca to turn a sum of fields into an accepted
 * range. Under ASSISTENZA, CONFERMA may be set to 4 at entry and is set to 16 at the end, so every
 * DIA call that passes CONFERMA in between sees the value set at entry.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRZ extends Quadro {
	@Override
	protected void liquidaComponente() {
		// This must come before any check, because every later DIA call that passes CONFERMA uses
		// the value set here.
		if (((InfUnico) d.getInf()).ASSISTENZA &&
		    L ("MZ00000000000001") == 1)
			((InfUnico) d.getInf()).CONFERMA = 4;
		
    	// Dichiarazione di variabili orientate a marcatura
		long calcolato=0;
		String codice="";
		// These running sums and counts of non-zero values of columns 002 and 004 over rows 2–6
		// persist across modules, so the row 7 checks after the loop see the grand totals.
		long totaleCol2=0;
		long totaleCol4=0;
		int  addendiCol2=0;
		int  addendiCol4=0;
		// This array is only a placeholder; every use below replaces it with the array returned by
		// tronca.
		long [] limiti=new long [2];

	    // Modules are numbered from 1 and the loop is inclusive, so a count of 0 skips all
	    // per-module checks while the fixed-field checks after the loop still run.
	    long numMaxMod = Math.max (doc.dich.maxModuliDaQuadro ("MZ"), getNumMaxMod ());

		for (int m = 1; m <= numMaxMod; m++) {

			String modello = Util.formNum(8, m);

			// Impossibilita' di aumento multimoduli: MZ000000
			codice = new StringBuilder ().append ("MZ000000").append (modello).toString ();
			// Only the first module may carry a non-zero value in the MZ000000 field for its
			// module; any later module with one gets message 1052.
			if (m != 1)
				if (L(codice) != 0)
					DIA(16, "1052", codice, "");

			// Data di variazione
			codice = new StringBuilder ().append (quadro).append ("001001").append (modello).toString ();
			if (L(codice) == L ("B2"))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5015", codice, S(codice));

			// agevolazione trasformazioni
			codice = new StringBuilder ().append (quadro).append ("001002").append (modello).toString ();
			// Column 002 of row 001 is accepted only when column 001 of the same row exists; a
			// positive value without it gets 5022.
			if (!doc.dich.esisteCampo (new StringBuilder ().append (quadro).append ("001001").append (modello).toString ()))
					if (I(codice) > 0) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5022", codice, S(codice));

			for (int r=2; r<=6; r++) {
				
				String riga = Util.formNum(3, r);
				
				// La riga esiste se esiste il relativo campo
				if (doc.dich.esisteQuadroRigaModello (quadro, riga, modello)) {

                // Ammontare complessivamente fruito nel periodo di imposta: quadro RZ, ..., colonna 2
                codice = new StringBuilder ().append (quadro).append (riga).append ("001").append (modello).toString ();
                // Columns 001–003 must each exist once the row exists; a missing one gets 1016,
                // but the remaining checks on the row still run.
                if (!doc.dich.esisteCampo (codice)) 
               		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	                    
                // Ammontare del reddito complessivo o dell’imposta lorda: quadro RZ, ..., colonna 3
	            codice = new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ();
	            if (!doc.dich.esisteCampo (codice))
	            		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

	            // Aliquota: quadro RZ, ..., colonna 4
	            codice = new StringBuilder ().append (quadro).append (riga).append ("003").append (modello).toString ();
	            if (!doc.dich.esisteCampo (codice))
	                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	            else {
	            	// Column 003 is a percentage limited to 20, 25 or 27; any other value,
	            	// including 0, gets 1012.
	            	if (D(codice) != 20 && D(codice) != 25 && D(codice) != 27)
	            		DIA(16, "1012", codice, S(codice));
	            }

	            // Detrazione spettante (quadro RZ, ..., colonna 5) 
	            codice = new StringBuilder ().append (quadro).append (riga).append ("004").append (modello).toString ();
				// Expected column 004 is column 002 times the rate in column 003 over 100, rounded
				// half up by Math.round: 12345 at 27 gives 3333.15, so 3333.
				calcolato = Math.round (D (new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ()) * D (new StringBuilder ().append (quadro).append (riga).append ("003").append (modello).toString ()) / (double) 100);
				controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			   // Somme delle colonne 2 e 4 per il controllo del rigo RZ7
	            if (D (new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ()) != 0) {
	                // Only non-zero values are counted, so each count is the number of rounded
	                // addends that feed the row 7 tolerance.
	                addendiCol2++;
	                totaleCol2 += D(new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ());
	            }	
	            if (D (new StringBuilder ().append (quadro).append (riga).append ("004").append (modello).toString ()) != 0) {
	                addendiCol4++;
	                totaleCol4 += D(new StringBuilder ().append (quadro).append (riga).append ("004").append (modello).toString ());
	            }
				}
			}

			
			// Rows 9–14 get the same presence checks, and column 004 is expected as column 002
			// times column 003 over 100, but there is no rate check and nothing is added to the
			// totals.
			for (int r=9; r<=14; r++) {
				
				String riga = Util.formNum(3, r);
				
				// La riga esiste se esiste il relativo campo
				if (doc.dich.esisteQuadroRigaModello (quadro, riga, modello)) {

                // Ammontare imposta estera a titolo definitivo: quadro RZ, ..., colonna 1
                codice = new StringBuilder ().append (quadro).append (riga).append ("001").append (modello).toString ();
                if (!doc.dich.esisteCampo (codice)) 
               		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	                    
                // Ammontare dei redditi prodotti all’estero: quadro RZ, ..., colonna 2
	            codice = new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ();
	            if (!doc.dich.esisteCampo (codice))
	            		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

	            // Ammontare del reddito complessivo al netto dei redditi prodotti all'estero: quadro RZ, ..., colonna 3
	            codice = new StringBuilder ().append (quadro).append (riga).append ("003").append (modello).toString ();
	            if (!doc.dich.esisteCampo (codice))
	                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");


	            // Credito (quadro RZ, ..., colonna 4) 
	            codice = new StringBuilder ().append (quadro).append (riga).append ("004").append (modello).toString ();
                    calcolato = Math.round (D (new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ()) * D (new StringBuilder ().append (quadro).append (riga).append ("003").append (modello).toString ()) / (double) 100);    
			   
				controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

				}
			}
			
			
			for (int r=15; r<=30; r++) {
				
				String riga = Util.formNum(3, r);
				
				// La riga esiste se esiste il relativo campo
				if (doc.dich.esisteQuadroRigaModello (quadro, riga, modello)) {

                // Ammontare relativo alla tipologia di detrazione: quadro RZ, ..., colonna 1
                codice = new StringBuilder ().append (quadro).append (riga).append ("001").append (modello).toString ();
                if (!doc.dich.esisteCampo (codice)) 
               		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	                    
                // Aliquota: quadro RZ, ..., colonna 2
	            codice = new StringBuilder ().append (quadro).append (riga).append ("002").append (modello).toString ();
	            double aliquota = D(codice);
	            // Rows 27–30 use a fixed rate of 20 whatever column 002 holds, so the zero check
	            // below cannot fire for them; rows 15–26 use the value as filled in.
	            if (r >= 27)
	            	aliquota = 20;

	            // Row 28 skips both the rate checks and the deduction check.
	            if (r != 28) {
	            	if (aliquota == 0)
	            		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	            	// Rows 21 and 22 test the raw field rather than aliquota, so only 20 or 27
	            	// pass.
	            	if (r == 21 || r == 22)
	            		if (D(codice) != 20 && D(codice) != 27)
	            			DIA(16, "1012", codice, S(codice));
	            }
	            
	            // Detrazione spettante (quadro RZ, ..., colonna 3)
	            if (r != 28) {
	            	codice = new StringBuilder ().append (quadro).append (riga).append ("003").append (modello).toString ();
	            	// For example, row 29 with column 001 = 500 gives 500 × 20 / 100 = 100, even
	            	// if column 002 holds another rate.
	            	calcolato = Math.round (D (new StringBuilder ().append (quadro).append (riga).append ("001").append (modello).toString ()) * aliquota / (double) 100);
	            	controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
	            }
	            
				}
			}
			
			
			for (int r = 31; r <= 41; r++) {

				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello (quadro, riga, modello)) {
					Riga r1=null;
					// Rows 31–35 pass 1 and rows 36–41 pass 2 as the sixth argument; each row that
					// exists is handled by its own liquida call.
					if (r <= 35)
						r1 = new RigaVersamentiSostituti(d, doc, "RZ", r, m, 1, "U60");
					else
						r1 = new RigaVersamentiSostituti(d, doc, "RZ", r, m, 2, "U60");
					r1.liquida ();
				}
			}
		}
		
		
	    // Quadro RZ, sezione I, colonna 2 --- Ammontare complessivamente fruito nel periodo di imposta 
		
	    codice = "RZ00700200000001";
	    // The tolerance is one unit for each non-zero addend beyond the first, clamped at 0.
	    // Addends 100, 200 and 300 give a total of 600 and an accepted RZ007002 range of 600 to
	    // 602; with no addends the field must be 0.
	    calcolato = addendiCol2-1;
	    if (calcolato < 0) calcolato = 0;
	    if (D (codice) < totaleCol2 || D(codice) > totaleCol2+calcolato)
	        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),totaleCol2,totaleCol2+calcolato);

	    // Quadro RZ, sezione I, colonna 4 --- Detrazione spettante
	    codice = "RZ00700400000001";
	    // The same rule applies to column 004 against the deduction totals.
	    calcolato = addendiCol4-1;
	    if (calcolato < 0) calcolato = 0;
	    if (D (codice) < totaleCol4 || D(codice) > totaleCol4+calcolato)
	        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),totaleCol4,totaleCol4+calcolato);
		
		
	    // DA VERIFICARE NEI FREETEXT DETRAZIONI... 
	    calcolato = L ("RZ00800100000001")-L ("RZ00700400000001");
	    // When RZ008001 exceeds RZ007004, the positive gap belongs in RZ008002 and RZ008003 must
	    // be 0. For example, 1000 and 400 give an accepted RZ008002 range of 599 to 600 from
	    // tronca.
	    if (calcolato > 0) {
	        limiti = tronca ("00000001", "RZ008001-RZ007004");
	        codice = "RZ00800200000001";
	        if (D(codice) < limiti[0] || D(codice) > limiti[1])
	            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),limiti[0],limiti[1]);
	        codice = "RZ00800300000001";
	        if (D(codice) != 0)
	            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),0L);
	    } 
	    else {
	        // This branch passes CONFERMA where the positive branch passes BLOCCANTE_NO_BP. If
	        // RZ007004 and RZ008001 are both 400, tronca gives 0 to 0, so RZ008003 must be 0.
	        limiti = tronca ("00000001", "RZ007004-RZ008001");
	        codice = "RZ00800300000001";
	        if (D(codice) < limiti[0] || D(codice) > limiti[1])
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice),limiti[0],limiti[1]);
	        codice = "RZ00800200000001";
	        if (D(codice) != 0)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice),0L);
	    }


	    // The same split applies to RZ008004 against RZ007006, with the gap assigned to RZ008005
	    // or RZ008006.
	    calcolato = L ("RZ00800400000001")-L ("RZ00700600000001");
	    if (calcolato > 0) {
	        limiti = tronca ("00000001","RZ008004-RZ007006");
	        codice = "RZ00800500000001";
	        if (D(codice) < limiti[0] || D(codice) > limiti[1])
	            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),limiti[0],limiti[1]);
	        codice = "RZ00800600000001";
	        if (D(codice) != 0)
	            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),0L);
	    } 
	    else {
	        limiti = tronca ("00000001", "RZ007006-RZ008004");
	        codice = "RZ00800600000001";
	        if (D(codice) < limiti[0] || D(codice) > limiti[1])
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice),limiti[0],limiti[1]);
	        codice = "RZ00800500000001";
	        if (D(codice) != 0)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice),0L);
	    }
	    
	    // Confronti
	    // RZ007005 non deve essere superiore a RZ007002
	    campoNonSuperiore ("RZ00700500000001","RZ00700200000001", "1027", true);
	    // RZ007006 non deve essere superiore a RZ007004
	    campoNonSuperiore ("RZ00700600000001","RZ00700400000001", "1027", true);
	    // RZ008005 non deve essere superiore a RZ008002
	    campoNonSuperiore ("RZ00800500000001","RZ00800200000001", "1027", true);
	    // RZ008006 non deve essere superiore a RZ008003
	    campoNonSuperiore ("RZ00800600000001","RZ00800300000001", "1027", true);

		
	    // Anno: zero, anno di riferimento o di presentazione
	    codice = "RZ04200100000001";
	    if (L (codice) != 0)
	        if (L (codice) != d.getInf ().ANNO_RIFERIMENTO && L (codice) != d.getInf ().ANNO_PRESENTAZIONE)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1012", codice, S(codice));

	    // Limite superiore
	    codice = "RZ04200200000001";
	    // Only the upper bound is checked. RZ045004 = 300 and RZ042004 = 100 give a limit of 200;
	    // when RZ042004 exceeds RZ045004, the negative result is clamped so only 0 passes.
	    limiti = tronca ("00000001", "RZ045004-RZ042004");
	    if (D (codice) > limiti[1])
	        DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice),limiti[1]);

	    // Anno: zero, anno di riferimento o di presentazione
	    codice = "RZ04200300000001";
	    if (L (codice)!= 0)
	        if (L (codice) != d.getInf ().ANNO_RIFERIMENTO && L (codice) != d.getInf ().ANNO_PRESENTAZIONE)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1012", codice, S(codice));

	    // Limite superiore
	    codice = "RZ04200400000001";
	    // This is the same cap, with RZ042002 as the subtracted field.
	    limiti = tronca ("00000001", "RZ045004-RZ042002");
	    if (D (codice) > limiti[1])
	        DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice),limiti[1]);

	    // Anno: zero, anno di riferimento o di presentazione
	    codice = "RZ04300100000001";
	    if (L(codice) != 0)
	        if (L (codice) != d.getInf ().ANNO_RIFERIMENTO && L (codice) != d.getInf ().ANNO_PRESENTAZIONE)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1012", codice, S(codice));

	    // Anno: zero, anno di riferimento o di presentazione
	    codice = "RZ04300300000001";
	    if (L (codice)!= 0)
	        if (L (codice) != d.getInf ().ANNO_RIFERIMENTO && L (codice) != d.getInf ().ANNO_PRESENTAZIONE)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1012", codice, S(codice));

	    // Non inferiore a RZ008002
	    codice = "RZ04500300000001";
	    // RZ045003 must be at least RZ008002, which is passed to DIA as the bound.
	    if (L("RZ04500300000001") < L("RZ00800200000001"))
	        DIA(((InfUnico) d.getInf()).CONFERMA, "5050", codice, S(codice), L("RZ00800200000001"));

	    // Limiti
	    codice = "RZ04500500000001";
	    // RZ045005 and RZ045007 are each bounded by the residual after the other. With RZ045001 =
	    // 1000, RZ045002 = 100, RZ045003 = 50 and the rest 0, tronca gives 949 to 951: two
	    // positive terms and one negative.
	    limiti = tronca ("00000001", "RZ045001-RZ045002+RZ045003-RZ045004-RZ045007");
	    if (D(codice) < limiti[0] || D(codice) > limiti[1])
	        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),limiti[0],limiti[1]);

	    // Confronti
	    // RZ045006 non deve essere superiore a RZ045005
	    campoNonSuperiore ("RZ04500600000001","RZ04500500000001", "1027", true);

	    // Limiti
	    codice = "RZ04500700000001";
	    limiti = tronca ("00000001", "RZ045001-RZ045002+RZ045003-RZ045004-RZ045005");
	    if (D(codice) < limiti[0] || D(codice) > limiti[1])
	        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice),limiti[0],limiti[1]);


		///////////////
		// Chiusura
		////////////
		
		if (d.restituisciRC() == 0)
			inserisciCampo("MZ00000000000001", "0");
		
		// This runs after all checks, so the value of 4 chosen at entry covered them; 16 is stored
		// whatever CONFERMA held before.
		if (((InfUnico) d.getInf()).ASSISTENZA)
			((InfUnico) d.getInf()).CONFERMA = 16;
		
    } // liquidaComponente

	/**
	 * The constructor always passes "RZ" as the section to the superclass and forwards
	 * quadroDaLiquidare unchanged.
	 */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);

	}

	
    // Calcola i limiti inferiore e superiore di un vincolo del tipo "CAMPO1-CAMPO2+CAMPO3...",
    // tollerando uno scarto di arrotondamento per ciascun addendo valorizzato
    private long [] tronca (String modello, String vincolo) {

        // numPiu counts the positive added terms, the first one included, and numMeno counts the
        // positive subtracted terms; zero or negative terms widen neither bound.
        long numPiu=0;
        long numMeno=0;
        
        long parz=0;
        long calcolato=0;
        long limInf=0;
        long limSup=0;

        // The constraint starts with an 8-character field prefix, and appending the module string
        // completes the field code.
        calcolato = L(new StringBuilder ().append (vincolo.substring (0, 8)).append (modello).toString ());
        if(calcolato > 0) numPiu++;
        
        // Each further term takes 9 characters, a sign then an 8-character prefix, so the 17
        // characters of "RZ008001-RZ007004" yield one term at i = 8. A term whose sign is neither
        // + nor - is read but not applied, and a trailing incomplete term is skipped.
        for(int i = 8; (i + 9) <= vincolo.length (); i = i + 9) {

            parz = L(new StringBuilder ().append (vincolo.substring (i + 1, i + 9)).append (modello).toString ());
			if (vincolo.charAt (i)=='+'){
				calcolato = calcolato + parz;
				if (parz > 0) numPiu++;
			}
			if (vincolo.charAt (i)=='-'){
				calcolato = calcolato - parz;
				if (parz > 0) numMeno++;
			}
        }
        // Each rounded subtrahend may make the true value one lower, and each rounded addend
        // beyond the first may make it one higher; both bounds are clamped at 0. For example, 1000
        // minus 400 gives 599 to 600.
        limInf = calcolato - numMeno;
        if (limInf < 0) limInf = 0;
        // With no positive term, the upper bound is the raw result, so numPiu - 1 cannot pull it
        // down by one.
        if (numPiu == 0)
        	limSup = calcolato;
        else
        	limSup = calcolato + numPiu - 1;
        if (limSup < 0)
        	limSup = 0;
        
        long [] limiti = new long [2];
        limiti[0] = limInf;
        limiti[1] = limSup;
        return limiti; 
    }
    
    /**
     * The method flags campo1 when its value exceeds campo2's and passes CONFERMA. With yesCalc,
     * the value of campo2 goes to DIA as the extra argument; otherwise an empty string is passed.
     * The else binds to the inner if on yesCalc, and the returned rc is always 0.
     */
    private int campoNonSuperiore ( String campo1, String campo2, String diagnostico, boolean yesCalc) {

    		int rc = 0;
    		
            if (D (campo1) > D (campo2))
            	if (yesCalc)
            		DIA (((InfUnico) d.getInf ()).CONFERMA, diagnostico, campo1, S (campo1), D (campo2));
            	else
            		DIA (((InfUnico) d.getInf ()).CONFERMA, diagnostico, campo1, S (campo1), "");
            return rc;
    }   
	
    
}
