/*
 * Derives column 002 of the current row as 3% of column 001, rounded to a whole number, writes it
 * and checks the row against it as a blocking condition.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class BonusCapitalizzazione extends Riga {

	public BonusCapitalizzazione(ContenutoDocumento doc, String quadro, int _nRiga) {
		super(doc, quadro, _nRiga);
	}

	protected void liquidaComponente() {
		String codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
		// Math.round rounds half up to a long, so a base of 1017 gives 30.51, which becomes 31.
		long calcolato = Math.round(D(quadro + Util.formNum(3, nRiga) + "001" + "00000001") * 0.03);
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
}
