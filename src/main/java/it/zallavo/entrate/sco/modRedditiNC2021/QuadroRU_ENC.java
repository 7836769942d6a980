package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * RU section for this model, built on the general QuadroRU.
 */
public class QuadroRU_ENC extends QuadroRU {

	/**
	 * Costruttore.
	 * @param d trace della liquidazione.
	 * @param doc contenuto del documento.
	 * @param quadroDaLiquidare quadro da liquidare.
	 * @param tipoMod tipo di modello.
	 */
	public QuadroRU_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
		// All arguments are passed unchanged to QuadroRU.
		super(d, doc, quadroDaLiquidare, tipoMod);
	}

	/**
	 * Nessuna operazione di preliquidazione.
	 */
  @Override
	protected void preliquidaComponente() {
	}
	
}
