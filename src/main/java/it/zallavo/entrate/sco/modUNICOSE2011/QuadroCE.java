/*
 * Forwards every argument to the shared QuadroCE unchanged and adds two fixed flags, false just
 * before effettuaControlloNetta and true after it. LiquidatoreU61 builds it only when ASSISTENZA
 * is set.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2011.QuadroCE {

    public QuadroCE(ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, float[] aliquote, String file_sezII, boolean effettuaControlloNetta) {
        super(doc, quadroDaLiquidare , file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta,true);
    }
}
