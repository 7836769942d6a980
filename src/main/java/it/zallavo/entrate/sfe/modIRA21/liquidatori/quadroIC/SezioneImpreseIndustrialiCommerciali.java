/*
 * Runs two component lists on quadro IC, rows 1-6 and rows 7-14, and exposes production as row 006
 * minus row 014, both column 001; preliquidaComponente zeroes those two fields first.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA21.ListaComponenti;

/**
 * Sezione imprese industriali e commerciali del quadro IC
 */
public class SezioneImpreseIndustrialiCommerciali extends Sezione implements CostantiIRAP 
{
  /**
   * Costruttore.
   * @param _d
   * @param _doc
   * @param quadro
   */
  public SezioneImpreseIndustrialiCommerciali(Trace _d, ContenutoDocumento _doc, String quadro)
  {
    super(_d, _doc, quadro);
  }
  
  @Override
  protected void liquidaComponente() 
  {
    // The lists are created afresh on every liquidation and run at once, positives first; their
    // two boolean flags differ only in the last one.
    ListaComponenti positiviImprese = new ListaComponenti(d, doc, quadro, 1, 6, false, true);
    positiviImprese.liquida();

    ListaComponenti negativiImprese = new ListaComponenti(d, doc, quadro, 7, 14, false, false);
    negativiImprese.liquida();
  }
  
  public long getTotaleProduzione()
  {
    return L("IC00600100000001") - L("IC01400100000001");
  }

  @Override
  protected void preliquidaComponente()
  {
    inserisciCampo("IC00600100000001", "0");
    inserisciCampo("IC01400100000001", "0");
  }
}
