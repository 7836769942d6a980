/*
 * Applies a 6% rate to three rows of quadro RQ in module 1 and checks their sum. For rows
 * primaRiga to primaRiga+2, column 002 is recomputed from column 001. Row primaRiga+3 column 002
 * must equal the sum of the three results, otherwise diagnostic 1018 is raised.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneImpostaSostitutivaRiallineamentiCivileFiscale extends Sezione
{
	
	@Override
	protected void liquidaComponente() 
	{
		long calcolato;
		String riga=Util.formNum(3,primaRiga);
		String codice=quadro+riga+"002"+"00000001";
		// The amount is rounded to the nearest unit; for example 12345 gives 740.7, stored as 741.
		calcolato=Math.round(L(quadro+riga+"001"+"00000001")*0.06);
		inserisciCampo(codice,calcolato);			
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		riga=Util.formNum(3,primaRiga+1);
		codice=quadro+riga+"002"+"00000001";
		calcolato=Math.round(L(quadro+riga+"001"+"00000001")*0.06);
		inserisciCampo(codice,calcolato);			
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		riga=Util.formNum(3,primaRiga+2);
		codice=quadro+riga+"002"+"00000001";
		calcolato=Math.round(L(quadro+riga+"001"+"00000001")*0.06);
		inserisciCampo(codice,calcolato);			
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		riga=Util.formNum(3,primaRiga+3);
		codice=quadro+riga+"002"+"00000001";
		// The sum reads the three 002 fields back after insertion, for example 741 + 60 + 0 = 801.
		calcolato=L(quadro+Util.formNum(3,primaRiga)+"002"+"00000001")+L(quadro+Util.formNum(3,primaRiga+1)+"002"+"00000001")+L(quadro+Util.formNum(3,primaRiga+2)+"002"+"00000001");
		inserisciCampo(codice,calcolato);			
		if(L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
	
	}

	public SezioneImpostaSostitutivaRiallineamentiCivileFiscale(Trace d,ContenutoDocumento doc,int primaRiga) 
	{
		super(d,doc,"RQ",primaRiga);
	}
	

}
