/*
 * Runs the CE quadro through QuadroCE, adding only a constructor that passes its arguments on to
 * the parent and fixes one extra boolean.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCEGenerale extends QuadroCE {


  public QuadroCEGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta,
      double[] aliquote, String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte) {
    // The literal false fills the parent parameter between file_sezII and effettuaControlloNetta,
    // so callers of this class cannot choose that value.
    super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta,
        effettuaControlloRedditoImposte);
  }

}
