package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Util;

public class Precompilata {

	Dichiarazione dich;
	
	/**
	 * Wraps a return to classify it; dich must be set before isMini is called.
	 */
	public Precompilata(Dichiarazione _dich)
	{
		dich = _dich;
	}
	
	/**
	 * Devo capire se abbiamo a che fare con una mini-precompilata o con una integrale	 
	 */
	public boolean isMini()
	{
		//controllo RA (solo colonna 2)
		for(int m = 1; m <= dich.maxModuliDaQuadro("RA"); m++)
		{
			// Only rows 1 to 10 of each RA module are checked; RA codes other than 0, 1, 3 and 4
			// rule out the mini form.
			for(int r = 1; r <= 10; r++)
			{
				// Field codes are quadro + 3-digit row + 3-digit column + 8-digit module, e.g. row
				// 2 module 1 gives "RA00200200000001".
				String codice = "RA" + Util.formNum(3, r) + "002" + Util.formNum(8,m);
				// Integer.parseInt throws NumberFormatException if the field value is empty or not
				// numeric.
				if(Integer.parseInt(dich.prendiValoreCampo(codice)) != 0 && 
				   Integer.parseInt(dich.prendiValoreCampo(codice)) != 1 &&
				   Integer.parseInt(dich.prendiValoreCampo(codice)) != 3 &&
				   Integer.parseInt(dich.prendiValoreCampo(codice)) != 4)		
					return false;
			}
		}
		
		//controllo RB (solo colonna 2)
		for(int m = 1; m <= dich.maxModuliDaQuadro("RB"); m++)
		{
			for(int r = 1; r <= 6; r++)
			{
				String codice = "RB" + Util.formNum(3, r) + "002" + Util.formNum(8,m);
				// RB works the other way round from RA: any one of these listed codes rules out
				// the mini form, and any other value is accepted.
				if(Integer.parseInt(dich.prendiValoreCampo(codice)) == 6 || 
				   Integer.parseInt(dich.prendiValoreCampo(codice)) == 8 ||
				   Integer.parseInt(dich.prendiValoreCampo(codice)) == 11 ||
				   Integer.parseInt(dich.prendiValoreCampo(codice)) == 12 || 
				   Integer.parseInt(dich.prendiValoreCampo(codice)) == 14 ||
				   Integer.parseInt(dich.prendiValoreCampo(codice)) == 15)		
					return false;
			}
		}				
			
		//il quadro RP non deve avere le righe 4 e 5
		if(dich.esisteQuadroRiga("RP", "004") || dich.esisteQuadroRiga("RP", "005"))
			return false;

		//il quadro CR non deve esistere			
		if(dich.esisteQuadro("CR"))
			return false;
		
		return true;
	}

	
	//---------- BEAN INTERFACE ------------------------------------------------------------------
	
	public Dichiarazione getDichiarazione() {
		return dich;
	}

	public void setDichiarazione(Dichiarazione dich) {
		this.dich = dich;
	}
	
}
