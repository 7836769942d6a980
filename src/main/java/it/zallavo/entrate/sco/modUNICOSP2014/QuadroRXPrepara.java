/*
 * Overrides two hooks of the inherited RX preparation: it loads carry-over amounts from RT103003
 * and RQ049007 into the parent's riporti array, and runs the CaselleQuadriCompilati section as the
 * integrative step.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Quadro Prepara RX del Modello UNICO SP 2014.
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {
	/**
	 * Only slots 1 and 10 of riporti are written here; each reads the field from the first module.
	 */
	protected void impostaRiporti() {
		// riporto da RT103003
		riporti[1] = L("RT10300300000001");

		// riporto da RQ049007
		riporti[10] = L("RQ04900700000001");
	}
	
	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 10, new int[1], 41);
	}
}
