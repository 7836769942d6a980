/*
 * Checks and completes the RG section of a tax return held in the inherited document data.
 * liquidaComponente zeroes the totals it recomputes and checks the header boxes, then delegates to
 * SezCodAtt and ParametriStudiCause. It then walks the section top to bottom: it checks each entry
 * against its cap, writes each computed total back with inserisciCampo, and reports any mismatch
 * through DIA with a message code and severity. Later totals read earlier written ones (RG011 and
 * RG023 feed RG024, which feeds RG027, then RG030, then RG032), so the step order matters. The
 * constructor's soggettoOperativo flag picks which cap applies to RG031, and rcAppo is passed on
 * to ParametriStudiCause.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;

public class QuadroRG extends Quadro {
	
	/**
	 * Selects the RG031 cap: if true, RG030 minus RG025-1; if false, RG030 minus the larger of
	 * RS057 and RG025-1.
	 */
	private boolean soggettoOperativo = false;
	/**
	 * Passed unchanged as the last argument to ParametriStudiCause.
	 */
	int rcAppo;

	protected void liquidaComponente() {
		
		// RG4 and ricaviForfetarioArt145 both read RG004-2; of the two, only the first calcolatoB
		// branch and the assistance warning use RG4.
		double mioRG2101 = 0, mioRG0502 = 0, servizi = 0,
				altreAttivita = 0, RG4 = D("RG00400200000001");
		
		long mioRG0201 = 0, mioRG0202 = 0, mioRG1101 = 0, mioRG2201 = 0, mioRG2301 = 0, 
			   mioRG2901 = 0, mioRG3101 = 0, mioRG2602 = 0, mioRG0602 = 0, mioRG0701 = 0, 
			   mioRG1003 = 0, mioRG2601 = 0;
		
		String nMod = "", codice;
		
		// Upper bound for the RS module loop that sums the RG-tagged amounts.
		int numMaxModRS = doc.dich.maxModuliDaQuadro("RS"); 


		// Computed fields start at zero, so a field the steps below never write stays 0. For
		// example, RG027-1 is written only when RG025-1 is non-zero.
		inserisciCampo("RG01100100000001",  0.0);  
		inserisciCampo("RG02300100000001",  0.0);  
		inserisciCampo("RG02400100000001",  0.0);  
		inserisciCampo("RG02700100000001",  0.0);  
		inserisciCampo("RG02700200000001",  0.0);  
		inserisciCampo("RG03000100000001",  0.0);  
		inserisciCampo("RG03200100000001",  0.0);  
		
		// The three header boxes are summed, so a total above 1 (for example two boxes each set to
		// 1) raises confirmation 1502.
		long appo = L("RG00000100000001") + L("RG00000200000001") + L("RG00000300000001");
		if (appo > 1)
			DIA(Costanti.CONFERMA, "1502", "RG00000100000001", "", "");
	
		new SezCodAtt(doc, getQuadro()).liquida();
		new ParametriStudiCause(doc, getQuadro(), 1, "B15", "B16", rcAppo).liquida();
		
		
		mioRG0201 = Math.max(0L, L("RG00200300000001"));
		if( L("RG00200100000001") > mioRG0201 )
			DIA(Costanti.CONFERMA, "1027", "RG00200100000001", S("RG00200100000001"), mioRG0201);
		
		// A value in RG002-2 with none of the three boxes set raises 1300; only otherwise is
		// RG002-2 capped by RG002-3.
		if( doc.dich.esisteCampo("RG00200200000001") && L("RG00000100000001") == 0 && L("RG00000200000001") == 0 && L("RG00000300000001") == 0 ) {
			DIA(Costanti.CONFERMA, "1300", "RG00200200000001", "", "");
		}
		else {
			mioRG0202 = L("RG00200300000001");
			if( L("RG00200200000001") > mioRG0202)
				DIA(Costanti.CONFERMA, "1027", "RG00200200000001", S("RG00200200000001"), mioRG0202);
		}

		// Filling RG004-2 without choosing its box in RG004-1 is blocking, since the calcolatoB
		// branches below depend on that box being 1 or 2.
		if( doc.dich.esisteCampo("RG00400200000001") && L("RG00400100000001") == 0 ) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RG00400100000001", "", "");
		}
			
		codice = "RG00500100000001";
		long calcolato = L("RG00500300000001");
		if( L(codice) > calcolato )
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
	
		// Each RS module whose first field reads "RG" adds its RS018 and RS020 amounts to the
		// RG006-2 and RG007 minimums. Util.formNum turns the module number into the field-code
		// suffix.
		for(int indmod = 1; indmod <= numMaxModRS; indmod++) {
			nMod = Util.formNum(8, indmod);
			if ( S("RS001001"+ nMod).equals("RG") ) {
				mioRG0602 = mioRG0602 +	L("RS018001"+ nMod);
				mioRG0701 = mioRG0701 +	L("RS020001"+ nMod);
			}
		}

		if( L("RG00600200000001") < mioRG0602 )
		{
			// In assistance mode the shortfall is reported with severity 4 and code 5262 on
			// RG006-2; otherwise it is a confirmation 5203 raised on RG006-1.
			if (Costanti.ASSISTENZA)
	    	{
				DIA(4, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);
	    	}
	    	else
	    	{
	    		DIA(Costanti.CONFERMA, "5203", "RG00600100000001", S("RG00600100000001"), mioRG0602);    		
	    	}
			
		}
		if (L("RG00700100000001") < mioRG0701) 
		{
			if (Costanti.ASSISTENZA)
	    	{
				DIA(4, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
	    	}
	    	else
	    	{
	    		DIA(Costanti.CONFERMA, "5203", "RG00700100000001", S("RG00700100000001"), mioRG0701);    		
	    	}
		}
		

	 	// RG006-1 may not exceed RG006-2.
	 	if( L("RG00600100000001") > L("RG00600200000001") )
			DIA(Costanti.BLOCCANTE_NO_BP, "5273", "RG00600100000001", S("RG00600100000001"), L("RG00600200000001"));
	   

		// RG010-4 must be at least the sum of its three parts.
		codice = "RG01000400000001";
		calcolato =  L("RG01000100000001") + L("RG01000200000001") + L("RG01000300000001");
		if( L(codice) < calcolato )
			DIA(Costanti.BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);

		
		// RG011 is the sum of nine lines, each taken from the column the checks above use for that
		// line: RG002-3, RG003, RG004-2, RG005-3, RG006-2, RG007, RG008, RG009 and RG010-4.
		mioRG1101 = L("RG00200300000001") + L("RG00300100000001") + L("RG00400200000001") + L("RG00500300000001") + L("RG00600200000001") + L("RG00700100000001") + L("RG00800100000001") +
		    		L("RG00900100000001") + L("RG01000400000001");
		inserisciCampo("RG01100100000001", mioRG1101);
		if( L("RG01100100000001") != mioRG1101)
		    DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RG01100100000001", S("RG01100100000001"), mioRG1101);	
	       
		
		// Only in assistance mode, RG004-2 above the fixed limit for box 1 or box 2 of RG004-1
		// raises a warning.
		if (Costanti.ASSISTENZA) {
	    	if ((L("RG00400100000001") == 1 && RG4 > 309874.00) || (L("RG00400100000001") == 2 && RG4 > 516456.00))
	    	{
	    		DIA(Costanti.WARNING_CONTROLLI, "1027", "RG00400100000001", S("RG00400100000001"), "");
	    	}
		}
		
		codice = "RG02100100000001";
		
		boolean presenzaCasella1 = (L("RG00000100000001") == 1);
		boolean presenzaCasella2 = (L("RG00000200000001") == 1);
		boolean presenzaCasella3 = (L("RG00000300000001") == 1);
		
		double ricaviForfetarioArt145 = D("RG00400200000001");
		int casellaRicaviForf = I("RG00400100000001");
		double ricaviForfetario = D("RG00200200000001");
		
		double calcolatoA = 0.0;
		double calcolatoB = 0.0;
		double valoreCalcolato = 0.0;
		
		// Box 1, 2 or 3 (checked in that order) sets the rate for RG002-2. For example, 10000 with
		// box 1 gives 7500.
		if( presenzaCasella1 )
			calcolatoA = Math.round( ricaviForfetario * 0.75 );
		else if( presenzaCasella2 )
			calcolatoA = Math.round( ricaviForfetario * 0.91 );
		else if( presenzaCasella3 )
			calcolatoA = Math.round( ricaviForfetario * 0.97 );
		
		// calcolatoB follows two-band formulas keyed on box RG004-1. For example, box 1 and 20000
		// give round(13169.65 + 0.75 × 4506.29) = 16549, and box 2 and 30000 give round(23240.56 +
		// 0.85 × 4177.16) = 26791. Above the upper band, or with any other box value, calcolatoB
		// stays 0.
		if(casellaRicaviForf == 1 && ricaviForfetarioArt145 <= 15493.71) {
	    	calcolatoB = Math.round( 0.85 * RG4 );
	    }
		else if(casellaRicaviForf == 1 && ricaviForfetarioArt145 > 15493.71 && ricaviForfetarioArt145 <= 309874.14) {
	    	calcolatoB = Math.round( 13169.65 + 0.75 * (ricaviForfetarioArt145 - 15493.71));
	    }
		else if(casellaRicaviForf == 2 && ricaviForfetarioArt145 <= 25822.84) {
	    	calcolatoB = Math.round( 0.90 * ricaviForfetarioArt145 );
	    }
		else if(casellaRicaviForf == 2 && ricaviForfetarioArt145 > 25822.84 && ricaviForfetarioArt145 <= 516456.90) {
	    	calcolatoB = Math.round( 23240.56 + 0.85 * (ricaviForfetarioArt145 - 25822.84) );
	    }
		
		// Only the first matching case runs. With just RG002-2 filled, the result is calcolatoA;
		// with just RG004-2 filled, it is calcolatoB; with box 2 and RG004-2 filled, it is their
		// sum. Each of these is written and allowed to differ by up to 1.
		if( ricaviForfetario > 0 && ricaviForfetarioArt145 == 0 ){
			valoreCalcolato = calcolatoA;
			inserisciCampo(codice, valoreCalcolato);
			if( Math.abs(D(codice) - valoreCalcolato) > 1 )
				DIA(Costanti.CONFERMA, "1018", codice, S(codice), valoreCalcolato);
			
		}
		else if( ricaviForfetario == 0 && ricaviForfetarioArt145 > 0 ){
			valoreCalcolato = calcolatoB;
			inserisciCampo(codice, valoreCalcolato);
			if( Math.abs(D(codice) - valoreCalcolato) > 1 )
				DIA(Costanti.CONFERMA, "1018", codice, S(codice), valoreCalcolato);
		}
		else if( presenzaCasella2 && ricaviForfetarioArt145 > 0 ){
			valoreCalcolato = calcolatoA + calcolatoB;
			inserisciCampo(codice, valoreCalcolato);
			if( Math.abs(D(codice) - valoreCalcolato) > 1 )
				DIA(Costanti.CONFERMA, "1018", codice, S(codice), valoreCalcolato);
		}
		else if( (presenzaCasella1 || presenzaCasella3) && ricaviForfetarioArt145 > 0 ){
			double minimo = Math.min(calcolatoA, calcolatoB);
			double massimo = calcolatoA + calcolatoB;
			if( D(codice) > (massimo + 2) )
				DIA(Costanti.CONFERMA, "1027", codice, S(codice), massimo);
			if( D(codice) < (minimo - 2) )
				DIA(Costanti.CONFERMA, "5254", codice, S(codice), minimo);
		}
		
	   // Each of the three parts of RG021 is blocked if it alone exceeds the RG021-4 total.
	   if( L("RG02100100000001") > L("RG02100400000001") )
			DIA(Costanti.BLOCCANTE_NO_BP, "5316", "RG02100100000001", S("RG02100100000001"), S("RG02100400000001"));
		
	   if( L("RG02100200000001") > L("RG02100400000001") )
			DIA(Costanti.BLOCCANTE_NO_BP, "5316", "RG02100200000001", S("RG02100200000001"), S("RG02100400000001"));
	   
	   if( L("RG02100300000001") > L("RG02100400000001") )
			DIA(Costanti.BLOCCANTE_NO_BP, "5316", "RG02100300000001", S("RG02100300000001"), S("RG02100400000001"));
	

	   codice = "RG02100400000001";
	   calcolato = L("RG02100100000001") + L("RG02100200000001") + L("RG02100300000001");
	   if( L(codice) < calcolato )
			DIA(Costanti.BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
	   
	  
	   codice = "RG02200400000001";
	   calcolato = L("RG02200100000001") + L("RG02200200000001") + L("RG02200300000001") ;
	   if( L(codice) < calcolato )
	   		DIA(Costanti.BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
	   
	   
	   // RG023 adds RG012 through RG020 and the RG021-4 and RG022-4 totals.
	   calcolato = L("RG01200100000001") + L("RG01300100000001") + L("RG01400100000001") + L("RG01500100000001") + L("RG01600100000001") + L("RG01700100000001") + L("RG01800100000001") 
		              + L("RG01900100000001") + L("RG02000100000001") + L("RG02100400000001") + L("RG02200400000001") ; 
	   inserisciCampo("RG02300100000001", calcolato);
	   if( L("RG02300100000001") != calcolato )
	   		DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RG02300100000001", S("RG02300100000001"), calcolato);	 
	   
	   // RG024 is RG011 minus RG023 and may be negative.
	   calcolato = L("RG01100100000001") - L("RG02300100000001");
	   inserisciCampo("RG02400100000001", calcolato);
		if( L("RG02400100000001") != calcolato )
	   		DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RG02400100000001", S("RG02400100000001"), calcolato);

		if( L("RG02500100000001") > L("RG02500200000001") )
			DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RG02500100000001", S("RG02500100000001"), L("RG02500200000001"));

		codice = "RG02700100000001";
		// For example, with RG025-1 = 5000, RG024 = 1000, RG025-2 = 200 and RG026 = 300,
		// redditoImpresa is 900. RG027-1 becomes the 4100 needed to lift it to 5000, and RG027-2
		// becomes 5000.
		long redditoMinimo = L("RG02500100000001");
		long redditoImpresa = L("RG02400100000001") + L("RG02500200000001") - L("RG02600100000001");
		if( redditoMinimo != 0) {
			calcolato = L("RG02600100000001") - L("RG02400100000001") - L("RG02500200000001") + Math.max(redditoMinimo, redditoImpresa);
			inserisciCampo(codice, calcolato);
			if( L(codice) != calcolato )
				DIA(Costanti.CONFERMA, "1018", "RG02700100000001", S("RG02700100000001"), calcolato);
		
			calcolato = Math.max(redditoMinimo, redditoImpresa);
		}
		else
			calcolato = redditoImpresa;
		
		codice = "RG02700200000001";
		inserisciCampo(codice, calcolato);
		if( L(codice) != calcolato )
			DIA(Costanti.CONFERMA, "1018", "RG02700200000001", S("RG02700200000001"), calcolato);

       // The RG028 cap is RG027-2 minus RG025-1, floored at 0.
       long limite_reddito = Math.max(0, L("RG02700200000001") - L("RG02500100000001"));
       if( limite_reddito == 0 && L("RG02800100000001") > 0 )
       		DIA(Costanti.CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"), limite_reddito);
       if( L("RG02800100000001") > limite_reddito )
         	DIA(Costanti.CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"), limite_reddito);
	   
       // When RG027-2 is negative, RG029 may not exceed its absolute value; when RG027-1 is
       // positive, RG029 may not exceed RG027-1.
       if( L("RG02700200000001") < 0 && L("RG02900100000001") > Math.abs(L("RG02700200000001")) )
       		DIA(Costanti.CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"), Math.abs(L("RG02700200000001")));
       
       if( L("RG02700100000001") > 0 && L("RG02900100000001") > L("RG02700100000001") )
          		DIA(Costanti.CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"), L("RG02700100000001"));
	       
       
    	codice = "RG03000100000001";
    	// RG030 is RG027-2 plus RG029 minus RG028, raised to RG025-1 when RG025-1 is non-zero.
    	if( L("RG02500100000001") == 0 )
    		calcolato =	L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001");
    	else 
    		calcolato = Math.max( L("RG02500100000001"), L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001") );
    	inserisciCampo(codice, calcolato);
    	if( L(codice) != calcolato)
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

       if( L("RG03100100000001") > L("RG03100200000001") )
    	   DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RG03100100000001", S("RG03100100000001"), L("RG03100200000001"));
      
       // The RG031-2 cap is floored at 0, so a negative RG030 (or RG025-1 above RG030) leaves no
       // room for RG031-2.
       long comodo = L("RG03000100000001") - L("RG02500100000001");
       if( comodo < 0 )
    	   comodo = 0;
       
       if( soggettoOperativo ) {
      	  if( L("RG03100200000001") > comodo )
      		  DIA(Costanti.CONFERMA, "1027", "RG03100200000001", S("RG03100200000001"), L("RG03000100000001") - L("RG02500100000001"));
       }
       else {
    	   // A subject that is not operative also keeps the RS057 amount, so the larger of RS057
    	   // and RG025-1 is subtracted.
    	   comodo = L("RG03000100000001") - Math.max(L("RS05700100000001"), L("RG02500100000001") );
		   if( comodo < 0 )
			comodo = 0;
	       if( L("RG03100200000001") > comodo )
	      		DIA(Costanti.CONFERMA, "1027", "RG03100200000001", S("RG03100200000001"), comodo);
       }
       
       // A negative RG030 passes to RG032 unchanged; otherwise RG031-2 is subtracted.
       if( L("RG03000100000001") < 0 )
    	   calcolato = L("RG03000100000001");
       else
    	   calcolato = L("RG03000100000001") - L("RG03100200000001");
       inserisciCampo("RG03200100000001", calcolato);
       if( L("RG03200100000001") != calcolato)
    	   DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RG03200100000001", S("RG03200100000001"), calcolato);  
	}
	
	/**
	 * The section code "RG" is fixed for the superclass. The flag and rcAppo are stored for later
	 * use by liquidaComponente.
	 */
	public QuadroRG(ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo)
	{
		super(doc, "RG", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}
}
