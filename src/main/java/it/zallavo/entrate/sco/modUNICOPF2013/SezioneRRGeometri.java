/*
 * Validates and computes rows 13 to 15 of section RR, using module suffix 00000001 throughout.
 * liquidaComponente returns early unless at least one of the three rows is present. It then checks
 * row 13 column 1 and, for rows 14 and 15, the paired columns, the month totals and a lower bound
 * on column 9 drawn from other quadri. Row 14's column 10 tax comes from its column 9 base, split
 * at a threshold and rated by each period's code and months, and feeds columns 12 to 14. Row 15's
 * columns 11, 12 and 14 are chained from its column 9, and each derived value is written with
 * inserisciCampo before being checked.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRRGeometri extends Sezione {

	/**
	 * Costruttore.
	 * 
	 * @param trace
	 */
	public SezioneRRGeometri(Trace trace, ContenutoDocumento doc, int rc) {
		super(trace, doc, "RR");
	}

	protected void liquidaComponente() {

		// Scratch variables reused across every check below; calcolato and codice are overwritten
		// before each use, so the order of the blocks matters.
		long	calcolato = 0L;
		double aliquota = 0;
		double imposta = 0;
		double imponibile1 = 0;
		double imponibile2 = 0;
		long	limite = 0L;
		int		rcAppo = 0;

		
		// Only its presence matters: when quadro LM exists, row 15 uses the higher rate at the
		// aliquota step.
		String otherQuadro = "LM";
		
		// Nothing is checked or written unless at least one of rows 13, 14 or 15 is present.
		if(!doc.dich.esisteQuadroRiga(quadro + "013") && !doc.dich.esisteQuadroRiga(quadro + "014") && !doc.dich.esisteQuadroRiga(quadro + "015"))
			return;
			
		String codice = quadro + "013"  + "001" + "00000001"; // RR/7/13/1/1
		
		if(doc.dich.esisteQuadroRiga(quadro + "014") || doc.dich.esisteQuadroRiga(quadro + "015"))
		{
			//IF ESISTE RigaImmessa(vRR//7/13/1/1)
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			// IF NON RegExp($RR/7/13/1/1/#,"^[0-9]{6}[A-HJ-NP-Z]{1}$") THEN #$$$ 4293
			else if (!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4293", codice.substring(0, 8), S(codice));
		}
		
		for(int indriga = 14; indriga <= 15; indriga++ )
		{
			String riga = Util.formNum(3, indriga);
	
			// Column 1 of rows 14 and 15 is required once the section has passed the entry check
			// at the top.
			codice = quadro + riga + "001" + "00000001"; // RR/7/#/1/1
	
			//IF ESISTE(vRR/7/#/*) AND NON ESISTE(vRR/7/#/1/1) THEN
			if((doc.dich.esisteQuadroRiga (quadro + "013") || doc.dich.esisteQuadroRiga (quadro + "014") || doc.dich.esisteQuadroRiga (quadro + "015") )
					&& !doc.dich.esisteCampo(codice)){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			}	
	
			codice = quadro + riga + "002" + "00000001"; // RR/7/#/2/1
			//IF ESISTE(vRR/7/#/1/1) AND NON ESISTE(vRR/7/#/2/1) THEN
			if (doc.dich.esisteCampo (quadro + riga+ "001" + "00000001") && !doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
	
			// coppie di colonne 3/4, 5/6, 7/8: se ne esiste una deve esistere anche l'altra
			for(int indcolonna = 3; indcolonna <= 7; indcolonna += 2)
			{
				codice = quadro + riga + Util.formNum(3, indcolonna ) + "00000001"; 
				if((doc.dich.esisteCampo (quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001")) && !doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				codice = quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001"; 
				if((doc.dich.esisteCampo (quadro + riga + Util.formNum(3, indcolonna) + "00000001")) && !doc.dich.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				}
			}
	
			//Controlli
			// la somma dei mesi delle colonne 2, 4, 6 e 8 deve valere 12
			codice = quadro + riga + "002" + "00000001"; // RR/7/#/2/1
			// Month columns 2, 4, 6 and 8 of the row, e.g. 6 + 6 = 12 passes while 6 + 4 = 10
			// reports 4294; a total of 0 is not checked.
			calcolato = 
			I(quadro + riga + "002" + "00000001") + // RR/7/#/2/1
			I(quadro + riga + "004" + "00000001") + // RR/7/#/4/1
			I(quadro + riga + "006" + "00000001") + // RR/7/#/6/1
			I(quadro + riga + "008" + "00000001");  // RR/7/#/8/1
			if (calcolato > 0 && calcolato != 12)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "4294", codice.substring(0, 8), Util.format(calcolato));
			}
	
			codice = quadro + riga + "009" + "00000001"; // RR/7/#/9/1
			
			if ( indriga == 14)
			{
      	// Lower bound for row 14 column 9: RE023/1 + RH015/1 + LM006/1 + RL015/1 − RL015/2, plus
      	// column 2 of row 1 of every RL module, plus RE021/2 when RE022/1 is positive, floored at
      	// 0.
      	calcolato = 
      		L("RE02300100000001") + // RE023/1/1
      		L("RH01500100000001") + // RH015/1/1
      		L("LM00600100000001") + // LM006/1/1
      		L("RL01500100000001") - // RL015/1/1
      		L("RL01500200000001");  // RL015/2/1
      
				for( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++ )
				{
	      		String modello = Util.formNum(8, indmod);
	      		calcolato = calcolato +       		
	      		  L("RL001002" + modello); // RL/1/2
				}
			
				if(L("RE02200100000001") > 0) {//RE022/1/1
					calcolato = calcolato + L("RE02100200000001");
				}
				if(calcolato < 0)
					calcolato = 0;
				
      	// Only a column 9 below the bound is reported; a larger value passes.
      	if (L(codice) < calcolato)
					DIA(4, "4295", codice.substring(0,  8), Util.format(calcolato));
			}
			else
			{
      		// RR/7/15/9
      		// Somma quadri VE
      		calcolato = 0;
      		// Row 15's bound is the sum of VE040/1 over all VE modules, and it is enforced only
      		// when I("B11") equals 1.
      		for( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("VE"); indmod++ )
      		{
      			String modello = Util.formNum(8, indmod);
      			calcolato = calcolato +
      				L("VE040001" + modello );
      		}

      		//IF vB1/1/1/1 = 1 THEN
        	if (I("B11") == 1 && L(codice) < calcolato)
        		DIA(4, "4296", codice.substring(0,  8), S(codice), calcolato);
			}
		}

		// RR/7/14/9
		String riga = "014";
		// fino a limite si applica l'aliquota piena, oltre quella ridotta
		limite = 146300L;
		// Reset before computing row 14's tax, since the variables still hold values from the
		// checks above.
		calcolato = 0;
		imposta = 0;
		imponibile1 = 0.0; // fino al tetto
		imponibile2 = 0.0; // oltre il tetto

		//IF VALORE(vRR/7/#/9/1) < limite THEN
		if (L(quadro + riga + "009" + "00000001") < limite)
			imponibile1 = L(quadro + riga + "009" + "00000001");
		else
		{
			// Base split at limite, e.g. 200000 gives 146300 at the full rate and 53700 at the
			// reduced rate; below the limit everything stays in imponibile1.
			imponibile1 = limite;
			imponibile2 = L(quadro + riga + "009" + "00000001")-limite;
		}

		// Odd columns 1, 3, 5, 7 hold period codes and the following even column holds that
		// period's months, so each period adds its share pro rata over 12.
		for(int indcolonna = 1; indcolonna <= 7; indcolonna += 2)
		{
			codice = quadro + riga + Util.formNum(3, indcolonna) + "00000001"; // RR/7/#/1/1 /3/1 /5/1 ....
			if(S(codice).equals("IO") || S(codice).equals("P") || S(codice).equals("C")) // RR/7/#/1/1
			{
				// Example: imponibile1 100000 and no excess with code P for 6 months adds 100000 ×
				// 0.115 × 6 / 12 = 5750; codes outside the listed groups add nothing.
				imposta = imposta + (imponibile1 * 0.115 + imponibile2 * 0.035 )* D(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001")/12;	// RR/7/#/1/2 /3/2 /5/2 ....
			}
			else if(S(codice).equals("N1") || S(codice).equals("C1"))
			{
				imposta = imposta + (imponibile1 * 0.02875 + imponibile2 * 0.00875)* D(quadro + riga + Util.formNum(3, indcolonna + 1 ) + "00000001")/12; // RR/7/#/1/2 /3/2 /5/2 ....
			}
			else if(S(codice).equals("N2") || S(codice).equals("C2"))
			{
				imposta = imposta + (imponibile1 * 0.0575 + imponibile2 * 0.0175)* D(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001")/ 12; // RR/7/#/1/2 /3/2 /5/2 ....
			}
		}
		
		codice = quadro + riga + "010" + "00000001"; // RR/7/#/10/1
		inserisciCampo(codice, imposta);
		controllaMoltiplicazione(codice, imposta, d.getInf().CONFERMA);

		// Cap on column 12: 2500 by default at blocking level; when only the first period exists
		// the cap depends on its code (P 1250, N1 625, N2 1250, codes starting with C 0) and is
		// reported at CONFERMA level.
		codice = quadro + riga + "012" + "00000001"; // RR/7/#/12/1
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		calcolato = 2500L;
		if ( !doc.esisteCampo(quadro + riga + "003" + "00000001") &&  // RR/7/#/3/1
				!doc.esisteCampo(quadro + riga + "005" + "00000001") &&  // RR/7/#/5/1
				!doc.esisteCampo(quadro + riga + "007" + "00000001") )   // RR/7/#/7/1
	    {
			rcAppo = d.getInf().CONFERMA;
			if (S(quadro + riga + "001" + "00000001").equals("P"))  // RR/7/#/1/1
				calcolato = 1250L;
			else if(S(quadro + riga + "001" + "00000001").equals("N1"))  // RR/7/#/1/1
				calcolato = 625L;
			else if(S(quadro + riga + "001" + "00000001").equals("N2"))  // RR/7/#/1/1
				calcolato = 1250L;
			else if(S(quadro + riga + "001" + "00000001").startsWith("C"))  // RR/7/#/1/1
			{
				calcolato = 0L;
			}
		}
		if (L(codice) > calcolato)
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);

		codice = quadro + riga + "013" + "00000001"; // RR/7/#/13/1
		// Column 13 = column 10 − column 11 − column 12, floored at 0, e.g. 5750 − 0 − 1250 =
		// 4500.
		calcolato = L(quadro + riga + "010" + "00000001") -  // RR/7/#/10/1
						 		L(quadro + riga + "011" + "00000001") -  // RR/7/#/11/1
						 		L(quadro + riga + "012" + "00000001") ;  // RR/7/#/12/1
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    
		codice = quadro + riga + "014" + "00000001"; // RR/7/#/14/1
		//IF VALORE(vRR/7/#/1/1) ISIN("C","C1") VEL
		//	(ESISTE (vRR/7/#/3/1) &  vRR/7/#/3/1 ISIN("C","C1")
		//VEL (ESISTE (vRR/7/#/5/1) &  vRR/7/#/5/1 ISIN("C","C1")
		//VEL (ESISTE (vRR/7/#/7/1) &  vRR/7/#/7/1 ISIN("C","C1"))
		if( (S(quadro + riga + "001" + "00000001").startsWith("C") ||  // RR/7/#/1/1
				 S(quadro + riga + "003" + "00000001").startsWith("C") ||  // RR/7/#/3/1
				 S(quadro + riga + "005" + "00000001").startsWith("C") ||  // RR/7/#/5/1
				 S(quadro + riga + "007" + "00000001").startsWith("C")) &&  // RR/7/#/7/1
				L(codice) > 0)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice.substring(0, 8), S(codice));
		}

		// RR/7/15/9
		riga = "015";
		// Row 15 column 10 may not exceed its column 9.
		codice = quadro + riga + "010" + "00000001"; // RR/7/#/10/1
		calcolato = L(quadro + riga + "009" + "00000001"); // RR/7/#/9/1
		if (L(codice) > calcolato)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4297", codice.substring(0, 8), S(codice), calcolato);
		}

		codice = quadro + riga + "011" + "00000001"; // RR/7/#/11/1
		// Column 11 = column 9 − column 10, floored at 0; it is written before column 12 reads it
		// back.
		calcolato = L(quadro + riga + "009" + "00000001") - L(quadro + riga + "010" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "012" + "00000001"; // RR/7/#/12/1
		aliquota = 0.038462;
		
		if (doc.dich.esisteQuadro(otherQuadro)) aliquota = 0.0400;
		
		// Example: column 11 = 1000 with 12 months gives 1000 × 0.038462 × 12 / 12 = 38.462,
		// rounded to 38, or 40 when quadro LM exists.
		calcolato = Math.round(D(quadro + riga + "011" + "00000001")*aliquota*(D(quadro + riga + "002" + "00000001") + // RR/7/#/2/1
													    							  D(quadro + riga + "004" + "00000001") + // RR/7/#/4/1
													    							  D(quadro + riga + "006" + "00000001") + // RR/7/#/6/1
													    							  D(quadro + riga + "008" + "00000001")) / // RR/7/#/8/1
													    							  12.0);
													    							  
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		codice = quadro + riga + "014" + "00000001"; // RR/7/#/14/1
		// Column 14 = column 12 − column 13, floored at 0.
		calcolato = L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    
		codice = quadro + riga + "015" + "00000001"; // RR/7/#/15/1
		calcolato = 1000;
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (L(codice) > calcolato)
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);
	}
}
