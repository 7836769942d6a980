/*
 * Checks and adjusts a family-member share of an income. The share may not exceed half the income,
 * with a tolerance of 1, and it is rewritten when it leaves the owner a smaller remainder than
 * itself or overshoots a negative income.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuotaFamiliari extends Sezione{
	private long reddito = 0;
	private String quota_familiari = "";

	public QuotaFamiliari(Trace d, ContenutoDocumento doc, String quadro, long reddito, String quota_familiari){ 
		super(d, doc, quadro);
		this.reddito = reddito;
		this.quota_familiari = quota_familiari;
	}

	protected void liquidaComponente() {
		double comodo = 0.;

		// For income 1000 the cap is 500, so a share of 600 raises 1027. The remainder 400 is then
		// below 600, so the share is set to 400.
		if (reddito >0) {
			comodo = Math.round(0.5 * reddito);
			if (L(quota_familiari)< 0) DIA(d.getInf().CONFERMA, "1078", quota_familiari, S(quota_familiari));
			if (L(quota_familiari)> comodo+1.) DIA(d.getInf().CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);

		} else {
			comodo = Math.round(0.5 * reddito);
			if (L(quota_familiari)> 0) DIA(d.getInf().CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);
			else if (L(quota_familiari)!=0 && Math.abs(L(quota_familiari)-comodo)>1 ) DIA(d.getInf().CONFERMA, "1018", quota_familiari, S(quota_familiari), comodo);
		}

		comodo = reddito - L(quota_familiari);
		if (comodo > 0 && comodo < L(quota_familiari) ) inserisciCampo(quota_familiari, comodo);

		if (comodo < 0 && Math.abs(comodo) < Math.abs(L(quota_familiari)) ) {
			comodo = Math.round(0.5 * reddito);
			inserisciCampo(quota_familiari, comodo);
		}

		// A negative remainder exceeding the share's size by exactly 2 or 3 also resets the share
		// to half the income.
		if (comodo < 0 && L(quota_familiari) !=0 && (Math.abs(comodo) == Math.abs(L(quota_familiari)) +2 || Math.abs(comodo) == Math.abs(L(quota_familiari)) +3) ) {
			comodo = Math.round(0.5 * reddito);
			inserisciCampo(quota_familiari, comodo);
		}
	}
}
