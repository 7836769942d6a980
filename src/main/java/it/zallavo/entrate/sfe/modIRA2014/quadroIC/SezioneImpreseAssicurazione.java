/*
 * Exposes a production total built from rows 37 to 42 of quadro IC and runs no liquidation logic.
 * Every field code uses the fixed IC prefix, column 001 and module 00000001, whatever quadro the
 * constructor receives.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.CostantiIRAP;

/**
 * No checks are run; this section only supplies the total production.
 */
public class SezioneImpreseAssicurazione extends Sezione implements CostantiIRAP
{
  public SezioneImpreseAssicurazione(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in)
  {
    super(d_in, doc_in, quadro_in);
  }

  /**
   * The empty override means liquidating this section writes nothing, so the total always reads
   * the input values as they stand.
   */
  protected void liquidaComponente()
  {
    //NESSUN CONTROLLO
  }

  /**
   * For example, 100 + 50 + 20 + 10 - (30 + 5) gives 145.
   */
  public long getTotaleProduzione()
  {
    // Rows 37, 38, 40 and 42 minus rows 39 and 41.
    return L("IC" + "037" + "001" + "00000001")
           + L("IC" + "038" + "001" + "00000001")
           + L("IC" + "040" + "001" + "00000001")
           + L("IC" + "042" + "001" + "00000001")
           - (L("IC" + "039" + "001" + "00000001")
              + L("IC" + "041" + "001" + "00000001"));
  }
}
