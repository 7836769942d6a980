/*
 * Before liquidation of the RS section, preliquidaComponente removes three cells from the
 * declaration: row 020 column 001, and column 010 of rows 021 and 022. The constructor passes "RS"
 * as the section code.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRS extends Quadro
{
  public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, "RS", quadroDaLiquidare);
  }

  protected void preliquidaComponente()
  {
    doc.dich.eliminaQuadroRigaColonna(quadro, "020", "001");
    doc.dich.eliminaQuadroRigaColonna(quadro, "021", "010");
    doc.dich.eliminaQuadroRigaColonna(quadro, "022", "010");
  }
}
