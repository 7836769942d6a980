package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Correttiva/integrativa dei modelli Redditi: i tre campi correttiva, integrativa e integrativa
 * art. 2 (il modello non ha il campo degli errori contabili).
 */
public class CorrettivaIntegrativa extends it.zallavo.entrate.dic.liquidatori2025.CorrettivaIntegrativa {

	public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva, String integrativa,
			String integrativa_art2) {
		super(d, doc, quadro, correttiva, integrativa, integrativa_art2, "");
	}
}
