/*
 * Liquidates the DI quadro through LiquidazioneGenerale. Its only own work is resetting output
 * fields before liquidation; the calculated-fields step is empty.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDIGenerale extends LiquidazioneGenerale {

  @Override
  protected void preliquidaComponente() {
    // Resets the output fields on every module up to getNumMaxMod before the later steps run.
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }
  
  public QuadroDIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    // The quadro name passed to the parent is always DI.
    super(d, doc, "DI", quadroDaLiquidare);    
  }

  protected void liquidaCalcolati() { }

}
