package it.zallavo.entrate.sco.modUNICOSE2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RF of the 2016 ENC model: the 2016 general RF checks of the SC model (same year, same
 * base class), in the form the 2016 ENC quadro calls them: built with the warning flag, and with
 * the <code>liquidaCalcolati</code> step that the 2016 quadri fill in and call before the general
 * checks.
 */
public class QuadroRFGenerale extends it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRFGenerale {

	public QuadroRFGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	protected void liquidaCalcolati() {
	}
}
