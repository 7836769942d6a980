/*
 * Specialises the conventional-rent search for natural persons. condizione accepts a row whose
 * column 002 code is 8, 14 or 15, or 3 when isCedolareSecca is set. trattamentiParticolari updates
 * that flag from columns 007 and 009.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;

public class RicercaCanoniConvenzionaliPF extends RicercaCanoniConvenzionali{
	/**
	 * Shared by both methods and kept across rows. trattamentiParticolari leaves it unchanged when
	 * column 007 is 1.
	 */
	boolean isCedolareSecca = false;
	
	public RicercaCanoniConvenzionaliPF(ContenutoDocumento doc, String quadro, 
                    				  long numMaxMod, int primaRiga, 
                    				  int ultimaRiga, int primaRigaCanoni, 
                    				  int ultimaRigaCanoni, int rc )
	{
		super( doc, quadro, numMaxMod, primaRiga, ultimaRiga, primaRigaCanoni, ultimaRigaCanoni, rc );
	}
		
		
	protected boolean condizione()
	{
		// Example: code 3 passes only while isCedolareSecca is true; any code outside 8, 14 and 15
		// otherwise returns false.
		if ( D(quadro + miaRiga + "002" + mioModello) != 8
			 && D(quadro + miaRiga + "002" + mioModello) != 14
			 && D(quadro + miaRiga + "002" + mioModello) != 15
			 && !(isCedolareSecca && I(quadro + miaRiga + "002" + mioModello) == 3) )
			return false;
		
		return true;
	}
	
	protected void trattamentiParticolari( )
	{
		if ( I(quadro + miaRiga + "007" + mioModello) != 1 )
		{	
			isCedolareSecca = false;
			if ( I(quadro + miaRiga + "009" + mioModello) == 1 )
				isCedolareSecca = true;
		}
	}
}
