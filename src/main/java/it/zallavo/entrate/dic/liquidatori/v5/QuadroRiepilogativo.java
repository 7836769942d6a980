/*
 * Quadro whose setIsAggiungibile sets it addable whether or not the quadro is present, so with no
 * quadro to check it is always addable.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroRiepilogativo extends Quadro {

	public QuadroRiepilogativo(Trace trace, ContenutoDocumento doc, String quadroAttuale, String quadroDaControllare) {
		super(trace, doc, quadroAttuale, quadroDaControllare);
	}

	@Override
	protected void setIsAggiungibile() {
		isAggiungibile = true;
	}
}
