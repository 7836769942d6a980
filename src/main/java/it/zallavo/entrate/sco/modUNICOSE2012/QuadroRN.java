/*
 * Works out the expected RN values from other sections of the same declaration and checks them
 * against the RN fields, calling DIA with a numeric code wherever they differ. Field codes are
 * built as section letters, a three-digit row, a three-digit column and an eight-digit module
 * number, such as RN00100100000001 for RN row 1, column 1, module 1. liquidaComponente is the
 * entry point and goes through the RN rows in order, because later rows read values settled by
 * earlier ones. Along the way it runs QuadroCE, QuadroRM and the RU credit step. When ASSISTENZA
 * is set it first zeroes RN fields and runs the cross-section checks in liquidaCoerenzaQuadri. The
 * B17 value "3" (trust) turns many rows from insert-and-compare into an upper-bound check on the
 * declared amount.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRM;

/**
 * Holds one flag, soggettoOperativo, fixed at construction and read by several rows as well as by
 * the RS loss checks. Everything else comes through the inherited field accessors.
 */
public class QuadroRN extends Quadro {

  /**
   * Read by RN006, RN007, RN013 column 2, the RF050/RG030 bounds and
   * SezioneControlloPerditeRS6RS12; it is set only by the constructor.
   */
  private boolean soggettoOperativo = false;

  /**
   * Builds the base amounts for the foreign-income section, runs QuadroCE on them, then adds up
   * the RS, CE, RL, RF, RG and RH contributions into RN024 column 1. It is called after RN021 is
   * settled, because it reads RN013, RN014, RN019 and RN021.
   */
  private void liquidaCreditiEsteri() {

    double comodo = 0;
    String nMod = "";
    String nRiga = "";
    String codice = "";

    // Adds RN013 columns 2 to 5 and RN014 column 1. Columns 2 and 5 come from the earlier steps of
    // liquidaComponente, so this method has to run after them.
    long complessivo = L("RN01300200000001") + L("RN01300300000001") +
        L("RN01300400000001") + L("RN01300500000001") +
        L("RN01400100000001");

    long impostaLorda = L("RN01900100000001");
    long impostaNetta = L("RN02100100000001");

    // Clamps a negative net tax to zero before it goes to QuadroCE; for example, an RN021 of -50
    // is passed as 0.
    if (impostaNetta < 0) {
      impostaNetta = 0;
    }

    // liquida il quadro CE

    Quadro q = new QuadroCE(d, doc, "CE", "UNI12_SezioneRedditiEsteri_CE",
        complessivo,
        impostaLorda, impostaNetta, ( (InfUnico) d.getInf()).aliquote,
        "UNI12_SezioneRedditiEsteri_CE_comma6", true);
    // QuadroCE is run before the RN024 sum is built, and CE026 column 1 is only read after that,
    // further down.
    q.liquida();

    // leggo dal quadro RS

    numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    // First pass over the RS modules: rows 58 to 60, columns 11 and 12. With two RS modules this
    // adds 2 × 3 × 2 = 12 values.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod);
      for (int i = 58; i <= 60; i++) {
        nRiga = Util.formNum(3, i);
        comodo += L("RS" + nRiga + "011" + nMod) + L("RS" + nRiga + "012" + nMod);
      }
    }

    // Target of the sum built in this method; the checks at the end compare against it.
    codice = "RN02400100000001";
    comodo += L("CE02600100000001");

    // RL004 colonna 4 di tutti i moduli

    int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");

    // Adds RL004 column 4 for each RL module from 1 to the module count; with no RL modules the
    // loop adds nothing.
    for (int i = 1; i < (numMaxModRL + 1); i++) {
      comodo += L("RL004004" + Util.formNum(8, i));
    }

    // RF - 05200200000001
    // RG - 03300200000001
    comodo += L("RF05200200000001") + L("RG03300200000001");

    // RH019001 di tutti i moduli

    numMaxMod = doc.dich.maxModuliDaQuadro("RH");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod);
      comodo += L("RH019001" + nMod);
    }

    // RS058-060 colonne 8 e 9

    numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    // Second pass over the same RS rows 58 to 60, this time columns 8 and 9, on top of columns 11
    // and 12 added above.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod);
      for (int indriga = 58; indriga <= 60; indriga++) {
        comodo += L("RS" + Util.formNum(3, indriga) + "008" + nMod) +
            L("RS" + Util.formNum(3, indriga) + "009" + nMod);
      }
    }

    // controlli: con B17 = 3 solo verifica del massimo, con B17 = 0 o 1 inserimento e confronto

    if (S("B17").equals("3")) {
      // In trust mode only a declared amount above the computed sum is reported, and nothing is
      // inserted.
      if (L(codice) > comodo) {

        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    else if (S("B17").equals("1") || S("B17").equals("0")) {
      // For B17 "0" or "1" the computed sum goes to inserisciCampo and is then compared; for any
      // other B17 value RN024 is neither inserted nor checked here.
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }

  }

  /**
   * Computes RN rows 1 to 39 one after another. Each row is computed and then inserted and
   * compared, or only bounded, depending on the row and on trust mode. Rows that sum earlier RN
   * fields rely on those fields having been handled above them. The CE, RM and RU sub-steps sit at
   * fixed points: after RN023, after the foreign credits, and after RN028.
   */
  @Override
  protected void liquidaComponente() {
    double comodo = 0;
    long calcolato = 0;
    String mod1 = "00000001";
    String codice = "";
    int q = 0;
    String appo = "";
    String quadro = "RN";

    // True when B17 is "3". Rows 1 to 5 and 8 to 11, plus RN015, then skip inserting and only
    // check that the declared value does not exceed the computed one.
    Boolean trust = new Boolean(false);

    // The zeroing runs before any row is computed. In trust mode liquidaRNAzzera leaves
    // RN001–RN011 and RN024 alone, since those are only bounded there.
    if ( ( (InfUnico) d.getInf()).ASSISTENZA) {
      liquidaRNAzzera();
      liquidaCoerenzaQuadri();
    }

    // B17 = 3: trust

    if (S("B17").equals("3")) {
      trust = new Boolean(true);
    }


      // **** Pg.IN RN001001 - RN011001 ****

      q = 1;
      // formNum pads to the width given, which matches the literal codes: for q = 1 this builds
      // RN00100100000001.
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RA052009" + mod1) + L("RA052010" + mod1);
      // Outside trust mode the computed value is inserted and then compared, and a mismatch gives
      // code 1017 with BLOCCANTE_NO_BP. In trust mode only an excess is reported, with CONFERMA.
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {

          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }

      q = 2;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RB035009" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }

      q = 3;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RC010001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

      }

      q = 4;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RD016001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

      }

      q = 5;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // For RN005 a mismatch gives CONFERMA in both branches, unlike rows 1 to 4.
      comodo = L("RE023001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }


      q = 6;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RF051001" + mod1);

      // When the subject is not operative and RF is present, the RN006 floor is RS057 column 1.
      // For example, RF051 at 1000 and RS057 at 1500 give 1500.
      if (!soggettoOperativo && doc.esisteQuadro("RF"))
        comodo = Math.max(comodo, L("RS05700100000001"));

      // RN006 branches on each B17 value separately: "3" only bounds, "1" inserts and uses
      // CONFERMA, "0" inserts and uses BLOCCANTE_NO_BP. Any other value does neither.
      if (S("B17").equals("3")) {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }
      if (S("B17").equals("1")) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }
      if (S("B17").equals("0")) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }

      q = 7;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RG032001" + mod1);

      // Same floor rule as RN006, applied to the RG section. All three B17 branches for RN007 use
      // CONFERMA.
      if (!soggettoOperativo && doc.esisteQuadro("RG"))
        comodo = Math.max(comodo, L("RS05700100000001"));

      if (S("B17").equals("3")) {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }

      if (S("B17").equals("1")) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }
      if (S("B17").equals("0")) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }

      q = 8;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RH016001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

      }

      q = 9;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;

      // This module count is reused later for the RN026 withholding sum.
      int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");
      comodo = 0;
      // RN009 is RL004 column 2 summed over all RL modules, plus RL003 column 2 of module 1 only.
      for (int i = 1; i < (numMaxModRL + 1); i++) {
        comodo += L("RL004002" + Util.formNum(8, i));
      }

      comodo += L("RL003002" + mod1);

      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          // In trust mode RN009 reports with code 1027 instead of 1017; rows 10, 11 and 15 do the
          // same.
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }

      }

      q = 10;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RL021001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }

      }

      q = 11;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = L("RT036001" + mod1) + L("RT044001" + mod1) +
          L("RT051001" + mod1);
      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {

          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }

      }

      q = 13;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // RN013 column 1 is RH007 plus the largest of RS057, RF044 and RG025. For example, 200 +
      // max(500, 300, 0) = 700. It is inserted and compared whatever B17 is.
      comodo = L("RH007001" + mod1) +
          Math.max(Math.max(L("RS057001" + mod1), L("RF044001" + mod1)),
                   L("RG025001" + mod1));

      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }

      q = 13;
      codice = "RN" + Util.formNum(3, q) + "002" + mod1;
      // Column 2 is RG027 plus RH014 column 1 only for an operative subject; otherwise it is set
      // to 0.
      if (soggettoOperativo) {
        comodo = L("RG027001" + mod1) + L("RH014001" + mod1);
      }
      else {
        comodo = 0;
      }
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }

      q = 13;
      codice = "RN" + Util.formNum(3, q) + "004" + mod1;
      // Upper bound for RN013 column 4: RN003, RN004, RN006 and RN007 plus RH014 column 2, floored
      // at 0 and capped by RS084 column 3. A sum of 800 with RS084 at 500 gives 500. The value is
      // checked but never inserted.
      comodo = (L("RN003001" + mod1) + L("RN004001" + mod1) +
                L("RN006001" + mod1) + L("RN007001" + mod1) +
                L("RH014002" + mod1));
      if (comodo < 0)
        comodo = 0;
      comodo = Math.min(L("RS084003" + mod1), comodo);

      if (L(codice) > comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
      }

      q = 13;
      codice = "RN" + Util.formNum(3, q) + "005" + mod1;

      // Sums RN001 to RN012 as they stand after the rows above, then subtracts RN013 column 2.
      comodo = L("RN001001" + mod1) + L("RN002001" + mod1) +
          L("RN003001" + mod1) + L("RN004001" + mod1) +
          L("RN005001" + mod1) + L("RN006001" + mod1) +
          L("RN007001" + mod1) + L("RN008001" + mod1) +
          L("RN009001" + mod1) + L("RN010001" + mod1) +
          L("RN011001" + mod1) + L("RN012001" + mod1) -
          L("RN013002" + mod1);

      // With RN013 column 1 at zero, columns 3 and 4 are subtracted directly. Otherwise RN013
      // column 1 acts as a floor first: a sum of 1000, column 1 at 1200 and columns 3 + 4 at 100
      // give 1100.
      if (L("RN013001" + mod1) == 0) {
        comodo = comodo - L("RN013003" + mod1) - L("RN013004" + mod1);
      }
      else {
        comodo = Math.max(comodo, L("RN013001" + mod1)) -
            L("RN013003" + mod1) - L("RN013004" + mod1);
      }

      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      q = 15;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // RN015 is min(RN013 column 5 + RN014, RS032), floored at 0. For example, min(1100, 300) =
      // 300.
      comodo =
          Math.min( (L("RN013005" + mod1) + L("RN014001" + mod1)),
                   L("RS032001" + mod1));
      if (comodo < 0)
        comodo = 0;

      if (!trust.booleanValue()) {
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        }
      }
      else {
        if (L(codice) > comodo) {

          DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }
      }

      q = 16;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      calcolato = 0;
      // RN016 is what RN015 leaves of RN013 column 5 plus RN014, and never negative: 1100 − 300 =
      // 800.
      comodo = Math.max(0, (L("RN013005" + mod1) + L("RN014001" + mod1) -
                         L("RN015001" + mod1)));
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
      }


      // With RN016 at zero or below, the RN017 and RN018 amounts are set to 0. Any existing RN017
      // or RN018 column 1 field is then reported with 5318.
      if (L(codice) <= 0) {
        inserisciCampo("RN" + Util.formNum(3, 17) + "001" + mod1, 0.0);
        inserisciCampo("RN" + Util.formNum(3, 17) + "003" + mod1, 0.0);
        inserisciCampo("RN" + Util.formNum(3, 18) + "001" + mod1, 0.0);
        inserisciCampo("RN" + Util.formNum(3, 18) + "002" + mod1, 0.0);

        for (int r = 17; r <= 18; r++) {
          String riga = Util.formNum(3, r);
          if (doc.dich.esisteCampo("RN" + riga + "001" + mod1)) {
            DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5318", "RN" + riga + "001" + mod1, S("RN" + riga + "001" + mod1), "");
          }
        }

      }
      else {
        q = 17;
        codice = "RN" + Util.formNum(3, q) + "001" + mod1;
        // RN017 and RN018 split RN016. Each is RN016 minus the other, floored at 0. With RN016 at
        // 800 and RN018 at 300, RN017 is 500, and RN018 then comes from 800 minus whatever RN017
        // holds after the insert.
        calcolato = L("RN016001" + mod1) - L("RN018001" + mod1);
        if (calcolato < 0)
          calcolato = 0;

        inserisciCampo(codice, calcolato);

        if (D(codice) != calcolato) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
        }

        q = 18;
        codice = "RN" + Util.formNum(3, q) + "001" + mod1;
        calcolato = L("RN016001" + mod1) - L("RN017001" + mod1);
        if (calcolato < 0)
          calcolato = 0;

        inserisciCampo(codice, calcolato);

        if (D(codice) != calcolato) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
        }

        // The RN018 code and text are captured here before codice is switched to RN016, so the
        // 5319 report names RN018 unless ASSISTENZA redirects it.
        String diagnCampo = codice;
        String diagnDich = S(codice);

        q = 16;
        codice = "RN" + Util.formNum(3, q) + "001" + mod1;
        calcolato = L("RN017001" + mod1) + L("RN018001" + mod1);
        double diagnCalc = calcolato;
        // Under ASSISTENZA the 5319 report names RN017 column 1, shows the computed RN017 + RN018
        // as its text and RN016 as the expected value.
        if ( ( (InfUnico) d.getInf()).ASSISTENZA) {
          diagnCampo = "RN" + Util.formNum(3, 17) + "001" + mod1;
          diagnDich = Util.format(calcolato);
          diagnCalc = D(codice);
        }

        // Checks that RN016 equals RN017 + RN018.
        if (D(codice) != calcolato) {
          DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5319", diagnCampo, diagnDich, diagnCalc);
        }

      }

      q = 17;
      codice = "RN" + Util.formNum(3, q) + "002" + mod1;
      // RN017 column 2 is 27.5% of column 1, rounded: 500 × 0.275 = 137.5, which rounds to 138. A
      // declared value within 1 of it passes.
      comodo = Math.round(D("RN" + Util.formNum(3, 17) + "001" + mod1) * 0.275);
      inserisciCampo(codice, comodo);
      if (Math.abs(D(codice) - comodo) > 1) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      // RN018 columns 1 and 2 must be both zero or both non-zero. Code 1016 names the column that
      // is empty.
      if (L("RN" + Util.formNum(3, 18) + "001" + mod1) == 0 &&
          D("RN" + Util.formNum(3, 18) + "002" + mod1) != 0) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1016", "RN" + Util.formNum(3, 18) + "001" + mod1, "", "");
      }
      if (D("RN" + Util.formNum(3, 18) + "002" + mod1) == 0 &&
          L("RN" + Util.formNum(3, 18) + "001" + mod1) != 0) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1016", "RN" + Util.formNum(3, 18) + "002" + mod1, "", "");
      }
      q = 18;
      codice = "RN" + Util.formNum(3, q) + "003" + mod1;

      // RN018 column 3 treats column 2 as a percentage of column 1: 300 × 20 / 100 = 60, rounded,
      // with a tolerance of 1.
      comodo = Math.round(D("RN" + Util.formNum(3, 18) + "001" + mod1) *
                          (D("RN" + Util.formNum(3, 18) + "002" + mod1) / 100));
      inserisciCampo(codice, comodo);
      if (Math.abs(D(codice) - comodo) > 1) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, S(codice), comodo);
      }

      q = 19;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // RN019 is the total of the two tax amounts: RN017 column 2 plus RN018 column 3.
      comodo = L("RN" + Util.formNum(3, 17) + "002" + mod1) + L("RN" + Util.formNum(3, 18) + "003" + mod1);

      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
      }


      double totImposta = L("RN" + Util.formNum(3, 19) + "001" + mod1);

      q = 20;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;

      // RN020 column 1 may not exceed 30% of RN019, so 1000 allows at most 300. It is checked
      // only, not inserted.
      comodo = Math.round(totImposta * 0.30);

      if (L(codice) > comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
      }

      q = 20;
      codice = "RN" + Util.formNum(3, q) + "002" + mod1;

      comodo = L("RS066006" + mod1);

      inserisciCampo(codice, comodo);

      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
      }

      q = 20;
      codice = "RN" + Util.formNum(3, q) + "003" + mod1;

      // RN020 column 3 is capped by RN019. For example, RN019 at 1000 with 300 + 50 + round(200 ×
      // 0.19) = 388 gives 388.
      comodo = Math.min(L("RN" + Util.formNum(3, 19) + "001" + mod1),
                        (L("RN" + Util.formNum(3, 20) + "001" + mod1) +
                         L("RN" + Util.formNum(3, 20) + "002" + mod1) +
                         Math.round(L("RS043001" + mod1) * 0.19)));

      inserisciCampo(codice, comodo);

      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
      }

      q = 21;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;

      // RN021 is RN019 minus RN020 column 3, never below zero.
      comodo = L("RN" + Util.formNum(3, 19) + "001" + mod1) -
          L("RN" + Util.formNum(3, 20) + "003" + mod1);
      if (comodo < 0)
        comodo = 0;

      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      if (L("RN023001" + mod1) > L("RN014001" + mod1)) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "5315", "RN023001" + mod1, S("RN023001" + mod1), "");
      }


      // *** CREDITI D'IMPOSTA PER ATTIVIT' SVOLTE ALL'ESTERO ***

      liquidaCreditiEsteri();

      // #### Liquida quadro RM ####

      Quadro quadroRM = new QuadroRM(d, doc, "RM");
      // RM is settled here, after the foreign credits and before RN025 and the rows that depend on
      // it.
      quadroRM.liquida();

      // RN025001: somma di RS067 colonna 6 di tutti i moduli, al massimo RN021001

      q = 25;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = 0;
      // Sums RS067 column 6 over all RS modules and counts the modules whose RS067 row exists.
      // That count feeds the 16000 limit below.
      this.numMaxMod = doc.dich.maxModuliDaQuadro("RS");
      String riga = "067";
      int nRiga = 0;
      for (int indmod = 1; indmod <= this.numMaxMod; indmod++) {
        String numMod = Util.formNum(8, indmod);
        comodo += L("RS" + riga + "006" + numMod);
        if (doc.dich.esisteQuadroRigaModello("RS" + riga + numMod)) {
          nRiga++;
        }
      }
      // The sum is capped at RN021: a sum of 900 with RN021 at 600 gives 600.
      comodo = Math.min(comodo, L("RN021001" + mod1));
      inserisciCampo(codice, comodo);
      long dichiarato = L(codice);
      if (dichiarato != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }
      // The declared RN025 column 1 may also not exceed RN025 column 2.
      if (dichiarato > L("RN025002" + mod1)) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN025002" + mod1));
      }
      // With RS067 rows in two modules the limit is 16002.
      comodo = 16000 + nRiga;
      // The declared value may not exceed 16000 plus the number of RS067 rows.
      if (dichiarato > comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
      }

      q = 26;
      codice = "RN" + Util.formNum(3, q) + "002" + mod1;
      // RN026 column 2 must not be below column 1.
      if (L(codice) < L("RN026001" + mod1)) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1401", codice, S(codice), L("RN026001" + mod1));
      }

      // con B17 = 0 o 1, RN026002 non puo' essere inferiore alla somma delle ritenute dei quadri

      comodo = 0;
      // Withholding total: RL004 column 5 over all RL modules plus the single-module fields below.
      // It is enforced only when B17 is "0" or "1".
      for (int i = 1; i < (numMaxModRL + 1); i++) {
        comodo += L("RL004005" + Util.formNum(8, i));
      }
      comodo += L("RE024001" + mod1) + L("RH017001" + mod1) +
          L("RL003003" + mod1) + L("RL022001" + mod1) +
          L("RN026001" + mod1) + L("RT056001" + mod1) +
          L("RF052003" + mod1) + L("RG033003" + mod1) +
          L("RS013002" + mod1);
      if ( (S("B17").equals("0") || S("B17").equals("1")) && L(codice) < comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5266", codice, S(codice), comodo);
      }

      q = 27;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // RN027 adds RN023, RN024, RN025 column 2 and RN026 column 2.
      comodo = L("RN023001" + mod1) + L("RN024001" + mod1) +
          L("RN025002" + mod1) + L("RN026002" + mod1);
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      q = 28;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      // RN028 is not clamped, so it can be negative. The RU credit step treats a negative RN028 as
      // a separate case.
      comodo = L("RN021001" + mod1) + L("RN022001" + mod1) -
          L("RN027001" + mod1);
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      // *** CREDITI D'IMPOSTA DEL QUADRO RU ***

      liquidaCreditiImpresa();

      // RN029 has just been set by the RU credit step. RN032 is bounded by max(0, RN030 − RN031).
      q = 32;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;
      comodo = Math.max(0,
                        (L("RN030001" + mod1) - L("RN031001" + mod1)));
      if (L(codice) > comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
      }

      // RN033004 = somma di RS061 colonna 4 dei moduli con RS061 colonna 2 pari a 1

      q = 33;
      codice = "RN" + Util.formNum(3, q) + "004" + mod1;
      comodo = 0;
      // This local shadows the numMaxMod field used earlier in the method. From here on the name
      // refers to the RS module count held in the local.
      int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
      for (int indmod = 1; indmod <= numMaxMod; indmod++) {
        String mioModello = Util.formNum(8, indmod);
        // Only modules with RS061002 exactly equal to 1 contribute to the sum.
        if (L("RS061002" + mioModello) == 1) {
          comodo += L("RS061004" + mioModello);
        }
      }
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "5274", codice, S(codice), comodo);
      }

      // RN033005 = max(0;RN033001+rigo RN033002+rigo RN033003-rigo RN033004)

      q = 33;
      codice = "RN" + Util.formNum(3, q) + "005" + mod1;
      comodo = Math.max(0, L("RN033001" + mod1) + L("RN033002" + mod1) +
                        L("RN033003" + mod1) - L("RN033004" + mod1));

      inserisciCampo(codice, comodo);

      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
      }

      double debito = 0;
      double credito = 0;
      double eccedenze = 0;

      // Balance of RN028 to RN033. A positive balance becomes debt after up to RN034 column 1 of
      // surplus is used. A zero or negative balance becomes a credit of its size.
      comodo = (L("RN028001" + mod1)
                - L("RN029001" + mod1)
                - L("RN030001" + mod1)
                + L("RN031001" + mod1)
                + L("RN032001" + mod1)
                - L("RN033005" + mod1));

      // For example, a balance of 500 with RN034 at 200 gives a surplus of 200 and a debt of 300.
      // A balance of -400 gives a credit of 400 and no debt.
      if (comodo > 0) {
        eccedenze = Math.min(comodo, L("RN034001" + mod1));
        debito = comodo - eccedenze;

        credito = 0;
      }
      else {
        credito = Math.abs(comodo);

        debito = 0;
      }

      codice = "RN034002" + mod1;

      inserisciCampo(codice, debito);

      if (L(codice) != debito) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), debito);
      }

      codice = "RN035001" + mod1;

      inserisciCampo(codice, credito);

      if (L(codice) != credito) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), credito);
      }

      // The code depends on ASSISTENZA: 5287 when it is set, 5286 otherwise.
      String dgnAppo = "5286";
      if ( ( (InfUnico) d.getInf()).ASSISTENZA)
        dgnAppo = "5287";

      // RN036 must equal the smaller of the RN035 credit and RK001.
      comodo = Math.min(L("RN035001" + mod1), L("RK001001" + mod1));

      if (L("RN036001" + mod1) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, dgnAppo, "RN036001" + mod1, S("RN036001" + mod1), comodo);
      }

      q = 37;
      codice = "RN" + Util.formNum(3, q) + "001" + mod1;

      // RN037 must equal min(RQ007, RN035 − RN036). For example, RQ007 at 100 and 400 − 150 = 250
      // give 100.
      comodo = Math.min(L("RQ007001" + mod1),
                        (L("RN035001" + mod1)) - L("RN036001" + mod1));

      dgnAppo = "5289";
      if ( ( (InfUnico) d.getInf()).ASSISTENZA)
        dgnAppo = "5290";

      if (L(codice) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, dgnAppo, codice, S(codice), comodo);
      }

      q = 38;
      appo = quadro + Util.formNum(3, q) + "001" + mod1;

      // RN038 is the credit left after RN036 and RN037, floored at 0: 400 − 150 − 100 = 150.
      comodo = Math.max(0, L("RN035001" + mod1) - L("RN036001" + mod1) -
                        L("RN037001" + mod1));
      inserisciCampo(appo, comodo);
      if (L("RN" + Util.formNum(3, 38) + "001" + mod1) != comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN" + Util.formNum(3, 38) + "001" + mod1, S("RN" + Util.formNum(3, 38) +
            "001" + mod1), comodo);
      }

      q = 39;
      codice = "RN" + Util.formNum(3, q) + "004" + mod1;
      // RN039 column 4 is columns 1 + 2 − 3, floored at 0.
      comodo = L("RN039001" + mod1) +
          L("RN039002" + mod1) - L("RN039003" + mod1);
      if (comodo < 0)
        comodo = 0;
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {

        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
      }
  }

  /**
   * Adds the listed RU credit columns over all RU modules, subtracts RQ064 column 9 and floors the
   * result at 0 to get RN029. It then checks RN029 against RN028. It must run after RN028 is
   * computed.
   */
  protected void liquidaCreditiImpresa() {
    double credito = 0;
    String IRES = "";
    String codice = "";
    String diagnostico5267 = "5267";
    String diagnostico5268 = "5268";

    // The codes depend on ASSISTENZA: 5267 and 5268 when it is set, 5269 and 5270 otherwise.
    if (!( (InfUnico) d.getInf()).ASSISTENZA) {
      diagnostico5267 = "5269";
      diagnostico5268 = "5270";
    }

    int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);

      credito +=
          D("RU053004" + mioModello) +
          D("RU053005" + mioModello) +
          D("RU093001" + mioModello) +
          D("RU093002" + mioModello) +
          D("RU093003" + mioModello) +
          D("RU093004" + mioModello) +
          D("RU093005" + mioModello) +
          D("RU094001" + mioModello) +
          D("RU094002" + mioModello) +
          D("RU094003" + mioModello) +
          D("RU094004" + mioModello) +
          D("RU094005" + mioModello) +
          D("RU111004" + mioModello) +
          D("RU111005" + mioModello);
    }

    codice = "RN02900100000001";
    IRES = "02800100000001";

    // For example, RU credits of 1000 with RQ064 column 9 at 1200 give −200, which is floored to
    // 0.
    credito = credito - D("RQ06400900000001");
    if (credito < 0) credito = 0;


    inserisciCampo(codice, credito);

    // With RN028 at zero or above, RN029 may not exceed it. codice.substring(0, 8) passes
    // "RN029001" without the module part.
    if (D("RN" + IRES) >= 0 && D(codice) > D("RN" + IRES))
      DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5267, codice.substring(0, 8), S(codice), L("RN" + IRES));

    // With a negative RN028, a positive declared RN029 is reported against 0. A positive computed
    // credit is reported with 5271.
    if (D("RN" + IRES) < 0 && D(codice) > 0)
      DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5268, codice.substring(0, 8), S(codice), 0L);

    if (D("RN" + IRES) < 0 && credito > 0)
      DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5271", codice.substring(0, 8), Util.format(credito), 0L);


    // The final comparison is between the RN029 field and the computed credit.
    if (D(codice) != credito)
      DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5272", codice.substring(0, 8), S(codice), credito);


  }


  /**
   * Passes 0.0 to inserisciCampo for the RN fields that liquidaComponente computes. Outside trust
   * mode that includes RN001–RN011 and RN024. Declared-only fields such as RN013 column 3 and
   * RN014 are not in the list.
   */
  public void liquidaRNAzzera() {
    Boolean trust = new Boolean(false);

    if (S("B17").equals("3")) {
      trust = new Boolean(true);
    }

    if (!trust.booleanValue()) {
      inserisciCampo("RN00100100000001", 0.0);
      inserisciCampo("RN00200100000001", 0.0);
      inserisciCampo("RN00300100000001", 0.0);
      inserisciCampo("RN00400100000001", 0.0);
      inserisciCampo("RN00500100000001", 0.0);
      inserisciCampo("RN00600100000001", 0.0);
      inserisciCampo("RN00700100000001", 0.0);
      inserisciCampo("RN00800100000001", 0.0);
      inserisciCampo("RN00900100000001", 0.0);
      inserisciCampo("RN01000100000001", 0.0);
      inserisciCampo("RN01100100000001", 0.0);
      inserisciCampo("RN02400100000001", 0.0);
    }

    // These fields are cleared in both modes, because liquidaComponente inserts them whatever B17
    // is.
    inserisciCampo("RN01300100000001", 0.0);

    inserisciCampo("RN01300200000001", 0.0);
    inserisciCampo("RN01300500000001", 0.0);
    inserisciCampo("RN01500100000001", 0.0);
    inserisciCampo("RN01600100000001", 0.0);
    inserisciCampo("RN01700200000001", 0.0);
    inserisciCampo("RN01800300000001", 0.0);
    inserisciCampo("RN01900100000001", 0.0);
    inserisciCampo("RN02000200000001", 0.0);
    inserisciCampo("RN02000300000001", 0.0);
    inserisciCampo("RN02000400000001", 0.0);
    inserisciCampo("RN02100100000001", 0.0);
    inserisciCampo("RN02500100000001", 0.0);
    inserisciCampo("RN02700100000001", 0.0);
    inserisciCampo("RN02800100000001", 0.0);
    inserisciCampo("RN02900100000001", 0.0);
    inserisciCampo("RN03300400000001", 0.0);
    inserisciCampo("RN03300500000001", 0.0);
    inserisciCampo("RN03400200000001", 0.0);
    inserisciCampo("RN03500100000001", 0.0);
    inserisciCampo("RN03800100000001", 0.0);
    inserisciCampo("RN03900400000001", 0.0);

  }

  /**
   * Cross-section checks run under ASSISTENZA before the RN rows. These are the RS totals against
   * RF and RG, the operativity section, the RF/RG bounds, RF against EC, RK against RQ, RQ against
   * RU, the RB checks and the RS loss checks.
   */
  public void liquidaCoerenzaQuadri() {
    String mod1 = "00000001";
    String codice = "";
    String quadro = "RN";
    String nMod = "";
    String nRiga = "";
    long comodo = 0;
    Sezione sez;
    double mioRF0502 = 0;
    double mioRF0601 = 0;
    double mioRF2702 = 0;
    double mioRF2801 = 0;
    long mioRG0602 = 0;
    long mioRG0701 = 0;
    int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
    int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
    int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");
    int indmod = 0;
    int indriga = 0;

    // Each RS module counts toward RG or RF according to its RS001 column 1 text. A module with
    // any other text adds nothing.
    for (indmod = 1; indmod <= numMaxModRS; indmod++) {
      nMod = Util.formNum(8, indmod);
      if (S("RS001001" + nMod).equals("RG")) {
        mioRG0602 += L("RS018001" + nMod);
        mioRG0701 += L("RS020001" + nMod);
      }
      if (S("RS001001" + nMod).equals("RF")) {
        mioRF0502 += L("RS018001" + nMod) + L("RS018002" + nMod);
        mioRF0601 += L("RS020001" + nMod);
        mioRF2702 += L("RS017001" + nMod) + L("RS017002" + nMod);
        mioRF2801 += L("RS019001" + nMod);
      }
    }
    // RG006, RG007, RF005 and RF006 must not be below the RS totals, while RF027 and RF028 must
    // equal theirs exactly.
    if (L("RG00600200000001") < mioRG0602) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);
    }
    if (L("RG00700100000001") < mioRG0701) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
    }
    if (L("RF00500200000001") < mioRF0502) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);
    }
    if (L("RF00600100000001") < mioRF0601) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);
    }
    if (L("RF02700200000001") != mioRF2702) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);
    }
    if (L("RF02800100000001") != mioRF2801) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);
    }

    boolean obbligo_operativita = false;

    // Operativity is required when RF or RG is present and B65 is between 30 and 43 inclusive.
    if ( (doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && I("B65") > 29 && I("B65") < 44)
      obbligo_operativita = true;

    // sezione operativita' del quadro RS

    sez = new SezioneOperativita(d, doc, quadro, 48, obbligo_operativita, false);
    sez.liquida();

    // The bound for RF050 column 2 is RF049 minus the larger of RS057 and RF044, floored at 0.
    // RF049 at 1000 with max(600, 400) gives 400.
    if (!soggettoOperativo && doc.dich.esisteQuadro("RF")) {
      comodo = L("RF04900100000001") - Math.max(L("RS05700100000001"), L("RF04400100000001"));
      if (comodo < 0)
        comodo = 0;
      if (L("RF05000200000001") > comodo) {
        DIA( ( (InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000200000001", S("RF05000200000001"), comodo);
      }
    }

    // The same bound is applied to RG030 column 2, reported with CONFERMA rather than
    // BLOCCANTE_NO_BP.
    if (!soggettoOperativo && doc.dich.esisteQuadro("RG")) {
      comodo = L("RG02900100000001") - Math.max(L("RS05700100000001"), L("RG02400100000001"));
      if (comodo < 0)
        comodo = 0;
      if (L("RG03000200000001") > comodo) {
        DIA( ( (InfUnico) d.getInf()).CONFERMA, "1027", "RG03000200000001", S("RG03000200000001"), comodo);
      }
    }

    // ====[verifica che RF014 col. 1-4 sia uguale a EC007, EC012, EC018, EC019 col. 2]====

    if (L("RF01400100000001") != L("EC00700200000001")) {
      DIA(16, "5264", "RF01400100000001", S("RF01400100000001"), L("EC00700200000001"));
    }
    if (L("RF01400200000001") != L("EC01200200000001")) {
      DIA(16, "5264", "RF01400200000001", S("RF01400200000001"), L("EC01200200000001"));
    }
    if (L("RF01400300000001") != L("EC01800200000001")) {
      DIA(16, "5264", "RF01400300000001", S("RF01400300000001"), L("EC01800200000001"));
    }
    if (L("RF01400400000001") != L("EC01900200000001")) {
      DIA(16, "5264", "RF01400400000001", S("RF01400400000001"), L("EC01900200000001"));
    }

    codice = "RK021001" + mod1;
    // RK021 column 1 must equal RQ006 column 1.
    long calcolato = L("RQ006001" + mod1);
    if (L(codice) != calcolato) {
      DIA(16, "5321", codice, S(codice), calcolato);
    }

    double sommaRU = 0;
    for (indmod = 1; indmod <= numMaxModRU; indmod++) {
      nMod = Util.formNum(8, indmod);
      // RQ005 column 1 must equal RU057 columns 1 to 5 plus RU064 and RU111 column 6, summed over
      // all RU modules.
      sommaRU +=
          L("RU057001" + nMod) +
          L("RU057002" + nMod) +
          L("RU057003" + nMod) +
          L("RU057004" + nMod) +
          L("RU057005" + nMod) +
          L("RU064006" + nMod) +
          L("RU111006" + nMod);
    }
    codice = "RQ005001" + mod1;
    if (L(codice) != sommaRU) {
      DIA( ( (InfUnico) d.getInf()).CONFERMA, "5251", codice, S(codice), sommaRU);
    }

    RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(
        d, doc, "RB", numMaxModRB, 1, 34, 36, 50, ( (InfUnico) d.getInf()).CONFERMA);
    RicercaCanoniConv.liquida();

    boolean soggettiLetteraC = false;
    // Because && binds tighter than ||, this reads (7 ≤ B65 ≤ 21) or B65 = 51 or B65 = 55.
    if (L("B65") >= 7 && L("B65") <= 21 || L("B65") == 51 || L("B65") == 55) {
      soggettiLetteraC = true;
    }

    // For subjects outside that group, each non-zero RB column 6 in rows 1 to 34 of any module is
    // reported on its own.
    for (indmod = 1; indmod <= numMaxModRB; indmod++) {
      nMod = Util.formNum(8, indmod);
      for (indriga = 1; indriga <= 34; indriga++) {
        nRiga = Util.formNum(3, indriga);
        if (D("RB" + nRiga + "006" + nMod) != 0 && !soggettiLetteraC) {
          DIA( ( (InfUnico) d.getInf()).CONFERMA, "5277", "RB" + nRiga + "006" + nMod, "");
        }

      }
    }

    // controllo perdite RS6-RS12
    SezioneControlloPerditeRS6RS12 sezRS6RS12 = new SezioneControlloPerditeRS6RS12(d, doc, "RS", soggettoOperativo);
    // The RS loss checks receive the same soggettoOperativo flag as this class.
    sezRS6RS12.liquida();
  }

  /**
   * Passes "RN" and the requested section to Quadro and keeps the operative flag for the whole
   * run.
   */
  public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
    super(d, doc, "RN", quadroDaLiquidare);
    this.soggettoOperativo = soggettoOperativo;
  }
}
