package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.Ristrutturazione;

/**
 * Column "001" reads quadro ED/GD, and any other column reads EC/GC.
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

    
    // CALCOLO PL13
    private float liquidaPL13(String colonna, boolean isSaldo)
    {
        // ATTIVAZIONE ASSISTENZA
        if (d.getInf().ASSISTENZA && isSaldo) aggiornaOneri(colonna);

        float oneriDeducibili = 0;
        int numMaxMod = 1;
        String quadroE;
        String PLcontributo;

        // DETERMINA IL QUADRO E E IL RIGO PL CONTRIBUTO *****************************************************

        if (colonna.equals("001"))
        {            
            quadroE = "ED";
            PLcontributo = "PL102";
        }
        else
        {
            quadroE = "EC";
            PLcontributo = "PL122";
        }

        // Oneri dei singoli moduli: rigo 022 e, secondo il codice del rigo 026, l'importo del rigo 026

        numMaxMod = dich.maxModuliDaQuadro(quadroE);		
        
        for (int indmod = 1; indmod<=numMaxMod; indmod++)
        {            
            String mioModello = mod(indmod);
            // The 026 amount is added unless this is the PR pass and its code is 2 or 3; in that
            // case it is replaced by the capped amounts from rows 505 and 506 below.
            int codiceOnere = I(quadroE + "026001" + mioModello);
            oneriDeducibili += F(quadroE + "022002" + mioModello); // prende il rigo 022 (importo devoluto)
            // Non si prende il 026 quando codiceOnere = 2 o 3 e non si calcola il saldo
            if (codiceOnere != 0 && !(!isSaldo && (codiceOnere == 2 || codiceOnere == 3)))
            {                
                oneriDeducibili += F(quadroE + "026002" + mioModello);                
            }            
        }

        // Oneri con codice 2 e 3 limitati in base al reddito di riferimento (solo per PR)
        float onereCodice2 = 0;
        float onereCodice3 = 0;
        if (!isSaldo)
        {
            long redditoDiRiferimento = L("PR137" + colonna + "00000001");
            // Code 2 is capped at 2% and code 3 at 10% of the PR137 reference income, and code 3
            // is also capped at 70000. With an income of 30000 the caps are 600 and 3000.
            onereCodice2 = Math.min(L(quadroE + "505001" + "00000001"), Math.round(redditoDiRiferimento * 0.02));
            onereCodice3 = Math.min(L(quadroE + "506001" + "00000001"), Math.round(redditoDiRiferimento * 0.10));
            onereCodice3 = Math.min(70000, onereCodice3);
        }

        oneriDeducibili += F(quadroE + "021001" + "00000001") + F(quadroE + "021002" + "00000001") + F(quadroE + "023001" + "00000001")
                + F(quadroE + "024001" + "00000001") + F(quadroE + "025001" + "00000001") 
                + onereCodice2 + onereCodice3;

        float Contributo = 0;

        // The contribution is counted only above 12. An amount of 12 or less adds nothing.
        if (F(PLcontributo + "007" + "00000001") > 12)   // TOLLERANZA  ************************************************
        {
            Contributo = F(PLcontributo + "007" + "00000001"); // IMPORTO CONTRIBUTI           
        }

        oneriDeducibili += F(quadroE + "027002" + "00000001") + F(quadroE + "028002" + "00000001") +
            F(quadroE + "029002" + "00000001") + F(quadroE + "030002" + "00000001") + F(quadroE + "031003" + "00000001") + Contributo;

        // The result is always a whole amount, even though it is returned as a float.
        return Math.round(oneriDeducibili);
    }

    // CALCOLO PL28
    private float[] liquidaPL28(String colonna, boolean isSaldo)
    {
        float detraz19 = 0, sommaE1_E3 = 0, detraz24 = 0;
        boolean rateizzazione = false;
        float limite = 0;  // limiti per imporre rateizzazione
        float totaleSpeseRateizzate = 0;
        float comodo = 0;
        // The array holds the deduction, the total spent in installments, and 1 or 0 for
        // installments applied.
        float[] comodo3 = {0, 0, 0}; // detrazione, totale spese rateizzate, indicatore di rateizzazione
        String mod1 = "00000001", mod2 = "00000002", mod3 = "00000003";

        // DETERMINA IL QUADRO E E
        String quadroE;

        if (colonna.equals("001"))
            quadroE = "ED";
        else
            quadroE = "EC";

        // TRATTAMENTO PRIMO MODULO
        // E1 e E3 
        sommaE1_E3 = F(quadroE + "001001" + mod1)
                + F(quadroE + "001002" + mod1)
                + F(quadroE + "002001" + mod1)
                + F(quadroE + "003001" + mod1);
        
        // The threshold is 15494 when rows 001/001, 001/002 and 002/001 are all zero, otherwise
        // 15365.
        if  (F(quadroE + "001001" + mod1) == 0 && F(quadroE + "001002" + mod1) == 0 && F(quadroE + "002001" + mod1) == 0)
        	limite = 15494f;
        else
        	limite = 15365f;
        
        // Installments apply only when the 000000 flag is set and the E1-E3 sum exceeds the
        // threshold. A sum of 20000 then counts as 5000 this year, and 20000 is reported as the
        // total spread over installments.
        if (F(quadroE + "000000" + mod1) != 0 && sommaE1_E3 > limite)
        { // rateizzazione 
            totaleSpeseRateizzate = sommaE1_E3;
            rateizzazione = true;                         
        }
        else
        { // tutto in un anno                            
            totaleSpeseRateizzate = 0;
            rateizzazione = false;
        }

        if (rateizzazione)
            sommaE1_E3 = sommaE1_E3 / 4;

        detraz19 += sommaE1_E3;

        // E5 
        if (F(quadroE + "005000" + mod1) != 0)
            detraz19 += F(quadroE + "005001" + mod1) / 4;
        else
            detraz19 += F(quadroE + "005001" + mod1);

        // E6 (1,2,3,) ed E7
        detraz19 += F(quadroE + "006001" + mod1) / 4
                + F(quadroE + "006001" + mod2) / 4
                + F(quadroE + "006001" + mod3) / 4
                + F(quadroE + "007001" + mod1);

        // per ogni modulo
        int numMaxMod = dich.maxModuliDaQuadro(quadroE);
        String prospetto;
        if (isSaldo)
            prospetto = "PL";
        else
            prospetto = "PR";

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            String modello = Util.formNum(8, indmod);
            // E4
            if (F(quadroE + "004000" + modello) != 0)
                detraz19 += F(quadroE + "004001" + modello) / 4;
            else
                detraz19 += F(quadroE + "004001" + modello);

            for (int indriga = 8; indriga <= 12; indriga++)
            {
                String riga = Util.formNum(3, indriga);
                int codiceOnere = I(quadroE + riga + "001" + modello);
                if (codiceOnere != 0)
                {                     
                    // In the PR pass, codes 15, 24, 27 and 28 are skipped here and are added back
                    // later, capped, from rows 501-504. Counting them here too would add them
                    // twice.
                    if (!isSaldo && (codiceOnere == 15 || codiceOnere == 24 || codiceOnere == 27 || codiceOnere == 28))
                        continue; // importi non ammessi nel calcolo PR

                    float importoOnere = F(quadroE + riga + "002" + modello);

                    if (codiceOnere == 11)
                    {                        
                        // Code 11 is capped at the sum of lines 001 and 002 of the same
                        // prospectus.
                        detraz19 += Math.min(F(prospetto + "001" + colonna + mod1) + F(prospetto + "002" + colonna + mod1), importoOnere);
                    }
                    else if (codiceOnere == 15)   
                    { 
                    	// limite di reddito
                        if (F(prospetto + "137" + colonna + mod1) <= 40000)
                            detraz19 += importoOnere;
                    }
                    else if (codiceOnere == 41 || codiceOnere == 42)
                    {

                        // Codes 41 and 42 go to the 24% base, not the 19% one.
                        detraz24 += importoOnere;

                    }
                    else
                    {
                        detraz19 += importoOnere;
                    }
                }
            }
        }

        float onereCodice15 = 0;
        float onereCodice24 = 0;
        float onereCodice27 = 0;
        float onereCodice28 = 0;        

        if (!isSaldo)
        {
            float PR137 = F("PR137" + colonna + mod1);
            
            limite = 2100f;
                        
            limite = 2100f;
        	
            
            if (PR137 <= 40000)
                onereCodice15 = Math.min(limite, F(quadroE + "501" + colonna + mod1));

            // The PR caps are 2100 for code 15 (only with income up to 40000), 30% of PR137 for
            // codes 24 and 28, and 2% for code 27. With PR137 = 20000 the caps are 2100, 6000, 400
            // and 6000.
            limite = Math.round(PR137 * 0.30);
            onereCodice24 = Math.min(limite, F(quadroE + "502" + colonna + mod1));

            limite = Math.round(PR137 * 0.02);
            onereCodice27 = Math.min(limite, F(quadroE + "503" + colonna + mod1));

            limite = Math.round(PR137 * 0.30);
            onereCodice28 = Math.min(limite, F(quadroE + "504" + colonna + mod1));
        }

        int tolleranzaDetrazioni = 0;
        detraz19 = detraz19 + onereCodice15 + onereCodice24 + onereCodice27 + onereCodice28; 
        // The tolerance is 3 whenever any 19% base exists. It is stored under "tolleranzapl028"
        // plus the column.
        if (detraz19 > 0) tolleranzaDetrazioni = 3;

        // Each rate is rounded separately. A 19% base of 1000 and a 24% base of 100 give 190 + 24
        // = 214.
        comodo3[0] = Math.round((detraz19 * 0.19)) + Math.round((detraz24 * 0.24));
        comodo3[1] = totaleSpeseRateizzate;

        if (rateizzazione)
            comodo3[2] = 1.0f;
        else
            comodo3[2] = 0.0f;

        varGlob.scriviImporto("tolleranzapl028" + colonna, tolleranzaDetrazioni);

        return comodo3;
    }

    // CALCOLO PL29 COLONNA 001 o PL29 colonna 002
    private float liquidaPL29(String colonna)
    {    	
        float detraz36 = 0;
        float detraz41 = 0;
		float detraz50 = 0;
		float detraz65 = 0;

        int tolleranzaDetrazioni = 0;
        String QuadroE;
        if (colonna.equals("001"))
            QuadroE = "ED";
        else
            QuadroE = "EC";

        int numMaxMod = dich.maxModuliDaQuadro(QuadroE);

        String modello;
        String riga;
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            modello = Util.formNum(8, indmod);        	
            for (int indriga = 41; indriga <= 44; indriga++) 	                                
            {
                riga = Util.formNum(3, indriga);
               
                float anno = F(QuadroE + riga + "001" + modello);
                float codice =  F(QuadroE + riga + "005" + modello);
                float rideterminazione = F(QuadroE + riga + "007" + modello);
                float importoSpesa = F(QuadroE + riga + "009" + modello);   
                float rataCorrente = 0;
                float opzioneRateizzazione = 0;           
                float rataSpettante = 0;

                // The tolerance grows by one for each row with spending and by one more for each
                // row with a redetermination.
                if (importoSpesa > 0) tolleranzaDetrazioni = tolleranzaDetrazioni + 1;

                // assegna rataCorrente ********************************************************************************                
                if (F(QuadroE + riga + "C08" + modello) > 0)
                {                    
                    // C08 takes precedence over B08, and B08 over A08. The first positive one sets
                    // the installment count to 10, 5 or 3.
                    rataCorrente = F(QuadroE + riga + "C08" + modello);                    
                    opzioneRateizzazione = 10;
                }
                else if (F(QuadroE + riga + "B08" + modello) > 0)
                {                    
                    rataCorrente = F(QuadroE + riga + "B08" + modello);                    
                    opzioneRateizzazione = 5;
                }
                else if (F(QuadroE + riga + "A08" + modello) > 0)
                {                    
                    rataCorrente = F(QuadroE + riga + "A08" + modello);                    
                    opzioneRateizzazione = 3;
                }
                //*******************************************************************************************************

                Ristrutturazione rigaRP = new Ristrutturazione(d, doc, QuadroE, indriga, indmod);
                
                // Without a redetermination, the yearly share is the spending divided by the
                // installment count, rounded: 9000 over 10 gives 900. If no installment column is
                // positive, the share stays 0.
                if (rideterminazione == 0)
                {                    
                    if (opzioneRateizzazione != 0)
                        rataSpettante = Math.round(importoSpesa / opzioneRateizzazione);                    
                }
                                  
                else // rideterminazione presente
                {
                    tolleranzaDetrazioni = tolleranzaDetrazioni + 1;
                    if ((codice == 0 || codice == 1) && (rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5))   // caso 2                        
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
                    if (codice == 2 || codice == 3) // caso 3                       
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
                    if (codice == 4 && rataCorrente == 3)  // caso 4                      
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello); 
                }
                // Shares from 2013 go to 65% when column 002 is 4, otherwise to 50%. Other years
                // go to 41% for 2006 with 002 = 1 and 004 not 3, to 50% for 2012 with 002 = 3, and
                // to 36% otherwise.
                if (anno != 2013)
                {
                    if (anno == 2006 && F(QuadroE + riga + "002" + modello) == 1 && F(QuadroE + riga + "004" + modello) != 3)
                        detraz41 += rataSpettante;
                    else if (anno == 2012 && F(QuadroE + riga + "002" + modello) == 3)
                        detraz50 += rataSpettante;
                    else                        
                        detraz36 += rataSpettante;                        
                }
                if (anno == 2013)
                {
                	if (F(QuadroE + riga + "002" + modello) == 4)                		
						detraz65 += rataSpettante;					
					else
						detraz50 += rataSpettante;      					
				}	            
            } 
        }    
        
        // Each bucket is rounded after its rate is applied. A 36% base of 900 gives 324.
        detraz36 = Math.round(detraz36 * 0.36);
        detraz41 = Math.round(detraz41 * 0.41);
        detraz50 = Math.round(detraz50 * 0.50);
        detraz65 = Math.round(detraz65 * 0.65);
                     
        varGlob.scriviImporto("tolleranzapl019" + colonna, tolleranzaDetrazioni);

        return detraz36 + detraz41 + detraz50 + detraz65;
    }

    /*
     * Calcolo PL33
    */
    private float liquidaPL33(String colonna, boolean isSaldo)
    {        
        String QuadroE = ((colonna.equals("001")) ? "ED" : "EC");           

        float rigoCod1 = 0, rigoCod2 = 0, borsa = 0, mobili = 0;

        // A flag of 1 on row 081 adds the fixed amount 516.46.
        if (F(QuadroE + "081001" + "00000001") == 1)
            borsa = 516.46f;
        else
            borsa = 0;

        int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
        
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            String mioModello = Util.formNum(8, indmod);            
            if (F(QuadroE + "083001" + mioModello) == 1)
            {               
                rigoCod1 += F(QuadroE + "083002" + mioModello); // somma gli importi	            
            }

            if (F(QuadroE + "083001" + mioModello) == 2)
            {                
                rigoCod2 += F(QuadroE + "083002" + mioModello); // somma gli importi
            }                                    
            // Each module's amount is divided by 5 and rounded before summing, and the total is
            // then taken at 20%. An amount of 10000 gives 2000, then 400.
            mobili += Math.round(F(QuadroE + "082001" + mioModello) / 5);
    	}
        
        String prospetto;

        if (isSaldo)
            prospetto = "PL";
        else
            prospetto = "PR";

        float impostalorda = F(prospetto + "016" + colonna + "00000001");
        
        // In the PR pass, the code 2 amount comes from row 507 instead of the per-module rows. In
        // either pass it is capped at 30% of the gross tax on line 016, so 1000 of tax caps it at
        // 300.
        if (!isSaldo)
            rigoCod2 = F(QuadroE + "507001" + "00000001");

        if (rigoCod2 > impostalorda * .30)   // il rigo cod. 2 non può superare il 30% dell'imposta lorda
            rigoCod2 = impostalorda * .30f;

        mobili = Math.round(mobili * 0.20);        	
            
        return Math.round(borsa + rigoCod1 + rigoCod2 + mobili + 0);
    }

    //PL41 e PL131
    private float[] liquidaPL41_PL131_All(String colonna, boolean isSaldo)
    {
        String prospetto = (isSaldo) ? "PL" : "PR";
        float[] crediti = {0, 0};          
        float A = 0;         
        float K = 0;      			
		float creditoVenditaPrimaCasa = 0;
		float residuo = 0;
        
        String mod1 = "00000001";
        String QuadroG = (colonna.equals("001")) ? "GD" : "GC";
     
		// The credit is 001 plus 002 minus 003, and a negative result is treated as 0.
		float Credito = F(QuadroG + "001001" + mod1) + F(QuadroG + "001002" + mod1) - F(QuadroG + "001003" + mod1);		
		
		if (Credito < 0) Credito = 0;
		
		float rigo_16 = F(prospetto + "016" + colonna + mod1);

		float tot = 0;
		for (int c = 21; c <= 33; c++)
		{
			String riga = Util.formNum(3, c);
			tot += F(prospetto + riga + colonna + "00000001");
		}

		// The room left is the gross tax on line 016 minus lines 021-033. The credit is used up to
		// that room and the rest is carried. With room 500 and a credit of 800, 500 is used and
		// 300 is carried. With no room, the whole credit is carried.
		A = rigo_16 - tot;

		if (A <= 0)
		{
			// imposta non capiente: resta tutto il credito
			creditoVenditaPrimaCasa = 0;			
			residuo = Credito;
		}
		else
		{
			// vado a controllare il rigo k 
			K = A - Credito;
			
			if (K >= 0)  // il credito è interamente capiente
			{
				creditoVenditaPrimaCasa = Credito;					
				residuo = 0;
			}
			else // resta una parte del credito
			{
				creditoVenditaPrimaCasa = A;
				residuo = Credito - A;
			}
		}

		// Index 0 is the credit used, index 1 the credit carried.
		crediti[0] = creditoVenditaPrimaCasa;
		crediti[1] = residuo;  
		
		return crediti;
    }

    // ATTIVAZIONE ASSISTENZA
    // CREDITI ESTERO PL145, PL 146
    private void liquidaPLAssistenzaCreditiEsteri(String colonna)
    {
        String QuadroG = "";
        String RigoPL;
        String mod1 = "00000001";

        if (colonna.equals("001"))
        {
            QuadroG = "GD";
            RigoPL = "145";
        }
        else
        {
            QuadroG = "GC";
            RigoPL = "146";
        }

        int numMaxMod = dich.maxModuliDaQuadro(QuadroG);

        // The PL145 or PL146 fields are written only with a single G module and assistance on.
        // PL054 of the same column is added to fields 002 and 004.
        if (numMaxMod == 1 && d.getInf().ASSISTENZA)
        {
            inserisciCampo("PL" + RigoPL + "001" + mod1, F(QuadroG + "004" + "002" + mod1));
            inserisciCampo("PL" + RigoPL + "002" + mod1, F(QuadroG + "004" + "008" + mod1) + F("PL054" + colonna + mod1));
            inserisciCampo("PL" + RigoPL + "003" + mod1, F(QuadroG + "004" + "001" + mod1));
            inserisciCampo("PL" + RigoPL + "004" + mod1, F(QuadroG + "004" + "009" + mod1) + F("PL054" + colonna + mod1));
        }
    }

    // PL 43 (colonna 1)   PL 134 (colonna 2)
    private float[] liquidaPL43_PL134_All(String colonna, boolean isSaldo)
    {    	
        String prospetto = (isSaldo) ? "PL" : "PR";

        float[] crediti = {0, 0};
        float A = 0;
        float K = 0;
        float Credito_Capiente = 0, residuo = 0;     
        float Credito = 0;

        String mod1 = "00000001";
        int indmod;
        String modulo;

        String QuadroG = (colonna.equals("001")) ? "GD" : "GC";


        int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
        for (indmod = 1; indmod<=numMaxMod; indmod++)
        {
            modulo = mod(indmod);
            // The credit is summed over all modules before the floor at 0, so a negative module
            // reduces positive ones.
            Credito += F(QuadroG + "003004" + modulo) + F(QuadroG + "003005" + modulo) - F(QuadroG + "003006" + modulo);
        }

        if (Credito < 0) Credito = 0;

        float rigo_lorda = F(prospetto + "016" + colonna + mod1);

        float tot = 0;
        for (int c = 21; c <= 33; c++)
        {
            String riga = Util.formNum(3, c);
            tot = tot + F(prospetto + riga + colonna + "00000001");
        }
        // Unlike the PL41/PL131 calculation, the room also subtracts lines 041 and 042.
        tot = tot + F(prospetto + "041" + colonna + "00000001") + F(prospetto + "042" + colonna + "00000001");

        A = rigo_lorda - tot;

        if (A <= 0)
        {
            // imposta non capiente: resta tutto il credito
            Credito_Capiente = 0;
            residuo = Credito;
        }
        else
        {
            // vado a controllare il rigo k 
            K = A - Credito;

            if (K >= 0)  // il credito è interamente capiente
            {
                Credito_Capiente = Credito;
                residuo = 0;
            }
            else // resta una parte del credito
            {
                Credito_Capiente = A;
                residuo = Credito - A;
            }
        }

        crediti[0] = Credito_Capiente;
        crediti[1] = residuo;

        return crediti;
    }
}
