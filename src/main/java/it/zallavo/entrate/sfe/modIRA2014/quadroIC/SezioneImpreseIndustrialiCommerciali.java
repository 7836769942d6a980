/*
 * Liquidates the industrial and commercial companies section of quadro IC through two
 * ListaComponenti, one over rows 1 to 6 and one over rows 7 to 14, which differ only in their last
 * flag; the production value is row 6 minus row 14.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA2014.ListaComponenti;

public class SezioneImpreseIndustrialiCommerciali extends Sezione implements CostantiIRAP
{
  public SezioneImpreseIndustrialiCommerciali(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in)
  {
    super(d_in, doc_in, quadro_in);
  }

  @Override
  protected void liquidaComponente()
  {
    //INIZIALIZZA LISTE CON RIGHE DA LIQUIDARE
    final ListaComponenti positiviImprese = new ListaComponenti(d, doc, quadro, 1, 6, false, true);
    positiviImprese.liquida();
    final ListaComponenti negativiImprese = new ListaComponenti(d, doc, quadro, 7, 14, false,
                                                                false);
    negativiImprese.liquida();
  }

  public long getTotaleProduzione()
  {
    return L("IC" + "006" + "001" + "00000001")
           - L("IC" + "014" + "001" + "00000001");
  }

  //IMPOSTA VALORI A ZERO
  protected void preliquidaComponente()
  {
    // Both fields read by getTotaleProduzione are seeded with the string "0" through the String
    // form of inserisciCampo.
    inserisciCampo("IC" + "006" + "001" + "00000001", "0");
    inserisciCampo("IC" + "014" + "001" + "00000001", "0");
  }

}
