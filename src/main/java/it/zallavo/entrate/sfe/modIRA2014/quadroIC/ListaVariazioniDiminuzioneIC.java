/*
 * Checks the decreasing-variation rows of quadro IC and writes their total. liquidaComponente runs
 * two confirmation-level checks on rows 56 and 57, then recomputes the total and checks it against
 * the stored value. Each field is addressed by a code made of "IC", a three-digit row, a
 * three-digit column and the suffix 00000001.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.ListaVariazioni;

public class ListaVariazioniDiminuzioneIC extends ListaVariazioni
{
  public ListaVariazioniDiminuzioneIC(final Trace d_in, final ContenutoDocumento doc_in,
                                      final String quadro_in, final int primaRiga_in, final int ultimaRiga_in,
                                      final boolean voceMultipla_in)
  {
    // Uses the shorter base constructor, which takes no suffix, limit flag or starting amount.
    super(d_in, doc_in, quadro_in, primaRiga_in, ultimaRiga_in, voceMultipla_in, true, true);
  }

  //costruttore con flag limite var1Var2 e importo di partenza
  public ListaVariazioniDiminuzioneIC(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in,
                                      final int primaRiga_in, final int ultimaRiga_in,
                                      final boolean voceMultipla_in, final boolean verificaLimiteAltreVar_in,
                                      final long maggioriRicavi_in)
  {
    super(d_in, doc_in, quadro_in, primaRiga_in, ultimaRiga_in, voceMultipla_in, "00000001", verificaLimiteAltreVar_in,
          maggioriRicavi_in, true, true);
  }

  protected void liquidaComponente()
  {
    controlloAltreVariazioni();
    //CONTROLLO IAS
    controllaVariazioniIAS();
    controllaTotaleVariazioniInDimunuzione();
  }

  private void controllaTotaleVariazioniInDimunuzione()
  {
    // Rows 53 to 55 add column 1, but row 56 adds only column 2 and row 57 only column 3.
    final long calcolato = L("IC" + "053" + "001" + "00000001")
                           + L("IC" + "054" + "001" + "00000001")
                           + L("IC" + "055" + "001" + "00000001")
                           + L("IC" + "056" + "002" + "00000001")
                           + L("IC" + "057" + "003" + "00000001");
    final String codice = "IC" + Util.formNum(3, ultimaRiga) + "001" + "00000001";
    // The total goes into column 1 of the list's last row and is read back; any difference raises
    // blocking diagnostic 1018 with the field, its text and the computed value.
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
  }

  private void controlloAltreVariazioni()
  {
    final String codiceAltreVar = "IC" + "057" + "003" + "00000001";
    final long calcolato = L("IC" + "057" + "001" + "00000001")
                           + L("IC" + "057" + "002" + "00000001");
    final long altreVariazioni = L(codiceAltreVar);
    // Column 3 must be at least columns 1 plus 2: with 100 and 50 there, 120 raises confirmation
    // 4717 and 150 passes.
    if (altreVariazioni < calcolato)
      DIA(d.getInf().CONFERMA, "4717", codiceAltreVar, S(codiceAltreVar), calcolato);
  }

  private void controllaVariazioniIAS()
  {
    final String colonna1 = "IC05600100000001";
    final String colonna2 = "IC05600200000001";
    final long valoreC2 = L(colonna2);
    final long valoreC1 = L(colonna1);
    // Row 56 column 2 below column 1 raises confirmation 4733, quoting column 1's value.
    if (valoreC2 < valoreC1)
      DIA(d.getInf().CONFERMA, "4733", colonna2, S(colonna2), valoreC1);
  }
}
