package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Sums the positive and negative values of reddito_perdita over every module of the statement and
 * checks the totals on the income and loss rows.
 */
public class RedditoPerditaTrasparenza extends Sezione{

	String reddito_perdita;
	String rigoReddito;
	String rigoPerdita;
	private int rc;
	
	public RedditoPerditaTrasparenza(Trace d, ContenutoDocumento doc, String quadro, 
			String reddito_perdita, String rigoReddito, String rigoPerdita, int rc){
		super(d, doc, quadro);
		this.reddito_perdita = reddito_perdita;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;
	}
	
	@Override
	protected void liquidaComponente() {
		
		String diagn = "5544"; 
		
		long reddito = 0;
		long perdita = 0;
		
		// il quadro del prospetto è dato dai primi due caratteri del codice reddito_perdita
		String quadro_prospetto_trasparenza = reddito_perdita.substring(0, 2);
		
		// somma di redditi e perdite su tutti i moduli del prospetto
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto_trasparenza);
		
		// Modules are numbered from 1 and formatted as 8 digits to complete the field code.
		for (int m=1; m<=numMaxMod; m++) {
			String numMod = Util.formNum(8, m);
			
			/* il modulo si conta se il quadro è quello del prospetto
			 * oppure se il campo 001001 del modulo indica il quadro corrente
			 */
			if (quadro.equals(quadro_prospetto_trasparenza) || S(quadro_prospetto_trasparenza + "001001" + numMod).equals(quadro)){
			
				if (L(reddito_perdita + numMod) > 0)
					reddito += L(reddito_perdita + numMod);
				else
					perdita += Math.abs(L(reddito_perdita + numMod));
			}
		}
		
		String codice = rigoReddito;
		// A different diagnostic is chosen for RF or for other sections only when the current
		// section is not the statement's own.
		if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto_trasparenza)){
			if (quadro.equals("RF"))
				diagn = "5545"; 
			else
				diagn = "5547"; 
		}
		// stampo
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza))
			inserisciCampo(codice, reddito);
		// ma controllo in ogni caso
		if (L(codice) != reddito)
			DIA(rc, diagn, codice, S(codice), reddito);
		
		
		codice = rigoPerdita;
		
		if (d.getInf().ASSISTENZA && rc != 4){
			if (quadro.equals("RF"))
				diagn = "5546"; 
			else
				diagn = "5548"; 
		}
		
		// stampo
		if (rc == 4 || quadro.equals(quadro_prospetto_trasparenza))
			inserisciCampo(codice, perdita);
		// ma controllo in ogni caso
		if (L(codice) != perdita)
			DIA(rc, diagn, codice, S(codice), perdita);
		
	
		
	}
	

}
