/*
 * Liquidates the GC quadro through QuadroLiquidazioneG, with taxable income fixed at zero and no
 * carried-forward loss diagnostic. After liquidation it runs two sections: rows 12 to 14 for
 * consolidation surpluses, then rows 23 to 26 for credits to impute. Each section gets a return
 * code built the same way from InfRedditi.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneEccedenzeTrasferiteConsolidato;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGCGenerale extends QuadroLiquidazioneG {

  @Override
  protected void determinaREDDITO_IMP() {    
    // REDDITO_IMP is zero whatever the quadro contains.
    REDDITO_IMP = 0;    
  }

  @Override
  protected void controllaPerditaRiportabile(long perdita) {  }

  protected void liquidaCalcolati() {
        
  }

  @Override
  public void postliquida() {

    // Return code for the section: CONFERMA by default, replaced by 4 when ASSISTENZA is set.
    int rc = ((InfRedditi) d.getInf()).CONFERMA;
    if (((InfRedditi) d.getInf()).ASSISTENZA)
      rc = 4;

    // Liquidates rows 12 to 14 of each module up to getNumMaxMod, with rc passed as the return
    // code.
    Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro, getNumMaxMod(), 12, 14, rc);
    sez.liquida();

    rc = ((InfRedditi) d.getInf()).CONFERMA;
    if (((InfRedditi) d.getInf()).ASSISTENZA)
      rc = 4;

    // Liquidates rows 23 to 26, which also receive DATA_FINE from InfRedditi.
    sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 23, 26, rc, ((InfRedditi) d.getInf()).DATA_FINE);
    sez.liquida();

  }
  
  public QuadroGCGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    // The quadro name is fixed to GC.
    super(d, doc, "GC", quadroDaLiquidare);    
  }

  @Override
  protected void preliquidaComponente() {

    // Resetta i campi output da imputare
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    
  }

}
