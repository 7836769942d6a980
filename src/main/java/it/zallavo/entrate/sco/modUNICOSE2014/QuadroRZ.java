/*
 * Runs the RZ checks over every module: the module-flag rules, the identity check against B2, rows
 * 002–010 with their computed column 003, and row-by-row delegation of rows 011–027 to
 * RigaVersamentiSostituti. Afterwards it checks the year and balance fields of module 1. When
 * ASSISTENZA is on, inf.CONFERMA is changed for the duration of the run.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRZ extends Quadro {

  protected void liquidaComponente() {
    String nMod = "", codice = "", nRiga = "", mod1 = "00000001";
    int indriga = 0, indmod = 0;
    InfUnico inf = (InfUnico)d.getInf();
    Riga r;

    // While the 4 is in place, every CONFERMA call below uses that level. The value is set to 16
    // at the end whenever ASSISTENZA is on.
    if (inf.ASSISTENZA && L("MZ000000" + mod1) == 1) {
      inf.CONFERMA = 4;
    }
    double[] limiti = new double[2];
    int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod);
      codice = "MZ000000" + nMod;
      // A nonzero flag on any module after the first gives blocking code 1052.
      if (indmod != 1 && L(codice) != 0)
        DIA(inf.BLOCCANTE_NO_BP, "1052", codice, "", "");
      codice = "RZ001001" + nMod;
      // RZ001001 is compared with B2 only when its trimmed text is numeric.
      if ((Util.isNumericoAssoluto(S(codice).trim()))) {
        if (L(codice) == L("B2"))
          DIA(inf.CONFERMA, "5278", codice, S(codice), "");
      }
      codice = quadro + "001002" + nMod;
      // The code is built from quadro rather than the literal "RZ". 5305 is raised when column 002
      // is positive while column 001 is absent.
      if (!doc.dich.esisteCampo(quadro + "001001" + nMod)) {
        if (I(codice) > 0) {
          DIA(inf.BLOCCANTE_NO_BP, "5305", codice, S(codice));
        }
      }
      // Covers rows 002 to 010. Column 003 is written for every row, even when the row is absent.
      // For example, 1000 × 20 / 100 gives 200.00, and a stored value differing by more than 1
      // gives 1018.
      for (int rr = 2; rr < 11; rr++) {
        nRiga = Util.formNum(3, rr);
        if ((doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod))) {
          if ((D("RZ" + nRiga + "001" + nMod) == 0)) {
            DIA(inf.BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "001" + nMod, "", "");
          }
          if ((D("RZ" + nRiga + "002" + nMod) == 0)) {
            DIA(inf.BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "002" + nMod, "", "");
          }
        }
        double op = Util.arrotondaDecimali(D("RZ" + nRiga + "001" + nMod) * D("RZ" + nRiga + "002" + nMod) / 100, 2);
        codice = "RZ" + nRiga + "003" + nMod;
        inserisciCampo(codice, op);
        if (Math.abs(D(codice) - op) > 1) {
          DIA(inf.CONFERMA, "1018", codice, S(codice), op);
        }
      }
      for (indriga = 11; indriga <= 27; indriga++) {
        if (indriga == 11) {
          // controllo limiti riga 11
          codice = "RZ" + getRiga(indriga) + "010" + nMod;
          // Only row 011 has its column 010 range-checked, between 1023.0 and 1924.0, at blocking
          // level.
          controllaCampoCompresoTra(codice, 1023.0, 1924.0, d.getInf().BLOCCANTE_NO_BP);
        }
        String riga = Util.formNum(3, indriga);
        // Each present row from 011 to 027 is liquidated with module index indmod.
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {
          r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1, "U61");
          r.liquida();
        }
      }
    }
    codice = "RZ028001" + mod1;
    // A nonzero year must equal either the reference year or the presentation year; a zero is not
    // checked.
    if (L(codice) != 0) {
      if (L(codice) != d.getInf().getAnnoRiferimento() && L(codice) != d.getInf().getAnnoPresentazione()) {
        DIA(inf.CONFERMA, "1012", codice, S(codice));
      }
    }
    codice = "RZ028003" + mod1;
    if (L(codice) != 0) {
      if (L(codice) != d.getInf().getAnnoRiferimento() && L(codice) != d.getInf().getAnnoPresentazione()) {
        DIA(inf.CONFERMA, "1012", codice, S(codice));
      }
    }
    codice = "RZ029001" + mod1;
    if (L(codice) != 0) {
      if (L(codice) != d.getInf().getAnnoRiferimento() && L(codice) != d.getInf().getAnnoPresentazione()) {
        DIA(inf.CONFERMA, "1012", codice, S(codice));
      }
    }
    codice = "RZ029003" + mod1;
    if (L(codice) != 0) {
      if (L(codice) != d.getInf().getAnnoRiferimento() && L(codice) != d.getInf().getAnnoPresentazione()) {
        DIA(inf.CONFERMA, "1012", codice, S(codice));
      }
    }
    codice = "RZ028002" + mod1;
    limiti = limitiSommaDecimali(mod1, 
        "RZ031004-RZ028004");
    // Only limiti[1] is used here, as the upper bound for code 1027.
    if (D(codice) > limiti[1]) {
      DIA(inf.CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));
    }
    codice = "RZ028004" + mod1;
    limiti = limitiSommaDecimali(mod1, 
      "RZ031004-RZ028002");          
    if (D(codice) > limiti[1]) {
        DIA(inf.CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));
    }
    codice = "RZ031005" + mod1;
    limiti = limitiSommaDecimali(mod1, 
        "RZ031001-RZ031002+RZ031003-RZ031004-RZ031006");
    // RZ031005 and RZ031006 are each checked against the balance computed without the other. A
    // value outside limiti[0]..limiti[1] gives a blocking 1018.
    if ((D(codice) < limiti[0]) || (D(codice) > limiti[1])) {
      DIA(inf.BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
    }
    codice = "RZ031006" + mod1;
    limiti = limitiSommaDecimali(mod1, 
        "RZ031001-RZ031002+RZ031003-RZ031004-RZ031005");
    if ((D(codice) < limiti[0]) || (D(codice) > limiti[1])) {
      DIA(inf.BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
    }
    // The module-1 flag is cleared only when restituisciRC() returns 0.
    if (d.restituisciRC() == 0)
      inserisciCampo("MZ000000" + mod1, "0");
    if (inf.ASSISTENZA) {
      inf.CONFERMA = 16;
    }
  }
  
  public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RZ", quadroDaLiquidare);
  }

  public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
    int rc = 0;
    if ((D(campo1) > D(campo2))) {
      // yesCalc decides whether the fourth argument is S(campo2) or an empty string.
      if (yesCalc)
        DIA(((InfUnico)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), S(campo2));
      else
        DIA(((InfUnico)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), "");
    }
    return rc;
  }

}
