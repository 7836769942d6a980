/*
 * Adapts the modUNICO2016 QuadroCE to this package by forwarding every constructor argument to it
 * unchanged, except one extra boolean that this class always passes as false.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2016.QuadroCE {

  public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda,
      long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte) {
    // The false sits between file_sezII and effettuaControlloNetta, so callers cannot set that
    // parent parameter from here.
    super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false,
        effettuaControlloNetta, effettuaControlloRedditoImposte);
  }

}
