/*
 * Adapts the DeduzioniIrapIP deduction logic to quadro IC and changes only how the field code for
 * total production value is built; the constructor forwards every argument unchanged to the
 * parent.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA2014.quadroIP.DeduzioniIrapIP;

public class DeduzioniIrapIC extends DeduzioniIrapIP
{
  public DeduzioniIrapIC(final int quadro_in, final DeduzioniMapping deduzioni_in, final Trace d_in,
                         final ContenutoDocumento doc_in,
                         final String quadroDaLiquidare_in,
                         final int rigaTotaleValoreDellaProduzione_in, final long limiteDeduzioni_in,
                         final long limiteDeduzioniOltre12Mesi_in)
  {
    super(quadro_in, deduzioni_in, d_in, doc_in, quadroDaLiquidare_in,
            rigaTotaleValoreDellaProduzione_in,
            limiteDeduzioni_in,
            limiteDeduzioniOltre12Mesi_in);
  }

  /**
   * The code joins quadro, the total-production row number and column 1, each formatted by
   * Util.formNum(3, ...), with the fixed suffix 00000001.
   */
  protected String getCodiceTotaleProduzioneItalia()
  {
    return quadro + Util.formNum(3, rigaTotaleValoreDellaProduzione) + Util.formNum(3, 1) + "00000001";
  }
}
