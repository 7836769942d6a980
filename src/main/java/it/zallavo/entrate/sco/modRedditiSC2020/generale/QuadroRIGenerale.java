/*
 * Liquidates the RI quadro through LiquidazioneGenerale. Its only own work is resetting output
 * fields before liquidation; the calculated-fields step is empty.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRIGenerale extends LiquidazioneGenerale {

  public QuadroRIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    // The quadro name is always RI.
    super(d, doc, "RI", quadroDaLiquidare);
  }

  @Override
  protected void preliquidaComponente() {
    
    // Resetta i campi output da imputare
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }

  protected void liquidaCalcolati() { }

}
