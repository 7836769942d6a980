package it.zallavo.entrate.sco.liquidatori2019;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Correttiva/integrativa of the 2019 models: the correttiva, integrativa and integrativa art. 2
 * fields (these models have no accounting-error field).
 */
public class CorrettivaIntegrativa extends it.zallavo.entrate.dic.liquidatori2026.CorrettivaIntegrativa {

	public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva, String integrativa,
			String integrativa_art2) {
		super(d, doc, quadro, correttiva, integrativa, integrativa_art2, "");
	}
}
