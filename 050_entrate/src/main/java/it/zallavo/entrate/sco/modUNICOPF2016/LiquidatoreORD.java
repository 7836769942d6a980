package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.QuadroRiepilogativo;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.LiquidatoreUNIIntegrale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class LiquidatoreORD extends LiquidatoreUNI {
	
	public LiquidatoreORD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	@Override
	protected void liquidaModelloUnico() {
		// The base checks run first; the full checks depend on the AltreCostanti.integrale flag;
		// the RN summary is added last so it follows all the other sections.
		Liquidatore base=new LiquidatoreUNIBase(d,doc,quadroDaLiquidare);
		aggiungi(base);
		if (AltreCostanti.integrale){
			Liquidatore integrale=new LiquidatoreUNIIntegrale(d,doc,quadroDaLiquidare);
			aggiungi(integrale);
		}
		QuadroRiepilogativo qr = new QuadroRN(d ,doc,"RN",quadroDaLiquidare);
		aggiungi(qr);

	}

}
