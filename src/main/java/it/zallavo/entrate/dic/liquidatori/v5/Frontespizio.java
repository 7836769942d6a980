/*
 * A Quadro bound to section "AN" that forwards the section to liquidate and marks itself as
 * addable through setIsAggiungibile.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class Frontespizio extends Quadro {


    public Frontespizio(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(trace, doc, "AN", quadroDaLiquidare);
    }

    // -- COMPORTAMENTI --
    // -------------------

	@Override
	protected void setIsAggiungibile(){
    	isAggiungibile = true;
    }
}
