/*
 * Checks prior-year losses and the ACE deduction against limits derived from computed income,
 * raising CONFERMA-level codes through DIA; the constructor's calcolato argument is not kept.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class PerditePregresseU50 extends Sezione {

	public PerditePregresseU50(Trace d, ContenutoDocumento doc, String quadro, long calcolato) {
		super(d, doc, quadro);
	}

	/**
	 * regole generali degli scarti perdite pregresse
	 */
	public void controllaPerditePregresse(String perdite_limitate, String perdite_piene, long calcolato, long reddito_minimo) {
		// The limited-loss cap is min(calcolato - reddito_minimo, round(calcolato * percentuale)),
		// each floored at 0, with percentuale 1 when B66 is 3; e.g. 1000 and 300 give min(700,
		// 800) = 700.
		double percentuale = 0.8;
		if (I("B66")==3) {
			percentuale = 1;
		}
		double limiteA = calcolato - reddito_minimo;
		double limiteB = Math.round(calcolato * percentuale);
		if (limiteA<=0) {
			limiteA=0;
		}
		if (limiteB<=0) {
			limiteB=0;
		}
		double limite = Math.min(limiteA, limiteB);
		String codice;
		codice = perdite_limitate;
		if (L(codice)>limite) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		}
		codice = perdite_piene;
		// The full-loss cap is what remains after minimum income and the limited losses; when it
		// is 0, any full loss raises 4476 instead of 4191.
		limite = calcolato - reddito_minimo - L(perdite_limitate);
		if (limite<=0) {
			limite = 0;
		}
		if (L(codice)>0 && limite==0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		}
		else if (L(codice)>limite) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4191", codice, S(codice), limite);
		}
	}

	public void controllaACE(long reddito_imponibile, String ACE) {
		// scarto ACE eccessiva
		String codice = ACE;
		if (reddito_imponibile<0) {
			reddito_imponibile = 0;
		}
		if (L(ACE)>0 && reddito_imponibile==0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4176", codice, S(codice));
		}
		// ACE may not exceed the smaller of taxable income, floored at 0, and field
		// RS04500700000001.
		double calcolato = Math.min(reddito_imponibile, L("RS04500700000001"));
		if (L(ACE)>calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4147", codice, S(codice));
		}
	}
}
