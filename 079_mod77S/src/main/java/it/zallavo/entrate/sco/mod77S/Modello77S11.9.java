package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011 {
	
	private String cfDip="";
	boolean isTitoloGHL = false;

	boolean isDataNoMin2010 = false;

	// Checks the TFR (severance pay) fields accrued from 1/1/2001 and records diagnostics for inconsistent values
	private int liquidaDBTfrDal1_1_2001(String quadro, String riga, String modulo) {
		
	    int rc = 0;
	    
	    if(!( dich.esisteCampo(quadro, riga, "A86", modulo) || dich.esisteCampo(quadro, riga, "B86", modulo)))
			if(!isTitoloGHL)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6355", quadro+riga+"A86"+modulo, "",  "",  "", cfDip);
		// Months plus twelve times years gives a period in months, e.g. A86=3 and B86=5 give 41.
		// An absent field is read as 0 by L here, so a missing year or month part still yields a
		// total.
		long periodoComm = L(quadro+riga+"B86"+modulo) + 12L*L(quadro+riga+"A86"+modulo);  // in mesi
		long periodoConv = L(quadro+riga+"B87"+modulo) + 12L*L(quadro+riga+"A87"+modulo);
		// The check is skipped when the reference period is 0, so a conventional period is never
		// compared against an empty one.
		if(periodoComm!=0 && periodoConv>periodoComm)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro+riga+"A86"+modulo, periodoConv, "", "", cfDip);
		// With && binding tighter than ||, this raises 6161 when exactly one of the two sides is
		// present: either the period in A88/B88 or field 189, but not both.
		if(!( dich.esisteCampo(quadro, riga, "A88", modulo)  ||  dich.esisteCampo(quadro, riga, "B88", modulo))
	        &&  dich.esisteCampo(quadro, riga, "189", modulo)								    ||
			(dich.esisteCampo(quadro, riga, "A88", modulo)  ||  dich.esisteCampo(quadro, riga, "B88", modulo)) &&
		    !dich.esisteCampo(quadro, riga, "189", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,  "6161", quadro+riga+"A88"+modulo, "", "", "", cfDip);  
		if(dich.esisteCampo(quadro, riga, "A88", modulo) || dich.esisteCampo(quadro, riga, "B88", modulo))
		{
			long periodoParz = L(quadro+riga+"B88" +modulo) + 12*L(quadro+riga+"A88" +modulo);
			// periodoComm is used even if A86 and B86 were both absent, in which case it is 0 and
			// any positive periodoParz is reported.
			if(periodoParz>periodoComm)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,  "6300", quadro+riga+"A88"+modulo, periodoParz, "", "", cfDip);  
		}
		// Code "A" in field 192 exempts the row from the rule that field 190 must cover the sum of
		// 191, 193 and 195.
		if(!S(quadro+riga+"192"+modulo).equals("A"))
		{	
			long somma = L(quadro+riga+"191"+modulo) + L(quadro+riga+"193"+modulo) + L(quadro+riga+"195"+modulo);	
			long tfrMaturato_1_1_2001 = L(quadro+riga+"190"+modulo);
			if(tfrMaturato_1_1_2001<somma)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6356", quadro+riga+"190"+modulo, S(quadro+riga+"190"+modulo), somma,"",cfDip);
		}
		
		// Fields 191 and 192 must appear together. Each direction of the mismatch has its own
		// code, 6144 or 6146, and both are anchored on field 192.
		if(dich.esisteCampo(quadro, riga, "192", modulo) && !dich.esisteCampo(quadro, riga, "191", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);

		if(!dich.esisteCampo(quadro, riga, "192", modulo) && dich.esisteCampo(quadro, riga, "191", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);			
		// A differing code between 192 and 172 only asks for confirmation, with codGravConferma,
		// and does not mark the data inconsistent.
		if(dich.esisteCampo(quadro, riga, "192", modulo) && dich.esisteCampo(quadro, riga, "172", modulo) && 
			!S(quadro+riga+"192"+modulo).equals(S(quadro+riga+"172"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6513", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);	

		if(dich.esisteCampo(quadro, riga, "193", modulo) && isDataNoMin2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"193"+modulo, S(quadro+riga+"193"+modulo), "", "", cfDip); 
			// This year check runs whether or not field 193 is present, because an absent field
			// reads as 0 and never exceeds 2009.
			if(L(quadro+riga+"194"+modulo) > 2009)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"194"+modulo, S(quadro+riga+"194"+modulo), "", "", cfDip);
				if(dich.esisteCampo(quadro, riga, "194", modulo) && 
						!dich.esisteCampo(quadro, riga, "193", modulo))
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+"194"+modulo, S(quadro+riga+"194"+modulo), "", "", cfDip);
		
		if(dich.esisteCampo(quadro, riga, "197", modulo) && !dich.esisteCampo(quadro, riga, "196", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"197"+modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	

	    if(!dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "196", modulo))
	     	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"197"+modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);			
	    
	    // Under isTitoloGHL the 197 versus 179 comparison is skipped, as is the 6355 check on the
	    // missing A86/B86 period above.
	    if(dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "179", modulo) && !isTitoloGHL &&
	       !S(quadro+riga+"197"+modulo).equals(S(quadro+riga+"179"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6514", quadro+riga+"197" + modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	

	    // Codes D, E and F in 197 call for confirmation only when field 190 is also filled in.
	    if(dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "190", modulo) &&
	      (S(quadro+riga+"197"+modulo).equals("D") || S(quadro+riga+"197"+modulo).equals("E") || S(quadro+riga+"197"+modulo).equals("F")))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6515", quadro+riga+"197" + modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	    
	    if(dich.esisteCampo(quadro, riga, "198", modulo) && isDataNoMin2010)				
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"198"+modulo, S(quadro+riga+"198"+modulo), "", "", cfDip);
	    if(L(quadro+riga+"199"+modulo) > 2009)					
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"199"+modulo, S(quadro+riga+"199"+modulo), "", "", cfDip);					
	    if(dich.esisteCampo(quadro, riga, "199", modulo) && !dich.esisteCampo(quadro, riga, "198", modulo))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+"199"+modulo, S(quadro+riga+"199"+modulo), "", "", cfDip);
	    
	    if(dich.esisteCampo(quadro, riga, "201", modulo) && !dich.esisteCampo(quadro, riga, "200", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"201"+modulo, S(quadro+riga+"201"+modulo), "", "", cfDip);

	    if(!dich.esisteCampo(quadro, riga, "201", modulo) && dich.esisteCampo(quadro, riga, "200", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"201"+modulo, S(quadro+riga+"201"+modulo), "", "", cfDip);

	    if(dich.esisteCampo(quadro, riga, "201", modulo) && dich.esisteCampo(quadro, riga, "183", modulo) &&
	       !S(quadro+riga+"201"+modulo).equals(S(quadro+riga+"183"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6516", quadro+riga+"201" + modulo, S(quadro+riga+"183"+modulo), "", "", cfDip);

	    if(dich.esisteCampo(quadro, riga, "202", modulo) && isDataNoMin2010)					
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"202"+modulo, S(quadro+riga+"202"+modulo), "", "", cfDip);			
	    
	    // The remaining checks apply only when field 203 is filled in.
	    if(dich.esisteCampo(quadro, riga, "203", modulo) )
	    {
	    	// A fiscal code in field 203 equal to the declarant's own is reported with code 6001.
	    	if(S(quadro+riga+"203" + modulo).equals(codFiscDichiarante))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro+riga+"203" + modulo, S(quadro+riga+"203"+modulo), "", "", cfDip);
			// Code 6380 is raised when none of 196, 198, 200 or 202 is present, or when 191 or 193
			// is present, since && binds tighter than ||.
			if(!dich.esisteCampo(quadro, riga, "196", modulo) && 
			   !dich.esisteCampo(quadro, riga, "198", modulo) &&
			   !dich.esisteCampo(quadro, riga, "200", modulo) &&
			   !dich.esisteCampo(quadro, riga, "202", modulo)            ||
			   dich.esisteCampo(quadro, riga, "191", modulo) ||
			   dich.esisteCampo(quadro, riga, "193", modulo))
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6380", quadro+riga+"203" + modulo, S(quadro+riga+"203"+modulo), "", "", cfDip);
	    }

		// The result stays 0 when no check fired, otherwise it is whatever the DIA calls
		// accumulated.
		return rc;
	}
	

}
