/*
 * Computes RD016 as the income in RD014 less the family share in RD015, scaled by a percentage
 * chosen by row 000 column 002. Before that, QuotaFamiliari checks the share and may rewrite it.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleImprenditore extends Sezione
{	
	public RedditoAttivitaAgricoleImprenditore(Trace d,ContenutoDocumento doc)
	{
		super(d,doc,"RD");
	}
	
	protected void preliquidaComponente()
	{
		inserisciCampo("RD01600100000001",0.0);
		inserisciCampo("RD01800100000001",0.0);
	}
	
	@Override
	protected void liquidaComponente() 
	{
		double comodo=0;
		int tolleranza=0;
		
		// pre liquidazione
		Sezione sez=new QuotaFamiliari(d,doc,quadro,L("RD01400100000001"),"RD01500100000001");
		// Runs before the calculation, so any rewrite of RD015 it makes comes before the read
		// below.
		sez.liquida();

		// il calcolo è (redditi - quota degli altri familiari) per l'aliquota della casella
		String codice="RD01600100000001";
		double aliquota=100d;
		// Code 1 gives 50%, 2 gives 30%, 4 gives 10%, any other 100%, and every nonzero code
		// allows a tolerance of 1. For example, 1000 less 200 at code 2 gives 240.
		if (I(quadro+"000002"+"00000001")!=0)tolleranza=1;
		if (I(quadro+"000002"+"00000001")==1)aliquota=50d;
		else if (I(quadro+"000002"+"00000001")==2)aliquota=30d;
		else if (I(quadro+"000002"+"00000001")==4)aliquota=10d;
		comodo=(L("RD01400100000001")-L("RD01500100000001"))*aliquota/100d;
		inserisciCampo(codice,comodo);
		controllaMoltiplicazione(codice,comodo,d.getInf().BLOCCANTE_NO_BP,tolleranza);
	}
}
