/*
 * Fills the RX carry-over slots for this form. Slot rigaIVACredito takes IVA_credito, slot 2 takes
 * RT row 45 column 003, and slot 12 takes RQ row 45 column 007. The CaselleQuadriCompilati section
 * runs in liquidaIntegrativa.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara {

	protected void impostaRiporti() {
		riporti[rigaIVACredito] = IVA_credito;
		riporti[2] = L("RT04500300000001");
		riporti[12] = L("RQ04500700000001");
	}
	
	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 12, 1, 19);
	}
}
