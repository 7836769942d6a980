package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlla congruenza valori quadro con valore calcolato
 *
 */
public abstract class ControlloCongruenzaQuadro extends ControlloQuadro {

	/**
	 * Codice da riportare in caso di errore di calcolo
	 */
	protected int rcControllo;
	
	/**
	 * Costruttore
	 * @param d trace
	 * @param doc documento
	 * @param quadro quadro contabile
	 * @param soggetto soggetto
	 * @param rcControllo return code
	 */
	public ControlloCongruenzaQuadro(Trace d, ContenutoDocumento doc,
			QuadroDoc quadro, Soggetto soggetto, int rcControllo) {
		super(d, doc, quadro, soggetto);
		// The return code to report when the declared value does not match the calculated one.
		this.rcControllo = rcControllo;
	}

	
	@Override
	protected abstract void liquidaComponente();
	
}
