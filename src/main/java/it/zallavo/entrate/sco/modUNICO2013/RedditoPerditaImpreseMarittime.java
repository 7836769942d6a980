/*
 * Splits the signed value of impreseMarittime into a reddito part when positive and a perdita
 * part, its absolute value, otherwise, so zero gives both zero. rigoReddito must be at least the
 * reddito part, or 4180 is raised at severity rc; rigoPerdita receives the perdita part and must
 * equal it.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RedditoPerditaImpreseMarittime extends Sezione{

	String impreseMarittime;
	String rigoReddito;
	String rigoPerdita;
	private int rc;
	
	public RedditoPerditaImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, 
			String impreseMarittime, String rigoReddito, String rigoPerdita, int rc){
		super(d, doc, quadro);
		this.impreseMarittime = impreseMarittime;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;
	}
	
	@Override
	protected void liquidaComponente() {

		String diagn = "1017"; 
		
		long reddito = 0;
		long perdita = 0;
			
		if (L(impreseMarittime) > 0)
			reddito = L(impreseMarittime);
		else
			perdita = Math.abs(L(impreseMarittime));
		
		String codice = rigoReddito;
		// il reddito indicato non può essere inferiore a quello calcolato
		if (L(codice) < reddito)
			DIA(rc, "4180", codice, S(codice), reddito);
		
		codice = rigoPerdita;
		
		// In ASSISTENZA mode, unless rc is 4, a loss mismatch reports 4181 instead of 1017.
		if (d.getInf().ASSISTENZA && rc != 4)
			diagn = "4181";
		
		inserisciCampo(codice, perdita);
				
		if (L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
	
	}
	
}
