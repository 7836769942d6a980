/*
 * Behaves as QuadroRU except that preliquidaComponente is overridden with an empty body, so that
 * step does nothing here.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRU_ENC extends QuadroRU {

	public QuadroRU_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
		super(d, doc, quadroDaLiquidare, tipoMod);		
	}
	
	@Override
	protected  void preliquidaComponente() {}
	
}
