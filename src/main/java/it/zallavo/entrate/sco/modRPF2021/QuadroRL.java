/*
 * Liquidates and checks quadro RL. liquidaComponente runs these steps in a fixed order: the row
 * 1–2 totals, the row 5–19 totals, SezioneRedditiAttivitaSportive, the row 25–30 block and, when
 * allowed, one RigaCampioneItalia per module. Field codes join the quadro, a three-digit row, a
 * three-digit column and an eight-digit module, so RL02800100000001 is row 28, column 1, module 1.
 * Each step raises diagnostics through DIA with a severity and a message code, and writes computed
 * totals into module 1 of the total rows. Rows 19 and 30 read back totals inserted earlier in the
 * same method, so those insertions must come first.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.RigaCampioneItalia;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends Quadro {
    /**
     * Scans rows 1 and 2 of every module that has them. It raises warning 1016 when column 1 or
     * column 2 is zero and blocking error 1027 when column 3 exceeds column 2. It sums column 2
     * into totaleRedditi and column 3 into totaleRitenute. Example: row 1 with 1000/200 and row 2
     * with 500/100 give 1500 for RL003002 and 300 for RL003003.
     */
    private void liquidaRLCapitali()
    {
        long totaleRedditi=0, totaleRitenute=0;
        
        for (int indmod=1;indmod<=getNumMaxMod();indmod++)
        {
            String modello= Util.formNum(8,indmod);
            for (int indriga=1; indriga<=2;indriga++)
            {
                String riga=Util.formNum(3,indriga);
                String quadroRiga = quadro + riga;
                // Controllo esistenza del rigo nel modulo
                if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello))
                {
                    if (L(quadroRiga+"001" + modello) == 0)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + modello, "", "");
                    
                    if (L(quadroRiga+"002" + modello) == 0)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");             
                    
                    if (L(quadroRiga+"003" + modello)>L(quadroRiga+"002" + modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "003" + modello, S(quadroRiga+"003" + modello), L(quadroRiga+"002" + modello));
                    
                    totaleRedditi+=L(quadroRiga+"002" + modello);
                    totaleRitenute+=L(quadroRiga+"003" + modello);
                }
            }
        }
        
        // The totals go only into row 3 of module 1; each one is inserted and then compared with
        // controllaUguaglianza at blocking level.
        String codice = quadro + "003002" + "00000001";
        inserisciCampo(codice, totaleRedditi);
        
        controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);
        
        codice = quadro + "003003" + "00000001";
        inserisciCampo(codice, totaleRitenute);
        
        controllaUguaglianza(codice, totaleRitenute, d.getInf().BLOCCANTE_NO_BP);
    }
    
    private void liquidaRLCapitaliTrust()
    {
        String riga="004";
        
        for (int indmod=1; indmod<=getNumMaxMod();indmod++)
        {
            String modello= Util.formNum(8,indmod);
            // Controllo l'esistenza del modulo
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) &&
                    ! doc.dich.esisteCampo(quadro, riga, "001", modello))
                DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modello, "", "");
        }
    }

	/**
	 * Handles rows 5 to 17 of each module. Column 1 is income and column 2 expenses by default.
	 * Row 12 adds its columns 2 and 3 to income without an expense check. Rows 14 to 16 move
	 * income and expenses to columns 2 and 3 because column 1 holds a code. The results go to
	 * RL010006, RL018001, RL018002 and RL019001 of module 1.
	 */
	private void liquidaRLDiversi()
	{
	    String col_redditi, col_spese;
	    // Holds the last code seen, indexed by row (14, 15, 16 become 0, 1, 2) and by slot (code
	    // minus 5); the starting value -1 keeps a first occurrence from ever matching.
	    int[][] altriDati = {{-1,-1,-1,-1},{-1,-1,-1,-1},{-1,-1,-1,-1}};
	    long totaleRedditi=0, totaleSpese=0, totaleRedditiCedolareSecca=0;
	    
	    for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
	        String modello = Util.formNum(8,indmod);
			for (int indriga=5;indriga<=17;indriga++)
			{
				String riga = Util.formNum(3,indriga);
				String quadroRiga = quadro + riga;
				
				col_redditi = "001";
				col_spese   = "002";
				
				// Controllo esistenza del rigo nel modulo
				if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello))
				{
					if (indriga == 12)
					    totaleRedditi+=L(quadro+"012002"+modello)+L(quadro+"012003"+modello);
					else
					{
                        if (indriga >= 14 && indriga <= 16)
						{
							col_redditi="002";
							col_spese="003";
							
							// Row 15 may span up to 4 modules and rows 14 and 16 up to 2; any more
							// raises 4431.
							int maxModuli=2;
							if (indriga == 15)
							    maxModuli=4;
							
							String codice = quadroRiga + "001" + modello;
							int colArray;
							
							if (doc.esisteCampo(codice) == true)
							    if (L(quadroRiga + col_redditi + modello) == 0)
								    DIA(d.getInf().BLOCCANTE_NO_BP, "4430", codice, S(codice));
							
							if (doc.dich.maxModuliDaQuadroRiga(quadro, riga) > maxModuli)
							    DIA(d.getInf().BLOCCANTE_NO_BP, "4431", codice, Util.format(doc.dich.maxModuliDaQuadroRiga(quadro, riga)), maxModuli);
							
							// Any result outside 0..3 folds into slot 0, so code 6 uses slot 1 and
							// code 3 (giving -2) uses slot 0. Code 6 in row 14 of module 1 and
							// again in module 2 matches the stored value and raises 4620.
							colArray = I(codice)-5;
							if (colArray < 0 || colArray > 3)
							    colArray = 0;
							
							if (L(codice) == altriDati[indriga-14][colArray])
							    DIA(d.getInf().BLOCCANTE_NO_BP, "4620", codice, S(codice));
							else
							    altriDati[indriga-14][colArray] = I(codice);
						}
						
						// Row 12 never reaches this point. Row 10 adds its columns 1 and 2 here,
						// and its columns 3 to 5 are checked separately below.
						if (L(quadroRiga + col_spese + modello)>
							L(quadroRiga + col_redditi + modello))
						    DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + col_spese + modello, S(quadroRiga + col_spese + modello), L(quadroRiga + col_redditi + modello));

                        totaleRedditi+=L(quadroRiga + col_redditi + modello);
                        totaleSpese+=L(quadroRiga + col_spese + modello);
                    }
				}

                // Controlli specifici RL10
                if (indriga == 10)
				{
					// This row-10 block sits outside the row-existence check, so it runs for every
					// module. Column 3 needs column 4 (4418), cannot appear together with column 5
					// (4419), and column 5 may not exceed column 4 (4002).
					String codice = quadroRiga + "003" + modello;
					
					if (doc.esisteCampo(codice) == true)
					{
						if (doc.esisteCampo(quadroRiga+"004"+modello) == false)
						    DIA(d.getInf().BLOCCANTE_NO_BP, "4418", codice, S(codice));
					}
					
					codice = quadroRiga + "005" + modello;
					if (doc.esisteCampo(codice) == true)
					{
						if (doc.esisteCampo(quadroRiga+"003"+modello) == true)
						    DIA(d.getInf().BLOCCANTE_NO_BP, "4419", codice, S(codice));
					}
					
					if (L(quadroRiga+"005"+modello)>
						L(quadroRiga+"004"+modello) )
					    DIA(d.getInf().BLOCCANTE_NO_BP, "4002", quadroRiga+"005"+modello, 
								S(quadroRiga+"005"+modello), L(quadroRiga+"004"+modello));

                    // Column 3 = 1 with column 4 = 800 adds 800 toward RL010006 and nothing to
                    // RL018001; column 5 goes to expenses either way.
                    if (I(quadroRiga+"003"+modello) == 0)
                        totaleRedditi+=L(quadroRiga+"004"+modello);
                    else
                        totaleRedditiCedolareSecca+=L(quadroRiga+"004"+modello);
						
					totaleSpese+=L(quadroRiga+"005"+modello);
				}
            }
		}
		
		String codice = quadro + "010006" + "00000001";
		inserisciCampo(codice, totaleRedditiCedolareSecca);
		controllaUguaglianza(codice, totaleRedditiCedolareSecca, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + "018001" + "00000001";
		inserisciCampo(codice, totaleRedditi);
		controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + "018002" + "00000001";
		inserisciCampo(codice, totaleSpese);
		controllaUguaglianza(codice, totaleSpese, d.getInf().BLOCCANTE_NO_BP);
		
		// RL019 = RL018 col. 1 - RL018 col. 2, non negativo
		codice = quadro + "019001" + "00000001";
		// Both operands are read back from the fields just inserted, not from the local totals;
		// 3000 income and 3500 expenses give -500, which is clamped to 0.
		long calcolato = L(quadro + "018001" + "00000001") - L(quadro + "018002" + "00000001");
		if (calcolato<0)
		    calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	@Override
	protected void liquidaComponente() {
		Riga r;
		
		// ********************************
		// * Liquida prospetti generici   *
		// ********************************
		liquidaRLCapitali();
		liquidaRLDiversi();
		
		// **************************************
		// * Liquida sezione redditi attivita   *
		// * sportive                           *
		// **************************************
		Sezione sez = new SezioneRedditiAttivitaSportive(d, doc);
		sez.liquida();
		
		// **************************************
		// * Liquida altri redditi              *
		// **************************************
		liquidaRLAltriRedditi();
		
		// Se non compilazione assistita e quadro RP presente, il rigo Campione d'Italia non viene liquidato
		if (d.getInf().ASSISTENZA == true || doc.esisteQuadro("RP") == false)
		{
			// Severity handed to each RigaCampioneItalia: 4 under assisted compilation, otherwise
			// the CONFERMA level.
			int rcAppo = 4;
			if (d.getInf().ASSISTENZA == false)
			    rcAppo=d.getInf().CONFERMA;
			
			// The module count comes from maxModuliDaQuadro for this quadro, with one
			// RigaCampioneItalia per module.
			for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++)
			{
				r = new RigaCampioneItalia(d, doc, indmod, rcAppo);
				r.liquida();
			}
		}
	}

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RL", quadroDaLiquidare);
	}
	
	/**
	 * Rows 25–27 of each module feed three sums. comodo gets column 2 of rows 25 and 27 and column
	 * 3 of row 26. compensi gets column 2 of row 25. protesti gets row 26 column 3 when its column
	 * 2 is 1. These become RL028001, the deduction RL029001 and their difference RL030001.
	 */
	private void liquidaRLAltriRedditi()
	{
		double comodo, compensi=0, protesti=0, percentuale_deduzione;
		String codice="", riga, col_reddito;
		int[][] altriDati = {{-1},{-1},{-1}};
		int maxModuli, colArray;
		
		comodo=0;
		
		// Inizializzo e successivamente aggiorno il valore
		inserisciCampo("RL02800100000001", 0.0);
		inserisciCampo("RL02900100000001", 0.0);
		inserisciCampo("RL03000100000001", 0.0);
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			String modello= Util.formNum(8,indmod);
			for (int indriga=25;indriga<=27;indriga++)
			{
				maxModuli=2;
				col_reddito="002";
				riga=Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)==true)
				{
                    // Row 26 allows 4 modules and takes its income from column 3; rows 25 and 27
                    // allow 2.
                    if (indriga == 26)
                    {
                        maxModuli=4;
                        col_reddito="003";
                    }
					
					codice=quadro+riga+"001"+modello;
					
					if (doc.esisteCampo(codice))
					    if (L(quadro+riga+col_reddito+modello)==0)
						    DIA(d.getInf().BLOCCANTE_NO_BP, "4430", codice, S(codice));
				
					if (doc.dich.maxModuliDaQuadroRiga(quadro, riga)>maxModuli)
					    DIA(d.getInf().BLOCCANTE_NO_BP, "4431", codice, Util.format(doc.dich.maxModuliDaQuadroRiga(quadro, riga)), maxModuli);
					
					if (indriga==25)
					    compensi+=L(quadro+"025002"+modello);
					
					if (indriga==26)
					{
						// Controllo presenza delle colonne 2 e 3
						codice = quadro+"026002"+modello;
						if (doc.esisteCampo(codice) == false)
						    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
						
						codice = quadro+"026003"+modello;
						if (doc.esisteCampo(codice) == false)
						    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
								
						comodo+=L(codice);
						if (I(quadro+"026002"+modello)==1)
						    protesti+=L(codice);
					}
					else
					    comodo+=L(quadro+riga+"002"+modello);
					
					// After the row-26 branch, codice names column 3 for row 26 and column 1 for
					// rows 25 and 27. colArray always ends at 0, so each row keeps a single
					// last-seen value, and a value equal to the last stored one raises 4620.
					colArray = I(codice)-5;
					if (colArray != 0)
					    colArray = 0;
					
					if (L(codice) == altriDati[indriga-25][colArray])
					    DIA(d.getInf().BLOCCANTE_NO_BP, "4620", codice, S(codice));
					else
					    altriDati[indriga-25][colArray] = I(codice);
					
				}
			}
		}
		
		// Controllo 28, col 1
		codice="RL028001";
		inserisciCampo(codice+"00000001", comodo);
		if (D(codice+"00000001")!=comodo)
		    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice+"00000001"), comodo);
		
		// RL029001
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		percentuale_deduzione = 0.25;
		if (eta<35)
		    percentuale_deduzione = 0.4;
		
		codice="RL029001";
		// The deduction is 25% of compensi, or 40% when the taxpayer is under 35 at the reference
		// year, plus 15% of protesti, rounded. Example: compensi 10000 and protesti 2000 give 2800
		// at age 40 and 4300 at age 30. A difference above 1 only asks for confirmation.
		comodo = Math.round(percentuale_deduzione*compensi + 0.15*protesti);
		inserisciCampo(codice+"00000001", comodo);
		if (Math.abs(D(codice+"00000001")-comodo)>1)
		    DIA(d.getInf().CONFERMA, "1018", codice, S(codice+"00000001"), comodo);

		// RL030001
		codice="RL030001";
		// Uses the stored RL028 and RL029 values, so it follows whatever the two fields hold after
		// their insertion.
		comodo=D("RL02800100000001")-D("RL02900100000001");
		inserisciCampo(codice+"00000001", comodo);
		if (D(codice+"00000001")!=comodo)
		    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice+"00000001"), comodo);
		
		// Controllo RL030 maggiore di RL028
		if (D("RL03000100000001") > D("RL02800100000001"))
		    DIA(d.getInf().WARNING_CONTROLLI, "4420", "RL03100100000001", "", "");

	}
}
