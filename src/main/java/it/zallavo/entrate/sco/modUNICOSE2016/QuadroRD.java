/*
 * Liquidates the RD section: preliquidaComponente initializes its output fields for numMaxMod
 * modules, then liquidaComponente runs two sections in a fixed order, SezCodAtt for this quadro
 * and then RedditoAttivitaAgricoleENC.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRD extends Quadro {

	public QuadroRD(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), this.numMaxMod);
	}

	@Override
	protected void liquidaComponente() {
		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();

		sez = new RedditoAttivitaAgricoleENC(d, doc);
		sez.liquida();
	}
}
