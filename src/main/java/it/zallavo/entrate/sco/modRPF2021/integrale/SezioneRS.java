/*
 * Runs the RS quadro checks once per module, from 1 up to the maximum module count, building each
 * field code from the quadro, a three-digit row, a three-digit column and the eight-digit module.
 * Each pass checks that row 1 names a present quadro when other rows are filled. It also validates
 * exemption rows 6 and 7 and their total, runs the patent box subsection, and checks the required
 * columns of several later rows. After the loop, the RS490 column 1 code of module 1 is
 * format-checked.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezionePatentBox;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SezioneRS extends Sezione {

  public SezioneRS(Trace d, ContenutoDocumento doc, long numMaxMod) {
    super(d, doc, "RS", numMaxMod);
  }

  @Override
  protected void liquidaComponente() {
    // In assistenza alcuni diagnostici usano un codice di ritorno diverso
    int rcAppoggio = d.getInf().CONFERMA;
    // Only diagnostics 4554 and 4558 take rcAppoggio; the others keep fixed return codes.
    if (d.getInf().ASSISTENZA)
      rcAppoggio = 4;
    
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);

      boolean flagRS1 = false;
      // Rows 2 to 7 and 14 to 20 count here, while rows 8 to 13 are skipped; if any one of them is
      // present, RS001 column 1 becomes required.
      for (int indriga = 2; indriga <= 20; indriga++) {
        if (indriga <= 7 || indriga > 13) {
          if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo)) {
            flagRS1 = true;
          }
        }
      }

      if ((flagRS1) && (!doc.dich.esisteCampo("RS001001" + modulo))) {
        DIA(d.getInf().CONFERMA, "1016", "RS001001" + modulo, "");
      }

      // RS001 column 1 must name a quadro present in the declaration, otherwise 4554 is raised.
      if (doc.dich.esisteCampo("RS001001" + modulo)
          && !doc.dich.esisteQuadro(S("RS001001" + modulo))) {
        DIA(rcAppoggio , "4554", quadro + "001001" + modulo, S(quadro + "001001" + modulo));
      }

      if (doc.dich.esisteQuadroRigaModello(quadro + "002" + modulo)
          || doc.dich.esisteQuadroRigaModello(quadro + "003" + modulo)
          || doc.dich.esisteQuadroRigaModello(quadro + "004" + modulo)
          || doc.dich.esisteQuadroRigaModello(quadro + "005" + modulo)) {
        // Rows 2 to 5 expect RS001 to name RF or RG; any other value only raises a warning.
        if (!S("RS001001" + modulo).equals("RF") && !S("RS001001" + modulo).equals("RG")) {
          DIA(d.getInf().WARNING_CONTROLLI, "4555", quadro + "001001" + modulo,
              S(quadro + "001001" + modulo));
        }
      }

      if ((!doc.dich.esisteQuadroRiga(quadro + "006")) && !doc.dich.esisteQuadroRiga(quadro + "007")
          && (L("LM00000300000001") != 0)) {
        DIA(4, "4556", quadro + "001001" + modulo, S(quadro + "001001" + modulo));
      }

      long totQuotaRedditoEsente_ZFU = 0;

      // Rows 6 and 7 share the same checks: column 2 above 50 raises 1027, column 3 may be
      // negative only when column 2 is exactly 50, and column 5 must not be below column 6.
      for (int indriga = 6; indriga <= 7; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {

          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
          }

          if (D(quadro + riga + "002" + modulo) > 50) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "002" + modulo,
                S(quadro + riga + "002" + modulo));
          }
          if (D(quadro + riga + "002" + modulo) != 50
              && D(quadro + riga + "003" + modulo) < 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4557", quadro + riga + "003" + modulo,
                S(quadro + riga + "003" + modulo));
          }

          if (D(quadro + riga + "005" + modulo) < D(quadro + riga + "006" + modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1410", quadro + riga + "005" + modulo,
                S(quadro + riga + "006" + modulo));
          }
          // Summed, so when both rows 006 and 007 exist column 4 of both is counted.
          totQuotaRedditoEsente_ZFU += L(quadro + riga + "004" + modulo);
        }
      }
      if (totQuotaRedditoEsente_ZFU > 0) {
        String codice;
        // The total is reported on row 6 column 4 when that field exists, otherwise on row 7
        // column 4; for example, 30 and 40 give 70, which is checked against RS284 column 6 of
        // module 1.
        if (doc.dich.esisteCampo(quadro + "006004" + modulo)) {
          codice = quadro + "006004" + modulo;
        } else {
          codice = quadro + "007004" + modulo;
        }

        String valore_totale = Util.format(totQuotaRedditoEsente_ZFU);

        if (totQuotaRedditoEsente_ZFU > D(quadro + "284006" + "00000001")) {
          DIA(rcAppoggio, "4558", codice, valore_totale,
              S(quadro + "284004" + "00000001"));
        }
      }

      // With quadro LM present, any of columns 1 to 5 in rows 8 and 9 of module 1 draws
      // confirmation 4559.
      if (doc.esisteQuadro("LM")) {
        for (int indriga = 8; indriga <= 9; indriga++)
          for (int indcolonna = 1; indcolonna <= 5; indcolonna++) {
            String codice = quadro + Util.formNum(3, indriga) + Util.formNum(3, indcolonna)
                + "00000001";
            if (doc.esisteCampo(codice))
              DIA(d.getInf().CONFERMA, "4559", codice, S(codice));
          }
      }

      String riga = "033";
      if ((doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
          && (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
      }

      riga = "040";
      if ((doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
          && (!doc.esisteQuadro("LM"))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4560", quadro + riga + "001" + modulo, "");
      }

      // The patent box subsection is built and run inside the loop, so once per module, with rows
      // 142, 146 and 147.
      Sezione sez = new SezionePatentBox(d, doc, quadro, 142, 146, 147);
      sez.liquida();

      String codice = quadro + "148001" + "00000001";
      if ((!doc.esisteCampo(codice)) && (doc.esisteQuadroRigaModello(quadro, "148", modulo))) {
        DIA(d.getInf().CONFERMA, "1016", quadro + "148001" + "00000001", "");
      }

      for (int r = 371; r <= 373; r++) {
        riga = Util.formNum(3, r);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
          }
          if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
          } 
        }
      }

      riga = "382";
      // Row 382 column 000 together with the section spanning rows 375 to 381 raises 1812.
      if ((doc.dich.esisteCampo(quadro + riga + "000" + modulo))
          && (doc.esisteSezione("RS", 375, 381))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1812", quadro + riga + "000" + modulo, "");
      }

      riga = "480";
      // Columns 1 and 2 of row 480 must be filled together; whichever one is missing is reported.
      if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)
          && doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
      }

      if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
          && !doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
      }      

    }
    
    // Meccanismo frontaliero
    String codice = quadro + "490001" + "00000001";
    // Checked once after the loop, on module 1 only.
    if (doc.esisteCampo(codice)) {
      controllaMeccanismoFrontaliero(codice);
    }
  }
  
  /**
   * Verifica il formato del codice del meccanismo frontaliero.
   */
  public void controllaMeccanismoFrontaliero(String codiceCampo) {
    // The code must be a two-letter country prefix, then A, a year from 2020 to 2099, and a month
    // and day with day limits per month (February up to 29 in every year), followed by six capital
    // letters or digits; ITA20210615ABC123 matches.
    Pattern p =
        Pattern.compile(
            ("(AT|BE|BG|BG|CY|CZ|DE|DK|EE|ES|FI|FR|GB|GR|HR|HU|IE|IT|LT|LU|LV|MT|NL|PL|PT|PT|RO|SE|SI|SK)"
                + "A20[2-9][0-9](((0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)([0][1-9]|[12][0-9]|"
                + "30))|((02)(0[1-9]|1[0-9]|2[0-9])))[A-Z0-9]{6}"));
    // matches() needs the whole value to fit the pattern, so extra characters before or after make
    // it fail.
    Matcher matcher = p.matcher(S(codiceCampo));
    if (!matcher.matches()) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3001", codiceCampo, S(codiceCampo), "");
    }
  }
}
