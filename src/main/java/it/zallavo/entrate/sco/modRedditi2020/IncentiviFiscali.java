/*
 * Checks one row of a form section against two limits and reports diagnostic codes through DIA.
 * The constructor builds the code of column 002 of the row once; liquidaComponente compares that
 * column with column 001 of the same row (code 1415) and with the caller-supplied total (code 3658
 * or 3659).
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class IncentiviFiscali extends Riga {

	/**
	 * Level passed to DIA for 3658/3659; 16 under ASSISTENZA also selects code 3659.
	 */
	int rc;
	String codice;
	long somma_importi_quadri_impresa;
	
	public IncentiviFiscali(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long somma_importi_quadri_impresa, int rc) {
		super(d, doc, quadro, _nRiga);
		this.rc=rc;
		codice=quadro+Util.formNum(3, nRiga)+"002"+"00000001";
		this.somma_importi_quadri_impresa = somma_importi_quadri_impresa;
	}
	
	protected void liquidaComponente() {

		double calcolato=D(quadro+Util.formNum(3, nRiga)+"001"+"00000001");
		
		// CONTROLLO 1415
		if (L(codice)>calcolato){
			// Raised at the fixed BLOCCANTE_NO_BP level, whatever rc holds.
			DIA(d.getInf().BLOCCANTE_NO_BP,"1415",codice.substring(0,8),S(codice),calcolato);
		}
		
		String diagn = "3658";
		if (d.getInf().ASSISTENZA && rc == 16) diagn = "3659";
		
		// CONTROLLO 3658/3659
		if (L(codice)<somma_importi_quadri_impresa){
			DIA(rc,diagn,codice.substring(0,8),S(codice),somma_importi_quadri_impresa);
		}
	}

}
