/*
 * Runs the checks for quadro DF of a declaration, one module at a time. It reads a confirmation
 * flag and the valueCfPerc code once, then for each module that exists it works out which column
 * groups of row 001 are filled and raises the cross-section diagnostics. Unless the module
 * qualifies as an "operazioni straordinarie" module, it then runs the field-level checks and hands
 * off to the section classes in a fixed order. Every module ends with a VerificaFlagConferma pass.
 * Checks whose severity is gravError add 100 to their message code whenever gravError differs from
 * CONFERMA. The isBEoBF field is set at the start of each run, before any module is read.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroDF extends Quadro implements ConstantCUR20 {

  //presenza delle annotazioni BE o BF
  private boolean isBEoBF;

  /**
   * Reports every finding through DIA, with a severity, a message code, the key of the offending
   * field and valueCfPerc. Field keys are built as quadro + riga + column + modulo.
   */
  @Override
  protected void liquidaComponente() {

    // When currentSystem is 1 the flag comes from a different field, so the same checks serve both
    // systems.
    final String flagConferma = doc.dich.prendiValoreCampo(
        d.getInf().currentSystem == 1 ?
            "DA99900600000001" : "DF99900600000001");
    int gravError;

    // Only the exact string "1" selects severity 8; any other value, including blank, keeps
    // CONFERMA.
    if (flagConferma.equals("1")) {
      gravError = 8;
    } else {
      gravError = d.getInf().CONFERMA;
    }
    // This offset turns, for example, message 9007 into 9107 when gravError is 8 and CONFERMA is
    // not 8. When gravError equals CONFERMA the code stays 9007. Checks 9001, 9007, 9010, 9013,
    // 9018, 9022 and 9023 use gravError, but only 9001 leaves out the offset.
    int codMessErr = gravError == d.getInf().CONFERMA ? 0 : 100;

    // The trimmed value is passed as the last argument of every DIA call in this method.
    final String valueCfPerc = doc.dich
        .prendiValoreCampo(
            d.getInf().currentSystem == 1 ?
                "DA99900100000001" : "DA00200100000001").trim();

    boolean assistenza = d.getInf().currentSystem == 0;
    // Raised once for the whole quadro, before the module loop, so it is not repeated per module.
    if (assistenza && S("DA99900500000001")
        .equals("A") && doc.dich.esisteQuadro(quadro)) {
      DIA(d.getInf().BLOCCANTE_NO_BP,
          "7024", "", "", "", "", valueCfPerc);
    }

    // Row 001 is the only row read; every field key in this method uses it.
    final String riga = "001";

    UtilityCUR util = new UtilityCUR(d, doc);
    // Set before the loop and reused for checks 9004 and 9007 and by the summary section. A stale
    // value from an earlier run is always overwritten here.
    isBEoBF = util.isAnnotazionePresente("BE") || util.isAnnotazionePresente("BF");

    // Each array lists the columns of one section. A section counts as present in a module when at
    // least one of its columns is filled there.
    String[] colsRapportoLavoro = {
        "814", "815", "816", "817", "818", "819"
    };
    String[] colsIndennitaEquipollenti = {
        "A20", "B20", "A21", "B21", "A22", "B22", "823",
        "824", "825", "826", "827", "828", "829", "830",
        "831", "832", "833", "834"
    };
    String[] colsTFRal31122000 = {
        "A35", "B35", "A36", "B36", "A37", "B37", "838",
        "839", "840", "841", "842", "843", "844", "845",
        "846", "847", "848", "849", "850", "851", "852",
        "853"
    };
    String[] colsTFRdal112001 = {
        "854", "855", "856", "A57", "B57", "A58", "B58",
        "A59", "B59", "860", "861", "862", "863", "864",
        "865", "866", "867", "868", "869", "870", "871",
        "872", "873"
    };
    String[] colsPrestazioniAl31122000 = {
        "874", "A75", "B75", "876", "877",
        "878", "879", "880", "881", "882"
    };
    String[] colsPrestazioniDal112001Al31122006 = {
        "A83", "B83", "884", "885", "886",
        "887", "888", "889", "890", "891"
    };
    String[] colsRapportiCessati = {"892", "893"};

    String[] colsDatiRiepilogativi = {
        "894", "895", "A96", "B96", "A97", "B97", "898",
        "899", "900", "901", "902", "903", "904", "905",
        "906", "907", "908", "909", "910", "911", "912",
        "913", "914",
    };
    boolean isSezIndennitaEquipollenti;
    boolean isSezTFRal31122000;
    boolean isSezTFRdal112001;
    boolean isSezPrestazioniAl31122000;
    boolean isSezPrestazioniDal112001Al31122006;
    boolean isSezRapportiCessati;
    boolean isDatiRiepilogativi;
    boolean isRapportoLavoro;

    boolean isTuttoTFR;
    boolean isTuttoPrestazioni;
    boolean isTFRePrestazioniCompleto;

    String dataInizio;
    String dataFine;

    // Indices run from 1 to maxModuliDaQuadro inclusive. Modules absent from the document are
    // skipped, so gaps in the numbering are tolerated.
    for (int indmod = 1;
        indmod <= doc.dich.maxModuliDaQuadro(quadro);
        indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (doc.dich.esisteModulo(modulo)) {

        isSezIndennitaEquipollenti = doc.dich.esisteAlmenoUnCampo(quadro, riga,
            colsIndennitaEquipollenti, modulo);
        isSezTFRal31122000 = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsTFRal31122000, modulo);
        isSezTFRdal112001 = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsTFRdal112001, modulo);
        isSezPrestazioniAl31122000 = doc.dich.esisteAlmenoUnCampo(quadro, riga,
            colsPrestazioniAl31122000, modulo);
        isSezPrestazioniDal112001Al31122006 = doc.dich.esisteAlmenoUnCampo(quadro, riga,
            colsPrestazioniDal112001Al31122006, modulo);
        isSezRapportiCessati = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsRapportiCessati,
            modulo);
        isDatiRiepilogativi = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsDatiRiepilogativi,
            modulo);
        isRapportoLavoro = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsRapportoLavoro, modulo);

        // These aggregates are passed to SezioneDFdatiRiepilogativiTFR. isTuttoPrestazioni is used
        // only to build isTFRePrestazioniCompleto.
        isTuttoTFR = isSezIndennitaEquipollenti
            || isSezTFRal31122000
            || isSezTFRdal112001;

        isTuttoPrestazioni = isSezPrestazioniAl31122000
            || isSezPrestazioniDal112001Al31122006
            || isSezRapportiCessati;

        isTFRePrestazioniCompleto =
            isRapportoLavoro || isTuttoTFR || isTuttoPrestazioni || isDatiRiepilogativi;

        // Both dates are read even when the field is empty. The checks below test field presence
        // before relying on the value, except isDateCongruenti, which treats any value not 8
        // characters long as 0.
        dataInizio = S(quadro + riga + "814" + modulo); //data inizio
        dataFine = S(quadro + riga + "815" + modulo); //data fine

        // 1. Controllo presenza di più di una sezione
        // DF 99024 Indennità equipollenti e altre indennità e una sezione TFR al 31/12/2000 o
        //          sezione TFR dal 01/01/2001 o sezione Prestazioni al 31/12/2000 o
        //          Prestazioni dal 01/01/2001 al 31/12/2006 sono tutte presenti nello stesso modulo.
        if (isSezIndennitaEquipollenti && (isSezTFRal31122000
            || isSezTFRdal112001
            || isSezPrestazioniAl31122000
            || isSezPrestazioniDal112001Al31122006)) {
          // The three checks overlap, so one mixed module can raise several codes. For example,
          // Indennità plus TFR al 31/12/2000 raises 9024 and 9025, but not 9026.
          DIA(d.getInf().BLOCCANTE_NO_BP,
              "9024", quadro + riga + "   " + modulo, "", "", "", valueCfPerc);
        }
        // DF 99025 Sezione TFR al 31/12/2000 o Sezione TFR dal 01/01/2001 sono
        // presenti insieme alla Sezione Indennità equipollenti e altre indennità, a
        //          Prestazioni al 31/12/2000 o a Prestazioni dal 01/01/2001 al 31/12/2006
        //          nello stesso modulo.
        if ((isSezTFRal31122000 || isSezTFRdal112001) && (isSezIndennitaEquipollenti
            || isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)) {
          DIA(d.getInf().BLOCCANTE_NO_BP,
              "9025", quadro + riga + "   " + modulo, "", "", "", valueCfPerc);
        }
        // DF 99026 Prestazioni al 31/12/2000 o Prestazioni dal 01/01/2001 al 31/12/2006
        //          sono presenti insieme alla Sezione Indennità equipollenti e altre indennità
        //          o a una sezione TFR nello stesso modulo.
        if ((isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)
            && (isSezIndennitaEquipollenti || isSezTFRal31122000 || isSezTFRdal112001)) {
          DIA(d.getInf().BLOCCANTE_NO_BP,
              "9026", quadro + riga + "   " + modulo, "", "", "", valueCfPerc);
        }

        // 2. Controllo che vada compilata per soggetti diversi da persone fisiche
        // DF 99027 Codice fiscale (B2) della dichiarazione di tipo persona fisica e
        //          Indennità equipollenti e altre indennità o Prestazioni al 31/12/2000
        //          o Prestazioni dal 01/01/2001 al 31/12/2006 sono compilati nel medesimo modulo.
        if (CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2"))
            && (isSezIndennitaEquipollenti
            || isSezPrestazioniAl31122000
            || isSezPrestazioniDal112001Al31122006)) {
          DIA(d.getInf().BLOCCANTE_NO_BP,
              "9027", quadro + riga + "   " + modulo, "", "", "", valueCfPerc);
        }

        // 3. Data di cessazione del rapporto
        // DF 99028 Data di cessazione del rapporto (815) anteriore o uguale al 01/01/1974
        //          e Indennità equipollenti e altre indennità o TFR al 31/12/2000 o
        //          TFR dal 01/01/2001 o Prestazioni al 31/12/2000 o Prestazioni
        //          dal 01/01/2001 al 31/12/2006 compilati nel medesimo modulo
        final String data74 = "01011974";
        // Also used later for 9096; it is false whenever field 815 is empty.
        boolean isDataMin1974 = doc.dich
            .esisteCampo(quadro, riga, "815", modulo)
            && Util.isData1minoreUgualeData2(dataFine, data74);

        if (isDataMin1974 && (isSezIndennitaEquipollenti
            || isSezTFRal31122000
            || isSezTFRdal112001
            || isSezPrestazioniAl31122000
            || isSezPrestazioniDal112001Al31122006)) {
          DIA(d.getInf().BLOCCANTE_NO_BP,
              "9028", quadro + riga + "   " + modulo, "", "", "", valueCfPerc);
        }

        boolean operazioniStraordinarie = false;
        // Operazioni straordinarie: modulo successivo al primo con il campo 819 compilato,
        //          senza altre sezioni e con almeno uno dei campi 844, 866, 903 compilato.
        //          In questo caso i controlli del modulo non vengono eseguiti.
        if (indmod > 1 && doc.dich.esisteCampo(quadro, riga, "819", modulo)
            && !isSezIndennitaEquipollenti
            && !isSezPrestazioniAl31122000
            && !isSezPrestazioniDal112001Al31122006
            && !isSezRapportiCessati
            && !doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{
            "A35", "B35", "A36", "B36", "A37", "B37", "838", "839", "840",
            "841", "842", "843", "845", "846", "847", "848", "849", "850",
            "851", "852", "853"}, modulo)
            && !doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{
            "854", "855", "856", "A57", "B57", "A58", "B58", "A59", "B59",
            "860", "861", "862", "863", "864", "865", "867", "868", "869",
            "870", "871", "872", "873"}, modulo)
            && !doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{
            "894", "895", "A96", "B96", "A97", "B97", "898",
            "899", "900", "901", "902", "904", "905", "906",
            "907", "908", "909", "910", "911", "912", "913", "914"}, modulo)
            && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"844",
            "866", "903"}, modulo)) {
          // Such a module skips every check and section below and goes straight to
          // VerificaFlagConferma.
          operazioniStraordinarie = true;
        }

        // The same variable is reassigned for each section object, so only the last one stays
        // referenced.
        Sezione sez = null;
        if (!operazioniStraordinarie) {
          //se c'è una delle sezioni sotto indicate in questo modulo
          final String[] colsIsTfr = {
              "801", "802", "803", "804", "805",
              "806", "807", "808"
          };
          boolean isSezTFR = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfr, modulo);
          // The amounts are compared exactly, with no tolerance. The error is reported on field
          // 801 even though the difference lies in 839/846 or 861/868.
          if (isSezTFR) {
            // DF 99001 Campo 801 non compilato e importi 839/846 o 861/868 non coincidenti.
            if (!doc.dich.esisteCampo(quadro, riga, "801", modulo) &&
                (D(quadro + riga + "839" + modulo) != D(quadro + riga + "846" + modulo) ||
                    D(quadro + riga + "861" + modulo) != D(quadro + riga + "868" + modulo))) {
              DIA(gravError, "9001",
                  quadro + riga + "801" + modulo, "", "", "", valueCfPerc);
            }
          }

          // The same start-date and end-date requirement applies again to field 802 (9005/9006).
          if (doc.dich.esisteCampo(quadro, riga, "801", modulo)) {
            // DF 99002 Campo 801 compilato e data di inizio rapporto non compilata.
            if (!doc.dich.esisteCampo(quadro, riga, "814", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9002", quadro + riga + "814" + modulo, "", "", "", valueCfPerc);
            }
            // DF 99003 Campo 801 compilato e data di fine rapporto non compilata.
            if (!doc.dich.esisteCampo(quadro, riga, "815", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9003", quadro + riga + "815" + modulo, "", "", "", valueCfPerc);
            }
          }

          String[] colsIsErogato = {
              "828", "832", "844", "851",
              "866", "871", "878", "886"
          };

          //La sezione è stata compilata se c'è un campo erogato
          if ((doc.dich.esisteAlmenoUnCampo(quadro, riga, colsIsErogato, modulo) ||
              (doc.dich.esisteCampo(quadro, riga, "893", modulo) && !isBEoBF))
              && (!doc.dich.esisteCampo(quadro, riga, "802", modulo))) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9004", quadro + riga + "802" + modulo, "", "", "", valueCfPerc);
          }

          if (doc.dich.esisteCampo(quadro, riga, "802", modulo)) {
            if (!doc.dich.esisteCampo(quadro, riga, "814", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9005", quadro + riga + "814" + modulo, "", "", "", valueCfPerc);
            }
            if (!doc.dich.esisteCampo(quadro, riga, "815", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9006", quadro + riga + "815" + modulo, "", "", "", valueCfPerc);
            }
          }

          //Flag presenza annotazioni
          if (doc.dich.esisteCampo(quadro, riga, "886", modulo)
              && isBEoBF
              && (doc.dich.esisteCampo(quadro, riga, "802", modulo)
              && !doc.dich.esisteCampo(quadro, riga, "876", modulo)
              && !doc.dich.esisteCampo(quadro, riga, "878", modulo)
              && !doc.dich.esisteCampo(quadro, riga, "884", modulo))) {
            DIA(gravError,
                "" + (9007 + codMessErr),
                quadro + riga + "802" + modulo, "", "", "", valueCfPerc);
          }

          // 803 and 804 are accepted only when 801 is filled.
          if (!doc.dich.esisteCampo(quadro, riga, "801", modulo)) {
            if (doc.dich.esisteCampo(quadro, riga, "803", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9008", quadro + riga + "803" + modulo, "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro, riga, "804", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP,
                  "9009", quadro + riga + "804" + modulo, "", "", "", valueCfPerc);
            }
          }

          //se c'è il campo 804 ci deve essere anche il 905
          if (doc.dich.esisteCampo(quadro, riga, "804", modulo)
              && !doc.dich.esisteCampo(quadro, riga, "905", modulo)) {
            DIA(gravError,
                "" + (9010 + codMessErr),
                quadro + riga + "905" + modulo, "", "", "", valueCfPerc);
          }

          //Importo 805 non superiore all'804 oltre la tolleranza
          if (D(quadro + riga + "805" + modulo) >
              D(quadro + riga + "804" + modulo) + 1) {
            DIA(d.getInf().WARNING_CONTROLLI,
                "9011", quadro + riga + "805" + modulo, "", "", "", valueCfPerc);
          }

          // 806 requires 802, just as 803 and 804 require 801.
          if (!doc.dich.esisteCampo(quadro, riga, "802", modulo)
              && doc.dich.esisteCampo(quadro, riga, "806", modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9012", quadro + riga + "806" + modulo, "", "", "", valueCfPerc);
          }

          //se c'è il campo 806 ci deve essere anche il 903
          if (doc.dich.esisteCampo(quadro, riga, "806", modulo) &&
              !doc.dich.esisteCampo(quadro, riga, "903", modulo)) {
            DIA(gravError,
                "" + (9013 + codMessErr),
                quadro + riga + "903" + modulo, "", "", "", valueCfPerc);
          }

          //Importo 807 non superiore all'806 oltre la tolleranza
          if (D(quadro + riga + "807" + modulo) >
              D(quadro + riga + "806" + modulo) + 1) {
            DIA(d.getInf().WARNING_CONTROLLI,
                "9014", quadro + riga + "807" + modulo, "", "", "", valueCfPerc);
          }

          // 808 needs at least one of 801 or 802.
          if (doc.dich.esisteCampo(quadro, riga, "808", modulo) &&
              !doc.dich.esisteCampo(quadro, riga, "801", modulo) &&
              !doc.dich.esisteCampo(quadro, riga, "802", modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9015", quadro + riga + "808" + modulo, "", "", "", valueCfPerc);
          }
          // DF 99016 Data di inizio di rapporto non compilata nel caso in cui è stato compilato
          //                almeno uno dei campi 824, 828, 830, 832, 840, 844, 849, 851, 862, 866,
          //                869, 871, 876, 878, 882, 884, 886.
          // DF 99017 Data inizio rapporto compilata e successiva o uguale al 01/01/2020
          // DF 99018 Data inizio rapporto compilata e successiva o uguale al 18/12/2019
          final String dataMax = "01012020";
          // The 01/01/2020 test runs first, so a start date that meets both limits raises only
          // 9017. 9018 (with the offset) is left for dates that meet only the 18/12/2019 limit.
          final String dataMax1 = "18122019";

          String[] colsErogatoPresente = {
              "824", "828",
              "830", "832",
              "840", "844",
              "849", "851",
              "862", "866",
              "869", "871",
              "876", "878",
              "882", "884",
              "886"
          };
          //verifico la presenza di almeno un campo erogato
          boolean campiErogatopresenti = doc.dich
              .esisteAlmenoUnCampo(quadro, riga, colsErogatoPresente, modulo);

          if (!doc.dich.esisteCampo(quadro, riga, "814", modulo) && campiErogatopresenti) {
            DIA(d.getInf().BLOCCANTE_NO_BP
                , "9016", quadro + riga + "814" + modulo,
                "", "", "", valueCfPerc);
          }
          if (doc.dich.esisteCampo(quadro, riga, "814", modulo)) {
            if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
              DIA(d.getInf().BLOCCANTE_NO_BP
                  , "9017", quadro + riga + "814" + modulo,
                  "", "", "", valueCfPerc);
            } else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
              DIA(gravError
                  , "" + (9018 + codMessErr), quadro + riga + "814" + modulo,
                  "", "", "", valueCfPerc);
            }
          }

          // DF 99019 L'indicazione della data di fine rapporto è obbligatoria nel caso in cui è stato
          //                compilato almeno uno dei campi 824, 828, 830, 832, 840, 844, 849, 851,
          //                862, 866, 869, 871, 876, 878, 882, 884, 886.
          // DF 99020 Data di fine rapporto successiva o uguale al 01/01/2020
          if (!doc.dich.esisteCampo(quadro, riga, "815", modulo) && campiErogatopresenti) {
            DIA(d.getInf().BLOCCANTE_NO_BP
                , "9019", quadro + riga + "815" + modulo,
                "", "", "", valueCfPerc);
          }
          // The end date has only the 01/01/2020 limit; there is no 18/12/2019 counterpart.
          if (doc.dich.esisteCampo(quadro, riga, "815", modulo)) {
            if (Util.isData1minoreUgualeData2(dataMax, dataFine)) {
              DIA(d.getInf().BLOCCANTE_NO_BP
                  , "9020", quadro + riga + "815" + modulo,
                  "", "", "", valueCfPerc);
            }
          }

          //Importo 816 non superiore all'839 oltre la tolleranza
          if (D(quadro + riga + "816" + modulo) >
              D(quadro + riga + "839" + modulo) + 2) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "9021",
                quadro + riga + "816" + modulo, "", "", "", valueCfPerc);
          }

          //Campo 818 con data di fine rapporto non successiva al 31/12/2000
          final String data2001 = "31122000";
          // This uses the single-key form of esisteCampo, passing the concatenated key instead of
          // separate parts.
          if (doc.dich.esisteCampo(quadro, riga, "818", modulo) &&
              doc.dich.esisteCampo(quadro + riga + "815" + modulo) &&
              Util.isData1minoreUgualeData2(dataFine, data2001)) {
            DIA(gravError,
                "" + (9022 + codMessErr), quadro + riga + "818" + modulo, "", "", "", valueCfPerc);
          }

          //Controllo congruenza con il dichiarante
          if (doc.dich.esisteCampo(quadro, riga, "819", modulo) &&
              S(quadro + riga + "819" + modulo).equals(S("B2").trim())) {
            DIA(gravError,
                "" + (9023 + codMessErr), quadro + riga + "819" + modulo, "", "", "", valueCfPerc);
          }

          // INDENNITA' EQUIPOLLENTI E ALTRE INDENNITà

          if (isSezIndennitaEquipollenti) {
            // The sections run in this fixed order, each only when its columns are present. The
            // Indennità and Prestazioni dal 01/01/2001 sections do not receive gravError.
            sez = new SezioneDFindennitaEquipollentiEdAltreIndennita(d, doc,
                valueCfPerc, isSezIndennitaEquipollenti, modulo);
            sez.liquida();
          }

          //TFR AL 31/12/2000

          if (isSezTFRal31122000) {
            sez = new SezioneDFtfrAl31122000(d, doc, valueCfPerc, gravError, modulo);
            sez.liquida();
          }

          //TFR DAL 01/01/2001

          if (isSezTFRdal112001) {
            sez = new SezioneDFtfrDal112001(d, doc, valueCfPerc, gravError, modulo);
            sez.liquida();
          }

          //PRESTAZIONI AL 31/12/2000

          if (isSezPrestazioniAl31122000) {
            sez = new SezioneDFprestazioniAl31122000(d, doc, valueCfPerc, gravError, modulo);
            sez.liquida();
          }

          //PRESTAZIONI DAL 01/01/2001 AL 31/12/2006

          if (isSezPrestazioniDal112001Al31122006) {
            sez = new SezioneDFprestazioniDal112001Al31122006(d, doc, valueCfPerc, modulo);
            sez.liquida();
          }

          boolean retribMedia;
          boolean aliquota;
          boolean dataCongruente;

          // 890 and 891 must appear together, and only with an end date no later than 01/10/1985.
          retribMedia = doc.dich.esisteCampo(quadro, riga, "890", modulo);
          aliquota = doc.dich.esisteCampo(quadro, riga, "891", modulo);
          // isDateCongruenti returns true when 01/10/1985 is on or after the end date. "30091985"
          // gives 19850930, which passes; "02101985" gives 19851002, so 9093 is raised.
          dataCongruente = doc.dich.esisteCampo(quadro, riga, "815", modulo) &&
              isDateCongruenti(dataFine, "01101985");

          // The end date also fails when field 815 is empty, because dataCongruente then requires
          // its presence.
          if ((retribMedia || aliquota) && !dataCongruente
          ) {
            DIA(d.getInf().BLOCCANTE_NO_BP
                , "9093", quadro + riga + "815" + modulo,
                "", "", "", valueCfPerc);
          }

          if (retribMedia && !aliquota) {
            DIA(d.getInf().BLOCCANTE_NO_BP
                , "9094", quadro + riga + "891" + modulo,
                "", "", "", valueCfPerc);
          }

          if (aliquota && !retribMedia) {
            DIA(d.getInf().BLOCCANTE_NO_BP
                , "9095", quadro + riga + "890" + modulo,
                "", "", "", valueCfPerc);
          }

          // DATI RIEPILOGATIVI TFR
          if (!isDataMin1974 //isDataMin1974 è stata calcolata prima
              && doc.dich.esisteCampo(quadro, riga, "892", modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9096", quadro + riga + "892" + modulo, "", "", "", valueCfPerc);
          }

          //se c'è il campo 892 ci deve essere anche il 893
          if (doc.dich.esisteCampo(quadro, riga, "892", modulo) &&
              !doc.dich.esisteCampo(quadro, riga, "893", modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9097", quadro + riga + "893" + modulo, "", "", "", valueCfPerc);
          }

          // Tolerance of 2. With 892 = 105, a value of 102 in 893 gives 104 < 105 and raises 9098;
          // 103 gives 105 and passes.
          if (D(quadro + riga + "893" + modulo) + 2
              < D(quadro + riga + "892" + modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP,
                "9098", quadro + riga + "893" + modulo, "", "", "", valueCfPerc);
          }

          // Runs in every module that is not "operazioni straordinarie", even when no summary
          // column is filled.
          sez = new SezioneDFdatiRiepilogativiTFR(d, doc, valueCfPerc,
              gravError, isBEoBF, isTuttoTFR, isTFRePrestazioniCompleto, modulo);
          sez.liquida();
        }
        // Runs once per existing module, including modules that skipped the checks above.
        sez = new VerificaFlagConferma(d, doc, "DF");
        sez.liquida();
      }
    }
  }

  /**
   * Each 8-character argument is read as day, month, year and rebuilt as the integer yyyyMMdd, so
   * plain integer order matches date order. Arguments of any other length count as 0, which makes
   * a short first argument always pass. Non-digit characters make Integer.parseInt throw
   * NumberFormatException.
   */
  private boolean isDateCongruenti(String data1, String data2) {

    int dataInizio = 0;
    int dataFine = 0;

    if (data1.length() == 8) {
      dataInizio =
          Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
    }

    if (data2.length() == 8) {
      dataFine =
          Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
    }
    return dataFine >= dataInizio;
  }

  /**
   * Binds this liquidator to quadro code "DF"; the quadro to process is passed to the parent class
   * as given.
   */
  public QuadroDF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "DF", quadroDaLiquidare);
  }
}
