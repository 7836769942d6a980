package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.modCUR.ModelloCUR22;
import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 *    Frontespizio CUR.
 * 
 */

public class FrontespizioCUR extends Sezione implements ConstantCUR22 {

  private int ctrCertOp[] = null;

  public FrontespizioCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int ctrCertOp[]) {
    super(d, doc, "AN");

    // COSTRUTTORE

    //Component
    Sezione ImpegnoTrasmettere = new ImpegnoTrasmettere(d, doc, getQuadro(), "CUR22_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012019",
        true, true);
    aggiungi(ImpegnoTrasmettere);

    this.ctrCertOp = ctrCertOp;
  }

  //Methods
  protected void liquidaComponente() {
    boolean esisteRecC = false;
    boolean esisteRecG = false;
    boolean controllo = d.getInf().currentSystem == 1;

    // A null ctrCertOp means no counters, so both records count as absent rather than throwing.
    if (ctrCertOp == null) {
      esisteRecC = false;
    } else {
      esisteRecC = ctrCertOp[0] > 0 ? true : false; // Da utilizzare quando sono solo in controllo e devo verificare i flag
    }
    if (ctrCertOp == null) {
      esisteRecG = false;
    } else {
      esisteRecG = ctrCertOp[1] > 0 ? true : false; // Da utilizzare quando sono solo in controllo e devo verificare i flag
    }

    // Controlli CF ////////
    if (S("B2").trim().length() == 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B2"), ""); // CF del percipiente obbligatorio
    } else if (!Util.controlloCFlegacy(S("B2").trim())) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B2"), ""); // Codice fiscale errato
    }

    // Il flag B25 va verificato solo in controllo.
    if (controllo) {
      if (esisteRecC && !doc.esisteCampo("B25")) { // Presente il record C: B25 obbligatorio
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B25"), "");
      }
      if (!esisteRecC && doc.esisteCampo("B25")) { // Assente il record C: B25 non ammesso
        DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B25"), "");
      }
    }

    if (!S("B26").trim().equals("1")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B26"), ""); // B26 deve valere 1
    }

    // Controlli sull'esistenza di cognome e nome + verifica della loro congruenza rispetto al codice fiscale
    if (CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2").trim())) { // Il controllo sul CF viene effettuato 
      if (S("B12").trim().length() == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B12"), ""); // Cognome percipiente obbligatorio
      }
      if (S("B13").trim().length() == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B13"), ""); // Nome percipiente obbligatorio
      }

      // Controllo sulla coerenza del cognomeNome col codice fiscale (dentro ha anche tutti gli altri controlli del CF)
      if (S("B2").trim().length() == 16) {
        int errore = ModelloCUR22.verificaCongruenzaCFCognNome(S("B2").trim(), S("B12").trim(), S("B13").trim());
        if (errore != 0) {
          DIA(d.getInf().WARNING_CONTROLLI, "5001", restituisciCodiceCampo("B2"), ""); // Incongruenza CF cognome e nome
        }
      }
    } else { // PNF
      if (S("B14").trim().length() == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "5002", restituisciCodiceCampo("B14"), ""); // Ragione Sociale percipiente obbligatoria
      }
    }

    // Verifica sull'aver valorizzato i campi relativi alla denominazione
    if ((S("B14").trim().length() != 0) && (S("B12").trim().length() != 0)) {
      DIA(d.getInf().WARNING_CONTROLLI, "5003", restituisciCodiceCampo("B12"), ""); // Valorizzato sia cognome che ragione sociale
    }
    if ((S("B14").trim().length() != 0) && (S("B13").trim().length() != 0)) {
      DIA(d.getInf().WARNING_CONTROLLI, "5076", restituisciCodiceCampo("B12"), ""); // Valorizzato sia nome che ragione sociale

    }
    // B32, B33 and the activity code B36 are checked only when currentSystem is 0; B33 values CI,
    // OG, OT and VS are blocking, a missing B33 only a warning.
    if (d.getInf().currentSystem == 0) {
      if (!doc.esisteCampo("B32")) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B32"), "");
      }
      if (!doc.esisteCampo("B33")) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B33"), "");
      } else {
        if (S("B33").trim().equals("CI") || S("B33").trim().equals("OG") || S("B33").trim().equals("OT") || S("B33").trim().equals("VS")) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "5024", restituisciCodiceCampo("B33"), "");
        }
      }

      if (doc.esisteCampo("B36") && !Util.esisteCodAtt(S("B36"))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("B36"), ""); // Codice attività non esistente
      }
    }

    if (doc.esisteCampo("B16") && !Util.isNumericoAssoluto(S("B16").trim())) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1011", restituisciCodiceCampo("B16"), "");
    }

    if (doc.esisteCampo("B15") && !S("B15").trim().matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B15"), ""); // L'indirizzo di posta elettronica fornito non è corretto
    }

    // Compared without trim, so " 1" does not count as the special case.
    boolean isCasiParticolari = S("B37").equals("1") ? true : false;// Cessazione in CNR: serve per facilitare la lettura del codice
    boolean isPF = true;

    // Controlli sui sostituti d'imposta (si può valorizzare anche solo il codice fiscale numerico)
    if (Util.isNumericoAssoluto(S("B2").trim())) {
      if (S("B12").trim().length() == 0) { //Non ha cognome ma ha un codice numerico
        isPF = false;
      }
    }

    if (isCasiParticolari && (I("B10") == 0 && I("B11") == 0)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5084", restituisciCodiceCampo("B37"), "");
    }

    // B18 is required for a non-personal recipient or the special case; the check below also
    // requires it whenever any of B19 to B22 is present, so a missing B18 can be reported twice.
    if ((!isPF || isCasiParticolari) && S("B18").trim().length() == 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"), ""); // CF del sostituto obbligatorio
    }

    if (doc.esisteCampo("B18")) { // Il CF del sostituto deve essere un CF in qualsiasi caso
      if (!CodiceFiscaleLegacy.isCodiceFiscalePF(S("B18").trim())) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1312", restituisciCodiceCampo("B18"), ""); // Il CF del sostituto deve essere un codice fiscale
      }
    }

    // Se esiste almeno uno tra i campi B19, B20, B21, B22 il CF B18 è obbligatorio
    if ((doc.esisteCampo("B19") || doc.esisteCampo("B20") || doc.esisteCampo("B21") || doc.esisteCampo("B22")) && !doc.esisteCampo("B18")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"), ""); //Il codice fiscale è obbligatorio
    }

    // The remaining substitute checks run only on a non-blank B18; a blank B18 skips the B19 and
    // B22 rules even in the special case.
    if (S("B18").trim().length() != 0) { // Se è stato valorizzato un valore per il codice fiscale del sostituto
      //Controlli sul CF
      if (!Util.controlloCFlegacy(S("B18").trim())) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B18"), ""); // Codice fiscale errato
      }
      if (S("B18").trim().equals(S("B2").trim())) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5004", restituisciCodiceCampo("B18"), ""); // CF sostituto uguale al CF percipiente
      }

      if (S("B20").trim().length() == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B20"), ""); // Cognome del sostituto obbligatorio
      }
      if (S("B21").trim().length() == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B21"), ""); // Nome del sostituto obbligatorio
      }

      // Controllo sulla coerenza del cognomeNome del sostituto col codice fiscale (dentro ha anche tutti gli altri controlli del CF)
      if (S("B18").trim().length() == 16) {
        // Surname and name are passed here without trim, unlike the recipient check above.
        int errore = ModelloCUR22.verificaCongruenzaCFCognNome(S("B18").trim(), S("B20"), S("B21"));
        if (errore != 0) {
          DIA(d.getInf().WARNING_CONTROLLI, "5001", restituisciCodiceCampo("B18"), ""); // Incongruenza CF cognome e nome
        }
      }

      // B19 is required in the normal case and forbidden in the special case, so exactly one of
      // these two can fire.
      if (I("B19") == 0 && !isCasiParticolari) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B19"), ""); // Codice carica del sostituto obbligatorio
      }
      if (isCasiParticolari && I("B19") != 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5080", restituisciCodiceCampo("B19"), ""); // Codice carica non ammesso per cessazione in CNR
      }

      if (isCasiParticolari) { // In caso di cessazione in CNR è obbligatorio inserire il CF del soggetto incaricato
        if (!doc.esisteCampo("B22")) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "5083", restituisciCodiceCampo("B22"),
              "");// Campo obbligatorio per cessazione in CNR

        } else if (S("B22").trim().equals(S("B2").trim())) {
          // Il CF del soggetto incaricato deve essere diverso dal CF del percipiente
          DIA(d.getInf().BLOCCANTE_NO_BP, "5004", restituisciCodiceCampo("B22"), "");
        }
      }
    }
  }
}
