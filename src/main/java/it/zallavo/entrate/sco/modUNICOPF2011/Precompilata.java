package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;

/* Classe con il metodo isMini per verificare se siamo in presenza di dichiarazione
   precompilata Mini.
*/
	
public class Precompilata {
	/**
	 * Declaration whose field values are read; replaceable through setDichiarazione.
	 */
	Dichiarazione dich;

	public Precompilata(Dichiarazione _dich)
	{
		dich=_dich;
	}

	/**
	 * Returns true only if none of the exclusion conditions below holds; the first one met returns
	 * false at once.
	 */
	public boolean isMini ()
	{
	
		/*	La dichiarazione non e' "Mini" se:
				nel quadro RA (righe 1-8, colonna 2) compare un codice diverso da 0, 1, 3, 4;
				nel quadro RB (righe 1-8, colonna 2) compare uno dei codici 6, 8, 14, 15;
				sono presenti le righe RB020-RB022;
				sono presenti le righe RP004 o RP005;
				e' presente il quadro CR.
		*/
		
		
		
		for(int m=1;m<=dich.maxModuliDaQuadro("RA");m++)
		{
			for(int r=1;r<=8;r++)
			{	
				
				// Field code: quadro, row padded to 3 digits, column 002, module padded to 8
				// digits.
				String codice = "RA"+Util.formNum(3,r)+"002"+Util.formNum(8,m);
	
				// Every field value must parse as an integer; a non-numeric value throws
				// NumberFormatException instead of returning.
				if (Integer.parseInt(dich.prendiValoreCampo(codice))!=0 && Integer.parseInt(dich.prendiValoreCampo(codice))!=1 
						&& Integer.parseInt(dich.prendiValoreCampo(codice))!=3 && Integer.parseInt(dich.prendiValoreCampo(codice))!=4) 
					return false; 
			}
		}
		
		//quadro RB
		for(int m=1;m<=dich.maxModuliDaQuadro("RB");m++)
		{
			for(int r=1;r<=8;r++)
			{	
				String codice = "RB"+Util.formNum(3,r)+"002"+Util.formNum(8,m);
	
				if (Integer.parseInt(dich.prendiValoreCampo(codice))==6 || Integer.parseInt(dich.prendiValoreCampo(codice))==8 || Integer.parseInt(dich.prendiValoreCampo(codice))==14 || Integer.parseInt(dich.prendiValoreCampo(codice))==15) 
				return false; 
			}
			
		}
		
		
		//righe RB020-RB022
		for(int r=20;r<=22;r++)
		{
			// Only the presence of rows 020-022 matters, not their values.
			if (dich.esisteQuadroRiga("RB",Util.formNum(3,r))) return false;
		}
		
		
		if (dich.esisteQuadroRiga("RP","004") || dich.esisteQuadroRiga("RP","005")) return false;
		
		if (dich.esisteQuadro("CR")) return false; 
	
		return true;	
	}



	public Dichiarazione getDichiarazione() {
		return dich;
	}


	public void setDichiarazione(Dichiarazione dich) {
		this.dich = dich;
	}


}
