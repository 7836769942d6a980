package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The declaration-type boxes of the 2016 front page (B21 correttiva, B22 integrativa a favore,
 * B23 integrativa, B24 integrativa art. 2): at most one may be set. It is the
 * {@link CorrettivaIntegrativa} check in its form without quadri, as later years' liquidators
 * make it on the same boxes.
 */
public class TipoDichiarazioneCorrettivaIntegrativa extends CorrettivaIntegrativa {

	public TipoDichiarazioneCorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva,
			String integrativa_favore, String integrativa, String integrativa_art2) {
		// The four box codes are passed on unchanged and in the same order. Only the parent's last
		// argument is fixed to the empty string.
		super(d, doc, quadro, correttiva, integrativa_favore, integrativa, integrativa_art2, "");
	}
}
