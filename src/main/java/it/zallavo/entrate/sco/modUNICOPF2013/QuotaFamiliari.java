package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Checks and adjusts the family share field against half the given income.
 */
public class QuotaFamiliari extends Sezione {

	private long reddito = 0;
	private String quota_familiari="";

	public QuotaFamiliari(Trace d,ContenutoDocumento doc, String quadro,long reddito,String quota_familiari){
		super(d,doc,quadro);
		this.reddito = reddito;
		this.quota_familiari = quota_familiari;
	}

	@Override
	protected void liquidaComponente() {

		double comodo = 0;

		// With positive income the share may not exceed half the income, rounded, plus one unit;
		// for example income 1001 gives 501, so the limit is 502.
		if (reddito > 0){
/*
1078	&0>Riga>Quota>Riga (& if!L(RedEq) = 0 )
		Se l'unico reddito posseduto dal contribuente è quello di fabbricato assoggettato ad imposta sostitutiva cedolare secca e tassazione separata conostanti: P_Residuo|P_assimil|P_differi tali reddito non va indicato alla riga RPE2 ma detratto dalle operazioni di calcolo del rigo RP24.

L(Quota) 	= 0								Quota=0
1001		= Ceil(L(RedEq)*0,50)			Quota=Ceil(reddito*0,50)
1027 	Quota > Ceil(RedEq*0,50 )+1  	Se L(Quota)>100000000000-> c'è l'errore di incapienza c'è comunque indirizzo di rec vs mod
*/
			comodo = Math.round(reddito*0.5);
			// A negative share is only flagged for confirmation.
			if(L(quota_familiari)< 0)
				DIA(d.getInf().CONFERMA,"1078",quota_familiari,S(quota_familiari));

			if (L(quota_familiari) > (comodo+1) )
				DIA(d.getInf().CONFERMA,"1027",quota_familiari,S(quota_familiari),comodo);
		}
		else {
			// With zero or negative income any positive share is flagged; a negative one is
			// checked against half the income with one unit of tolerance.
			comodo = Math.round(reddito*0.5);
/*
L(Quota) 	= 0								Quota=0
1027 	Quota > 0   					Quota>0
1018 	Quota <> Ceil(RedEq*0,50)+1		Quota=Ceil(RedEq*0,50)
 */
			if (L(quota_familiari) > 0 )
				DIA(d.getInf().CONFERMA,"1027",quota_familiari,S(quota_familiari),comodo);
			else if (L(quota_familiari) !=0 && Math.abs(L(quota_familiari) -comodo) > 1)
				DIA(d.getInf().CONFERMA,"1018",quota_familiari,S(quota_familiari),comodo);
		}

/*
L(RedEqR5C145)=L(Quota)				Reddito=L(RedEqR5C145)-L(Quota)
9	L(RedEqR5C145)>L(Quota)			Se L(RedEqR5C145)>L(Quota) c'è reddito
9	L(RedEqR5C145)<=0				Se L(RedEqR5C145)<0 non c'è reddito imponibile
9	Ceil(L(Quota)*-1)+1=L(RedEqR5C145)
9	Ceil(L(Quota)*-1)+2=L(RedEqR5C145)
 */
		comodo = reddito-L(quota_familiari);

		// When income exceeds the share but by less than the share, the share is overwritten with
		// that difference.
		if (comodo > 0 && comodo < L(quota_familiari))	inserisciCampo(quota_familiari, (comodo));
		if (comodo < 0 && Math.abs(comodo) < Math.abs(L(quota_familiari)))
		{
			comodo = Math.round(reddito*0.5);
			inserisciCampo(quota_familiari, (comodo));
		}
		// A negative gap exceeding the share by exactly 2 or 3 units resets the share to half the
		// income.
		if (comodo < 0 && L(quota_familiari) != 0) if ( Math.abs(comodo)==(Math.abs(L(quota_familiari))+2) || Math.abs(comodo)==(Math.abs(L(quota_familiari))+3))
		{
			comodo = Math.round(reddito*0.5);
			inserisciCampo(quota_familiari, (comodo));
		}
	}
}
