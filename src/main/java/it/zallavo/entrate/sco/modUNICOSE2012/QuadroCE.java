/*
 * Quadro CE for the ENC 2012 model forwards to the generic 2012 QuadroCE. The flag after
 * file_sezII is fixed to false and the last constructor flag to true.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;

import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2012.QuadroCE {

    public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, float[] aliquote, String file_sezII, boolean effettuaControlloNetta) {
        super(d, doc, quadroDaLiquidare , file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta,true);
    }
}
