/*
 * Ordinary liquidation run that registers the base liquidator, then the integral one if enabled,
 * then the summary quadro RN, all for the same section.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.LiquidatoreUNIIntegrale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreORD extends LiquidatoreUNI {
	
	public LiquidatoreORD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		// All supplier and send details are passed unchanged to LiquidatoreUNI.
		super(d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	@Override
	protected void liquidaModelloUnico() {
		Liquidatore base=new LiquidatoreUNIBase(d,doc,quadroDaLiquidare);
		aggiungi(base);
		// The integral liquidator is added only when the AltreCostanti.integrale switch is on;
		// otherwise the base liquidator is followed directly by RN.
		if (AltreCostanti.integrale){
			Liquidatore integrale=new LiquidatoreUNIIntegrale(d,doc,quadroDaLiquidare);
			aggiungi(integrale);
		}
		QuadroRiepilogativo qr = new QuadroRN(d ,doc,"RN",quadroDaLiquidare);
		aggiungi(qr);

	}

}
