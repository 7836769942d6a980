/*
 * Cross-checks declared amounts against the matching amounts in a prospectus quadro and raises DIA
 * diagnostics where they disagree. The constructor completes the declared field codes with module
 * 00000001 and leaves the prospectus prefixes without a module. liquidaComponente finds the
 * prospectus module whose row 001 column 001 value equals this quadro and appends that module to
 * every prospectus code. Amounts may not fall below their quotas, and totals, when given, must
 * equal their complessive counterparts.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PlusvalenzeSopravvenienze extends Sezione
{
  /**
   * Empty totals mean the totals checks are skipped; prospectus-side prefixes stay without a
   * module until liquidaComponente picks one.
   */
  private String plusvalenze_col1       = "",
                 plusvalenze_col2       = "",
                 sopravvenienze         = "",
                 totale_plusvalenze_col1 = "",
                 totale_plusvalenze_col2 = "",
                 totale_sopravvenienze = "",
                 plusvalenze_complessive_col1  = "",
                 plusvalenze_complessive_col2  = "",
                 sopravvenienze_complessive  = "",
                 quota_plusvalenze_col1      = "",
                 quota_plusvalenze_col2      = "",
                 quota_sopravvenienze   = "";
  /**
   * Severity for most DIA calls; the value 4 also rules out the 344x codes.
   */
  private int rc;


  /**
   * Passes empty strings for the totals and complessive codes, so both totals branches of
   * liquidaComponente are skipped.
   */
  public PlusvalenzeSopravvenienze(
                Trace d, ContenutoDocumento doc, String quadro, String plusvalenze_col1, String plusvalenze_col2, 
                String sopravvenienze, String quota_plusvalenze_col1, String quota_plusvalenze_col2, 
                String quota_sopravvenienze, int rc)
    {
      this( d, doc, quadro, plusvalenze_col1, plusvalenze_col2, sopravvenienze, "", "", "", "", "",
              quota_plusvalenze_col1, quota_plusvalenze_col2, "", quota_sopravvenienze, rc);
    }



  public PlusvalenzeSopravvenienze(
            Trace d, ContenutoDocumento doc, String quadro, String plusvalenze_col1, String plusvalenze_col2, 
            String sopravvenienze, String tot_plusvalenze_col1, String tot_plusvalenze_col2,
            String tot_sopravvenienze, String plusvalenze_complessive_col1, String plusvalenze_complessive_col2, 
            String quota_plusvalenze_col1, String quota_plusvalenze_col2,
            String sopravvenienze_complessive, String quota_sopravvenienze, int rc)
    {
      super(d, doc, quadro);
      this.rc = rc;
      this.plusvalenze_col1 = plusvalenze_col1 + "00000001";
      this.plusvalenze_col2 = plusvalenze_col2 + "00000001";
      this.sopravvenienze = sopravvenienze + "00000001";
      // A total is completed only when its prefix has exactly eight characters; any other length,
      // empty included, leaves it empty and disables the totals checks.
      if (tot_plusvalenze_col1.length()==8) totale_plusvalenze_col1 = tot_plusvalenze_col1 + "00000001";
      if (tot_plusvalenze_col2.length()==8) totale_plusvalenze_col2 = tot_plusvalenze_col2 + "00000001";
      if (tot_sopravvenienze.length()==8) totale_sopravvenienze = tot_sopravvenienze + "00000001";
      this.plusvalenze_complessive_col1 = plusvalenze_complessive_col1;
      this.plusvalenze_complessive_col2 = plusvalenze_complessive_col2;
      this.quota_plusvalenze_col1 = quota_plusvalenze_col1;
      this.quota_plusvalenze_col2 = quota_plusvalenze_col2;
      this.sopravvenienze_complessive = sopravvenienze_complessive;
      this.quota_sopravvenienze = quota_sopravvenienze;
    }

  @Override
  protected void liquidaComponente( )
    {
      String modulo = "";
      String diagn;
      // The quota prefix must hold at least two characters, since its first two name the
      // prospectus quadro.
      String quadro_prospetto = quota_plusvalenze_col1.substring(0, 2);
      boolean trovato = false;
      // Models starting with RSC or RNC take module 1 without searching.
      if (d.getInf().getNomeModello().startsWith("RSC") || d.getInf().getNomeModello().startsWith("RNC"))
      {
        modulo = "00000001";
        trovato = true;
      }
      else
      {
        // Otherwise the loop stops at the first module whose row 001 column 001 equals this
        // quadro; if none matches, trovato stays false and only the last branch can fire.
        int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto);
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
          modulo = Util.formNum(8, indmod);
          if (S(quadro_prospetto + "001001" + modulo).equals(quadro))
          {
            trovato = true;
            break;
          }
        }
      }
      
      // RF shifts the assistance codes by four: 344+(4+4) gives 3448 and 344+(5+4) gives 3449, not
      // 3444 and 3445.
      int addendo = 0;
      if (quadro.equals("RF"))
        addendo = 4;
          
      if (trovato)
      {
        // The 344x codes need assistance, rc other than 4 and a prospectus in another quadro;
        // otherwise 3450 and 3451 apply.
        if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
          diagn = "344" + (4 + addendo);
        else
          diagn = "3450";
        if (D(plusvalenze_col2) < D(plusvalenze_col1))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1416", plusvalenze_col2, S(plusvalenze_col2), D(plusvalenze_col1));
        if (D(plusvalenze_col1) < D(quota_plusvalenze_col1 + modulo))
          DIA(rc, diagn, plusvalenze_col1, S(plusvalenze_col1), D(quota_plusvalenze_col1 + modulo));
        if (D(plusvalenze_col2) < D(plusvalenze_col1))
              DIA(d.getInf().BLOCCANTE_NO_BP, "1416", plusvalenze_col1, S(plusvalenze_col1), D(quota_plusvalenze_col1 + modulo));
        // Column 2 must cover both quotas together: quotas of 300 and 200 need at least 500.
        if (D(plusvalenze_col2) < D(quota_plusvalenze_col1 + modulo)+ D(quota_plusvalenze_col2 + modulo))
          DIA(rc, diagn, plusvalenze_col2, S(plusvalenze_col2), D(quota_plusvalenze_col1 + modulo) + D(quota_plusvalenze_col2 + modulo));
        if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
          diagn = "344" + (5 + addendo);
        else
          diagn = "3451";
        if (D(sopravvenienze) < D(quota_sopravvenienze + modulo))
          DIA(rc, diagn, sopravvenienze, S(sopravvenienze), D(quota_sopravvenienze + modulo));

        // Totals must match exactly, and col2 is compared with the sum of both complessive
        // columns; 1017 is replaced by 3446 or 3447 under the same assistance conditions.
        if (!totale_plusvalenze_col1.equals(""))
        {
          diagn = "1017";
          if (D(totale_plusvalenze_col2) < D(totale_plusvalenze_col1))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1416", totale_plusvalenze_col2, S(totale_plusvalenze_col2), D(totale_plusvalenze_col1));
          if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
            diagn = "3446";
          if (D(totale_plusvalenze_col1) != D(plusvalenze_complessive_col1 + modulo))
            DIA(rc, diagn, totale_plusvalenze_col1, S(totale_plusvalenze_col1), D(plusvalenze_complessive_col1 + modulo));
          if (D(totale_plusvalenze_col2) != D(plusvalenze_complessive_col1 + modulo) + D(plusvalenze_complessive_col2 + modulo))
            DIA(rc, diagn, totale_plusvalenze_col2, S(totale_plusvalenze_col2), D(plusvalenze_complessive_col1 + modulo) + D(plusvalenze_complessive_col2 + modulo));
          if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
            diagn = "3447";
          if (D(totale_sopravvenienze) != D(sopravvenienze_complessive + modulo))
            DIA(rc, diagn, totale_sopravvenienze, S(totale_sopravvenienze), D(sopravvenienze_complessive + modulo));
        }
      }
      else if (!totale_plusvalenze_col1.equals(""))
      {
        diagn = (d.getInf().ASSISTENZA && quadro.equals("RS"))?"3458":"3457";
        if (L(totale_plusvalenze_col1) != 0)
          DIA(rc, diagn, totale_plusvalenze_col1, "");
        else if (L(totale_plusvalenze_col2) != 0)
          DIA(rc, diagn, totale_plusvalenze_col2, "");
        else if (L(totale_sopravvenienze) != 0)
          DIA(rc, diagn, totale_sopravvenienze, "");
      }
    }
}
