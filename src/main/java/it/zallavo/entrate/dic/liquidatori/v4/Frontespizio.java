/*
 * Represents quadro AN as a Quadro, passing the fixed code "AN" and the quadro to liquidate to the
 * parent, and always marks itself as addable.
 */
package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *	Quadro AN
 *
 */
public class Frontespizio extends Quadro {
	public Frontespizio(final Trace t, final ContenutoDocumento contenuto, final String quadroDaLiquidare) {
		super(t,contenuto, "AN", quadroDaLiquidare);
	}
	
	/**
	 * Setta la proprieta isAggiungibile.
	 */
	@Override
	protected void setIsAggiungibile() {
		this.isAggiungibile = true;
	}
}
