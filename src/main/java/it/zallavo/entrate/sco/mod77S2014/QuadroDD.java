/*
 * Binds the generic Quadro liquidator to quadro code DD, passing the trace, document content and
 * requested quadro to the superclass.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroDD extends Quadro {

    public QuadroDD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "DD", quadroDaLiquidare);
    }
}
