/*
 * Liquidates and checks the RM section module by module, from module 1 to getNumMaxMod(). It
 * reports problems through DIA with a severity and a code, and writes computed values with
 * inserisciCampo. Each key is the section code, a 3-digit row, a 3-digit column and an 8-character
 * module suffix. Rows 15 and 16 get a tax computed from an amount and a percent rate. Rows 19 and
 * 20 get a 10% substitute tax and the amount still to pay. Column 003 of rows 15 and 16 is summed
 * over all modules into row 17 of module 1.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends Quadro {

	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RM", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		double RMimposcalc = 0.0 ;
		double RM017003calc = 0.0 ;
		double impSostDovuta = 0.0;
		double impostaDaVersare = 0.0;
		
	    String modulo, riga;
	    // The module index becomes the 8-character suffix of every key, matching the literal
	    // 00000001 used for module 1 at the end.
	    for (int indmod = 1 ; indmod <= getNumMaxMod(); indmod++) {
	    	
	    	modulo = Util.formNum(8, indmod);
		
	        for (int indRiga = 1 ; indRiga <= 6; indRiga++) {
	    		riga = Util.formNum(3, indRiga);
	    		
	   			// Presence checks run only for rows that exist in this module, but the row 004
	   			// versus 003 check below runs for every row from 1 to 6.
	   			if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
	   				if (! doc.esisteCampo(quadro + riga + "001" + modulo)) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "",""); 
	   				// Code 5128 applies when column 001 holds C, D, E or F but column 002 is zero;
	   				// other letters need no column 002.
	   				if (L(quadro + riga + "002" + modulo)== 0 && 
	   				   (S(quadro + riga + "001" + modulo).equals("C") 
	   				|| S(quadro + riga + "001" + modulo).equals("D") 
	   				|| S(quadro + riga + "001" + modulo).equals("E") 
	   				|| S(quadro + riga + "001" + modulo).equals("F") )) 
	   					DIA(d.getInf().CONFERMA, "5128", quadro + riga + "002" + modulo, "",""); 
	   				if (L(quadro + riga + "003" + modulo) == 0 ) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "",""); 
	   			}
	
	   			// Column 004 may not exceed column 003; a missing field reads as zero through L.
	   			if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo)) 
	   				DIA(d.getInf().CONFERMA, "3796", quadro + riga + "004" + modulo, "",""); 
	        }
	
	        // The year and column 002 of row 7 must be both zero or both nonzero, and each
	        // direction flags the field that is missing.
	        if (L("RM007001" + modulo) == 0 && L("RM007002" + modulo) != 0) DIA(d.getInf().CONFERMA, "5129", "RM007001" + modulo, "","");
	
	        if (L("RM007001" + modulo) != 0 && L("RM007002" + modulo) == 0) DIA(d.getInf().CONFERMA, "5129", "RM007002" + modulo, "","");
	     
	     	// l'anno indicato deve essere compreso tra il 1974 e l'anno precedente a quello di riferimento
	     	if (doc.esisteCampo("RM007001" + modulo))
	      	if (L("RM007001" + modulo) >  d.getInf().getAnnoRiferimento()-1 || L("RM007001" + modulo) < ((long) 1974))
	           	DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "RM007001" + modulo, "","");
	     	
	     	// The upper bound is exclusive, so only rows 9 and 10 are checked here.
	     	for (int indRiga =  9; indRiga < 11; indRiga++) {
	     		riga = Util.formNum(3, indRiga);
	     		if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {	
	     			if (! doc.esisteCampo(quadro + riga + "001" + modulo)) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "",""); 
	     			if (L(quadro + riga + "003" + modulo) == 0 ) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "",""); 
	     			if (D(quadro + riga + "004" + modulo) == 0 ) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "",""); 
	     		}
	     	}
	
	     	// This covers rows 10 to 14, so row 10 is checked by both loops. If column 002 or 003
	     	// is filled, column 004 or column 001 must be too. If column 001 stands alone, code
	     	// 5251 is raised.
	     	for (int indRiga =  10; indRiga < 15; indRiga++) {
	     		riga = Util.formNum(3, indRiga);
	     		if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) || doc.dich.esisteCampo(quadro + riga + "003" + modulo)) {
		     		if (! doc.dich.esisteCampo(quadro + riga + "004" + modulo) &&
		     			! doc.dich.esisteCampo(quadro + riga + "001" + modulo))  {
		     			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "",""); 
		     		}	
		     	}	
	     		else {
		     		if (! doc.dich.esisteCampo(quadro + riga + "002" + modulo) &&
		     			! doc.dich.esisteCampo(quadro + riga + "003" + modulo) &&
		     			doc.dich.esisteCampo(quadro + riga + "001" + modulo))  {
		     			DIA(d.getInf().CONFERMA, "5251", quadro + riga + "001" + modulo,"", "");
		     		}	
		     	}	
	     	}
	     	
	     	for (int indRiga =  15; indRiga < 17; indRiga++) {
	     		riga = Util.formNum(3, indRiga);
	     		
	     		// Column 003 is written as zero first, so a row missing from this module still
	     		// adds zero to the row 17 total.
	     		inserisciCampo(quadro + riga + "003" + modulo, 0.0);
	     		if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
	     			if (L(quadro + riga + "001" + modulo) == 0 ) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "","");
	     			if (D(quadro + riga + "002" + modulo) == 0 ) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "",""); 
	    			// Tax is amount times percent divided by 100, then rounded: 12000 at 20.0
	    			// gives 2400. A gap of more than 1 raises 1018.
	    			RMimposcalc = Math.round((L(quadro + riga + "001" + modulo) * D(quadro + riga + "002" + modulo)) / 100.0);
					inserisciCampo(quadro + riga + "003" + modulo, RMimposcalc);
					if (Math.abs(L(quadro + riga + "003" + modulo) - RMimposcalc) > 1.0)
						          DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo), RMimposcalc);
				}
			}
	     	
	      	// The sum keeps growing across modules and is never reset inside the module loop.
	      	RM017003calc = RM017003calc + L(quadro + "015003" + modulo) + L(quadro + "016003" + modulo);
	
	      	for (int indRiga = 19; indRiga <= 20; indRiga++) {
	      		riga = Util.formNum(3, indRiga);
	      		
	      		if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
	      			if (!doc.esisteCampo(quadro + riga + "001" + modulo)) DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "",""); 
	     
	
	       			// For example, 12345 times 0.1 is 1234.5, which Math.round turns into 1235.
	       			impSostDovuta = Math.round(L("RM" + riga + "001" + modulo) * 0.1);
	       			inserisciCampo("RM" + riga + "002" + modulo, impSostDovuta);
					controllaMoltiplicazione("RM" + riga + "002" + modulo, impSostDovuta, d.getInf().CONFERMA);
	      
	       			// A negative result raises 5207 on column 003 and leaves column 004 unwritten.
	       			// Otherwise the result is stored and checked.
	       			impostaDaVersare = L("RM" + riga + "002" + modulo) - L("RM" + riga + "003" + modulo);
	
	       			if (impostaDaVersare < 0.0)
						        DIA(d.getInf().CONFERMA, "5207", quadro + riga + "003" + modulo, "","");
	       			else {
	      			inserisciCampo(quadro + riga + "004" + modulo, impostaDaVersare);
	        	        controllaUguaglianza(quadro + riga + "004" + modulo, impostaDaVersare, d.getInf().CONFERMA);
	       		    }
	      		}
	      	}
   		}
		// The cross-module total is stored only in module 1, and a mismatch is blocking.
		inserisciCampo(quadro + "017003" + "00000001", RM017003calc);
		if (L(quadro + "017003" + "00000001") != RM017003calc) 
      		DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", quadro + "017003" + "00000001", S(quadro + "017003" + "00000001"), RM017003calc);
	}
}
