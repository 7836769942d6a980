/*
 * Adapts the shared IRAP deductions logic to quadro IC: the constructor passes every argument to
 * DeduzioniIrap unchanged, and the only override builds the code of the Italy production-total
 * field from the quadro name and the total row, with column and module fixed.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;

public class DeduzioniIrapIC extends DeduzioniIrap {
  /**
   * The override below reads rigaTotaleValoreDellaProduzione back through the inherited field to
   * build the total code.
   */
  public DeduzioniIrapIC(int rc, DeduzioniMapping deduzioniMapping, Trace _d, ContenutoDocumento _doc, String quadroDaLiquidare,
      int rigaTotaleValoreDellaProduzione, long limiteDeduzioniEntro12Mesi, Long limiteDeduzioniOltre12Mesi) {
    super(rc, deduzioniMapping, _d, _doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioniEntro12Mesi, limiteDeduzioniOltre12Mesi);
  }
  
  @Override
  protected String getCodiceTotaleProduzioneItalia() {
    // Code is quadro + three-digit total row + "001" + module "00000001"; with row 60 on IC it
    // gives "IC06000100000001".
    return quadro + Util.formNum(3,  rigaTotaleValoreDellaProduzione) + Util.formNum(3, 1) + "00000001";
  }
}
