/*
 * Checks the simplified-accounting business income in quadro RG for each module. The revenue total
 * RG012, the cost total RG024 and the result RG025 = RG012 − RG024 are each recomputed, stored
 * with inserisciCampo and compared at a blocking level. RG025 then feeds RedditoImpresa.
 * Subclasses supply the revenue checks, the plusvalenze field codes and an optional flat-rate
 * check, and may change the revenue and row 22 columns.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaSemplificata extends Sezione
{
  protected String quota_plusvalenze_col1;
  protected String quota_plusvalenze_col2;
  protected String quota_sopravvenienze;
  /**
   * This is the column of row 2 taken as total revenue, and only with 003 is column 002 also
   * checked against it.
   */
  protected String colonna_ricavi = "003";
  protected boolean partecipazione_societa_capitali = false;
  /**
   * This is the column holding the total of row 22, 37 by default, which is read when summing
   * RG024.
   */
  protected int num_colTotale_riga22 = 37;

  public DeterminazioneReddito_ImpresaSemplificata(Trace d, ContenutoDocumento doc)
  {
    super(d, doc, "RG");
  }

  protected void liquidaComponente()
  {
    // This is 4 in assistance mode and is used only by the first-module plusvalenze check.
    int rcAppo = d.getInf().CONFERMA;

    if (d.getInf().ASSISTENZA)
    {
      rcAppo = 4;
    }

    for (int m = 1; m <= doc.getMaxModulo(quadro); m++)
    {
      String modulo = Util.formNum(8, m);

      controlloRicaviComuni(modulo);
      // An amount in column 2 of row 4 requires a non-zero column 1, otherwise a blocking 1016 is
      // raised.
      if (doc.dich.esisteCampo("RG004002"+modulo) && (L("RG004001"+modulo) == 0))
      {
        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", "RG004001" + modulo, "", "");
      }
      Sezione sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 5);
      sez.liquida();
      
      if (m == 1)        // controlli solo nel primo modulo
      {
        sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RG006001", "RG006002", "RG007001", quota_plusvalenze_col1, quota_plusvalenze_col2, quota_sopravvenienze, rcAppo);
        sez.liquida();
      }
        
      if (L("RG006001"+modulo) > L("RG006002"+modulo))
      {
        DIA(d.getInf().CONFERMA, "4465", "RG006001"+modulo, S("RG006001"+modulo));
      }

      Riga r = new RigaAltriComponenti(d, doc, quadro, 10, m, 33, true);
      r.liquida(); 

      // RG011 with an amount is blocked (5549) when RG000003 of the module is zero.
      if (L("RG011001"+modulo) > 0 && L("RG000003"+modulo) == 0)
      {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5549", "RG011001"+modulo, S("RG011001"+modulo));
      }
      
      String codice = "RG012001"+modulo;
      // Row 2 is read in colonna_ricavi and row 10 through its column 33, while the other rows are
      // read in the fixed columns listed.
      long calcolato = L("RG002"+colonna_ricavi+modulo) + 
                       L("RG003001"+modulo) + 
                       L("RG004002"+modulo) + 
                       L("RG005003"+modulo) + 
                       L("RG006002"+modulo) + 
                       L("RG007001"+modulo) + 
                       L("RG008001"+modulo) + 
                       L("RG009001"+modulo) + 
                       L("RG010033"+modulo) + 
                       L("RG011001"+modulo);
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

      controlloRegimeForfetario(modulo);

      r = new MaggioreSommaColonne(d, doc, quadro, 21, m, 2, d.getInf().BLOCCANTE_NO_BP);
      r.liquida();

      r = new RigaAltriComponenti(d, doc, quadro, 22, m, num_colTotale_riga22, false);
      r.liquida();

      // Models starting with U61 skip the row 23 checker and read RG023001. Other models check row
      // 23 and read RG023002 in the cost total.
      String colonna_RG23 = "001";
      if (! d.getInf().getNomeModello().startsWith("U61"))
      {
        r = new MaggioreSommaColonne(d, doc, quadro, 23, m, 2, d.getInf().BLOCCANTE_NO_BP);
        r.liquida();
        colonna_RG23 = "002";
      }
        
      // Controllo RG024

      codice = "RG024001"+modulo;
      calcolato = L("RG013001"+modulo) + L("RG014001"+modulo) + L("RG015001"+modulo) + L("RG016001"+modulo) +
                  L("RG017001"+modulo) + L("RG018001"+modulo) + L("RG019001"+modulo) + L("RG020001"+modulo) +
                  L("RG021002"+modulo) + L("RG022"+Util.formNum(3, num_colTotale_riga22)+modulo) + L("RG023"+Util.formNum(3, colonna_RG23)+modulo);
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

      codice = "RG025001"+modulo;
      calcolato = L("RG012001"+modulo) - L("RG024001"+modulo);
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

      // Row 25, which holds the result just stored, is passed to RedditoImpresa together with
      // partecipazione_societa_capitali.
      sez = new RedditoImpresa(d, doc, this.getQuadro(), modulo, 25, partecipazione_societa_capitali);
      sez.liquida();
    }
  }

  /**
   * Each revenue column may not exceed the chosen total column. For example, with colonna_ricavi
   * 003, RG002001 = 500 and RG002003 = 400 raise 4477 for confirmation. The subclass revenue
   * checks follow.
   */
  private void controlloRicaviComuni(String modulo)
  {
    if (L("RG002001"+modulo) > L("RG002"+colonna_ricavi+modulo))
    {
      DIA(d.getInf().CONFERMA, "4477", "RG002001"+modulo, S("RG002001"+modulo));
    }
    if (colonna_ricavi.equals("003") && (L("RG002002"+modulo) > L("RG002"+colonna_ricavi+modulo)))
    {
      DIA(d.getInf().CONFERMA, "4477", "RG002002"+modulo, S("RG002002"+modulo));
    }
    controlloRicavi(modulo);
  }

  abstract protected void controlloRicavi(String modulo);

  /**
   * This is empty by default. Subclasses override it for a check that runs after RG012 is stored
   * and before the cost rows.
   */
  protected void controlloRegimeForfetario(String modulo)
    {}
}
