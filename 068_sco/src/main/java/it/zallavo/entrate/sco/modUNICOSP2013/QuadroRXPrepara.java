/*
 * Prepares the RX riporti for this model by filling slots 1 and 10 from RT047 column 3 and RQ049
 * column 7. For an integrativa it runs the CaselleQuadriCompilati section in place of the parent's
 * check.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends
		it.zallavo.entrate.sco.modUNICO2013.QuadroRXPrepara  {

	@Override
	protected void impostaRiporti() {
		riporti[1] = L("RT04700300000001");
		riporti[10] = L("RQ04900700000001");
	
	}

	// controllo delle caselle dei quadri compilati in caso di integrativa
	@Override
	protected void liquidaIntegrativa(){
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();		
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 10, 1, 41);
	}

}
