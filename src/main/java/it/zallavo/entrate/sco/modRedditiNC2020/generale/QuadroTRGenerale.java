package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.TR.SezioneMonitoraggioValoriFiscaliIngresso;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTRGenerale extends LiquidazioneGenerale {
	
	public QuadroTRGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "TR", quadroDaLiquidare);
	}
	
	protected void liquidaCalcolati() {
	}

	/**
	 * calcolato is computed once, before the loop, and every module's TR002002 is checked against
	 * that same value.
	 */
	@Override
	protected void liquidaComponente() {
		// TR001001 del 1° modulo più somma di TR001002
		calcolato = round(sePositivo(D("TR001001" + "00000001") + sum("TR001002")));
		
		// TR002002
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			
			// codiceCampo is an inherited field, so it keeps the last module's code after the
			// loop.
			codiceCampo ="TR002002" + mod;
			// primo modulo o moduli con TR002001 > 0: deve valere il calcolato, altrimenti deve essere assente
			if (m <= 1 || (m > 1 && I("TR002001" + mod) > 0)) 
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					d.getInf().BLOCCANTE_NO_BP);
			else 
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// sezione di monitoraggio valori fiscali in ingresso
		Sezione sezMonitoraggio = new SezioneMonitoraggioValoriFiscaliIngresso(d, doc, "TR", usaWarning);
		// The monitoring section runs after the TR002002 checks and uses the inherited usaWarning
		// field.
		sezMonitoraggio.liquida();
	}
}
