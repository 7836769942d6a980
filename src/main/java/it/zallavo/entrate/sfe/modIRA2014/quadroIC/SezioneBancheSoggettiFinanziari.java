/*
 * Computes and checks the banks and financial-entities section of quadro IC. preliquidaComponente
 * sets the derived rows 17, 20 and 26 to "0". liquidaComponente derives each of these rows from
 * the rows it depends on and writes it. Where the stored value differs from the computed one, it
 * raises blocking diagnostic 1018. The getTotaleProduzione methods read the section rows to give
 * the production value, split into a banks-and-financial-entities part and a part from rows 31 to
 * 36.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.CostantiIRAP;

public class SezioneBancheSoggettiFinanziari extends Sezione implements CostantiIRAP
{
  public SezioneBancheSoggettiFinanziari(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in)
  {
    super(d_in, doc_in, quadro_in);
  }

  @Override
  protected void liquidaComponente()
  {
    // Order matters: the intermediation margin in row 26 reads rows 17 and 20, so it must follow
    // the two checks that write them.
    controllaMargineDiInteresse();
    controllaCommissioniNette();
    controllaMargineDiIntermediazione();
  }

  public String getCodiceCampoMargineDiIntermediazione()
  {
    return "IC" + "026" + "001" + "00000001";
  }

  public String getCodiceCampoCommissioniNette()
  {
    return "IC" + "020" + "001" + "00000001";
  }

  public String getCodiceCampoMargineDiInteresse()
  {
    return "IC" + "017" + "001" + "00000001";
  }

  private void controllaMargineDiInteresse()
  {
    final String codice = getCodiceCampoMargineDiInteresse();
    // Example: 1000 in row 15 and 300 in row 16 give an interest margin of 700 in row 17.
    final long calcolato = L("IC" + "015" + "001" + "00000001")
                           - L("IC" + "016" + "001" + "00000001");
    inserisciCampo(codice, calcolato);
    final long margineInteresse = L(codice);
    if (margineInteresse != calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),
          calcolato);
  }

  private void controllaMargineDiIntermediazione()
  {
    final String codice = getCodiceCampoMargineDiIntermediazione();
    final long margineIntermediazioneCalcolato = getTotaleMargineDiIntermediazione();
    inserisciCampo(codice, margineIntermediazioneCalcolato);
    if (L(codice) != margineIntermediazioneCalcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),
          margineIntermediazioneCalcolato);
  }

  private void controllaCommissioniNette()
  {
    final String codice = getCodiceCampoCommissioniNette();
    final long calcolato = L("IC" + "018" + "001" + "00000001")
                           - L("IC" + "019" + "001" + "00000001");
    inserisciCampo(codice, calcolato);
    final long commissioniNette = L(codice);
    if (commissioniNette != calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),
          calcolato);
  }

  private long getTotaleMargineDiIntermediazione()
  {
    long margineIntermediazioneCalcolato = L(getCodiceCampoMargineDiInteresse())
                                           + L(getCodiceCampoCommissioniNette());
    // Adds rows 21 to 25 in column 1; the bound 26 is exclusive, so the target row itself is never
    // summed.
    for (int i = 21; i < 26; i++)
      margineIntermediazioneCalcolato += L(quadro + Util.formNum(3, i) + "001"
                                           + "00000001");
    return margineIntermediazioneCalcolato;
  }

  public long getTotaleProduzioneBancheAltriSoggettiFinanziari()
  {
    // Rows 17, 20 and 21 to 25 repeat the terms of the row 26 total, then row 30 is added and rows
    // 27 to 29 subtracted; row 26 itself is not read.
    return L("IC" + "017" + "001" + "00000001")
           + L("IC" + "020" + "001" + "00000001")
           + L("IC" + "021" + "001" + "00000001")
           + L("IC" + "022" + "001" + "00000001")
           + L("IC" + "023" + "001" + "00000001")
           + L("IC" + "024" + "001" + "00000001")
           + L("IC" + "025" + "001" + "00000001")
           + L("IC" + "030" + "001" + "00000001")
           - (L("IC" + "027" + "001" + "00000001")
              + L("IC" + "028" + "001" + "00000001")
              + L("IC" + "029" + "001" + "00000001"));
  }

  public long getTotaleProduzioneBancaItalia()
  {
    long produzioneBancaItalia = 0;
    // Inclusive bounds: six rows, 31 through 36, column 1, built from quadro rather than the
    // literal IC prefix.
    for (int i = 31; i <= 36; i++)
      produzioneBancaItalia += L(quadro
                                 + Util.formNum(3, i) + "001"
                                 + "00000001");
    return produzioneBancaItalia;
  }

  public long getTotaleProduzione()
  {
    return getTotaleProduzioneBancheAltriSoggettiFinanziari()
           + getTotaleProduzioneBancaItalia();
  }

  protected void preliquidaComponente()
  {
    //IMPOSTA VALORI A ZERO
    inserisciCampo("IC" + "017" + "001" + "00000001", "0");
    inserisciCampo("IC" + "020" + "001" + "00000001", "0");
    inserisciCampo("IC" + "026" + "001" + "00000001", "0");
  }
}
