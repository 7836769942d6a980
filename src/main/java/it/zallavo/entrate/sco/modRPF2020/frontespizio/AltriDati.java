/*
 * Checks the marital-status code against the role code for the frontispiece's "other data" fields.
 * The pairing rules apply when the status is 6 or higher, and some checks run only in assistance
 * mode. Diagnostics are attached to the status field, except for the B183 check.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AltriDati extends Sezione {
  private String stato_civile;
  private String codice_carica;

  public AltriDati(Trace d, ContenutoDocumento doc, String quadro, String stato_civile,
      String codice_carica) {
    super(d, doc, quadro);
    this.stato_civile = stato_civile;
    this.codice_carica = codice_carica;
  }

  /**
   * Maps status 6 to row 0 ({2,7}), 7 to row 1 ({2,5,11}) and 8 or more to row 2 ({2,11}). For
   * example, status 7 with role 5 is allowed, but status 7 with role 7 is not. Statuses below 6
   * would give a negative row, so the caller only calls this at 6 or above.
   */
  private boolean codiceCaricaAmmesso(int statocivile, int codiceCarica) {
    int[][] casiAmmessi = new int[3][2];
    casiAmmessi[0] = new int[] { 2, 7 };
    casiAmmessi[1] = new int[] { 2, 5, 11 };
    casiAmmessi[2] = new int[] { 2, 11 };

    // Any status above 8 shares the rules of 8, so 9 uses {2,11}.
    if (statocivile > 8) {
      statocivile = 8;
    }
    int indice = statocivile - 6;

    for (int i = 0; i < casiAmmessi[indice].length; i++) {
      if (codiceCarica == casiAmmessi[indice][i]) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected void liquidaComponente() {
    String codice = stato_civile;

    if (L(codice) != 0) {
      if (L(codice) >= 6) {
        if (codiceCaricaAmmesso(I(codice), I(codice_carica)) == false) {
          DIA(d.getInf().WARNING_CONTROLLI, "4111", restituisciCodiceCampo("XX" + codice), "");
        }
      }
      // Role 2 with status 6 passes the pairing check, yet it still draws a level-16 notice in
      // assistance mode.
      if (d.getInf().ASSISTENZA && (L(codice) == 6) && (I(codice_carica) == 2)) {
        DIA(16, "4112", restituisciCodiceCampo("XX" + codice), "");

      }
      // This check runs for any non-zero status, so it is independent of the pairing table.
      if (d.getInf().ASSISTENZA && ((I(codice_carica) == 3) || (I(codice_carica) == 4) || (I(codice_carica) == 5) || (I(codice_carica) == 8))) {
        DIA(4, "4113", restituisciCodiceCampo("XX" + codice), "");
      }

    }
    
    // These run even when the status is 0, so role 2 or 7 without a status is reported here.
    if (d.getInf().ASSISTENZA) {
      if ((L(codice_carica) == 2) && (L(codice) != 6) && (L(codice) != 7) && (L(codice) != 8)) {
        DIA(d.getInf().WARNING_CONTROLLI, "4111", restituisciCodiceCampo("XX" + codice), "");
      }

      if ((L(codice_carica) == 7) && (L(codice) != 6)) {
        DIA(d.getInf().WARNING_CONTROLLI, "4111", restituisciCodiceCampo("XX" + codice), "");
      }

      if ((L(codice_carica) == 7) && (L("B183") == 0L)) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XXB183"), "");
      }
    }

  }

}
