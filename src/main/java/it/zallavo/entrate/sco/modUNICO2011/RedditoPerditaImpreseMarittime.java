/*
 * Splits the signed amount in impreseMarittime into income (if positive) or loss (absolute value
 * otherwise). It reports with 4180 when the income row is below that income, then stores and
 * checks the loss row. rc is the severity of every diagnostic, and under Costanti.ASSISTENZA it
 * also chooses the code for the loss check.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoPerditaImpreseMarittime extends Sezione {
	String impreseMarittime, rigoReddito, rigoPerdita;
	private int rc;
	public RedditoPerditaImpreseMarittime(ContenutoDocumento doc, String quadro, String impreseMarittime, String rigoReddito, String rigoPerdita, int rc) {
		super(doc, quadro);
		this.impreseMarittime = impreseMarittime;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;
	}
	
	protected void liquidaComponente() {
		String diagn = "1017";		
		long reddito = 0;
		long perdita = 0;
		
		// Example: -300 gives reddito 0 and perdita 300.
		if (L(impreseMarittime) > 0)
			reddito = L(impreseMarittime);
		else
			perdita = Math.abs(L(impreseMarittime));
		
		String codice = rigoReddito;
		
		if (L(codice) < reddito)
			DIA(rc, "4180", codice, S(codice), reddito);
		
		codice = rigoPerdita;
		
		if (Costanti.ASSISTENZA) {
			if (rc == 4)
				diagn = "1017";
			else
				diagn = "4181";
		}
		
		inserisciCampo(codice, perdita);
		
		if (L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
	}
}
