/*
 * Selects the first of the IQ, IP, IC, IE and IK quadri found in the document and runs its
 * congruence checks. It then always runs the IS, IR and frontespizio checks, passing the chosen
 * quadro to IR.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;

public class QuadroIX extends Quadro implements CostantiIRAP
{
  /**
   * Static and shared by every instance; set only while liquidaComponente runs in assistance mode
   * and cleared in the finally block.
   */
  public static boolean isCongruenza = false;

  @Override
  protected void liquidaComponente()
  {
    if (d.getInf().ASSISTENZA)
      isCongruenza = true;
      
    try
    {
      QuadroIRA quadroIRA = null;
      // Stays true when IP, IC or IE is chosen or no quadro is found; only IQ and IK set it to
      // false.
      boolean nonOperativi = true;

      if (doc.esisteQuadro("IQ"))
      {
        quadroIRA = new QuadroIQ(d, doc, "IQ");
        nonOperativi = false;
      }
      else if (doc.esisteQuadro("IP"))
      {
        quadroIRA = new QuadroIP(d, doc, "IP");
      }
      else if (doc.esisteQuadro("IC"))
      {
        quadroIRA = new QuadroIC(d, doc, "IC");
      }
      else if (doc.esisteQuadro("IE"))
      {
        quadroIRA = new QuadroIE(d, doc, "IE");
      }     
      else if (doc.esisteQuadro("IK"))
      {
        quadroIRA = new QuadroIK(d, doc, "IK");
        nonOperativi = false;
      }
      
      if (quadroIRA != null)
        quadroIRA.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
      
      new QuadroIS(d, doc, "IS").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
      // A fresh IS instance runs the component liquidation after the congruence check.
      new QuadroIS(d, doc, "IS").liquidaComponente();
      new QuadroIR(d, doc, "IR").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP, quadroIRA, nonOperativi);
      new Frontespizio(d, doc, "AN", 1, "XXXXXXXXXXX").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    finally
    {
      isCongruenza = false;
    }
  }
  
  public QuadroIX(Trace _d, ContenutoDocumento _doc, String quadroDaLiquidare)
  {
    super(_d, _doc, "IX", quadroDaLiquidare);
  }
}
