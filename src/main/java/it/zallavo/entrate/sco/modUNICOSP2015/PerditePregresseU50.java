/*
 * Checks carried-forward losses and ACE amounts against limits derived from a computed income.
 * Each breach is reported through DIA with a code specific to the violated limit.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class PerditePregresseU50 extends Sezione  {

	/**
	 * The calcolato argument is not stored. The check methods take their amounts as parameters.
	 */
	public PerditePregresseU50(Trace d, ContenutoDocumento doc, String quadro, long calcolato) {
		super (d, doc, quadro);
	}
	
	public void controllaPerditePregresse(String perdite_limitate, String perdite_piene, long calcolato, long reddito_minimo) {
		double percentuale = 0.80;
		if (I("B66")==3)
			percentuale = 1;
		double limiteA = calcolato - reddito_minimo;
		double limiteB = (double) Math.round(calcolato*percentuale);
		if (limiteA <= 0)
			limiteA = 0;
		if (limiteB <= 0)
			limiteB = 0;
		double limite = Math.min(limiteA, limiteB);
		String codice = perdite_limitate; 
		if (limite < L(codice)) 
			this.DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		codice = perdite_piene;
		limite = (double) (calcolato - reddito_minimo - L(perdite_limitate));
		if (limite <= 0)
			limite = 0;
		if (L(codice)>0 && limite==0)
			this.DIA(((InfUnico)d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (limite < L(codice)) 
			this.DIA(((InfUnico)d.getInf()).CONFERMA, "4191", codice, S(codice), limite);
	}

	/**
	 * ACE may not exceed min(taxable income clamped at 0, RS04500700000001). When only RD, or only
	 * RH, is present among RD, RH, RG and RF, ACE must equal that amount exactly (codes 5918 and
	 * 5919).
	 */
	public void controllaACE(long reddito_imponibile, String ACE, int rc) {
		String codice = ACE ;
		if (reddito_imponibile < 0)
			reddito_imponibile = 0;
		if (L(ACE)>0 && reddito_imponibile == 0)
			this.DIA(((InfUnico)d.getInf()).CONFERMA, "4176", codice, S(codice));
		double calcolato = Math.min(reddito_imponibile, L("RS04500700000001"));
		if (doc.esisteQuadro("RD") && !doc.esisteQuadro("RH") 
				&& !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF") && L(ACE)!=calcolato) 
			this.DIA(rc, "5918", codice, S(codice), calcolato);
		if (doc.esisteQuadro("RH") && !doc.esisteQuadro("RD") 
				&& !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF") && L(ACE)!=calcolato) 
			this.DIA(rc, "5919", codice, S(codice), calcolato);	
		if (L(ACE)>calcolato)
			this.DIA(((InfUnico)d.getInf()).CONFERMA, "4147", codice, S(codice), calcolato);
	}
}
