/*
 * Handles rows 59 to 61 of quadro IC and writes their sum into row 62. Liquidation first asks for
 * confirmation (4605) on each nonzero row among 59 to 61 when rows 15 to 36 or 37 to 42 are filled
 * in. It then computes the total and checks it with severity 16.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.CostantiIRAP;

public class SezioneSocietaRegimeForfettario extends Sezione implements CostantiIRAP
{
  public SezioneSocietaRegimeForfettario(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in)
  {
    super(d_in, doc_in, quadro_in);
  }

  protected void liquidaComponente()
  {
    //SE COMPILATE LE SEZIONI BANCHE O ASSICURAZIONI, SEGNALA I CAMPI FORFETTARI VALORIZZATI
    if (doc.esisteSezione(quadro, 15, 36) || doc.esisteSezione(quadro, 37, 42))
      for (int i = 59; i < 62; i++)
      {
        // The bound stops before 62, so only rows 59, 60 and 61 are checked and the total row is
        // skipped.
        final String codicecampo = quadro + Util.formNum(3, i) + "001" + "00000001";
        if (L(codicecampo) != 0)
          DIA(d.getInf().CONFERMA, "4605",
              codicecampo, S(codicecampo));
      }

    controllaValoreDellaProduzione();
  }

  private void controllaValoreDellaProduzione()
  {
    final long produzioneForfetario = getTotaleProduzione();
    final String codice = "IC" + "062" + "001" + "00000001";
    // The sum is written before the check, so the check compares it with the value the field now
    // holds.
    inserisciCampo(codice, produzioneForfetario);
    // Row 62 must equal the sum of rows 59 to 61.
    controllaUguaglianza(codice, produzioneForfetario, 16);
  }

  public long getTotaleProduzione()
  {
    // For example, 1000 + 2000 + 500 gives 3500.
    return L("IC" + "059" + "001" + "00000001")
           + L("IC" + "060" + "001" + "00000001")
           + L("IC" + "061" + "001" + "00000001");
  }
}
