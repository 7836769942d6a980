/*
 * Checks and totals quadro RL. preliquidaComponente seeds five total keys with 0.0.
 * liquidaComponente sums rows 1 and 2 of every module into row 3 of module 1. It checks deducted
 * amounts against declared ones in rows 4 to 10, totals those rows into row 11, nets them into row
 * 12 floored at zero, and caps row 13 by RL011001. Computed values are passed to inserisciCampo
 * and then to controllaUguaglianza with BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * QuadroRL: proventi, base imponibile
 *
 */
public class QuadroRL extends Quadro {

  public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RL", quadroDaLiquidare);
  }

  @Override
  protected void preliquidaComponente() {
    inserisciCampo("RL00300200000001", 0.0);
    inserisciCampo("RL00300300000001", 0.0);
    inserisciCampo("RL01100100000001", 0.0);
    inserisciCampo("RL01100200000001", 0.0);
    inserisciCampo("RL01200100000001", 0.0);
  }

  @Override
  protected void liquidaComponente() {
    String riga = null;
    // Overwritten in the loop; the row-3 totals are always keyed to module "00000001".
    String modulo = "00000001";
    String codice = null;
    String codice2 = null;
    long calcolato = 0;
    long calcRedditi = 0;
    long calcRitenute = 0;

    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      // Each present row 1 or 2 needs columns 001 and 002, and its column 002 goes into the income
      // total whatever the module.
      for (int indriga = 1; indriga <= 2; indriga++) {
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          codice = quadro + riga + "001" + modulo;
          controllaCampoObbligatorio(codice);
          codice2 = quadro + riga + "002" + modulo;
          controllaCampoObbligatorio(codice2);
          calcRedditi += L(codice2);
          // Only row 2 carries column 003. A nonzero 003 above that row's 002 passes 5158, and 003
          // is summed into the withholding total.
          if (indriga == 2) {
            codice = quadro + riga + "003" + modulo;
            if (L(codice) != 0 && L(codice) > L(codice2)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "5158", codice, S(codice), "");
            }
            calcRitenute += L(codice);
          }
        }
      }
    }
    // Compilo il rigo totale dei redditi e, se necessario, la ritenuta
    riga = "003";
    codice = quadro + riga + "002" + "00000001";
    inserisciCampo(codice, calcRedditi);
    controllaUguaglianza(codice, calcRedditi, d.getInf().BLOCCANTE_NO_BP);
    codice = quadro + riga + "003" + "00000001";
    inserisciCampo(codice, calcRitenute);
    controllaUguaglianza(codice, calcRitenute, d.getInf().BLOCCANTE_NO_BP);

    // Controlli su oneri deducibili
    if (L("RL00400200000001") > L("RL00400100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00400200000001", S("RL00400200000001"), "");
    }
    if (L("RL00500200000001") > L("RL00500100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00500200000001", S("RL00500200000001"), "");
    }
    if (L("RL00800200000001") > L("RL00800100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00800200000001", S("RL00800200000001"), "");
    }
    if (L("RL00900200000001") > L("RL00900100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00900200000001", S("RL00900200000001"), "");
    }
    if (L("RL01000200000001") > L("RL01000100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL01000200000001", S("RL01000200000001"), "");
    }

    codice = "RL01100100000001";
    calcolato = L("RL00400100000001") + L("RL00500100000001") + L("RL00600100000001") + L("RL00700100000001") + L("RL00800100000001") + L("RL00900100000001") + L("RL01000100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = "RL01100200000001";
    // Rows 6 and 7 are left out of the column-002 total, matching the checks above.
    calcolato = L("RL00400200000001") + L("RL00500200000001") + L("RL00800200000001") + L("RL00900200000001") + L("RL01000200000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = "RL01200100000001";
    // Floored at zero: 1000 declared against 1200 deducted gives 0, not -200.
    calcolato = Math.max(0, L("RL01100100000001") - L("RL01100200000001"));
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = "RL01300100000001";
    // RL013001 above RL011001 passes code 5206; nothing is computed or written for it.
    if (L(codice) > L("RL01100100000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5206", codice, S(codice), "");
    }
  }
}
