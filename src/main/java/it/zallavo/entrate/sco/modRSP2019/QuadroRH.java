/*
 * Checks and totals the foreign-income rows of quadro RH, building every field key as quadro code,
 * row, column and module, so "RH" + "007" + "001" + "00000001" is the literal key RH00700100000001
 * used later. preliquidaComponente seeds several module-1 total keys with 0.0. liquidaComponente
 * scans rows 1 to 6 of each module and checks required columns and column limits. It sums amounts
 * by the type code in column 002, then writes totals and derived values into rows 7 to 15 of
 * module 1. Each written value is compared with L of the same key and, on a mismatch, a code goes
 * to DIA.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * QuadroRH: per evidenziare e distinguere i redditi prodotti all'estero
 *
 */
public class QuadroRH extends Quadro {
  /**
   * Set only by the four-argument constructor; the three-argument constructor leaves it at 0.
   */
  int rc;

  public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
    super(d, doc, "RH", quadroDaLiquidare);
    this.rc = rc;
  }

  @Override
  protected void preliquidaComponente() {

    // Writes 0.0 under these total keys of module 1, using the same key layout that
    // liquidaComponente later reads back by literal.
    inserisciCampo(quadro + "007" + "001" + "00000001", 0.0);
    inserisciCampo(quadro + "007" + "002" + "00000001", 0.0);
    inserisciCampo(quadro + "008" + "001" + "00000001", 0.0);
    inserisciCampo(quadro + "010" + "004" + "00000001", 0.0);

    inserisciCampo(quadro + "012" + "003" + "00000001", 0.0);
    inserisciCampo(quadro + "013" + "001" + "00000001", 0.0);
    inserisciCampo(quadro + "014" + "001" + "00000001", 0.0);
    inserisciCampo(quadro + "015" + "001" + "00000001", 0.0);
    inserisciCampo(quadro + "016" + "001" + "00000001", 0.0);
  }

  @Override
  protected void liquidaComponente() {
    long RH007001 = 0;
    long RH007002 = 0;
    long RH008001 = 0;
    long RH008002 = 0;
    long RH009001 = 0;
    long RH012001 = 0;
    long RH013001 = 0;
    long RH011001 = 0;
    long sommaColonna7 = 0;
    long sommaColonna8 = 0;

    String rigaCorrente = null;
    String modulo = null;

    // Walks modules 1 to getNumMaxMod() and rows 1 to 6. A row missing from a module is skipped
    // entirely, so an empty module adds nothing to any sum.
    for (int numMod = 1; numMod <= getNumMaxMod(); numMod++) {

      modulo = Util.formNum(8, numMod);

      for (int indRiga = 1; indRiga < 7; indRiga++) {
        rigaCorrente = Util.formNum(3, indRiga);

        if (doc.dich.esisteQuadroRigaModello(quadro + rigaCorrente + modulo)) {
          // Every present row needs columns 001 and 002; a missing one passes code 1016 or 5137
          // with the missing key.
          if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "001" + modulo, "", "");
          }
          if (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo)) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5137", quadro + rigaCorrente + "002" + modulo, "", "");
          }
          // The column-002 type code decides which accumulators below receive the row's amounts.
          long dichiarato = L(quadro + rigaCorrente + "002" + modulo); // fondamentale per i successivi controlli

          // Column 003 is required only for type codes 1 to 4. For example, type 5 with no column
          // 003 passes no code here.
          if (!doc.esisteCampo(quadro + rigaCorrente + "003" + modulo) && (L(quadro + rigaCorrente + "002" + modulo) == 1 || L(quadro + rigaCorrente + "002" + modulo) == 2
                  || L(quadro + rigaCorrente + "002" + modulo) == 3 || L(quadro + rigaCorrente + "002" + modulo) == 4)) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo, "", "");
          }
          if (dichiarato > 0 && dichiarato < 5 && !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo, "", "");
          }
          // Column 006 is compared with column 004: a positive 006 while 004 is not positive
          // passes 5181, and 005 equal to 1 while 004 is not negative passes 5283.
          if (L(quadro + rigaCorrente + "004" + modulo) <= 0 && L(quadro + rigaCorrente + "006" + modulo) > 0) {
            DIA(((InfRedditi) d.getInf()).CONFERMA, "5181", quadro + rigaCorrente + "006" + modulo, S(quadro + rigaCorrente + "006" + modulo), "");
          }
          if (L(quadro + rigaCorrente + "004" + modulo) >= 0 && L(quadro + rigaCorrente + "005" + modulo) == 1) {
            DIA(((InfRedditi) d.getInf()).CONFERMA, "5283", quadro + rigaCorrente + "005" + modulo, "", "");
          }

          // Type 4 or 8 with a negative column 004 passes warning code 3798.
          if ((L(quadro + rigaCorrente + "002" + modulo) == 4 || L(quadro + rigaCorrente + "002" + modulo) == 8) && L(quadro + rigaCorrente + "004" + modulo) < 0) {
            DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "3798", quadro + rigaCorrente + "004" + modulo, S(quadro + rigaCorrente + "004" + modulo));
          }
          // Columns 006 and 007 may not exceed a positive column 004 (codes 5150 and 5158); when
          // 004 is zero or negative these two checks are skipped.
          if (L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "006" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) {
            DIA(((InfRedditi) d.getInf()).CONFERMA, "5150", quadro + rigaCorrente + "006" + modulo, S(quadro + rigaCorrente + "006" + modulo), "");
          }
          if (L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "007" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) {
            DIA(((InfRedditi) d.getInf()).CONFERMA, "5158", quadro + rigaCorrente + "007" + modulo, S(quadro + rigaCorrente + "007" + modulo), "");
          }

          // Example of a type-1 row with 004 = -500 and 006 = 100: RH007001 gains 100, RH007002
          // gains nothing because 004 is not positive, and RH008002 gains 500. A type-3 row with
          // 004 = 1200 and 006 = 200 adds 200 to RH007001 and 1200 to RH007002.
          if (L(quadro + rigaCorrente + "002" + modulo) == 1 || L(quadro + rigaCorrente + "002" + modulo) == 3) {
            RH007001 += L(quadro + rigaCorrente + "006" + modulo);
          }
          if ((dichiarato == 1 || dichiarato == 3 || dichiarato == 5 || dichiarato == 6) && L(quadro + rigaCorrente + "004" + modulo) > 0) {
            RH007002 += L(quadro + rigaCorrente + "004" + modulo);
          }
          if (dichiarato == 3 && L(quadro + rigaCorrente + "004" + modulo) < 0) {
            RH008001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
          }
          if (dichiarato == 1 && L(quadro + rigaCorrente + "004" + modulo) < 0) {
            RH008002 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
          }
          // Types 2/7 and 4/8 add column 004 with its sign, so negative amounts reduce RH012001
          // and RH013001.
          if (dichiarato == 2 || dichiarato == 7) {
            RH012001 += L(quadro + rigaCorrente + "004" + modulo);
          }
          if (dichiarato == 4 || dichiarato == 8) {
            RH013001 += L(quadro + rigaCorrente + "004" + modulo);
          }
          // Columns 007 and 008 are summed for every present row whatever its type, and later feed
          // rows 14 and 15.
          sommaColonna7 += L(quadro + rigaCorrente + "007" + modulo);
          sommaColonna8 += L(quadro + rigaCorrente + "008" + modulo);
        }
      }
    }

    // Liquidazioni

    inserisciCampo(quadro + "007" + "001" + "00000001", RH007001);

    // Each total passes code 1018 when the stored value differs, except RH008002, which uses 5284.
    if (L("RH00700100000001") != RH007001) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700100000001", S("RH00700100000001"), RH007001);
    }

    inserisciCampo(quadro + "007" + "002" + "00000001", RH007002);

    if (L("RH00700200000001") != RH007002) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700200000001", S("RH00700200000001"), RH007002);
    }
    inserisciCampo(quadro + "008" + "001" + "00000001", RH008001);

    if (L("RH00800100000001") != RH008001) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00800100000001", S("RH00800100000001"), RH008001);
    }

    inserisciCampo(quadro + "008" + "002" + "00000001", RH008002);

    if (L("RH00800200000001") != RH008002) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5284", "RH00800200000001", S("RH00800200000001"), RH008002);
    }
    // Expected RH009 total is RH008001 + RH008002 - (RH007002 - RH007001), floored at 0. With 300,
    // 500, 1200 and 200: 800 - 1000 = -200, clamped to 0. RH009001 + RH009002 must equal it
    // (5285), and each must not exceed its counterpart in row 8 (5286, 5288).
    long calcolatoRH009 = L("RH00800100000001") + L("RH00800200000001") - (L("RH00700200000001") - L("RH00700100000001"));
    if (calcolatoRH009 < 0) {
      calcolatoRH009 = 0;
    }
    if (L("RH00900100000001") + L("RH00900200000001") != calcolatoRH009) {
      DIA(((InfRedditi) d.getInf()).CONFERMA, "5285", "RH00900100000001", Util.format(L("RH00900100000001") + L("RH00900200000001")), calcolatoRH009);
    }
    if (L("RH00900100000001") > L("RH00800100000001")) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5286", "RH00900100000001", S("RH00900100000001"), S("RH00800100000001"));
    }
    if (L("RH00900200000001") > L("RH00800200000001")) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5288", "RH00900200000001", S("RH00900200000001"), L("RH00800200000001"));
    }

    // Calcolo RH009003
    long RH009003 = 0;
    // RH009003 never falls below RH007001. With RH007001 = 200, RH007002 = 1200 and losses 300 +
    // 500, max(200, 400) = 400.
    RH009003 = Math.max(L("RH00700100000001"), L("RH00700200000001") - (L("RH00800100000001") + L("RH00800200000001")));

    inserisciCampo(quadro + "009" + "003" + "00000001", RH009003);
    if (L("RH00900300000001") != RH009003) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00900300000001", S("RH00900300000001"), RH009003);
    }

    // perdite pregresse
    long calcolato = L("RH00900300000001");
    String codice = null;
    PerditePregresseRSP sez = new PerditePregresseRSP(d, doc, quadro);
    sez.controllaPerditePregresse("RH01000100000001", "RH01000200000001", "RH01000300000001", calcolato, L("RH00700100000001"));
    codice = "RH01000400000001";
    calcolato = L("RH01000100000001") + L("RH01000200000001") + L("RH01000300000001");
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    inserisciCampo("RH01100100000001", L("RH01100100000001"));
    // Residual = RH009003 - RH010004 - RS134003. If it is positive, the limit is the smaller of
    // RS045011 and the residual. For example, 400 - 100 - 50 = 250 and RS045011 = 180 give 180.
    // With RD present and neither RF nor RG, RH011001 may be at most the limit (5290); otherwise
    // it must equal it (5289). With no positive residual, RH011001 must be 0 (5291).
    if (L("RH00900300000001") - L("RH01000400000001") - L("RS13400300000001") > 0) {
      long valoreControllo = (L("RS04501100000001") < L("RH00900300000001") - L("RH01000400000001") - L("RS13400300000001")) ? L("RS04501100000001")
          : L("RH00900300000001") - L("RH01000400000001") - L("RS13400300000001");
      if (doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RF") && !doc.dich.esisteQuadro("RG")) {
        if ((L("RH01100100000001") > valoreControllo)) {
          DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5290", "RH00900300000001", "", valoreControllo + "");
        }
      } else {
        if (L("RH01100100000001") != valoreControllo) {
          DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5289", "RH00900300000001", S("RH01100100000001"), valoreControllo + "");
        }
      }
    } else {
      if (L("RH01100100000001") != 0) {
        DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5291", "RH00900300000001", S("RH01100100000001"), "0");
      }
    }

    codice = "RH01100200000001";
    // RH112 = max(RH0093 - RH0104, RH0071) - RH111
    calcolato = Math.max(L("RH00900300000001") - L("RH01000400000001"), L("RH00700100000001"));
    calcolato = calcolato - L("RH01100100000001");
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5292", codice, S(codice), calcolato + "");
    }

    // Rows 12 to 15 carry the loop accumulators unchanged into module 1, each with mismatch code
    // 1018.
    codice = "RH01200100000001";
    calcolato = RH012001;
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    codice = "RH01300100000001";
    calcolato = RH013001;
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    codice = "RH01400100000001";
    calcolato = sommaColonna7;
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    codice = "RH01500100000001";
    calcolato = sommaColonna8;
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }
  }

  public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RH", quadroDaLiquidare);
  }

}
