/*
 * Checks column 002 of one row in module 1 against two bounds. Above column 001 it raises blocking
 * diagnostic 1415. Below the summed business amount it raises a diagnostic with severity rc, which
 * is 4269 when ASSISTENZA is set and rc is 16, and 4268 otherwise.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class IncentiviFiscali extends Riga {
	int rc;
	String codice;
	long somma_importi_quadri_impresa;
	
	
	public IncentiviFiscali(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long somma_importi_quadri_impresa, int rc) {
		super(d, doc, quadro, _nRiga);
		
		this.rc = rc;
		
		codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
		this.somma_importi_quadri_impresa = somma_importi_quadri_impresa;
		
	}
	
	@Override
	protected void liquidaComponente() {
		double calcolato = D(quadro + Util.formNum(3, nRiga) + "001" + "00000001");		
		if (L(codice)> calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice.substring(0, 8),S(codice),calcolato);
		String diagn = "4268";		
		if (d.getInf().ASSISTENZA && rc == 16)
			diagn = "4269";
		
		if (L(codice)< somma_importi_quadri_impresa) 
			DIA(rc, diagn, codice.substring(0, 8), S(codice), somma_importi_quadri_impresa);
				
		
	}
	
}
