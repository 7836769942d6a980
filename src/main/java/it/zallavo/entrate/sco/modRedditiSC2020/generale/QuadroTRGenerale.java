/*
 * Liquidates quadro TR. The rounded positive part of TR001 col 1 plus the sum of TR001 col 2 is
 * checked into TR002 col 2 of module 1 and of each later module whose TR002 col 1 is positive. All
 * other modules must leave that field empty. The fiscal values monitoring section is liquidated
 * last.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.TR.SezioneMonitoraggioValoriFiscaliIngresso;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTRGenerale extends LiquidazioneGenerale
{
	public QuadroTRGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, "TR", quadroDaLiquidare);
	}


	protected void liquidaCalcolati() {
		
	}

	protected void liquidaComponente()
	{
	
		calcolato=round(sePositivo(D("TR00100100000001")+sum("TR001002")));

		for(int m=1;m<=getNumMaxMod();m++)
		{
			String mod=Util.formNum(8,m);
			codiceCampo="TR002002"+mod;
			// Module 1 always gets the equality check; for later modules only a positive TR002 col
			// 1 in the same module selects it.
			if (m != 1 && !(m > 1 && I("TR002001"+mod)>0))
				controllaAssenza(codiceCampo,d.getInf().BLOCCANTE_NO_BP);
			else
				controllaUguaglianzaEIns(false, codiceCampo,"NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}

		Sezione sezMonitoraggio = new SezioneMonitoraggioValoriFiscaliIngresso(d, doc, "TR", usaWarning); 
		sezMonitoraggio.liquida();
	}
}
