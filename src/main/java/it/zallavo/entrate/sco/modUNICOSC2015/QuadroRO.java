package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Classe per la liquidazione del Quadro RO
 */
public class QuadroRO extends Quadro {

  /**
   * Liquidates quadro RO: rows 1-8 of every module, checking mandatory fields and that a filled-in
   * row has column 7 or column 8.
   */
  protected void liquidaComponente() {
    for (int mm = 1; mm <= getNumMaxMod(); mm++) {
      String nMod = Util.formNum(8, mm);
      // The bound is strict, so row 9 is never checked.
      for (int rr = 1; rr < 9; rr++) {
        String nRiga = Util.formNum(3, rr);
        controllaCampoObbligatorioSePresenteDatoNelRigo("RO" + nRiga + "A02",
            "RO" + nRiga, nMod);
        controllaCampoObbligatorioSePresenteDatoNelRigo("RO" + nRiga + "B02",
            "RO" + nRiga, nMod);
        /* Rigo compilato: almeno una fra le colonne 7 e 8 deve essere presente */
        if (isPresenteDatoNelRigo("RO" + nRiga, nMod)) {
          if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) &&
              !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {
            // The diagnostic is attached to column 7 even when both columns are missing.
            DIA(((InfUnico) d.getInf()).CONFERMA, "5640",
                "RO" + nRiga + "007" + nMod, "", "");
          }
        }
      }
    }
  }

  /**
   * Liquidatore del quadro RO
   * 
   * @param d
   *        Rappresentazione dei dati di liquidazione
   * @param doc
   *        Rappresentazione dei dati del modello
   * @param quadroDaLiquidare
   *        Codice del quadro da liquidare
   */
  public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RO", quadroDaLiquidare);
  }

}
