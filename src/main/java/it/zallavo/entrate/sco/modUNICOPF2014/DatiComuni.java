/*
 * Decides from module 1 of a declaration whether advance payments must be recomputed. A positive
 * RC005001, RM030001 or RG022005 sets the flag, as does a non-zero foreign country code together
 * with a positive sum of the four RN deduction fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiComuni {
	
	ContenutoDocumento documento;
	String mod1 = "00000001";
	
	public DatiComuni(ContenutoDocumento documento)
	{
		this.documento = documento;
	}
	
	public boolean accontiDaRideterminare()
	{
		
		boolean rideterminazioneAcconti = false;
		//Controllo nel rigo RC5
		if ( documento.L("RC005001"+mod1) > 0) 
		{
			rideterminazioneAcconti = true;
		}
		//Controllo nel quadro RN (detrazioni per familiari a carico)
		else if(
				(documento.I(QuadroRN.codicePaeseEstero) != 0 
	    		&& 
	    			(
	    					documento.L("RN"+QuadroRN.detrazioneConiuge_c) +
	    					documento.L("RN"+QuadroRN.detrazioneFigli_c) +
	    					documento.L("RN"+QuadroRN.ulterioreDetrazioneFigli_c) +
	    					documento.L("RN"+QuadroRN.detrazioneAltriFamiliari_c)
	    			)
	    		> 0)
				||
				//Controllo nel quadro RM
				(
					documento.L("RM030001"+mod1) > 0
				)
				||
				//Controllo nel quadro RG
				(
						documento.L("RG022005"+mod1) > 0
				)
		 	)
		{
			rideterminazioneAcconti = true;
		}
		
		// Only if those tests fail, row RF055 is scanned in code and amount pairs, from columns
		// 001/002 up to 039/040 (41/2 = 20 pairs). A code of 28 with a positive amount sets the
		// flag.
		if(!rideterminazioneAcconti)
		{
			int nRiga = 55;
			int nColonna_totale = 41;
			//Controllo nel quadro RF (codice 28 con importo)
			
			for (int i=0;i<nColonna_totale/2; i++)
			{
			
				String codice = "RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+1) + mod1;
				String importo = "RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+2) + mod1;
				
				if (documento.L(codice) == 28 && documento.L(importo)>0 )
				{
					rideterminazioneAcconti = true;
				}
			}
			
		}
		
		return rideterminazioneAcconti;
		
	}
}
