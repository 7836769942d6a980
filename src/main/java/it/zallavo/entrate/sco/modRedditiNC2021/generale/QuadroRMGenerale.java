package it.zallavo.entrate.sco.modRedditiNC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RM - Crediti d'imposta
 *
 */
public class QuadroRMGenerale extends LiquidazioneGenerale {

	/**
	 * <p>Costruttore della classe</p>
	 *
	 * @param d                   Trace
	 * @param doc                 ContenutoDocumento
	 * @param quadroDaLiquidare   String
	 * @param usaWarning          boolean, non utilizzato
	 */
	public QuadroRMGenerale(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final boolean usaWarning) {
		// The usaWarning parameter is accepted for a uniform signature but ignored.
		super(d, doc, "RM", quadroDaLiquidare);
	}


	
	/**
	 * Il quadro è interamente campionatario.
	 */
	@Override
	protected void preliquidaComponente() {
	}

	
	/**
	 * No calculations: every field of this quadro is taken as entered.
	 */
	@Override
	protected void liquidaComponente() {
	}


	/**
	 * Left empty on purpose, as the quadro has no calculated fields.
	 */
	protected void liquidaCalcolati() {
	}
	
	
}
