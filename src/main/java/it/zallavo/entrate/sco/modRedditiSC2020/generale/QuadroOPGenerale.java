/*
 * Liquidates the OP quadro through LiquidazioneGenerale. The component and calculated steps are
 * empty, so its only own work is resetting output fields before liquidation.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOPGenerale extends LiquidazioneGenerale {

  public QuadroOPGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    // The quadro name is always OP.
    super(d, doc, "OP", quadroDaLiquidare);    
  }

  protected void liquidaCalcolati() { }

  @Override
  protected void liquidaComponente() { }

  @Override
  protected void preliquidaComponente() {
    
    // Resetta i campi output da imputare
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    
  }

}
