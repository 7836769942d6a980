/*
 * Sums positive amounts as income and absolute negative amounts as loss over the modules of the
 * schedule named by the first two characters of reddito_perdita. A module counts when quadro is
 * that schedule itself, or when the module's row 001 column 001 names quadro. The income and loss
 * rows are written only when rc is 4 or quadro is the schedule; otherwise they are only compared.
 * Under Costanti.ASSISTENZA the diagnostic code depends on rc, on the schedule, and on whether
 * quadro is RF.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoPerditaTrasparenza extends Sezione {
	String reddito_perdita, rigoReddito, rigoPerdita;
	private int rc;
	public RedditoPerditaTrasparenza(ContenutoDocumento doc, String quadro, String reddito_perdita, String rigoReddito, String rigoPerdita, int rc) {
		super(doc, quadro);
		this.reddito_perdita = reddito_perdita;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;
	}
	
	protected void liquidaComponente() {
		String diagn = "5544";		
		long reddito = 0;
		long perdita = 0;
		String quadro_prospetto_trasparenza = reddito_perdita.substring(0, 2);
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto_trasparenza);
		String numMod;
		for (int m = 1; m <= numMaxMod; m++) {
			numMod = Util.formNum(8, m);
			if (quadro.equals(quadro_prospetto_trasparenza) || 
				S(quadro_prospetto_trasparenza + "001" + "001" + numMod).equals(quadro)) {
				// Example: modules holding 500 and -200 give reddito 500 and perdita 200.
				if (L(reddito_perdita+numMod) > 0)
					reddito += L(reddito_perdita + numMod);
				else
					perdita += Math.abs(L(reddito_perdita + numMod));
			}
		}
		
		String codice = rigoReddito;
		
		if (Costanti.ASSISTENZA) {
			if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza))
				diagn = "5544"; 
			else {
				if (quadro.equals("RF")) 
					diagn = "5545";
				else 
					diagn = "5547";
			}
		}
		
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) 
			inserisciCampo(codice, reddito);
		
		if (L(codice) != reddito)
			DIA(rc, diagn, codice, S(codice), reddito);

		codice = rigoPerdita;

		if (Costanti.ASSISTENZA) {
			if (rc == 4)
				diagn = "5544"; 
			else {
				if (quadro.equals("RF")) 
					diagn = "5546";
				else 
					diagn = "5548";
			}
		}
		
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) 
			inserisciCampo(codice, perdita);
		
		if (L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
		}
}
