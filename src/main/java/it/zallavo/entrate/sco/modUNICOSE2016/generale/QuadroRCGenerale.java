package it.zallavo.entrate.sco.modUNICOSE2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RC of the 2016 ENC model: the 2015 ENC general checks (same base class), in the form the
 * 2016 quadro calls them: built with the warning flag, and with the <code>liquidaCalcolati</code>
 * step that the 2016 quadri fill in and call before the general checks.
 */
public class QuadroRCGenerale extends it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRCGenerale {

	public QuadroRCGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	protected void liquidaCalcolati() {
	}
}
