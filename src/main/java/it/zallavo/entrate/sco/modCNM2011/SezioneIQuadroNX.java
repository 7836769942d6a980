/*
 * Rows 1 to 6 of section NX are checked in every module. The code requires column 001,
 * cross-checks columns 002 to 005, caps 004 by the code in 002, and limits 003 to a set of years.
 * The sum of column 005 over those rows goes into row 007 of module 00000001 and is verified.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIQuadroNX extends Sezione {

	protected void liquidaComponente() {
		
		long calcolato = 0;
		long l;

		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modulo=Util.formNum(8,indmod);
			for (int indriga=1;indriga<=6;indriga++) {
				String riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					
				        String codice = quadro+Util.formNum(3,indriga)+Util.formNum(3,"001")+Util.formNum(8,indmod);
				        if (!doc.dich.esisteCampo(codice)) 
				             DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice,"");

						// A nonzero 004 needs both 002 and 003 to be nonzero, with a 1016 on each
						// one that is missing.
						if  (L(quadro+riga+"004"+modulo)!=0)
						{
		   				    
						    if  (L(quadro+riga+"002"+modulo)==0)
								 DIA(Costanti.CONFERMA, "1016", quadro+riga+"002"+modulo,"");
						    if  (L(quadro+riga+"003"+modulo)==0)
								 DIA(Costanti.CONFERMA, "1016", quadro+riga+"003"+modulo,"");
						}

						// With 004 at zero, a nonzero 001 and a zero 005 raise 5800 on 004.
						if  (L(quadro+riga+"004"+modulo)==0)
			    			if  ((L(quadro+riga+"005"+modulo)==0)&&(L(quadro+riga+"001"+modulo)!=0))
			    				 DIA(Costanti.CONFERMA, "5800", quadro+riga+"004"+modulo,"");


	    				// The code in 002 sets the ceiling for 004: 1 gives 181818, 2 or 3 give
	    				// 109091, 4 gives 54545, and any other code has no ceiling.
	    				if  (L(quadro+riga+"002"+modulo)==1)
	    					if (L(quadro+riga+"004"+modulo)>181818)
								DIA(Costanti.CONFERMA, "5787", quadro+riga+"004"+modulo,"");


	    				if ((L(quadro+riga+"002"+modulo)==2)|| (L(quadro+riga+"002"+modulo)==3))
	    					if (L(quadro+riga+"004"+modulo)>109091)
								DIA(Costanti.CONFERMA, "5788", quadro+riga+"004"+modulo,"");

	    				
	    				if  (L(quadro+riga+"002"+modulo)==4)
	    					if (L(quadro+riga+"004"+modulo)>54545)
								DIA(Costanti.CONFERMA, "5789", quadro+riga+"004"+modulo,"");

	    				{
	    					// Column 003 may be zero or one of 2007 to 2011; any other value
	    					// raises 1020.
	    					l=L(quadro+riga+"003"+modulo);
	    					if (( l != 0 ) &&

		    					(( l != 2007 ) &&
		    					 ( l != 2008 ) &&
		    					 ( l != 2009 ) &&
		    					 ( l != 2010 ) &&
		    					 ( l != 2011 )) )					  
								DIA(Costanti.CONFERMA, "1020", quadro+riga+"003"+modulo,"");
	    				}				
				 
				}

				 // The sum sits outside the existence test, so it is taken for rows 1 to 6 of
				 // every module, including rows the test skipped.
				 calcolato += D("NX"+riga+"005"+modulo);

			}
		}

		String codice = "NX00700100000001";			
		
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		

	}
	
	public SezioneIQuadroNX(ContenutoDocumento doc, long numMaxmod) {
		super(doc, "NX", numMaxmod,1,7);
	}
}
