/*
 * Liquidator for the RT form: it initialises output fields and, unless isEnteNonResPost() holds,
 * requires RT to be absent.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRTGenerale extends LiquidazioneGenerale {

	public QuadroRTGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning) {
		super(d, doc, "RT", quadroDaLiquidare);
	}
	@Override	
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}
	protected void liquidaCalcolati() {
		if (!isEnteNonResPost()) {controllaAssenzaQuadro("RT"); return;}
	}
}
