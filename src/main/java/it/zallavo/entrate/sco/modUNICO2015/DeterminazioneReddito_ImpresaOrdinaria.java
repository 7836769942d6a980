/*
 * Liquidates the RF section of a return kept under ordinary accounting. It runs sub-section and
 * row liquidators in a fixed order, then rebuilds the increase total RF032, the decrease total
 * RF056 and the business result RF057, raising a DIA diagnostic when a declared value disagrees or
 * a consistency check fails. Subclasses supply the protected field codes, column numbers and the
 * four abstract checks, which liquidaComponente calls at fixed points. RF032 and RF056 are
 * inserted before RF057 reads them, so the steps must keep this order.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2014.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2014.SezioneIAS;
import it.zallavo.entrate.sco.modUNICO2014.SpeseCFC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;

/**
 * Quadro RF
 */
public abstract class DeterminazioneReddito_ImpresaOrdinaria extends Sezione {

  /**
   * Plusvalenze complessive, colonna 1
   */
  protected String plusvalenze_complessive_col1;

  /**
   * Plusvalenze complessive, colonna 2
   */
  protected String plusvalenze_complessive_col2;

  /**
   * Quota delle plusvalenze, colonna 1
   */
  protected String quota_plusvalenze_col1;

  /**
   * Quota delle plusvalenze, colonna 2
   */
  protected String quota_plusvalenze_col2;

  /**
   * Sopravvenienze complessive
   */
  protected String sopravvenienze_complessive;

  /**
   * Quota delle sopravvenienze
   */
  protected String quota_sopravvenienze;

  /**
   * Prefisso del campo del reddito delle imprese marittime
   */
  protected String reddito_imprese_marittime;

  /**
   * BLOCCANTE_NO_BP, oppure 4 in caso di assistenza
   */
  protected int rcAppoBloccante;

  /**
   * Colonna della riga RF050 in cui sono inseriti i redditi esenti
   */
  protected String codice_colonna_reddito_esente = "002";
  
  /**
   * Se deve essere impostato a true, viene considerato che il documento presenta la partecipazione a società di capitali
   */
  protected boolean partecipazione_societa_capitali = false;

  /**
   * Colonna del totale delle altre variazioni in aumento (riga RF031)
   */
  protected int colonna_totale_variazioni_aumento = 37;

  /**
   * Colonna del totale delle altre variazioni in diminuzione (riga RF055)
   */
  protected int colonna_totale_variazioni_diminuzione = 37;

  /**
   * Passes "RF" as the section code to Sezione.
   */
  public DeterminazioneReddito_ImpresaOrdinaria(Trace d, ContenutoDocumento doc) {
    super(d, doc, "RF");
  }

  @Override
  protected void liquidaComponente() {
    String codice;
    long calcolato;
    Sezione sez;
    Riga r;

    // Under assistance both severities become 4. rcAppoBloccante is a field rather than a local,
    // so its value stays available after this method's local scope.
    int rcAppoConferma = ((InfUnico) d.getInf()).CONFERMA;
    rcAppoBloccante = ((InfUnico) d.getInf()).BLOCCANTE_NO_BP;

    if (((InfUnico) d.getInf()).ASSISTENZA) {
      rcAppoConferma = 4;

      rcAppoBloccante = 4;
    }

    // The IAS sub-section runs first, before any RF row is totalled.
    sez = new SezioneIAS(d, doc, 3);
    sez.liquida();

    // controllo incongruenza
    if (doc.dich.esisteCampo("RF00400100000001") && doc.dich.esisteCampo("RF00500100000001")) {
      // caso bloccante
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4469", "RF00400100000001", "");
    }
    // fine controllo incongruenza

    r = new SommaColonne(d, doc, quadro, 6, 4, d.getInf().BLOCCANTE_NO_BP);
    // Row 6 is totalled into column 4, giving RF00600400000001, which later enters RF057.
    r.liquida();

    // Sopravvenienze e plusvalenze
    sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RF007001", "RF007002", "RF008001", "RF034001", "RF034002",
        "RF035001", plusvalenze_complessive_col1, plusvalenze_complessive_col2, quota_plusvalenze_col1,
        quota_plusvalenze_col2, sopravvenienze_complessive, quota_sopravvenienze, rcAppoConferma);
    // Pairs the RF007/RF008 rows with RF034/RF035, using the subclass-supplied total and quota
    // field codes. It reports at rcAppoConferma, so the assistance override applies here.
    sez.liquida();

    // regime forfetario
    controlloRegimeForfetario();

    // Imprese marittime
    sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, reddito_imprese_marittime + "00000001", "RF00900100000001",
        "RF03700100000001", rcAppoConferma);
    // The maritime field code is the subclass prefix followed by "00000001".
    sez.liquida();

    codice = "RF01100100000001";
    // A value in RF011 with RF010 at zero raises 4115. This uses CONFERMA directly, so the
    // assistance override to 4 does not apply.
    if (L(codice) > 0 && L("RF01000100000001") == 0) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "4115", codice, S(codice));
    }

    // CorrispettiviCA
    sez = new CorrispettiviNonAnnotati(d, doc, quadro, 12);
    sez.liquida();

    // Interessi indeducibili
    controlloInteressiIndeducibili();
    
    // Somma righe fino a 30
    r = new MaggioreSommaColonne(d, doc, quadro, 15, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    // For rows 15 through 30, the second number given to each liquidator is the column that the
    // RF032 loop below reads for that row. Row 21 is totalled into column 3 and read as 003, for
    // example.
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 17, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 19, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 21, 3, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 22, 4, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 23, 3, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 25, 3, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 26, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 30, 3, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    // Row 31 is totalled into the subclass-chosen column and linked to RF105.
    r = new RigaAltreVariazioni(d, doc, quadro, 31, colonna_totale_variazioni_aumento, "RF10500100000001");
    r.liquida();

    calcolato = 0;
    // Adds one column per row from RF007 to RF031. For example, row 22 gives "RF" + "022" + "004"
    // + "00000001" = RF02200400000001, and row 8 falls through to column 001.
    for (int indriga = 7; indriga <= 31; indriga++) {
      String riga = Util.formNum(3, indriga);
      String colonna;
      if (indriga == 7 || indriga == 15 || indriga == 17 || indriga == 19 || indriga == 26) {
        colonna = "002";
      } else if (indriga == 12 || indriga == 21 || indriga == 23 || indriga == 25 || indriga == 30) {
        colonna = "003";
      } else if (indriga == 22) {
        colonna = "004";
      } else if (indriga == 31) {
        colonna = Util.formNum(3, colonna_totale_variazioni_aumento);
      } else {
        colonna = "001";
      }
      calcolato += L(quadro + riga + colonna + "00000001");
    }

    codice = "RF03200100000001";
    // The value is inserted first, then compared. A declared RF032 that differs from the sum
    // raises blocking 1018 with both values.
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    codice = "RF03900100000001";
    if (L(codice) > 0 && L("RF01000100000001") == 0) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "4115", codice, S(codice));
    }

    codice = "RF04300100000001";
    // RF043 may exceed 75% of RF023, rounded, by at most 1. With RF023 = 1001, 750.75 rounds to
    // 751, so 752 passes and 753 raises 1027.
    calcolato = Math.round(D("RF02300100000001") * 0.75);
    if (L(codice) > calcolato + 1) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
    }

    codice = "RF04300300000001";
    // RF043 column 3 must not be lower than column 2.
    calcolato = L("RF04300200000001");
    if (L(codice) < calcolato) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1406", codice, S(codice), calcolato);
    }

    // redditi esenti
    controlloRedditoEsente();

    // Row 52 column 1 is liquidated with reference to RF029 column 1.
    r = new SpeseCFC(d, doc, quadro, 52, 1, quadro + "029001");
    r.liquida();

    r = new MaggioreSommaColonne(d, doc, quadro, 53, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    r.liquida();

    // The auxiliary XF055 column 37 holds RF118 column 2 minus RF121 column 3; it may be negative.
    // Row 55 is then liquidated against it.
    calcolato = L("RF11800200000001") - L("RF12100300000001");
    inserisciCampo("XF05503700000001", calcolato);

    // Altre variazioni in diminuzione
    r = new RigaAltreVariazioni(d, doc, quadro, 55, colonna_totale_variazioni_diminuzione, "XF05503700000001");
    r.liquida();

    // calcolo reddito_diminuzioni
    calcolato = calcolaVariazioniInDiminuzione();

    codice = "RF05600100000001";
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }

    // calcolo REDDITO_IMPRESA

    codice = "RF05700100000001";
    // For example, RF004 10000 − RF005 4000 + RF006/4 500 + RF032 1200 − RF056 700 = 7000.
    calcolato = L("RF00400100000001") - L("RF00500100000001") + L("RF00600400000001") + L("RF03200100000001")
        - L("RF05600100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    
    // Runs after RF057 is set and before RedditoImpresa processes row 57.
    controlloRedditoRideterminato();

    sez = new RedditoImpresa(d, doc, "RF", 57, partecipazione_societa_capitali);
    sez.liquida();
  }

  /**
   * Calcola la somma delle variazioni in diminuzione RF34..RF55
   * 
   * @return da assegnare a RF056
   */
  protected long calcolaVariazioniInDiminuzione() {
    // Adds one column per row from RF034 to RF055. Rows 41–43 use column 003, row 50 uses
    // codice_colonna_reddito_esente, and row 55 uses the padded total column; with the default 37
    // that is RF05503700000001.
    long calcolato = 0;

    String colonna;
    for (int indriga = 34; indriga <= 55; indriga++) {
      String riga = Util.formNum(3, indriga);

      if (indriga == 34 || indriga == 53) {
        colonna = "002";
      } else if (indriga == 41 || indriga == 42) {
        colonna = "003";
      } else if (indriga == 43) {
        colonna = "003";
      } else if (indriga == 50) {
        colonna = codice_colonna_reddito_esente;
      } else if (indriga == 55) {
        colonna = Util.formNum(3, colonna_totale_variazioni_diminuzione);
      } else {
        colonna = "001";
      }
      calcolato += L(quadro + riga + colonna + "00000001");
    }
    return calcolato;
  }

  /**
   * Called after RF057 is inserted and checked.
   */
  protected abstract void controlloRedditoRideterminato();
  
  /**
   * Called after the non-annotated receipts and before rows 15–30 are totalled.
   */
  protected abstract void controlloInteressiIndeducibili();
  
  /**
   * Called after the capital gains and contingent items and before the maritime income.
   */
  protected abstract void controlloRegimeForfetario();

  /**
   * Called after the RF043 checks and before row 52.
   */
  protected abstract void controlloRedditoEsente();

}
