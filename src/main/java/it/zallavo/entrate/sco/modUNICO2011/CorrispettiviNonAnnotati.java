/*
 * Checks one row: when the total in column 003 is below the amount in column 001, blocking
 * diagnostic 1401 is raised on the total.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class CorrispettiviNonAnnotati extends Sezione {
	
	
	public CorrispettiviNonAnnotati(ContenutoDocumento doc, String quadro, int riga) {
		super(doc, quadro, riga);		
	}

	
	protected void liquidaComponente() {
		String dicuiStudi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";  
		String totali = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		
		// Equal values pass; a total of 500 against 600 in column 001 triggers the diagnostic.
		if (L(totali) < L(dicuiStudi))
			DIA(Costanti.BLOCCANTE_NO_BP, "1401", totali, S(totali));
	}
	
}
