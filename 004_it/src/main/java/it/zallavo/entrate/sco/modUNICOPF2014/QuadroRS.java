package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.sco.common.v1.Trace;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.Quadro;

public class QuadroRS extends Quadro
{
  public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, "RS", quadroDaLiquidare);
  }

  /**
   * Before liquidation these three row and column cells are deleted from the return, so any value
   * entered there is not carried forward.
   */
  protected void preliquidaComponente()
  {
    doc.dich.eliminaQuadroRigaColonna(quadro, "020", "001");
    doc.dich.eliminaQuadroRigaColonna(quadro, "021", "010");
    doc.dich.eliminaQuadroRigaColonna(quadro, "022", "010");
  }
}
