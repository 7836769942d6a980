/*
 * Validates each module of a credit section in the RU form and fills some derived fields. Row
 * offsets from primaRiga and field codes come from getCodice. liquidaComponente drives the whole
 * run in a fixed order. First it runs a limit-of-use section over rows 511 to 534. Next it builds,
 * once, a module-to-code map and per-code totals across all modules, and checks each code against
 * its module. Then it walks every module through the column checks, ending with the residue to
 * carry forward. The form type (USC, ENC, UPF, USP) picks which code lists and which columns
 * apply, and the solare flag switches on the calendar-year rules.
 */
package it.zallavo.entrate.sco.modRedditi2021.RU;

import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRU;
import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRULimiteUtilizzo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Every check reads offsets from the inherited primaRiga, so a module's rows are primaRiga + 1
 * through primaRiga + 11, with the credit code at primaRiga column 1.
 */
public class SezioneRUCreditiImpostaImprese extends SezioneRU {

  /**
   * Set only through the constructor and forwarded to SezioneRULimiteUtilizzo. When true, USC and
   * ENC forms get the calendar-year restrictions in controllaCodiciSuPiuModuli,
   * liquidaCreditoRiversato and liquidaCreditoUtilizzatoDLGS24197. When false, some G7/G8/G9 and
   * horse-only code checks are skipped.
   */
  boolean solare = false;

  public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d,
      ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, boolean solare) {
    // All other arguments go unchanged to SezioneRU, which holds quadro, primaRiga, ultimaRiga,
    // doc and the other shared state read below.
    super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
    this.solare = solare;
  }

  /**
   * Field code of the credit code for one module: row primaRiga, column 1. Nearly every check
   * starts by reading this field through S.
   */
  private String getCampoCodiceCredito(String mod) {
    return getCodice(quadro, primaRiga, 1, mod);
  }

  /**
   * Nothing is prepared here, so every check and every inserted value comes from
   * liquidaComponente.
   */
  @Override
  protected void preliquidaComponente() {
  }

  /**
   * Always reads module 1, so the compensation total is one value shared by every module's checks.
   */
  private String getCodiceTotaleCreditiCompensazione(int colonna) {
    return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, "00000001");
  }

  @Override
  protected void liquidaComponente() {
    // Passes null for the first map and uses a module count taken from the document for this
    // quadro, not getNumMaxMod. Its part II runs before any credit-row check.
    SezioneRULimiteUtilizzo sezioneLimitiUtilizzo = new SezioneRULimiteUtilizzo(
        null, codiciSezioniPresenti, confermaRC, d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), 511, 534, tipoMod, solare);
    sezioneLimitiUtilizzo.liquidaParteII();

    // Built once before the loop. The key is the module and the value is its code, so the later
    // checks see every module's code no matter which module is current.
    LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();
    String[] arrayCodiciPresenti = valuesToArray(codiciPresenti);
    // Computed before any module is validated, so these totals reflect raw document values for
    // every module at once.
    HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(arrayCodiciPresenti);
    // Row of the transferred credit. It is the same row, primaRiga + 9, that other methods read
    // directly as the row after ceded credits.
    int rigaCreditiTrasferiti = primaRiga + 9;
    HashMap<String, Long> totaleTrasferitiSuPiuModuli = getTotaleTrasferitiMap(arrayCodiciPresenti, rigaCreditiTrasferiti);
    // Cross-module code checks run once here and not per module, because each one already iterates
    // all modules itself.
    controllaCodiciSuPiuModuli(codiciPresenti);

    String codCreditoValue = null;
    // Checks follow row order within a module. The refund and residue checks come last because
    // their caps subtract values from the earlier rows.
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);

      controllaCIRicevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);
      liquidaCodiceCredito(mod);
      liquidaCIresiduoPrecDic(mod);

      liquidaCreditoSpettante(mod);
      liquidaCreditoUtilizzatoDLGS24197(mod);
      liquidaCreditoUtilizzatoAiFiniRitenute(mod);
      liquidaCreditoUtilizzatoAiFiniIVA(mod);
      // USP skips columns 4 and 5 of the used-credit row entirely, so its IRES/IRPEF admitted list
      // is never applied.
      if (!isModelloUSP()) {
        liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
      }
      liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);
      if (isModelloUSC()) {
        liquidaCreditoUtilizzatoAiFiniIRAP(mod);
      }

      liquidaCreditoRiversato(mod);
      liquidaCreditoCeduto(mod);
      if (isModelloUSC()) {
        liquidaCreditoCedutoCol2(mod);
      }
      // USC and ENC check the transfer row alone. USP goes through the combined
      // ceded-plus-transferred check below instead.
      if (isModelloUSC() || isModelloENC()) {
        liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
      }
      if (isModelloUSP()) {
        liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
      }

      liquidaCreditoRichiestoRimborso(mod);
      liquidaCreditoResiduoDaRiportarareSuccDich(mod);
    }
  }

  /**
   * Values come out in module order, duplicates included. For example, modules 1 to 3 holding
   * "01", "01" and "B9" give ["01", "01", "B9"], which count later uses to spot repeats.
   */
  private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
    int size = codiciPresenti.values().size();
    return codiciPresenti.values().toArray(new String[size]);
  }

  /**
   * Runs once per module in the map. An error for a repeated code is therefore raised once for
   * each module that holds it, each time focused on the same last module.
   */
  private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {

    Iterator<String> codici = codiciPresenti.keySet().iterator();
    while (codici.hasNext()) {
      String mod = codici.next();
      String codiceCredito = codiciPresenti.get(mod);

      String campo = getCampoCodiceCredito(mod);
      String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
      if (isModelloENC() || isModelloUSC()) {
        // USC and ENC share this longer forbidden-code list. UPF and USP use the shorter one in
        // the else branch. A hit raises 1012 on the last module that holds the same code.
        String[] codiciCreditoNonAmmessi = { "G5", "H1", "H2", "H5", "G8", "G9", "G7", "H6", "H7", "I4", "I5", "I9", "L4", "L5", "L6", "L8", "L9" };
        Vector<String> vetCodiciCreditoNonAmmessi = new Vector<String>(Arrays.asList(codiciCreditoNonAmmessi));
        if (vetCodiciCreditoNonAmmessi.contains(S(campo))) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoFocus, "", "");
        }
      } else {
        String[] codiciCreditoNonAmmessi = { "G5", "H1", "H2", "H7", "I5", "I9" };
        Vector<String> vetCodiciCreditoNonAmmessi = new Vector<String>(Arrays.asList(codiciCreditoNonAmmessi));
        if (vetCodiciCreditoNonAmmessi.contains(S(campo))) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoFocus, "", "");
        }
      }

      // Codici credito non ammessi con periodo d'imposta solare
      String[] codiciCreditoAmmessiPerICavalli = getCodici(
          new String[] { "B1", "E6", "E8", "F6", "G7", "G8", "G9", "H6", "L4", "L5", "L6", "L8", "L9" },
          78);
      if (isModelloENC()) {
        codiciCreditoAmmessiPerICavalli = getCodici(
            new String[] { "E6", "E8", "F6", "G7", "G8", "G9", "H6", "L4", "L5", "L6", "L8", "L9" },
            78);
      }
      // Raises 3819 only for USC or ENC, with solare true and the code in the list. For UPF and
      // USP this rule never fires.
      if ((isModelloENC() || isModelloUSC()) && solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessiPerICavalli)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "3819", campoFocus, "", "");
      }

      // The B9 rule applies only when the value read from "RU005003" for this module is non-zero.
      // It then needs at least one of the listed row-100 fields on module 1. USC also accepts
      // "RU100007".
      if (S(campo).equalsIgnoreCase("B9") && L("RU005003" + mod) != 0) {

        // campo is the code field itself, so this test fails only if the code field is absent
        // while S still returned "B9". Error 3875 always targets the module-1 field, not the
        // current module.
        if (!doc.esisteCampo(campo)) {
          DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
        }
        boolean esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005");
        if (isModelloUSC()) {
          esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005", "RU100007");
        }

        if (!esiste) {
          DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
        }
      }
      // For F7 with a non-zero value, both fields of the row-110 group on module 1 must be
      // present, each checked separately.
      if (S(campo).equalsIgnoreCase("F7") && L("RU005003" + mod) != 0) {
        controllaPresenza("RU11000100000001", d.getInf().BLOCCANTE_NO_BP);
        controllaPresenza("RU11000200000001", d.getInf().BLOCCANTE_NO_BP);

      }
      // isPresenteSoloSuUnModulo treats blank, null and "0" codes as unique, so empty modules
      // never raise 3820.
      if (!isPresenteSoloSuUnModulo(codiceCredito, codiciPresenti)) {

        DIA(d.getInf().BLOCCANTE_NO_BP, "3820", campoFocus, "", "");

      }
    }
  }

  /**
   * Reads the code of mod, then takes the last module in mappaCodici holding that same code, and
   * returns the field at riga/colonna of that module. With "H8" in modules 2 and 5, a call for
   * module 2 with (1, 1) focuses the code field of module 5.
   */
  private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
    String campoOriginale = getCampoCodiceCredito(mod);
    String codiceCredito = S(campoOriginale);
    String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);

    String campoFocus = getCodice(quadro, riga, colonna, moduloNuovo);
    return campoFocus;
  }

  /**
   * The residue is the spettante sum plus row +7, minus every consumption: row +5, row +6 columns
   * 1 to 7, row +8 and row +9 columns 1 to 2, and row +10. For example, 1000 + 0 - (200 + 300) =
   * 500.
   */
  private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
    String codice = S(getCampoCodiceCredito(mod));

    String[] codiciNonAmmessi = { "06", "I6" };
    String campoRU012001 = getCodice(quadro, primaRiga + 11, 1, mod);

    controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012001);

    String campoRU012002 = getCodice(quadro, primaRiga + 11, 2, mod);

    long importoResiduo =
        getSommaSommaCrediti(mod, false)
            + L(getCodice(quadro, primaRiga + 7, 1, mod))
            - (
                L(getCodice(quadro, primaRiga + 5, 1, mod))
                    + L(getCodice(quadro, primaRiga + 6, 1, mod))
                    + L(getCodice(quadro, primaRiga + 6, 2, mod))
                    + L(getCodice(quadro, primaRiga + 6, 3, mod))
                    + L(getCodice(quadro, primaRiga + 6, 4, mod))
                    + L(getCodice(quadro, primaRiga + 6, 5, mod))
                    + L(getCodice(quadro, primaRiga + 6, 6, mod))
                    + L(getCodice(quadro, primaRiga + 6, 7, mod))
                    + L(getCodice(quadro, primaRiga + 8, 1, mod))
                    + L(getCodice(quadro, primaRiga + 8, 2, mod))
                    + L(getCodice(quadro, primaRiga + 9, 1, mod))
                    + L(getCodice(quadro, primaRiga + 9, 2, mod))
                    + L(getCodice(quadro, primaRiga + 10, 1, mod)));

    // Runs before the forced zero for 06/I6, so those codes end at 0 whatever the arithmetic gave.
    importoResiduo = getValoreSePositivo(importoResiduo);

    if (esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
      //I codici credito <06>, <I6> non consentono un credito residuo da riportare
      importoResiduo = 0;
      controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
    }

    controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012002);

    // A zero residue allows no flag. This check is separate from the 06/I6 one above, so a filled
    // flag on those codes can be reported twice.
    if (importoResiduo == 0) {
      controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
    }

    // With no flag, column 2 is overwritten with the computed residue and then compared to it.
    // With flag 1, a declared 500 against a computed 500 raises 1837 because the test is >=.
    if (importoResiduo >= 0 && I(campoRU012001) == 0) {
      inserisciCampo(campoRU012002, importoResiduo);
      controllaUguaglianza(campoRU012002, importoResiduo, d.getInf().BLOCCANTE_NO_BP);
    } else if (importoResiduo > 0 && I(campoRU012001) == 1 && D(campoRU012002) >= importoResiduo) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1837", campoRU012002, S(campoRU012002), importoResiduo);
    }

  }

  /**
   * Refund in row +10. The cap is the spettante sum plus row +7 minus row +5, reduced by the
   * form-specific uses. With spettante 1000, row +5 at 100 and USP row +9 at 300, the cap is 600.
   * UPF subtracts nothing extra.
   */
  private void liquidaCreditoRichiestoRimborso(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, primaRiga + 10, 1, mod);

    String[] codiciAmmessi = new String[] { "01", "05", "80", "90" };
    // Later assignments win, so ENC ends with only "01" even though its first list was wider.
    if (isModelloUPF() || isModelloUSP()) {
      codiciAmmessi = new String[] { "01", "05" };
    }
    if (isModelloENC()) {
      codiciAmmessi = new String[] { "01" };
    }
    controllaAmmesso(codiciAmmessi, codice, campo);

    //importo spettante
    long spettante = getSommaSommaCrediti(mod, false)
        + L(getCodice(quadro, primaRiga + 7, 1, mod))
        - L(getCodice(quadro, primaRiga + 5, 1, mod));
    //importo utilizzato
    long utilizzati = 0;
    // The uses of the form type are summed in utilizzati, which lowers the refund cap.
    if (isModelloENC()) {
      utilizzati += L(getCodice(quadro, primaRiga + 8, 1, mod));
      utilizzati += L(getCodice(quadro, primaRiga + 9, 1, mod));
    } else if (isModelloUSP()) {
      utilizzati += L(getCodice(quadro, primaRiga + 9, 1, mod));
    } else if (isModelloUSC()) {
      utilizzati = (
          L(getCodice(quadro, primaRiga + 6, 1, mod))
              + L(getCodice(quadro, primaRiga + 6, 2, mod))
              + L(getCodice(quadro, primaRiga + 6, 3, mod))
              + L(getCodice(quadro, primaRiga + 6, 4, mod))
              + L(getCodice(quadro, primaRiga + 6, 5, mod))
              + L(getCodice(quadro, primaRiga + 6, 6, mod))
              + L(getCodice(quadro, primaRiga + 6, 7, mod))
              + L(getCodice(quadro, primaRiga + 8, 2, mod))
              + L(getCodice(quadro, primaRiga + 9, 1, mod))
          );
    }
    spettante -= utilizzati;

    controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);

  }

  /**
   * arrayCodiciPresenti and totaleTrasferitiSuPiuModuli are accepted but not read here. The
   * equality check uses liquidaRUCreditiTrasferiti for this module's code instead.
   */
  private void liquidaCreditoTrasferito(String mod, String arrayCodiciPresenti[], HashMap<String, Long> totaleTrasferitiSuPiuModuli,
      int rigaCreditiTrasferiti) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

    long controllo = getTotaleCreditoImpostaSenzaIres(mod);
    controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

    long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
    valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
  }

  /**
   * Compares, for each code, the transfer total summed over all its modules with
   * liquidaRUCreditiTrasferiti. The error focuses on the first module holding the code. An empty
   * or null code array returns at once.
   */
  private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente, String codiciCreditoPresenti[], HashMap<String, Long> totaleTrasferitiSuPiuModuli,
      int rigaCreditiTrasferiti) {
    if (codiciCreditoPresenti == null || codiciCreditoPresenti.length == 0)
      return;

    Iterator<String> codici = totaleTrasferitiSuPiuModuli.keySet().iterator();
    while (codici.hasNext()) {
      String codice = codici.next();

      long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);
      long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
      String campoFocus = "";

      // Breaks on the first match, so the focus is the lowest-numbered module. If no module
      // matches, the focus stays "".
      for (int m = 1; m <= getNumMaxMod(); m++) {
        String mod = Util.formNum(8, m);
        String codiceCampo = getCampoCodiceCredito(mod);
        String localCodice = S(codiceCampo);
        if (codice.equals(localCodice)) {
          //codicePresente
          campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
          break;
        }
      }
      valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totalePerCodice, totaleTrasferiti, campoFocus,
          codiceErroreTrasferiti);
    }

  }

  /**
   * Column 1 of row +8 (ceded). Admitted codes depend on the form. The amount must stay within
   * getTotaleCreditoImpostaCeduto and must equal the ceded total from getSommaCreditiCeduti.
   */
  private void liquidaCreditoCeduto(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    int colonna = 1;
    String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

    String[] codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85",
        "88", "89", "A1", "A4", "C9", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "E2", "G4", "H8", "H9", "I1", "I6", "I7" };

    if (isModelloUPF() || isModelloUSP()) {
      codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85",
          "A4", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "H8", "H9", "I1", "I6", "I7" };
    }
    if (isModelloENC()) {
      codiciAmmessi = new String[] { "28", "A4", "C6", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "E1", "F4", "H8", "H9", "I1", "I6", "I7" };
    }
    controllaAmmesso(codiciAmmessi, codice, campo);

    String natura = null;

    String codErrore = "3823";
    String codErroreNonParametrico = "3824";

    long ceduti = 0;

    // Only USC splits ceded credit by nature. Column 1 is checked against nature "01" with errors
    // 3825/3826, and column 2 against "02" in liquidaCreditoCedutoCol2.
    if (isModelloUSC()) {

      natura = "01";
      codErrore = "3825";
      codErroreNonParametrico = "3826";

      ceduti = getSommaCreditiCeduti(codice, null, natura);

    } else {
      ceduti = getSommaCreditiCeduti(codice);
    }
    // Codes outside the admitted list were already reported by controllaAmmesso, so their caps and
    // totals are not checked a second time.
    if (esiste_almeno_un_codice(codiciAmmessi, codice)) { // se non contiene un codice ammesso, non se ne controllano i limiti

      long controllo = getTotaleCreditoImpostaCeduto(mod);
      controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

      // USP adds row +9 column 1 to the ceded value, because its transfers are compared in the
      // same total as cessions. Here the H8/H9/I1/I6 exclusion compares case-sensitively.
      if (isModelloUSP()) {
        String campoRiga10 = getCodice(quadro, primaRiga + 9, colonna, mod);
        if ((L(campo) + L(campoRiga10)) != ceduti &&
            !(codice.equals("H8") || codice.equals("H9") || codice.equals("I1") || codice.equals("I6")) // si escludono i controlli per i codici <H8> <H9> <I1> <I6>
        ) {
          final String[] args = new String[] { campo,
              getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
              getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
              codice };
          DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
        }
      } else if (L(campo) != ceduti) {
        String[] args = new String[] { campo,
            getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
            getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
            codice };
        if (isModelloUSC())
          args = new String[] { campo,
              getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
              getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
              codice,
              natura };
        if (!(codice.equalsIgnoreCase("H8") || codice.equalsIgnoreCase("H9") ||
            codice.equalsIgnoreCase("I1") || codice.equalsIgnoreCase("I6")))
          DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
      }
    }
  }

  /**
   * Reached only for USC. The cap is the spettante sum plus row +7, minus rows +5, +9, +10 and row
   * +8 column 1, so both ceded columns together cannot exceed what is left.
   */
  private void liquidaCreditoCedutoCol2(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    int colonna = 2;
    String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

    String[] codiciAmmessi = new String[] { "80", "88", "89", "A1", "C9", "E2", "G4" };

    String natura = "02";

    controllaAmmesso(codiciAmmessi, codice, campo);
    long controllo = getSommaSommaCrediti(mod, false)
        + L(getCodice(quadro, primaRiga + 7, 1, mod))
        - L(getCodice(quadro, primaRiga + 5, 1, mod))
        - L(getCodice(quadro, primaRiga + 9, 1, mod))
        - L(getCodice(quadro, primaRiga + 10, 1, mod))
        - L(getCodice(quadro, primaRiga + 8, 1, mod));
    controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
    // A null second argument with nature "02" asks for the total of nature-02 cessions only. A
    // mismatch uses 3825 with the non-parametric code 3827.
    long ceduti = getSommaCreditiCeduti(codice, null, natura);

    if (L(campo) != ceduti) {
      String[] args = new String[] { campo,
          getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
          getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
          codice, natura };
      DIA(confermaRC, "3825", campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, "3827");
    }

  }

  /**
   * USP's transfer field is capped like USC's. The ceded and transferred amounts together must
   * equal the ceded total. For example, 300 ceded + 200 transferred against 450 raises 3859,
   * except for H8/H9/I1/I6.
   */
  private void liquidaCreditoCedutoTrasferitoUSP(String mod, String arrayCodiciPresenti[], HashMap<String, Long> totaleTrasferitiSuPiuModuli,
      int rigaCreditiTrasferiti) {
    String codice = S(getCampoCodiceCredito(mod));
    String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
    String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

    long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
    controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);

    long ceduti = getSommaCreditiCeduti(codice);

    long totale = L(campoCeduto) + L(campoTrasferito);

    if (totale != ceduti
        &&
        !(codice.equals("H8") || codice.equals("H9") || codice.equals("I1") || codice.equals("I6"))//si escludono i controlli per i codici <H8> <H9> <I1> <I6>
    ) {
      // The error is placed on the ceded field when it exists. If it doesn't, it goes on the
      // transfer field, so it always lands on a filled field.
      String campoFocus = campoCeduto;
      if (!doc.esisteCampo(campoCeduto)) {
        campoFocus = campoTrasferito;
      }

      DIA(d.getInf().BLOCCANTE_NO_BP, "3859", campoFocus, String.valueOf(totale), ceduti);
    }
  }

  /**
   * Available credit left for a transfer. Columns 4 and 5 of row 7 are not subtracted here, and
   * ENC ignores row 7 altogether.
   */
  private long getTotaleCreditoImpostaSenzaIres(String mod) {
    long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod))
        + L(getCodice(quadro, primaRiga + 6, 2, mod))
        + L(getCodice(quadro, primaRiga + 6, 3, mod))
        + L(getCodice(quadro, primaRiga + 6, 6, mod))
        + L(getCodice(quadro, primaRiga + 6, 7, mod));
    if (isModelloENC()) {
      creditoUtilizzato = 0;
    }
    long controllo = getSommaSommaCrediti(mod, false) +
        L(getCodice(quadro, primaRiga + 7, 1, mod))
        - L(getCodice(quadro, primaRiga + 5, 1, mod))
        - creditoUtilizzato
        - L(getCodice(quadro, primaRiga + 8, 2, mod))
        - L(getCodice(quadro, primaRiga + 8, 1, mod))
        - L(getCodice(quadro, primaRiga + 10, 1, mod));
    return controllo;
  }

  /**
   * Cap for ceded credit. All seven used columns of row +6 are subtracted (none for ENC), along
   * with refund, transfer and ceded column 2. With spettante 1000 and 400 used, transfer 100 and
   * refund 0, the cap is 500.
   */
  private long getTotaleCreditoImpostaCeduto(String mod) {
    long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod))
        + L(getCodice(quadro, primaRiga + 6, 2, mod))
        + L(getCodice(quadro, primaRiga + 6, 3, mod))
        + L(getCodice(quadro, primaRiga + 6, 4, mod))
        + L(getCodice(quadro, primaRiga + 6, 5, mod))
        + L(getCodice(quadro, primaRiga + 6, 6, mod))
        + L(getCodice(quadro, primaRiga + 6, 7, mod));
    if (isModelloENC()) {
      creditoUtilizzato = 0;
    }
    long controllo = getSommaSommaCrediti(mod, false) +
        L(getCodice(quadro, primaRiga + 7, 1, mod))
        - L(getCodice(quadro, primaRiga + 5, 1, mod))
        - creditoUtilizzato
        - L(getCodice(quadro, primaRiga + 9, 1, mod))
        - L(getCodice(quadro, primaRiga + 10, 1, mod))
        - L(getCodice(quadro, primaRiga + 8, 2, mod));
    return controllo;
  }

  /**
   * Row +7 (returned credit). The form picks which codes may not fill it. USC and ENC keep the
   * default list.
   */
  private void liquidaCreditoRiversato(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, primaRiga + 7, 1, mod);

    String[] codiciNonAmmessi = new String[] { "90", "94", "B1", "E8", "H1", "I2" };
    if (isModelloUSP() || isModelloUPF()) {
      codiciNonAmmessi = new String[] { "96", "G5", "H1", "H2", "H4", "2H", "3H", "H5", "H7", "I2", "I5", "I9", "L1", "L2", "L3", "2L", "3L", "L7" };
    }

    // The not-admitted check is skipped only when all three hold: the form is USC or ENC, solare
    // is false, and the code is G7, G8 or G9. Every other case runs it.
    if (!((isModelloUSC() || isModelloENC()) && !solare)
        ||
        !(codice.equalsIgnoreCase("G7") || codice.equalsIgnoreCase("G8") || codice.equalsIgnoreCase("G9"))) {
      controllaNonAmmesso(codiciNonAmmessi, codice, campo);
    }
    boolean condizioneCodice = false;
    if (isModelloENC() || isModelloUSC()) {
      condizioneCodice = verificaCondizioneCodice(new String[] { "96", "H2", "H4", "2H", "3H", "I9", "L1", "L2", "L3", "L7" }, codice);
    }
    // For a calendar-year USC/ENC return, any non-zero returned credit on these codes raises 1012,
    // with 0 as the expected value.
    if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");

  }

  /**
   * Column 7 of row +6 exists only for USC. Its severity comes from confermaRC, unlike the
   * blocking level used by the other columns.
   */
  private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
    if (isModelloUSC()) {
      String codice = S(getCampoCodiceCredito(mod));
      String campo = getCodice(quadro, primaRiga + 6, 7, mod);

      String[] codiciAmmessi = new String[] { "90", "94", "B1" };
      controllaAmmesso(codiciAmmessi, codice, campo);

      long controllo = getSommaSommaCrediti(mod, false);
      controllaMinoreUguale(campo, controllo, confermaRC);
    }
  }

  /**
   * Column 6 of row +6 has two caps: the spettante sum of this module, and the module-1
   * compensation total. USP reads column 1 of that total, the other forms column 2.
   */
  private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, primaRiga + 6, 6, mod);

    String[] codiciAmmessi = new String[] { "17", "20" };
    if (isModelloENC()) {
      codiciAmmessi = new String[] { "17" };
    }
    controllaAmmesso(codiciAmmessi, codice, campo);
    long controllo = getSommaSommaCrediti(mod, false);
    controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

    long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(2));
    if (isModelloUSP()) {
      totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
    }
    controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);

  }

  /**
   * Columns 4 and 5 of row +6 share one admitted list per form. Column 5 (advances) is capped by
   * the spettante sum minus the field named "RU007004" for this module, and also by the
   * compensation total unless the code is H8 or H9.
   */
  private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
    String codice = S(getCampoCodiceCredito(mod));

    int[] colonne = new int[] { 4, 5 };
    for (int i = 0; i < colonne.length; i++) {
      String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
      String[] codiciAmmessi = new String[] { "17", "20", "62", "85", "90", "94", "B1", "H1", "H8", "H9", "I2" };
      if (isModelloENC()) {
        codiciAmmessi = new String[] { "17", "62", "H1", "H8", "H9", "I2" };
      }
      if (isModelloUPF()) {
        codiciAmmessi = new String[] { "17", "20", "62", "85", "H1", "H8", "H9", "I2" };
      }
      if (isModelloUSP()) {
        codiciAmmessi = new String[] {};
      }
      controllaAmmesso(codiciAmmessi, codice, campo);
      boolean acconti = colonne[i] == 5;
      // Caps are checked only for a filled field, so an empty column never fails its cap because
      // of a negative limit.
      if (doc.dich.esisteCampo(campo)) {
        long controllo = 0;
        if (acconti) {
          controllo = getSommaSommaCrediti(mod, false) - L("RU007004" + mod);
          controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
          long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
          if (!(codice.equalsIgnoreCase("H8") || codice.equalsIgnoreCase("H9")))
            controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
        } else {
          controllo = getSommaSommaCrediti(mod, false);
          controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
        }
      }
    }
  }

  /**
   * Columns 2 and 3 of row +6. Column 3 is capped by the spettante sum minus column 2, so the two
   * together cannot exceed it. When no form matches, the admitted list stays null.
   */
  private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
    String codice = S(getCampoCodiceCredito(mod));

    int[] colonne = new int[] { 2, 3 };
    for (int i = 0; i < colonne.length; i++) {
      String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
      String[] codiciAmmessi = null;
      if (isModelloUSC()) {
        codiciAmmessi = new String[] { "02", "17", "20", "85", "94" };
      }
      if (isModelloUPF() || isModelloUSP()) {
        codiciAmmessi = new String[] { "02", "17", "20", "85" };
      }
      if (isModelloENC()) {
        codiciAmmessi = new String[] { "02", "17" };
      }
      controllaAmmesso(codiciAmmessi, codice, campo);

      boolean ivaAcconti = colonne[i] == 3;
      if (doc.dich.esisteCampo(campo)) {
        long controllo = getSommaSommaCrediti(mod, ivaAcconti);
        controllaMinoreUguale(campo, controllo, d.getInf().CONFERMA);
      }
    }
  }

  /**
   * @param sottraiIVAAcconti - true per sottrarre dalla somma dei crediti la colonna 2 del rigo primaRiga + 6
   */
  private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {
    // Credit available for a module: row +1 column 1, row +2 column 1 and row +4 column 3. With
    // 100, 50 and 200 the result is 350, or 270 with the flag set and column 2 of row +6 at 80.
    String[] campi = {
        getCodice(quadro, primaRiga + 1, 1, mod),
        getCodice(quadro, primaRiga + 2, 1, mod),
        getCodice(quadro, primaRiga + 4, 3, mod),
    };
    long controllo = somma(campi);
    if (sottraiIVAAcconti) {
      controllo -= L(getCodice(quadro, primaRiga + 6, 2, mod));
    }
    return controllo;
  }

  /**
   * Column 1 of row +6 is capped by the same three-field sum as getSommaSommaCrediti, at CONFERMA
   * severity. ENC's empty list makes any filled value an error.
   */
  private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, primaRiga + 6, 1, mod);

    String[] codiciAmmessi = new String[] { "20", "85" };

    if (isModelloENC()) {
      codiciAmmessi = new String[] {};
    } else if (isModelloUSC()) {
      codiciAmmessi = new String[] { "20", "85" };
    }
    controllaAmmesso(codiciAmmessi, codice, campo);

    if (doc.dich.esisteCampo(campo)) {
      String[] campi = {
          getCodice(quadro, primaRiga + 1, 1, mod),
          getCodice(quadro, primaRiga + 2, 1, mod),
          getCodice(quadro, primaRiga + 4, 3, mod),
      };
      controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
    }
  }

  /**
   * Row +5 column 1. UPF and USP each have their own forbidden list, and USC and ENC share one.
   * The G7/G8/G9 skip rule matches liquidaCreditoRiversato.
   */
  private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String campo = getCodice(quadro, primaRiga + 5, 1, mod);

    String[] codiciNonAmmessi = null;
    if (!(isModelloUSC() || isModelloENC())) {
      if (isModelloUSP()) {
        codiciNonAmmessi = new String[] { "96", "E5", "H1", "H2", "H4", "2H", "3H", "H5", "H7", "I2", "I4", "I5", "I9", "L1", "L2", "L3", "2L", "3L", "L7" };
      } else if (isModelloUPF()) {
        codiciNonAmmessi = new String[] { "96", "G5", "H1", "H2", "H4", "2H", "3H", "H5", "H7", "I2", "I5", "I9", "L1", "L2", "L3", "2L", "3L", "L7" };
      }
    } else {
      codiciNonAmmessi = new String[] { "90", "94", "B1", "90", "94", "B1", "E8", "H1", "I2" };
    }

    if (!((isModelloUSC() || isModelloENC()) && !solare)
        ||
        !(codice.equalsIgnoreCase("G7") || codice.equalsIgnoreCase("G8") || codice.equalsIgnoreCase("G9"))) {
      controllaNonAmmesso(codiciNonAmmessi, codice, campo);
    }

    // USC and ENC use the same six codes. A calendar-year return with a non-zero value on any of
    // them raises 1012.
    boolean condizioneCodice = false;
    if (isModelloUSC()) {
      condizioneCodice = verificaCondizioneCodice(new String[] { "96", "E6", "G7", "G8", "G9", "H2" }, codice);
    } else if (isModelloENC()) {
      condizioneCodice = verificaCondizioneCodice(new String[] { "96", "E6", "G7", "G8", "G9", "H2" }, codice);
    }
    if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");
  }

  /**
   * Case-insensitive membership test. An empty array always gives false, and codice must not be
   * null.
   */
  private boolean verificaCondizioneCodice(String[] codici, String codice) {
    boolean condizioneCodice = false;
    for (String cod : codici) {
      if (codice.equalsIgnoreCase(cod)) {
        condizioneCodice = true;
        break;
      }
    }
    return condizioneCodice;
  }

  /**
   * Row +4 holds the period credit in column 3 and its itemised parts in columns 1 and 2 plus the
   * B, C and D sub-rows. Each part is allowed only for certain codes.
   */
  private void liquidaCreditoSpettante(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String regione = getCodice(quadro, primaRiga, 2, mod);
    String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
    String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
    String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);

    String[] codiciAmmessi = null;
    if (isModelloUSC()) {
      codiciAmmessi = new String[] { "01", "80", "C4", "L1" };
    } else if (isModelloENC()) {
      codiciAmmessi = new String[] { "01", "C4", "H8", "I6", "L1" };
    } else if (isModelloUPF() || isModelloUSP()) {
      codiciAmmessi = new String[] { "01", "C4", "L1" };
    }
    controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCui);

    codiciAmmessi = new String[] { "80", "C4", "L1" };
    controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);

    // The sub-row field codes differ by form. USC and ENC use "RU0050B2"/"RU0050C2", UPF and USP
    // use "RU005B02"/"RU005C02". "RU0050D2" is the same for all forms.
    String codiceCampoRU5B = "RU0050B2" + mod;
    if (isModelloUPF() || isModelloUSP()) {
      codiceCampoRU5B = "RU005B02" + mod;
    }
    String codiceCampoRU5C = "RU0050C2" + mod;
    if (isModelloUPF() || isModelloUSP()) {
      codiceCampoRU5C = "RU005C02" + mod;
    }

    long sommaDiCui = L(spettanteDiCui) + L(spettanteDiCuiBis) + L(codiceCampoRU5B) + L(codiceCampoRU5C) + L("RU0050D2" + mod);
    // The period credit must be at least the sum of its parts. For example, parts of 100 + 50 + 0
    // + 0 + 0 need column 3 to be at least 150.
    controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);

    codiciAmmessi = new String[] { "80", "C4", "E3", "E5" };
    controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, codiceCampoRU5B);

    codiciAmmessi = new String[] { "80", "C4", "E3", "E5" };
    controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, codiceCampoRU5C);

    String codiceCampoRU5D = "RU0050D2" + mod;
    // The D sub-row enters the sum above, and here its field must be absent in every case.
    controllaAssenza(codiceCampoRU5D, d.getInf().BLOCCANTE_NO_BP);

    // The not-admitted list for the period credit is applied only when column 3 is filled. ENC,
    // USP and UPF each replace the default list.
    if (doc.dich.esisteCampo(spettantePeriodo)) {
      String[] codiciNonAmmessi = new String[] { "02", "03", "09", "VS", "TS", "20", "41", "42", "43", "44", "45", "48",
          "49", "50", "51", "53", "54", "55", "57", "58", "59", "60", "62", "63", "69", "70", "71", "72", "73", "74",
          "75", "77", "81", "85", "86", "87", "89", "A1", "A4", "A5", "A7", "A8", "A9", "B2", "B9", "C1", "C3", "C5",
          "C7", "C8", "D1" };
      if (isModelloENC()) {
        codiciNonAmmessi = new String[] { "02", "03", "09", "TS", "48", "49", "51", "50", "53", "55", "62", "63", "74",
            "75", "77", "81", "A2", "A4", "86", "87", "A5", "A7", "A8", "A9", "B2", "B4", "B9", "C1", "C5", "C7",
            "C8", "D1", "E1" };
      }
      if (isModelloUSP()) {
        codiciNonAmmessi = new String[] { "02", "03", "09", "VS", "TS", "20", "41", "42", "43", "44", "45", "48",
            "49", "50", "51", "53", "54", "55", "57", "58", "59", "60", "62", "63", "69", "70", "71", "72",
            "73", "74", "75", "77", "81", "85", "86", "87", "A4", "A5", "A7", "A8", "A9", "B2", "B9", "C3", "C5",
            "C7", "C8", "D1" };
      }
      if (isModelloUPF()) {
        codiciNonAmmessi = new String[] { "02", "03", "09", "VS", "TS", "20", "30", "41", "42", "43", "44", "45",
            "48", "49", "50", "51", "53", "54", "55", "57", "58", "59", "60", "62", "63", "69", "70", "71", "72",
            "73", "74", "75", "77", "81", "85", "86", "87", "A4", "A5", "A7", "A8", "A9", "B2", "B9", "C3", "C5",
            "C7", "C8", "D1" };
      }
      controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
    }
  }

  /**
   * Row +3 columns 1 and 2 accept only code 79. For that code a filled period credit requires
   * column 2, column 2 requires column 1, and column 2 may not exceed column 1.
   */
  private void liquidaAmmontareCostiSostenuti(String mod) {
    String codice = S(getCampoCodiceCredito(mod));
    String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
    boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
    String[] codiciAmmessiComplessivo = new String[] { "79" };

    String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
    boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
    String[] codiciAmmessiAgevolato = new String[] { "79" };

    controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
    controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);
    if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {//controllo obbligatorietà
      boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));
      if (esisteCreditoSpettanteNelPeriodo) {
        if (!esisteAgevolato)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");
      }
      if (!codice.equals("83")) {//controllo sintonia
        if (!esisteComplessivo && esisteAgevolato)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");

        if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice))
          controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
      }
    }
  }

  /**
   * Adds row +2 column 1 over every module whose code equals codice. For example, "01" in modules
   * 1 and 3 with 100 and 50 gives 150.
   */
  private long getTotaleRicevutiSuPiuModuli(String codice) {
    long ricevuti = 0;
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      if (S(getCampoCodiceCredito(mod)).equals(codice))
        ricevuti += L(getCodice(quadro, primaRiga + 2, 1, mod));
    }
    return ricevuti;
  }

  /**
   * Runs only when the code field of mod exists. The received amount of this module is passed to
   * liquidaCIRicevuto with error 3828, focused on the last module that holds the same code.
   */
  private void controllaCIRicevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
    String codiceCredito = S(getCampoCodiceCredito(mod));
    if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
      int riga = primaRiga + 2;
      int colonna = 1;
      String campo = getCodice(quadro, riga, colonna, mod);
      String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);
      liquidaCIRicevuto(L(campo), campoFocus, "3828", codiceCredito);

    }
  }

  /**
   * Row +1 column 1 (residue from the previous return) may not be filled for the listed codes. USC
   * and ENC add "78" to their list.
   */
  private void liquidaCIresiduoPrecDic(String mod) {
    String campo = getCampoCodiceCredito(mod);
    String codice = S(campo);

    String ciResiduo = null;

    String[] codiciCreditoNonDisponibili = null;
    if (isModelloUSC() || isModelloENC()) {
      codiciCreditoNonDisponibili = getCodici(
          new String[] { "B1", "E6", "E8", "F6", "G5", "G7", "G8", "G9", "H1", "H2", "H5", "H6", "H7", "H8", "H9", "06", "I1", "I2", "I3", "I4", "I5", "I6",
              "I7", "I8", "I9", "L1", "L2", "L3", "L4", "L5", "L6", "L7", "L8", "L9", "2L", "3L" },
          78);
    }
    if (isModelloUPF() || isModelloUSP()) {
      codiciCreditoNonDisponibili = new String[] { "G5", "H1", "H2", "H3", "H4", "2H", "3H", "H5", "H7", "H8", "H9", "I1", "I2", "I4", "I5", "I6", "I7", "I8",
          "I9", "L1", "L2", "L3", "2L", "3L", "L7" };
    }

    String[] codiciSoloCavalli = new String[] { "G2", "G3", "H4", "2H", "3H", "H8", "H9" };
    boolean isCodCreditoUnoDeiCodiciSoloCavalli =
        Arrays.asList(codiciSoloCavalli).contains(codice);

    ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);
    // The check is skipped only for a non-calendar-year USC/ENC return, with a code in
    // codiciSoloCavalli and a non-zero residue. With a zero residue the check still runs.
    if (!((isModelloUSC() || isModelloENC()) && !solare) ||
        !isCodCreditoUnoDeiCodiciSoloCavalli || (L(ciResiduo) == 0)) {
      if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice)) {
        if (doc.dich.esisteCampo(ciResiduo)) {
          //Il Codice credito non dà luogo a Credito Residuo precedente
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
        }
      }
    }
  }

  /**
   * The year (row primaRiga, column 3) is required for code 79 and is rejected for any other code.
   */
  private void liquidaAnnoPresentazione(String mod) {
    //Con il codice credito 79 l'anno è obbligatorio
    String codiceCampoCredito = getCampoCodiceCredito(mod);
    String codice = S(codiceCampoCredito);
    String anno = getCodice(quadro, primaRiga, 3, mod);
    if (codice.equals("79") && !doc.dich.esisteCampo(anno))
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");

    String[] codiciAmmessi = new String[] { "79" };
    controllaAmmesso(codiciAmmessi, codice, anno);
  }

  /**
   * Every module from 1 to getNumMaxMod gets an entry, blank codes included, in module order.
   * getModuloDellUltimo relies on that order to find the last module.
   */
  private LinkedHashMap<String, String> getCodiciPresenti() {
    LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      String codice = getCampoCodiceCredito(mod);
      lista.put(mod, S(codice));
    }
    return lista;
  }

  /**
   * The code field and the rest of the module's rows from primaRiga + 1 to ultimaRiga must be
   * filled together. A code on blank rows raises 3829, and filled rows without a code raise 1016.
   */
  private void liquidaCodiceCredito(String mod) {
    String codiceCampo = getCampoCodiceCredito(mod);
    boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
    boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga, mod);
    if (esisteCampo && !esisteSezione) {
      //	Non sono ammessi righi bianchi
      DIA(d.getInf().BLOCCANTE_NO_BP, "3829", codiceCampo, "", "");
    }

    if (!esisteCampo && esisteSezione) {
      //Se uno dei restanti campi è compilato, deve esserlo anche questo
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "", "");
    }

    // riportare la descrizione del credito collegata al codice credito inserito
    String valore = getDescrizioneCodice(codiceCampo, 26);
    // The description is written on every pass, even for a blank code, into the field "MU001001"
    // of the same module.
    inserisciCampo("MU001001" + mod, valore);

  }

  /**
   * Looks up the code in a resource named with the two-digit tax year, for example "R" + "20" +
   * "_codiciCreditiImposta". A missing entry gives "". A maxLength of -1 turns off shortening, and
   * longer text goes through Util.accorciaFrase.
   */
  private String getDescrizioneCodice(String codiceCampo, int maxLength) {
    String anno = getAnnoImpostaYY();
    UtilizzaRisorsa r = new UtilizzaRisorsa("R" + anno + "_codiciCreditiImposta");
    String desc = r.getDescrizione(S(codiceCampo));
    if (desc == null) {
      desc = "";
    }
    if (maxLength != -1) {
      if (desc.length() > maxLength) {
        desc = Util.accorciaFrase(desc, maxLength, 6);
      }
    }
    return desc;
  }

  /**
   * Half-open range of numbers as strings. (10, 13) gives "10", "11", "12", and codiceDa >=
   * codiceA gives an empty array.
   */
  private String[] getCodici(int codiceDa, int codiceA) {
    ArrayList<String> lista = new ArrayList<String>();
    for (int codice = codiceDa; codice < codiceA; codice++) {
      lista.add(String.valueOf(codice));
    }
    return lista.toArray(new String[lista.size()]);
  }

  /**
   * Copies the string codes first, then appends each int as a decimal string. (["B1"], 78) gives
   * ["B1", "78"].
   */
  private String[] getCodici(String[] codiciString, int... codice) {
    ArrayList<String> lista = new ArrayList<String>();

    for (int i = 0; i < codiciString.length; i++) {
      lista.add(codiciString[i]);
    }

    for (int i = 0; i < codice.length; i++) {
      lista.add(String.valueOf(codice[i]));
    }

    return lista.toArray(new String[lista.size()]);
  }

  private String[] getCodici(int... codice) {
    ArrayList<String> lista = new ArrayList<String>();

    for (int i = 0; i < codice.length; i++) {
      lista.add(String.valueOf(codice[i]));
    }

    return lista.toArray(new String[lista.size()]);
  }

  /**
   * Exact, case-sensitive membership of codiceCredito in codiciSolari. It returns true on the
   * first match.
   */
  private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari) {
    for (int i = 0; i < codiciSolari.length; i++) {
      String codice = codiciSolari[i];
      if (codice.equals(codiceCredito))
        return true;
    }
    return false;
  }

  /**
   * Gathers the filled region (column 2) of each module holding the code, then keys a second map
   * by region. True only when two or more modules hold the code and all share one region, for
   * example "05" and "05".
   */
  private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
    HashMap<String, String> map = new HashMap<String, String>();
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      String codiceCampo = getCampoCodiceCredito(mod);
      String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
      if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(codiceRegione)) {
        map.put(mod, S(codiceRegione));
      }
    }
    Iterator<String> it1;
    it1 = map.keySet().iterator();
    HashMap<String, String> regioni = new HashMap<String, String>();
    while (it1.hasNext()) {
      String key = it1.next();
      String regione = map.get(key);
      regioni.put(regione, key);
    }
    if (map.size() > 1 && regioni.size() == 1)
      return true;
    return false;
  }

  /**
   * With filtering on, only modules whose value equals codiceCredito are kept. The last key in
   * insertion order is returned, which is the highest-numbered module from getCodiciPresenti, or
   * "" when none match.
   */
  private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito) {
    Iterator<String> it1 = map.keySet().iterator();
    if (filtraPerCodiceCredito) {
      LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
      while (it1.hasNext()) {
        String modulo = it1.next();
        String value = map.get(modulo);
        if (value.equals(codiceCredito)) {
          newMap.put(modulo, value);
        }
      }
      map = newMap;

    }
    it1 = map.keySet().iterator();
    String modulo = "";
    while (it1.hasNext()) {
      modulo = it1.next();
    }
    return modulo;
  }

  /**
   * Same logic as the region check, applied to the year in column 3. True when two or more modules
   * hold the code and all carry the same year.
   */
  private boolean esisteSuPiuAnni(String codiceCredito) {
    HashMap<String, String> map = new HashMap<String, String>();
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      String codiceCampo = getCampoCodiceCredito(mod);
      String anno = getCodice(quadro, primaRiga, 3, mod);
      if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(anno)) {
        map.put(mod, S(anno));
      }
    }
    Iterator<String> it1;
    it1 = map.keySet().iterator();
    HashMap<String, String> listaAnni = new HashMap<String, String>();
    while (it1.hasNext()) {
      String key = it1.next();
      String anno = map.get(key);
      listaAnni.put(anno, key);
    }
    if (map.size() > 1 && listaAnni.size() == 1)
      return true;
    return false;
  }

  /**
   * Blank, null or "0" codes count as unique. Otherwise the code is unique unless it appears on
   * more than one module of codiciPresenti.
   */
  private boolean isPresenteSoloSuUnModulo(String codiceCredito, LinkedHashMap<String, String> codiciPresenti) {
    if (codiceCredito == null || codiceCredito.trim().equals("0") || codiceCredito.trim().equals(""))
      return true;

    int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);
    if (codiceCount > 1)
      return false;

    return true;
  }

  /**
   * Case-sensitive count of matches. codice must be non-null, which isPresenteSoloSuUnModulo
   * ensures before calling.
   */
  private int count(String[] codiciPresenti, String codice) {
    int count = 0;
    for (int i = 0; i < codiciPresenti.length; i++) {
      if (codice.equals(codiciPresenti[i])) {
        count++;
      }
    }
    return count;
  }

  /**
   * Reports 1012 only when the field is filled and the code is in the forbidden list. An empty
   * field never fails.
   */
  private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {
    if (doc.dich.esisteCampo(campo)) {
      if (esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "");
      }
    }
  }

  /**
   * Same test and error 3830 as controllaAmmesso. It is kept separate for the spettante fields of
   * liquidaCreditoSpettante.
   */
  private void controllaCreditoSpettanteAmmesso(String[] codiciAmmessi, String codice, String campo) {
    if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "");
    }
  }

  /**
   * A filled field whose code is not in the admitted list raises 3830. An empty admitted array
   * makes every filled field fail.
   */
  private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {
    if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "");
    }
  }

  /**
   * A repeated code recomputes the same total and overwrites its entry, so each distinct code ends
   * with one value.
   */
  private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
    HashMap<String, Long> map = new HashMap<String, Long>();
    for (int i = 0; i < codiciPresenti.length; i++) {
      String codice = codiciPresenti[i];
      long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
      map.put(codice, ricevuti);
    }
    return map;
  }

  /**
   * Sums column 1 of the given row over every module whose code equals codice. It is used with the
   * transfer row to total transfers per code.
   */
  private long getTotaleCampoSuPiuModuli(String codice, int riga) {
    long ricevuti = 0;
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      if (S(getCampoCodiceCredito(mod)).equals(codice))
        ricevuti += L(getCodice(quadro, riga, 1, mod));
    }
    return ricevuti;
  }

  /**
   * Like getTotaleRicevutiMap but for the row given by rigaTrasferiti. Each distinct code maps to
   * its transfer total over all modules.
   */
  private HashMap<String, Long> getTotaleTrasferitiMap(String[] codiciPresenti, int rigaTrasferiti) {
    HashMap<String, Long> map = new HashMap<String, Long>();
    for (int i = 0; i < codiciPresenti.length; i++) {
      String codice = codiciPresenti[i];
      long tot = getTotaleCampoSuPiuModuli(codice, rigaTrasferiti);
      map.put(codice, tot);
    }
    return map;
  }
}
