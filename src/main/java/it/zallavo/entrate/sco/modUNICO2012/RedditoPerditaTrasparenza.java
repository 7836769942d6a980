/*
 * Adds the signed amount reddito_perdita over every module of its own quadro that refers to this
 * quadro. Positive values go to income and the absolute value of negatives goes to loss. The
 * declared income and loss rows are then compared with those totals.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/** 
 * Classe RedditoPerditaTrasparenza
 */
public class RedditoPerditaTrasparenza extends Sezione {
	
	String reddito_perdita;
	String rigoReddito;
	String rigoPerdita;
	private int rc;

	public RedditoPerditaTrasparenza(Trace d, ContenutoDocumento doc, String quadro,			
			String reddito_perdita, String rigoReddito, String rigoPerdita,int rc) {
		super(d, doc, quadro);
		this.reddito_perdita = reddito_perdita;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;		
	}

	protected void liquidaComponente() {
		
		String diagn = "5544";
		long reddito, perdita;
		reddito = perdita = 0;
		
		// The first two characters of the field code identify the quadro that holds the amounts.
		String quadro_prospetto_trasparenza = reddito_perdita.substring(0, 2);
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto_trasparenza);
		
		for (int m = 1; m <= numMaxMod; m++) {
			String numMod = Util.formNum(8, m);
			// A module counts when this section is that quadro itself, or when the module's row
			// 001 column 001 names this quadro.
			if (quadro.equals(quadro_prospetto_trasparenza)
					|| S(quadro_prospetto_trasparenza
							+ "001001" + numMod).equals(quadro)) {		
				
			if (L(reddito_perdita + numMod) > 0)
				reddito += L(reddito_perdita + numMod);
			else
				perdita += Math.abs(L(reddito_perdita + numMod));
		}
		}
		String codice = "";
		
		codice = rigoReddito;
		
		// The diagnostic code depends on the target quadro, with RF taking its own code, but only
		// in assistance mode, with rc other than 4 and a foreign quadro.
		if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto_trasparenza)) 
			if(quadro.equals("RF"))
				diagn = "5545";
			else diagn = "5547";
		// The total is stored only when rc is 4 or in the source quadro. Otherwise the declared
		// value is just compared.
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) inserisciCampo(codice, reddito);
		if(L(codice) != reddito)
			DIA(rc, diagn, codice, S(codice), reddito);
		
		codice = rigoPerdita;		
		if (d.getInf().ASSISTENZA && rc != 4)
			if(quadro.equals("RF"))
				diagn = "5546";
			else diagn = "5548"; 
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) inserisciCampo(codice, perdita);
		if(L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
		

	}

}
