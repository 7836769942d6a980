/*
 * Checks three paired RQ rows in every module, then writes derived totals into the first module.
 * In rows primaRiga to primaRiga+2, columns 001 and 002 must be present together or both absent.
 * Column 002 of all those rows is summed into one running total. The total is written and checked
 * at row primaRiga+3, column 001, and a fifth of that column goes to its column 002. Row
 * primaRiga+4, column 001, is then compared against that value.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneConferimentiSIIQ_SIINQ extends Sezione{
	
	long numMaxMod; 
	
	protected void liquidaComponente() {
		String codice;
		String riga;
		String modulo;
			
		long calcolato = 0;
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			modulo= Util.formNum(8,m);
			for (int r = primaRiga; r <= primaRiga+2; r++) {
				riga= Util.formNum(3,r);
				codice=quadro+riga+"001"+modulo;
				if (doc.esisteCampo(quadro+riga+"002"+modulo) && !doc.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");	
				codice=quadro+riga+"002"+modulo;
				if (doc.esisteCampo(quadro+riga+"001"+modulo) && !doc.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
				calcolato += L(codice);
			}
		}
		riga= Util.formNum(3,primaRiga+3);
				
		/*controllo quadro RQ primo modulo*/
		codice=quadro+riga+"001"+"00000001";
		
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		codice=quadro+riga+"002"+"00000001";
		
		// Takes the rounded 20% of column 001, so a total of 1000 gives 200.
		calcolato =Math.round((L(quadro+riga+"001"+"00000001"))*0.2);
		
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		riga= Util.formNum(3,primaRiga+4);
		
		codice=quadro+riga+"001"+"00000001";
		
		calcolato =L(quadro+Util.formNum(3,primaRiga+3)+"002"+"00000001");
		
		long calcolato2 = Math.round(calcolato/2);
		long calcolato3 = Math.round(calcolato/3);
		long calcolato4 = Math.round(calcolato/4);
		long calcolato5 = Math.round(calcolato/5);
		
		// The value is accepted when it is zero or within 1 of the column 002 value or its integer
		// quotients by 2 to 5. For 200 those quotients are 100, 66, 50 and 40, so 67 passes and 70
		// raises 1018.
		if (L(codice)!=0 && Math.abs(L(codice)-calcolato)>1 &&
			  Math.abs(L(codice)-calcolato2)>1 &&
			  Math.abs(L(codice)-calcolato3)>1 &&	
		      Math.abs(L(codice)-calcolato4)>1 &&		
		  	  Math.abs(L(codice)-calcolato5)>1)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),"");
		}
	
	/**
	 * The section code is always RQ and no last row is passed; the rows checked are fixed offsets
	 * from primaRiga_.
	 */
	public SezioneConferimentiSIIQ_SIINQ(ContenutoDocumento documento, long maxModuli,int primaRiga_) 
	{
		super(documento, "RQ", maxModuli, primaRiga_);
	}	
	

}
