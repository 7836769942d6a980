package it.mef.talvalix.isa.a2019.services.validation.cfutility;

public class CodiceFiscaleUtility {

	/**
	 * Accepts a 16-character code checked by U1CheckDigit, or an 11-character one that passes
	 * U1CkPartitaIva unless trattPartitaIva gives "2" or "5". Any other trimmed length returns
	 * false; null input throws.
	 */
	public static boolean isCFPersonaFisicaCoretto(String codiceFiscale)
	{

		boolean cfOK = false;
		if (codiceFiscale.trim().length() == 16) 
		{
			U1CheckDigit u1CheckDigit = new U1CheckDigit(codiceFiscale);
			cfOK = u1CheckDigit.controllaCorrettezza();
		} else if (codiceFiscale.trim().length() == 11) 
		{
			U1CkPartitaIva u1CkPartitaIva = new U1CkPartitaIva(codiceFiscale);
			cfOK = u1CkPartitaIva.controllaPartitaIva();
			if (cfOK) 
			{
				String codice = u1CkPartitaIva.trattPartitaIva();
				if (codice.equals("2") || codice.equals("5")) 
				{
					cfOK = false;
				}
			}
		}
		
		return cfOK;
	}
	
	/**
	 * Only an 11-character code that passes the check and whose trattPartitaIva value is "2" or
	 * "5" is accepted, the values that isCFPersonaFisicaCoretto refuses.
	 */
	public static boolean isCFPersonaNonFisicaCoretto(String codiceFiscale) {

		U1CkPartitaIva u1;
		
		if(codiceFiscale.trim().length()!=11){
			return false;
		}else{
			u1 = new U1CkPartitaIva(codiceFiscale);
			if(!u1.controllaPartitaIva()){
				return false;
			}else{
				String ritorno = u1.trattPartitaIva();
				if(!ritorno.equals("2") && !ritorno.equals("5")){
					return false;
				}else return true;
			}
			
		}
		
	}
	
}
