/*
 * Splits one signed amount into an income part and a loss part. It requires the declared income
 * row to be at least the positive part and stores the loss row as the absolute value of a negative
 * amount. The caller's rc sets the diagnostic level.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/** 
 * Classe RedditoPerditaImpreseMarittime.
 */
public class RedditoPerditaImpreseMarittime extends Sezione {
	
	String impreseMarittime;
	String rigoReddito;
	String rigoPerdita;
	private int rc;

	public RedditoPerditaImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro,			
			String impreseMarittime, String rigoReddito, String rigoPerdita,int rc) {
		super(d, doc, quadro);
		this.impreseMarittime = impreseMarittime;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;		
	}

	protected void liquidaComponente() {
		
		String diagn = "1017";
		long reddito, perdita;
		reddito = perdita = 0;
		
		// Only one of the two is non-zero. For example, -40 gives income 0 and loss 40, while 0
		// leaves both at 0.
		if (L(impreseMarittime) > 0)
			reddito = L(impreseMarittime);
		else
			perdita = Math.abs(L(impreseMarittime));
		
		String codice = "";
		
		codice = rigoReddito;
		if(L(codice) < reddito)
			DIA(rc, "4180", codice, S(codice), reddito);
		
		codice = rigoPerdita;
		
		
		// In assistance mode, and unless rc is 4, the loss mismatch uses code 4181 instead of
		// 1017.
		if (d.getInf().ASSISTENZA && rc != 4) 
			diagn = "4181"; 
		inserisciCampo(codice, perdita);
		// The loss field was overwritten just above, so this compares its stored value.
		if(L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
		

	}

}
