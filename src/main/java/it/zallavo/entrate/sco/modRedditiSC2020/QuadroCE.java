/*
 * Liquidates quadro CE through the 2020 QuadroCE, changing only one constructor argument.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Il riquadro si occupa di liquidare il quadro CE
 *
 */

public class QuadroCE extends it.zallavo.entrate.sco.modRedditi2020.QuadroCE {

    public QuadroCE( Trace d,
                     ContenutoDocumento doc,
                     String quadroDaLiquidare,
                     String file_sezI,
                     long reddito_complessivo,
                     long imposta_lorda,
                     long imposta_netta,
                     double aliquote[],
                     String file_sezII,
                     boolean effettuaControlloNetta,
                     boolean effettuaControlloRedditoImposte) {
        // Forwards every argument unchanged and adds a false literal before
        // effettuaControlloNetta; the superclass defines what that flag controls.
        super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta, effettuaControlloRedditoImposte);

    }
}
