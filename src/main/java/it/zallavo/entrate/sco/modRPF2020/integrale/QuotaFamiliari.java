/*
 * Checks and rewrites the share of an income left to other family members; the income and the
 * share's field code are given at construction. With positive income the share must be
 * non-negative and at most half the income plus 1. With zero or negative income, a positive share
 * is reported, and so is a negative share more than 1 away from half the income.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuotaFamiliari extends Sezione
{
	private long reddito=0;
	private String quota_familiari="";

	public QuotaFamiliari(Trace d,ContenutoDocumento doc,String quadro, long reddito ,String quota_familiari)
	{
		super(d,doc,quadro);

		this.reddito=reddito;
		this.quota_familiari=quota_familiari;
	}

	protected void liquidaComponente()
	{
		double comodo=0;

//		controlli sulla quota non utilizzata agli altri familiari
		if (reddito>0)
		{
			comodo=Math.round(reddito*0.5d);

			if (L(quota_familiari)<0)DIA(d.getInf().CONFERMA,"1078",quota_familiari,S(quota_familiari));

			if ((L(quota_familiari))>comodo+1d)DIA(d.getInf().CONFERMA,"1027",quota_familiari,S(quota_familiari),comodo);
		}
		else
		{
			comodo=Math.round(reddito*0.5d);
			if (L(quota_familiari)>0)
				DIA(d.getInf().CONFERMA,"1027",quota_familiari,S(quota_familiari),comodo);
			else if (L(quota_familiari)!=0 && (Math.abs(L(quota_familiari)-comodo)>1d))
				DIA(d.getInf().CONFERMA,"1018",quota_familiari,S(quota_familiari),comodo);
		}

		// Se avanza qualcosa lo scrivo nel Rigo
		comodo=reddito-(L(quota_familiari));
		if ((comodo>0)&&(comodo<L(quota_familiari)))
		{inserisciCampo(quota_familiari,comodo);}

		// Se non avanza nulla riporto la quota familiari alla metà del reddito
		if ((comodo<0) && (Math.abs(comodo)<Math.abs(L(quota_familiari))))
		{
			comodo=Math.round(reddito*0.5d);
			inserisciCampo(quota_familiari,comodo);
		}
		// comodo may already hold half the income from the step above; it is compared with the
		// share's size plus 2 or plus 3.
		if ((comodo<0) && L(quota_familiari)!=0  &&  (Math.abs(comodo)==(Math.abs(L(quota_familiari))+2)
				|| Math.abs(comodo)==(Math.abs(L(quota_familiari))+3)
				)
			)
		{
			comodo=Math.round(reddito*0.5d);
			inserisciCampo(quota_familiari,comodo);
		}
	}
}
