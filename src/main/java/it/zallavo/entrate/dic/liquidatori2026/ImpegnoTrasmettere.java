/*
 * Checks the intermediary commitment-to-transmit section of record B. The field codes come from a
 * resource file when the object is built. The section applies when a type-10 sender is neither the
 * declarant nor a representative with an accepted role code, or when any field from the
 * intermediary tax code up to the intermediary signature is present. In that case the intermediary
 * tax code, commitment box, send-choice boxes, date and signature are checked, while types 7 and 8
 * are rejected at once. Type 6 gets its own checks on the declarant and sender. Then both pairs of
 * telematic send/receive boxes are checked whenever they are configured.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class ImpegnoTrasmettere extends Sezione {

  private int tipoFornitore;
  private String CF, // XXB02 C.F. dichiarante
      CF_fornitore, // C.F. fornitore
      CF_rappresentante,
      CF_intermediario,
      codice_carica,
      casella_invio_telematico,
      casella_ricezione_telematico,
      casella_impegno,
      casella_invio_contribuente,
      casella_invio_sogetto,
      data_impegno,
      firma_intermediario,
      primo_giorno_impegno,
      casella_invio_telematico_studi,
      casella_ricezione_telematico_studi;
  private boolean data_impegno_obbligatoria;
  private boolean isCU;
  private String casella_casi_particolari;

  /**
   * Reads field B<codiceCampo> and builds the code for its diagnostic: above 199 it uses XXY plus
   * code-200, from 100 to 199 XXX plus code-100, and otherwise XXB plus the number. For example,
   * 205 gives XXY with 5 formatted to two digits. A badly formed date raises 1015, and a valid
   * date outside dataInizio..dataFine raises 1012. rc is never changed, so the result is always 0.
   */
  private int verificaData(int codiceCampo, String dataInizio, String dataFine) {
    int rc = 0;
    String data = S("B" + codiceCampo), codiceErrore = "";
    if (codiceCampo > 99 && codiceCampo <= 199)
      codiceErrore = "XXX" + Util.formNum(2, codiceCampo - 100);
    else if (codiceCampo > 199)
      codiceErrore = "XXY" + Util.formNum(2, codiceCampo - 200);
    else
      codiceErrore = "XXB" + Util.formNum(2, codiceCampo);

    if (data.length() != 0 && (Util.controlloData(data) == false))
      DIA(16, "1015", codiceErrore, data);
    else if ((data.length() != 0) && (Util.isNumericoAssoluto(data)) && (Util.controlloData(data))
        && (Util.isData1compresatraData2eData3(data, dataInizio, dataFine)) == false)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceErrore, data);
    return rc;
  }

  /**
   * Makes the commitment date required and sets isCU to false.
   */
  public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String file, int tipoFornitore,
      String CF_fornitore, String primo_giorno_impegno) {
    this(trace,doc, quadro,file, tipoFornitore, CF_fornitore, primo_giorno_impegno, true, false);
  }

  public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String file, int tipoFornitore,
      String CF_fornitore, String primo_giorno_impegno, boolean data_impegno_obbligatoria) {
    this(trace, doc, quadro, file, tipoFornitore, CF_fornitore, primo_giorno_impegno, data_impegno_obbligatoria, false);
  }
  public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String file, int tipoFornitore,
      String CF_fornitore, String primo_giorno_impegno, boolean data_impegno_obbligatoria,boolean is_CU) {
    super(trace,doc, quadro);
    // The resources must be loaded before the leggiRisorse calls below; each call returns a field
    // code such as B<n>, and the code later cuts off the first character and parses the rest as a
    // number.
    inizializzaRisorse(file);
    this.tipoFornitore = tipoFornitore;
    // CF_fornitore must not be null, because it is trimmed here.
    this.CF_fornitore = CF_fornitore.trim();
    CF = leggiRisorse("CF");
    CF_rappresentante = leggiRisorse("CF_rappresentante");
    CF_intermediario = leggiRisorse("CF_intermediario");
    codice_carica = leggiRisorse("codice_carica");
    casella_invio_telematico = leggiRisorse("casella_invio_telematico");
    casella_ricezione_telematico = leggiRisorse("casella_ricezione_telematico");
    casella_impegno = leggiRisorse("casella_impegno");
    casella_invio_contribuente = leggiRisorse("casella_invio_contribuente");
    casella_invio_sogetto = leggiRisorse("casella_invio_sogetto");
    data_impegno = leggiRisorse("data_impegno");
    firma_intermediario = leggiRisorse("firma_intermediario");
    this.primo_giorno_impegno = primo_giorno_impegno;
    casella_invio_telematico_studi = leggiRisorse("casella_invio_telematico_studi");
    casella_ricezione_telematico_studi = leggiRisorse("casella_ricezione_telematico_studi");
    this.data_impegno_obbligatoria = data_impegno_obbligatoria;
    this.isCU = is_CU;
    this.casella_casi_particolari=leggiRisorse("casella_casi_particolari");
  }

  @Override
  protected void liquidaComponente() {
    // True when the sender's tax code equals the declarant's, or equals the representative's while
    // the role code is 2, 3, 4, 5, 7 or 11; for CU, the special-cases box set to 1 is accepted
    // too.
    boolean personale = CF_fornitore.equals(S(CF)) || (CF_fornitore.equals(S(CF_rappresentante))
        && (isCU?(L(codice_carica) == 2 || L(codice_carica) == 3 || L(codice_carica) == 4
        || L(codice_carica) == 5 || L(codice_carica) == 7 || L(codice_carica) == 11 || S(casella_casi_particolari).equals("1")):(L(codice_carica) == 2 || L(codice_carica) == 3 || L(codice_carica) == 4
        || L(codice_carica) == 5 || L(codice_carica) == 7 || L(codice_carica) == 11)));
    String codice;
    // Writes "0" into the intermediary signature field before the range check below, which ends at
    // that field.
    inserisciCampo(firma_intermediario,"0");
    boolean esisteSezione = Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)),
        Integer.parseInt(firma_intermediario.substring(1)));
    // Types 7 and 8 get 1396 and return at once, which skips the type-6 and telematic checks as
    // well.
    if ((tipoFornitore == 10 && (!personale)) || esisteSezione) {
      if (tipoFornitore == 7 || tipoFornitore == 8) {
        DIA(16, "1396", "XXB", "");
        return;
      } else {
        codice = CF_intermediario;
        if (S(codice).length() == 0)
          DIA(16, "1014", restituisciCodiceCampo("XX" + codice), "");

        codice = casella_impegno;
        // An empty key means the box is not configured for this model, so it is not checked.
        if (!(codice.equals("")) && this.L(codice) == 0) {
          DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
        }
        // Exactly one of the two send choices must be 1: both at 1 gives 1307, and both at 0 gives
        // 1308.
        if (!casella_invio_contribuente.equals("") && !casella_invio_sogetto.equals("")) {
          if (S(casella_invio_contribuente).equals("1") && S(casella_invio_sogetto).equals("1"))
            DIA(16, "1307", restituisciCodiceCampo("XX" + casella_invio_contribuente), "");
          else if (L(casella_invio_contribuente) == 0 && L(casella_invio_sogetto) == 0)
            DIA(16, "1308", restituisciCodiceCampo("XX" + casella_invio_contribuente), "");
        }
        codice = data_impegno;
        // The date range runs from primo_giorno_impegno to today and is checked only when that
        // start date is given.
        if (L(codice) == 0 && data_impegno_obbligatoria)
          DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
        else if (L(codice) != 0 && (primo_giorno_impegno.length()!= 0))
          verificaData(Integer.parseInt(data_impegno.substring(1)), primo_giorno_impegno,
              Util.getDataCorrente());
        codice = firma_intermediario;
        // Writes "1" into the signature field before it is read back; a value of 0 raises 1310.
        inserisciCampo(codice,"1");
        if (L(codice) == 0)
          DIA(16, "1310", restituisciCodiceCampo("XX" + codice), "");
      }
    }
    if (tipoFornitore == 6) {
      // The declarant's tax code must be 11 digits; the error always points at XXB02, whatever CF
      // is set to.
      if (!Util.isNumericoAssoluto(S(CF)) || S(CF).length() != 11)
        DIA(16, "1305", restituisciCodiceCampo("XXB02"), "");

      codice = CF_intermediario;

      // A type-6 sender must be either the declarant or the intermediary.
      if (!CF_fornitore.equals(S(CF)) && !CF_fornitore.equals(S(CF_intermediario)))
        DIA(16, "1306", restituisciCodiceCampo("XX" + codice), "");
    }
    // Same range test as at 312: box 1 with no intermediary data raises 1469; receiving without
    // sending raises 1470; sending without receiving raises the weaker level-4 diagnostic 1471.
    if (casella_invio_telematico.equals("")==false){
      if ((Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)),
        Integer.parseInt(firma_intermediario.substring(1))))==false&&S(casella_invio_telematico).equals("1"))
        DIA(16, "1469", restituisciCodiceCampo("XX" + casella_invio_telematico), "");
      if (S(casella_ricezione_telematico).equals("1") && !S(casella_invio_telematico).equals("1"))
        DIA(16, "1470", restituisciCodiceCampo("XX" + casella_ricezione_telematico), "");
      if (S(casella_ricezione_telematico).equals("1") == false && S(casella_invio_telematico).equals("1"))
        DIA(4, "1471", restituisciCodiceCampo("XX" + casella_invio_telematico), "");
      
    }
    // Same rules for the second pair of boxes, with 1482 and 1483 in place of 1470 and 1471.
    if (casella_invio_telematico_studi.equals("")==false){
      if ((Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)),
        Integer.parseInt(firma_intermediario.substring(1))))==false&&S(casella_invio_telematico_studi).equals("1"))
        DIA(16, "1469", restituisciCodiceCampo("XX" + casella_invio_telematico_studi), "");
      if (S(casella_ricezione_telematico_studi).equals("1") && !S(casella_invio_telematico_studi).equals("1"))
        DIA(16, "1482", restituisciCodiceCampo("XX" + casella_ricezione_telematico_studi), "");
      if (S(casella_ricezione_telematico_studi).equals("1") == false && S(casella_invio_telematico_studi).equals("1"))
        DIA(4, "1483", restituisciCodiceCampo("XX" + casella_invio_telematico_studi), "");
    }
    
  }
  
}
