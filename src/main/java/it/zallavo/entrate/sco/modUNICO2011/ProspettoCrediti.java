/*
 * Checks a six-row credit schedule starting at primaRiga, in module "00000001" only. Row 3 holds
 * row 1 minus row 2, floored at zero: column 002 always, column 001 only when primaRiga is 74.
 * Each value is stored and compared with the declared one. Column 002 of rows 4 and 5 is capped at
 * 0.5% and 5% of row 6, with one unit of tolerance.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class ProspettoCrediti extends Sezione {
	
	private String riga1 = "", riga2 = "", riga3 = "";
	private String riga4 = "", riga5 = "", riga6 = "";
	
	public ProspettoCrediti(ContenutoDocumento doc, String quadro, int primaRiga) {
		super(doc, quadro, primaRiga);
		riga1 = Util.formNum(3, primaRiga);
		riga2 = Util.formNum(3, primaRiga+1);
		riga3 = Util.formNum(3, primaRiga+2);
		riga4 = Util.formNum(3, primaRiga+3);
		riga5 = Util.formNum(3, primaRiga+4);
		riga6 = Util.formNum(3, primaRiga+5);
	}

	protected void liquidaComponente() {
		
		double comodo = 0;
		
		// Both row-3 columns are zeroed first, so column 001 stays 0 when its calculation is
		// skipped.
		inserisciCampo(quadro + riga3+"001"+"00000001", 0.0);
		inserisciCampo(quadro + riga3+"002"+"00000001", 0.0);

		if(primaRiga == 74){
			// Example: row 1 = 100 and row 2 = 30 give 70; row 2 = 120 gives 0 rather than −20.
			comodo = (L(quadro + riga2+"001"+"00000001") > L(quadro + riga1+"001"+"00000001")?0:
				             L(quadro + riga1+"001"+"00000001") -
				             L(quadro + riga2+"001"+"00000001"));
			inserisciCampo(quadro + riga3+"001"+"00000001", comodo);
			if (L(quadro + riga3+"001"+"00000001") != comodo)
				DIA(Costanti.CONFERMA, "1018" , quadro + riga3+"001"+"00000001", S(quadro + riga3+"001"+"00000001") , comodo);
		}

			
		comodo = (L(quadro + riga2+"002"+"00000001") > L(quadro + riga1+"002"+"00000001")?0:
			  	     L(quadro + riga1+"002"+"00000001") -
			  	     L(quadro + riga2+"002"+"00000001"));
		inserisciCampo(quadro + riga3+"002"+"00000001", comodo);
		if (L(quadro + riga3+"002"+"00000001") != comodo)
			DIA(Costanti.CONFERMA, "1018" , quadro + riga3+"002"+"00000001", S(quadro + riga3+"002"+"00000001") , comodo);
		
		// Example: row 6 = 10000 gives a cap of 50, so row 4 above 51 is reported. The 5% check
		// below gives a cap of 500, so row 5 above 501 is reported.
		comodo = Math.round(L(quadro + riga6+"002"+"00000001") * .005);
		if (L(quadro + riga4+"002"+"00000001") > (comodo + 1))
			DIA(Costanti.CONFERMA, "1027" , quadro + riga4+"002"+"00000001", S(quadro + riga4+"002"+"00000001") , comodo);
		
		comodo = Math.round(L(quadro + riga6+"002"+"00000001") * 0.05);
		if (L(quadro + riga5+"002"+"00000001") > (comodo + 1))
			DIA(Costanti.CONFERMA, "1027" , quadro + riga5+"002"+"00000001", S(quadro + riga5+"002"+"00000001") , comodo);
	}
}
