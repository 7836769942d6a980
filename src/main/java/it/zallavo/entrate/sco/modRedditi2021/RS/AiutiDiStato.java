/*
 * Checks and completes one row of the state-aid section "RS" across all of its modules, reporting
 * problems through DIA diagnostics. liquidaComponente drives the work in a fixed order. It may
 * first prefill field 017, then verificaCodiceAiuto inserts the aid codes that amounts in other
 * sections require and stores section RU credit totals in crediti. Next come per-module field
 * checks and running sums, and finally a rebuild of tabAiuti that writes and compares field 017.
 * The fields tabAiuti, crediti, startUp1/startUp2 and the three sums are shared by these steps.
 * Each field code is section + 3-digit row + 3-digit column + 8-digit module, e.g. "RS" + "401" +
 * "017" + "00000001".
 */
package it.zallavo.entrate.sco.modRedditi2021.RS;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * Runs the checks for a single row of section RS. rc is the severity used for most code-presence
 * diagnostics. riduzioneCampione and riduzioneZES are lower bounds for field 017 of codes 19 and
 * 25.
 */
public class AiutiDiStato extends Sezione {

  /**
   * Accumulator for one aid code. It records the row and module where the code first appears,
   * whether only one module carries it, and the running total of column 029 over every module with
   * that code.
   */
  protected class Aiuto {
    protected boolean getEsisteUnSoloModulo() {
      return esisteUnSoloModulo;
    }

    boolean esisteUnSoloModulo;
    long totale = 0;
    String primaRigaAiuto;
    String primoModuloAiuto;
  }

  /**
   * Maps the integer value of column 001 (the aid code) to its Aiuto accumulator; filled only by
   * riempiTabellaCodiciAiuto.
   */
  @SuppressWarnings("serial")
  class TabellaAiuti extends OrderedHashtable<Integer, Aiuto> {

    /**
     * Looks the code up in the outer field tabAiuti rather than in this instance, so it reflects
     * whichever table is currently assigned there; returns false for a code that is not in it.
     */
    boolean getEsisteUnSoloModulo(int codiceAiuto) {
      Aiuto currAiuto = tabAiuti.get(codiceAiuto);
      if (currAiuto != null) {
        return (currAiuto.esisteUnSoloModulo);
      }

      return false;
    }
  }

  /**
   * Lower bound that field 017 of code 19 must reach, supplied by the caller.
   */
  long riduzioneCampione = 0;
  /**
   * Lower bound that field 017 of code 25 must reach, supplied by the caller.
   */
  long riduzioneZES = 0;
  /**
   * Start-up amount with selector 1 from restituisciStartUp; -1 when nothing was found.
   */
  long startUp1 = 0;
  /**
   * Start-up amount with selector 2 from restituisciStartUp; -1 when nothing was found.
   */
  long startUp2 = 0;
  /**
   * Running total of field 017 over modules whose code is 19, 24, 60, 63, 64 or 66.
   * liquidaComponente only adds to it and never resets it, so the total is per instance.
   */
  long sommaAiuti_19_24_60_63_64_66 = 0;
  /**
   * Part of the same total coming from modules whose column 015 equals 4; capped at 100000.
   */
  long sommaAiuti_19_24_60_63_64_66_agricoltura = 0;
  /**
   * Part of the same total coming from modules whose column 015 equals 5; capped at 120000.
   */
  long sommaAiuti_19_24_60_63_64_66_pesca = 0;

  /**
   * RU credit codes indexed by c, which maps to aid code 50+c and diagnostic 3626+c. For example,
   * index 0 "F5" gives code 50 and diagnostic 3626. "L1" appears twice, at index 11 (code 61) and
   * index 12 (code 62), and "I2" sits at index 14 (code 64).
   */
  String[] codiciCredito = { "F5", "C4", "E3", "E5", "F7", "F3", "E4", "80", "H3", "H5", "H8", "L1", "L1", "I6", "I2",
      "I3", "L2" };
  /**
   * The only values accepted in columns 008 and 010 of a code-999 module.
   */
  String[] valoriAmmessiEstensioni = { "BIS", "TER", "QUATER", "QUINQUIES", "SEXIES", "SEPTIES", "OCTIES", "NOVIES",
      "DECIES", "UNDECIES", "DUODECIES", "TERDECIES", "QUATERDECIES", "QUINQUIESDECIES", "SEXIESDECIES",
      "SEPTIESDECIES", "OCTIESDECIES", "NOVIESDECIES", "VICIES", "VICIESSEMEL", "VICIESBIS", "VICIESTER",
      "VICIESQUATER", "VICIESQUINQUIES", "VICIESSEXIES", "VICIESSEPTIES", "VICIESOCTIES", "VICIESNOVIES", "TRICIES",
      "TRICIESSEMEL", "ALTRO" };
  /**
   * One credit amount per codiciCredito entry, filled in verificaCodiceAiuto and compared with
   * field 017 of codes 50 and above in the last loop of liquidaComponente.
   */
  long[] crediti = new long[codiciCredito.length];

  /**
   * Builds the section as "RS" at row nRiga. The row is kept as its three-digit string so it can
   * be concatenated into field codes.
   */
  public AiutiDiStato(Trace d, ContenutoDocumento doc, int nRiga, int rc, long riduzioneCampione, long riduzioneZES) {
    super(d, doc, "RS", nRiga);
    riga = Util.formNum(3, nRiga);
    this.rc = rc;
    this.riduzioneCampione = riduzioneCampione;
    this.riduzioneZES = riduzioneZES;
  }

  /**
   * Severity passed to DIA for the code-presence checks and for the 3592 credit comparison.
   */
  int rc = 0;
  TabellaAiuti tabAiuti;
  String riga;

  @Override
  protected void liquidaComponente() {
    // A fresh table on every call, so totals from an earlier call never leak in.
    tabAiuti = new TabellaAiuti();

    // In assistance mode, field 017 is prefilled from the current 029 totals before any check
    // runs; the table is then discarded.
    if (d.getInf().ASSISTENZA) {
      riempiTabellaCodiciAiuto();

      for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {

        String modulo = Util.formNum(8, indmodulo);
        // Modules without this row are skipped, so gaps in the module numbering are allowed.
        if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
          String codice = quadro + riga + "017" + modulo;

          int codiceAiuto = I(quadro + riga + "001" + modulo);

          // Never null here, because the table was just filled from the same modules and codes.
          Aiuto currAiuto = tabAiuti.get(I(quadro + riga + "001" + modulo));
          long calcolato = 0L;

          // Only the first module carrying a code receives the whole total; later ones get 0. For
          // example, code 51 in modules 1 and 3 with 029 values 100 and 50 gives 017 = 150 in
          // module 1 and 0 in module 3.
          if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga))
            calcolato = currAiuto.totale;

          // Code 999 modules are left without a computed 017.
          if (codiceAiuto != 999)
            inserisciCampo(codice, calcolato);
        }
      }

      // Dropped so that the rebuild below also sees the codes that verificaCodiceAiuto inserts.
      tabAiuti = new TabellaAiuti();
    }

    // Must run before the per-module checks so that inserted codes are validated too, and before
    // the last loop, which reads crediti.
    verificaCodiceAiuto();

    riempiTabellaCodiciAiuto();

    Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();

    while (listaCodiciAiuto.hasMoreElements()) {
      int codiceAiutoTab = listaCodiciAiuto.nextElement().intValue();

      Aiuto aiuto = tabAiuti.get((Integer) codiceAiutoTab);

    }

    // Per-module consistency checks; each failed rule emits a blocking DIA on the field concerned.
    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
      // modulo
      String modulo = Util.formNum(8, indmodulo);
      if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // QUADRO RS
        int codiceAiuto = I(quadro + riga + "001" + modulo);
        // Column 004 read as a number; for code 999 it decides whether column 002 is allowed or
        // required.
        int tipoNorma = I(quadro + riga + "004" + modulo);
        String codice = quadro + riga + "001" + modulo;

        if (!doc.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

        // These aid codes are not accepted as a value of column 001.
        if (isCampoUgualeAUnoDeiValori(codice, new long[] { 7, 8, 9, 10, 13, 57 }))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

        // Code 25 is rejected when field B63 holds exactly this string.
        if (codiceAiuto == 25 && S("B63").equalsIgnoreCase("31122020")) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
        }

        // For ordinary codes, columns 002 to 011 and 11A must all be empty; each filled one gets
        // 3531.
        if (codiceAiuto != 999) {
          // CONTROLLO MANCANZA CAMPI SE NON È ID 999
          for (int c = 2; c <= 11; c++) {
            codice = quadro + riga + Util.formNum(3, c) + modulo;
            if (doc.esisteCampo(codice)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "3531", codice, S(codice));
            }
          }
          codice = quadro + riga + "11A" + modulo;
          if (doc.esisteCampo(codice)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "3531", codice, S(codice));
          }
        } else {
          // CONTROLLO MANCANZA DEL TIPO NORMA
          codice = quadro + riga + "002" + modulo;
          // For code 999, column 002 is allowed only when 004 equals 4. For RPF models with 004
          // equal to 4 it is also required (3533).
          if (tipoNorma != 4 && doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3532", codice, S(codice));
          if (d.getInf().getNomeModello().startsWith("RPF") && tipoNorma == 4 && !doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3533", codice, "");

          // CONTROLLO SE È VALORIZZATO
          codice = quadro + riga + "003" + modulo;
          if (!doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          // The value of column 003 must itself name a section that exists in the document.
          if (!doc.esisteQuadro(S(codice)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3534", codice, "");
          // RO and AC are never accepted in column 003; RV is accepted only on RPF models.
          if (isCampoUgualeAUnoDeiValori(codice, new String[] { "RO", "AC" }) || (S(codice).equals("RV")
              && !d.getInf().getNomeModello().startsWith("RPF")))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

          codice = quadro + riga + "004" + modulo;
          // Columns 004 to 007 and column 11A are alternatives. Neither present gives 1016 and
          // both present gives 3529, so exactly one must be filled.
          if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          else {
            if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          }

          codice = quadro + riga + "005" + modulo;
          if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          else {
            if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          }

          codice = quadro + riga + "006" + modulo;
          if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          else {
            if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          }

          codice = quadro + riga + "007" + modulo;
          if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          else {
            if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          }

          // Column 008 cannot be combined with 11A, and when filled it must be one of
          // valoriAmmessiEstensioni.
          codice = quadro + riga + "008" + modulo;
          if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          if (doc.esisteCampo(codice) && !isCampoUgualeAUnoDeiValori(codice, valoriAmmessiEstensioni))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

          // SE C'È LA 10 ALLORA C'È LA 9
          codice = quadro + riga + "009" + modulo;
          if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          // Column 010 requires column 009.
          if (doc.esisteCampo(quadro + riga + "010" + modulo) && !doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

          codice = quadro + riga + "010" + modulo;
          if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "11A" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3529", codice, S(codice));
          if (doc.esisteCampo(codice) && !isCampoUgualeAUnoDeiValori(codice, valoriAmmessiEstensioni))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

          codice = quadro + riga + "011" + modulo;
          // Column 011 also requires column 009, reported as 3530.
          if (doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "009" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3530", codice, "");
        }
        codice = quadro + riga + "012" + modulo;
        // Columns 012 and 013 are required only in the first module.
        if (!doc.esisteCampo(codice) && indmodulo == 1)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        codice = quadro + riga + "013" + modulo;
        if (!doc.esisteCampo(codice) && indmodulo == 1)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        codice = quadro + riga + "014" + modulo;
        // Column 014 is required when any of RD, RE, RF, RG, RJ or LM exists. RC counts only on
        // RNC models and RH only on RPF models.
        if (!doc.esisteCampo(codice) && (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RF")
            || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ") || doc.esisteQuadro("LM")
            || (doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC"))
            || (doc.esisteQuadro("RH") && d.getInf().getNomeModello().startsWith("RPF"))))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

        // Rebuilt for every module. Codes 1 and 5 list exact allowed values, while codes 51 to 53
        // list prefixes that are rejected.
        HashMap<Integer, String[]> elencoValori = new HashMap<Integer, String[]>();
        elencoValori.put((Integer) 1, new String[] { "282920", "501000", "502000", "522209", "773400" });
        elencoValori.put((Integer) 5, new String[] { "500000", "501000", "502000", "503000", "504000" });
        elencoValori.put((Integer) 51,
            new String[] { "241", "051", "052", "3011", "206", "49", "50", "51", "3511", "3513", "64", "65", "66" });
        elencoValori.put((Integer) 52, new String[] { "01", "02", "03", "241", "051", "052", "3011", "206", "49", "50",
            "51", "3511", "3513", "64", "65", "66" });
        elencoValori.put((Integer) 53, new String[] { "01", "02", "03", "241", "051", "052", "3011", "206", "49", "50",
            "51", "3511", "3513", "64", "65", "66" });
        if (doc.esisteCampo(codice)) {
          // For codes 1 and 5, column 014 must equal one list entry exactly.
          if ((codiceAiuto == 1 || codiceAiuto == 5) && !esisteInElenco(S(codice), elencoValori.get((Integer) codiceAiuto)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3526", codice, S(codice));

          // For codes 51 to 53, a value starting with a listed prefix triggers 3526. For example,
          // "241000" under code 51 matches "241".
          if ((codiceAiuto == 51 || codiceAiuto == 52 || codiceAiuto == 53)
              && eCompresoInElenco(S(codice), elencoValori.get((Integer) codiceAiuto)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3526", codice, S(codice));
        }

        codice = quadro + riga + "015" + modulo;
        // Column 015 is always required. Column 016 is required when 015 equals 3 and must be
        // absent otherwise.
        if (!doc.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        codice = quadro + riga + "016" + modulo;
        if (!doc.esisteCampo(codice) && L(quadro + riga + "015" + modulo) == 3)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

        if (doc.esisteCampo(codice) && L(quadro + riga + "015" + modulo) != 3)
          controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);

        String dataInizio = quadro + riga + "018" + modulo;
        String dataFine = quadro + riga + "019" + modulo;

        // The start and end dates 018 and 019 go together. If either is non-zero both are required
        // (1352), and when both are present the end may not precede the start (1361).
        if (L(dataInizio) != 0 || L(dataFine) != 0) {
          if (L(dataInizio) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataInizio, "", "");

          if (L(dataFine) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataFine, "", "");
        }

        if (L(dataInizio) != 0 && L(dataFine) != 0 && !isDateCongruenti(S(dataInizio), S(dataFine)))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1361", dataInizio, "", "");

        codice = quadro + riga + "020" + modulo;

        elencoValori = new HashMap<Integer, String[]>();

        // Allowed numeric values of column 020 for codes 25, 51, 53, 61 and 62; codes not in this
        // map are not checked here.
        elencoValori.put((Integer) 25, new String[] { "1", "2", "4", "5", "12", "14", "15", "16" });
        elencoValori.put((Integer) 51, new String[] { "1", "2", "4", "5", "12", "14", "15", "16" });
        elencoValori.put((Integer) 53, new String[] { "1", "2", "4", "5", "12", "14", "15", "16" });
        elencoValori.put((Integer) 61, new String[] { "1", "2", "4", "5", "12", "14", "15", "16" });
        elencoValori.put((Integer) 62, new String[] { "8", "11", "19" });

        // The comparison is numeric, so a stored "01" matches the entry "1".
        if (doc.esisteCampo(codice) && elencoValori.containsKey((Integer) codiceAiuto))
          if (!esisteInElencoNumerico(S(codice), elencoValori.get((Integer) codiceAiuto)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3524", codice, S(codice));

        codice = quadro + riga + "021" + modulo;

        elencoValori = new HashMap<Integer, String[]>();
        // Allowed values of column 021 per aid code; codes 16, 17, 19, 21 and 66 have a single
        // allowed value.
        elencoValori.put((Integer) 6,
            new String[] { "A656", "B358", "B569", "B658", "F595", "G726", "B515", "C040", "C169", "C781", "C311",
                "D076", "D179", "D489", "E343", "F690", "G608", "H440", "L103", "L295", "L314", "L597", "D501", "B948",
                "C527", "F540", "F935", "G758", "H015", "I263", "I523", "I585", "I921", "L627", "A439", "D538", "F510",
                "G790", "C524", "D451", "A329", "A739", "A947", "B398", "B474", "B562", "C251", "C267", "C582", "C704",
                "C886", "D042", "D429", "D564", "D628", "D853", "E228", "E694", "E783", "F051", "F268", "F460", "F622",
                "F793", "G436", "G515", "G657", "G690", "D566", "F567", "H323", "H876", "I156", "I286", "I436", "I569",
                "I651", "I661", "L191", "L366", "L501", "L517", "M078", "M382", "A044", "A335", "A437", "A462", "C093",
                "C321", "C331", "C877", "C935", "D096", "D652", "D691", "E868", "F415", "F487", "F516", "F570", "G005",
                "G289", "H390", "H588", "L728", "A252", "A760", "D477", "F021", "F379", "F428", "F493", "F509", "F520",
                "F536", "F549", "F599", "F665", "G137", "I315", "C070", "I774", "A019", "A258", "A315", "A981", "A996",
                "B627", "C268", "C746", "C749", "E535", "F193", "G756", "G934", "H282", "H354" });
        elencoValori.put((Integer) 16, new String[] { "D969" });
        elencoValori.put((Integer) 17, new String[] { "B513" });
        elencoValori.put((Integer) 19, new String[] { "B513" });
        elencoValori.put((Integer) 21, new String[] { "E431" });
        elencoValori.put((Integer) 51,
            new String[] { "B672", "C866", "D736", "A345", "F852", "G766", "G992", "H819", "I546", "I804", "A270",
                "C901", "C972", "D043", "F870", "I318", "I348", "L207", "A120", "A945", "B294", "E892", "G499", "G621",
                "H715", "I482", "L475", "A485", "C632", "D209", "E052", "F582", "F785", "G237", "I148", "A080", "A567",
                "A761", "B630", "B682", "B830", "C082", "C246", "C247", "C769", "C941", "D811", "E669", "E778", "F429",
                "F601", "G497", "G523", "B317", "G954", "H420", "I189", "I238", "I282", "I682", "L725", "A930", "B519",
                "B522", "B550", "C772", "E248", "E259", "E456", "E799", "F495", "F569", "F576", "G506", "G910", "H313",
                "H454", "H693", "H833", "H867", "H990", "I023", "I122", "L113", "L435", "M057" });
        elencoValori.put((Integer) 52,
            new String[] { "A656", "B358", "B569", "B658", "F595", "G726", "B515", "C040", "C169", "C781", "C311",
                "D076", "D179", "D489", "E343", "F690", "G608", "H440", "L103", "L295", "L314", "L597", "D501", "B948",
                "C527", "F540", "F935", "G758", "H015", "I263", "I523", "I585", "I921", "L627", "A439", "D538", "F510",
                "G790", "C524", "D451", "A329", "A739", "A947", "B398", "B474", "B562", "C251", "C267", "C582", "C704",
                "C886", "D042", "D429", "D564", "D628", "D853", "E228", "E694", "E783", "F051", "F268", "F460", "F622",
                "F793", "G436", "G515", "G657", "G690", "D566", "F567", "H323", "H876", "I156", "I286", "I436", "I569",
                "I651", "I661", "L191", "L366", "L501", "L517", "M078", "M382", "A044", "A335", "A437", "A462", "C093",
                "C321", "C331", "C877", "C935", "D096", "D652", "D691", "E868", "F415", "F487", "F516", "F570", "G005",
                "G289", "H390", "H588", "L728", "A252", "A760", "D477", "F021", "F379", "F428", "F493", "F509", "F520",
                "F536", "F549", "F599", "F665", "G137", "I315", "C070", "I774", "A019", "A258", "A315", "A981", "A996",
                "B627", "C268", "C746", "C749", "E535", "F193", "G756", "G934", "H282", "H354" });
        elencoValori.put((Integer) 66, new String[] { "B513" });

        // A single-value list fixes column 021. For example, code 17 gets "B513" written in.
        if (elencoValori.containsKey((Integer) codiceAiuto)
            && (elencoValori.get((Integer) codiceAiuto)).length == 1)
          inserisciCampo(codice, elencoValori.get((Integer) codiceAiuto)[0]);

        // For these codes both 020 and 021 are required. When 021 is present but 020 is not, the
        // 1016 diagnostic also carries the region derived from 021, and the plain 1016 below fires
        // as well.
        if (isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo,
            new long[] { 6, 16, 17, 19, 21, 51, 52, 53, 59, 61, 62, 66 })) {
          codice = quadro + riga + "020" + modulo;
          String campoComune = quadro + riga + "021" + modulo;
          if (!doc.esisteCampo(codice) && doc.esisteCampo(campoComune))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice), ComuniProvincia.getRegDaCodCat(S(campoComune)));
          if (!doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          codice = quadro + riga + "021" + modulo;
          if (!doc.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        }

        // codice holds column 021 here on either path through the block above.
        if (doc.esisteCampo(codice)) {
          // Column 020 must match the region that ComuniProvincia derives from column 021; a
          // mismatch only raises a CONFERMA diagnostic.
          if (!S(quadro + riga + "020" + modulo).equals(ComuniProvincia.getRegDaCodCat(S(codice))))
            DIA(d.getInf().CONFERMA, "1105", codice, S(codice));

          // For code 51 the 021 list is enforced only when 020 is 1 or 12. For other codes it is
          // enforced whenever a list exists.
          if (codiceAiuto == 51) {
            if ((I(quadro + riga + "020" + modulo) == 1 || I(quadro + riga + "020" + modulo) == 12)
                && !esisteInElenco(S(codice), elencoValori.get(codiceAiuto)))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3525", codice, S(codice));
          } else {
            if (elencoValori.containsKey(codiceAiuto) && !esisteInElenco(S(codice), elencoValori.get(codiceAiuto)))
              DIA(d.getInf().BLOCCANTE_NO_BP, "3525", codice, S(codice));
          }
        }

        codice = quadro + riga + "022" + modulo;
        // Column 022 must be exactly five characters long when filled.
        if (doc.esisteCampo(codice) && S(codice).length() != 5)
          DIA(d.getInf().BLOCCANTE_NO_BP, "3001", codice, S(codice));

        // Columns 022 to 024 are all-or-none. The else below pairs with this if, whose body is the
        // for loop. When all three are empty, codes 51, 52, 53, 59, 61 and 62 get a CONFERMA 1016
        // on 024.
        if (doc.esisteCampo(quadro + riga + "022" + modulo) || doc.esisteCampo(quadro + riga + "023" + modulo)
            || doc.esisteCampo(quadro + riga + "024" + modulo))

          for (int c = 22; c <= 24; c++) {
            codice = quadro + riga + Util.formNum(3, c) + modulo;
            if (!doc.esisteCampo(codice))
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          }
        else {
          codice = quadro + riga + "024" + modulo;
          if (isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo,
              new long[] { 51, 52, 53, 59, 61, 62 }))
            DIA(d.getInf().CONFERMA, "1016", codice, "");

        }

        codice = quadro + riga + "025" + modulo;
        // Column 025 must be absent when column 024 is absent.
        if (!doc.esisteCampo(quadro + riga + "024" + modulo))
          controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);

        codice = quadro + riga + "026" + modulo;

        // Allowed values of column 026 per code. A single-entry list prefills the field, and a
        // code missing from the map is prefilled with "20".
        elencoValori = new HashMap<Integer, String[]>();
        elencoValori.put((Integer) 5, new String[] { "11", "19", "20" });
        elencoValori.put((Integer) 14, new String[] { "11", "20" });
        elencoValori.put((Integer) 51, new String[] { "3" });
        elencoValori.put((Integer) 52, new String[] { "3", "4", "18" });
        elencoValori.put((Integer) 53, new String[] { "3" });
        elencoValori.put((Integer) 54, new String[] { "10", "11", "13", "18" });
        elencoValori.put((Integer) 59, new String[] { "3" });

        if (elencoValori.containsKey((Integer) codiceAiuto)) {
          if ((elencoValori.get((Integer) codiceAiuto)).length == 1)
            inserisciCampo(codice, elencoValori.get((Integer) codiceAiuto)[0]);
        } else {
          inserisciCampo(codice, "20");
        }

        // Codes 61, 62 and 66 skip the value check. Other unlisted codes must hold 20, and listed
        // codes must hold a value from their list.
        if (!doc.esisteCampo(codice)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        } else if (!(codiceAiuto == 61 || codiceAiuto == 62 || codiceAiuto == 66)) {
          if (!elencoValori.containsKey((Integer) codiceAiuto)) {
            if (L(codice) != 20)
              DIA(d.getInf().BLOCCANTE_NO_BP, "3523", codice, S(codice));
          } else {
            if (!esisteInElencoNumerico(S(codice), elencoValori.get((Integer) codiceAiuto))) {
              String valoriAmmessi = "";
              if ((elencoValori.get(codiceAiuto)).length > 0) {
                // The allowed values are shown without spaces. For example, code 14 gives
                // "[11,20]" instead of Arrays.toString's "[11, 20]".
                valoriAmmessi = Arrays.toString(elencoValori.get((Integer) codiceAiuto));
                valoriAmmessi = valoriAmmessi.replaceAll(" ", "");
              }
              DIA(d.getInf().BLOCCANTE_NO_BP, "3523", codice, S(codice), valoriAmmessi);
            }
          }
        }

        codice = quadro + riga + "027" + modulo;
        // Column 027 is required unless column 026 equals 20.
        if (!doc.esisteCampo(codice) && L(quadro + riga + "026" + modulo) != 20)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

        codice = quadro + riga + "029" + modulo;
        String codCampoAiuto = quadro + riga + "001" + modulo;

        // Column 029 must be empty for codes 20, 22, 23, 27 and 28 (3528) and filled for every
        // other code except 1 (1016).
        if (doc.esisteCampo(codice)
            && isCampoUgualeAUnoDeiValori(codCampoAiuto, new long[] { 20, 22, 23, 27, 28 }))
          DIA(d.getInf().BLOCCANTE_NO_BP, "3528", codice, S(codice));

        if (!doc.esisteCampo(codice)
            && !isCampoUgualeAUnoDeiValori(codCampoAiuto, new long[] { 1, 20, 22, 23, 27, 28 }))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

        // Adds field 017 to the global total, and also to the part totals when column 015 is 4 or
        // 5.
        if (isCampoUgualeAUnoDeiValori(codCampoAiuto, new long[] { 19, 24, 60, 63, 64, 66 })) {
          sommaAiuti_19_24_60_63_64_66 += L(quadro + riga + "017" + modulo);
          if (L(quadro + riga + "015" + modulo) == 4)
            sommaAiuti_19_24_60_63_64_66_agricoltura += L(quadro + riga + "017" + modulo);
          else if (L(quadro + riga + "015" + modulo) == 5)
            sommaAiuti_19_24_60_63_64_66_pesca += L(quadro + riga + "017" + modulo);
        }
      }
    }

    // Caps on the three running totals; the diagnostic shows the formatted total and the cap.
    long max = 800000L;

    if (sommaAiuti_19_24_60_63_64_66 > max)
      DIA(d.getInf().BLOCCANTE_NO_BP, "3511", quadro + riga, Util.format(sommaAiuti_19_24_60_63_64_66), max);

    max = 100000L;
    if (sommaAiuti_19_24_60_63_64_66_agricoltura > max)
      DIA(d.getInf().BLOCCANTE_NO_BP, "3512", quadro + riga,
          Util.format(sommaAiuti_19_24_60_63_64_66_agricoltura), max);

    max = 120000L;
    if (sommaAiuti_19_24_60_63_64_66_pesca > max) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3513", quadro + riga, Util.format(sommaAiuti_19_24_60_63_64_66_pesca), max);
    }

    // Rebuilt a third time so that field 017 is computed from the data as it stands after all
    // checks.
    tabAiuti = new TabellaAiuti();
    riempiTabellaCodiciAiuto();

    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {

      String modulo = Util.formNum(8, indmodulo);
      if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
        String codice = quadro + riga + "017" + modulo;
        int codiceAiuto = I(quadro + riga + "001" + modulo);
        Aiuto currAiuto = tabAiuti.get(I(quadro + riga + "001" + modulo));
        long calcolato = 0L;
        if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga))
          calcolato = currAiuto.totale;

        if (codiceAiuto != 999) {
          // Writes the computed value and then checks it with controllaUguaglianza; non-first
          // modules of a code get 0.
          inserisciCampo(codice, calcolato);
          controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
          // Only on the first module of a code from 50 upward is field 017 compared with the RU
          // credit stored for index code-50. For example, code 53 uses crediti[3] ("E5"); codes
          // above 66 match no index.
          if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga) && codiceAiuto >= 50) {
            for (int c = 0; c < codiciCredito.length; c++) {
              if (codiceAiuto == 50 + c && L(codice) != this.crediti[c]) {
                DIA(this.rc, "3592", codice, S(codice), this.crediti[c]);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Groups the modules of this row by the integer value of column 001. The first module seen for a
   * code creates the entry, records its row and module, and takes its 029 value. Each later module
   * clears esisteUnSoloModulo and adds its 029 value. Because the map is keyed by integer, "051"
   * and "51" fall into the same entry.
   */
  private void riempiTabellaCodiciAiuto() {
    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {

      String modulo = Util.formNum(8, indmodulo);
      if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
        String codice = quadro + riga + "001" + modulo;
        Aiuto currAiuto = tabAiuti.get(I(codice));
        if (currAiuto == null) {
          currAiuto = new Aiuto();
          currAiuto.esisteUnSoloModulo = true;
          currAiuto.primaRigaAiuto = riga;
          currAiuto.primoModuloAiuto = modulo;
          currAiuto.totale = L(quadro + riga + "029" + modulo);
        } else {
          currAiuto.esisteUnSoloModulo = false;
          currAiuto.totale += L(quadro + riga + "029" + modulo);
        }

        tabAiuti.put(I(codice), currAiuto);
      }
    }
  }

  // Verifica se all'interno del quadro RS esiste il codice agevolazione riportato
  // come parametro
  protected int esisteCodiceAiuto(String codiceAiuto) {
    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {

      String modulo = Util.formNum(8, indmodulo);
      if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
        if (I(quadro + riga + "001" + modulo) == Integer.parseInt(codiceAiuto))
          return indmodulo;
      }
    }
    return -1;
  }

  // Inserisce il codice di agevolazione riportato come parametro.
  // L'inserimento avverrà nel primo modulo del quadro RS utile.
  protected void inserisciCodiceAiuto(String codiceAiuto) {
    boolean esisteCodice = false;
    int primoModLibero = 0;
    // Math.max makes module 1 a candidate even when the section has no modules yet.
    for (int indmodulo = 1; indmodulo <= Math.max(1, doc.getMaxModulo(quadro)); indmodulo++) {

      String modulo = Util.formNum(8, indmodulo);
      if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
        if (I(quadro + riga + "001" + modulo) == Integer.parseInt(codiceAiuto))
          esisteCodice = true;
      }

      // Only the first free module is kept, because primoModLibero stays non-zero once set.
      if ((!doc.dich.esisteCampo("RS401001" + modulo)) && primoModLibero == 0) {
        primoModLibero = indmodulo;
      }
    }

    if (!esisteCodice) {
      if (primoModLibero == 0) {
        // With no free slot the code goes into a new module after the last one.
        primoModLibero = doc.getMaxModulo(quadro) + 1;
      }
      int codiceAiutoN = Integer.parseInt(codiceAiuto);
      inserisciCampo(("RS401001" + Util.formNum(8, primoModLibero)), Util.formNum(3, codiceAiutoN));
    }
  }

  /**
   * Estimates code 15's benefit from sections RE, RF and RG (income × a rate chosen by a category
   * field) plus RH rows. Unlike most codes, code 15 is not inserted here: a missing code only
   * raises 3556, and field 017 may not exceed half the benefit, rounded.
   */
  void verificaCodiceAiuto15() {
    String codiceAiuto = "15";

    double agevolazione = 0L;
    double perc = 0d;

    double reddito = 0d;

    // Quadro RE
    reddito = D("RE02100300000001") - D("RE02100200000001");
    // Categories 1 and 5 give 0.5, 2 gives 0.7 and 4 gives 0.9.
    if (L("RE00000100000001") == 1 || L("RE00000100000001") == 5) {
      perc = 0.5;
    } else if (L("RE00000100000001") == 2) {
      perc = 0.7;
    } else if (L("RE00000100000001") == 4) {
      perc = 0.9;
    }

    agevolazione = reddito * perc;

    // Quadro RF
    reddito = D("RF06300100000001") - D("RF06500100000001") - D("RF09800100000001") - D("RF09900100000001");
    if (L("RF00000200000001") == 1) {
      perc = 0.5;
    } else if (L("RF00000200000001") == 2) {
      perc = 0.7;
    } else if (L("RF00000200000001") == 4) {
      perc = 0.9;
    }

    agevolazione += reddito * perc;

    // Quadro RG
    reddito = D("RG03100100000001") - D("RG03300100000001") - D("RG03400100000001");
    if (L("RG00000200000001") == 1) {
      perc = 0.5;
    } else if (L("RG00000200000001") == 2) {
      perc = 0.7;
    } else if (L("RG00000200000001") == 4) {
      perc = 0.9;
    }
    agevolazione += reddito * perc;

    // Quadro RH
    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RH"); indmodulo++) {
      String modulo = Util.formNum(8, indmodulo);
      // Rows 001 to 004 of every RH module are scanned; column 011 selects the multiplier applied
      // to column 004.
      for (int indriga = 1; indriga <= 4; indriga++) {
        String rigaRH = Util.formNum(3, indriga);

        if (doc.esisteQuadroRigaModello("RH", rigaRH, modulo)) {
          if (L("RH" + rigaRH + "011" + modulo) == 4) {
            // Evaluated as (value*7)/3 in double arithmetic, e.g. 300 gives 700.
            agevolazione += D("RH" + rigaRH + "004" + modulo) * 7 / 3; // agevolazione -> 7/3
          } else if (L("RH" + rigaRH + "011" + modulo) == 5) {
            agevolazione += D("RH" + rigaRH + "004" + modulo) * 9; // agevolazione -> 9
          } else if (L("RH" + rigaRH + "011" + modulo) == 3 || L("RH" + rigaRH + "011" + modulo) == 6) {
            agevolazione += D("RH" + rigaRH + "004" + modulo); // agevolazione -> RH004
          }
        }
      }
    }

    if (agevolazione > 0) {
      String diagnostico = "3556";
      int moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + Codice.creaModulo(moduloAgevolazione);
      // Math.round rounds half up, e.g. a benefit of 1001 gives 500.5 and a cap of 501.
      long calcolato = (new Double(Math.round(agevolazione * 0.5))).longValue();
      if (moduloAgevolazione == -1)
        DIA(rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(rc, "3527", codice, S(codice));
    } else {
      // With no benefit, a code 15 that is present is reported as 3540.
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }
  }

  /**
   * For each aid code, computes the amount that other sections report for it. A positive amount
   * means the code is inserted, a still-missing code gets a model-specific diagnostic on RS401001,
   * and field 017 may not exceed the amount × aliquota_max, rounded. A zero amount means a code
   * that is present is reported by controllaAssenzaCodiceAiuto. It also fills crediti for codes 50
   * and above.
   */
  protected void verificaCodiceAiuto() {
    // Cap rate for field 017: 0.5 by default and 0.38 for RSC models.
    double aliquota_max = 0.5;
    double agevolazione = 0L;
    double calcolato = 0L;

    int moduloAgevolazione = 0;

    if (d.getInf().getNomeModello().startsWith("RSC"))
      aliquota_max = 0.38;
    else if (d.getInf().getNomeModello().startsWith("RSC"))
      aliquota_max = 0.345;

    String codiceAiuto;

    // CODICE 1

    codiceAiuto = "1";

    // Code 1 depends only on section RJ being present, with no amount check.
    if (doc.esisteQuadro("RJ")) {
      inserisciCodiceAiuto(codiceAiuto);
      if (esisteCodiceAiuto(codiceAiuto) == -1)
        DIA(this.rc, "3541", "RS401001", "");
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // CODICE 2

    codiceAiuto = "2";
    // Each call returns the value paired with the given component code in the row, e.g. code 67 in
    // RF row 55; RC row 6 counts only on RNC models.
    agevolazione = restituisciAltriComponenti("RF", 55, 67) + restituisciAltriComponenti("RG", 22, 35);
    if (d.getInf().getNomeModello().startsWith("RNC"))
      agevolazione += restituisciAltriComponenti("RC", 6, 35);

    if (agevolazione > 0) {
      String diagnostico = "3562";

      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3542";
      else if (d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3542";

      // The presence check runs after the insertion attempt, so diagnostic 3562/3542 reports a
      // code that is still missing afterwards.
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + Codice.creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // CODICE 3
    if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RF") || doc.esisteQuadro("RG")
        || doc.esisteQuadro("LM") || doc.esisteQuadro("RJ")
        || (doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC"))
        || d.getInf().getNomeModello().startsWith("RPF")) {
      codiceAiuto = "3";

      String quadroS = "RS";
      int primaRiga = 160;
      int ultimaRiga = 162;
      int colonna = 3;
      int codiceStartup = 1;
      boolean nonObbligatorio = false;

      if (d.getInf().getNomeModello().startsWith("RSP")) {
        primaRiga = 121;
        ultimaRiga = 123;
      } else if (d.getInf().getNomeModello().startsWith("RPF")) {
        quadroS = "RP";
        primaRiga = 80;
        ultimaRiga = 80;
        colonna = 4;

        // On RPF models with none of RD, RE, RF, RG or LM, codes 3 and 4 are neither inserted nor
        // required.
        if (!doc.esisteQuadro("RD") && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RF") && !doc.esisteQuadro("RG")
            && !doc.esisteQuadro("LM"))
          nonObbligatorio = true;
      }

      startUp1 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);

      // restituisciStartUp returns -1 when nothing matched, so the test against 0 also covers the
      // empty case.
      if ((agevolazione = (double) startUp1) > 0) {
        String diagnostico = "3543";

        if (!nonObbligatorio)
          inserisciCodiceAiuto(codiceAiuto);
        moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
        String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);

        if (moduloAgevolazione == -1 && !nonObbligatorio)
          DIA(this.rc, diagnostico, "RS401001", "");
        else {
          // Per RSP e RPF l'importo deve coincidere con la detrazione, se indicato
          if (d.getInf().getNomeModello().startsWith("RPF") || d.getInf().getNomeModello().startsWith("RSP")) {
            calcolato = (new Double(agevolazione)).longValue();
            if (D(codice) != calcolato && D(codice) != 0d)
              DIA(this.rc, "3538", codice, S(codice), String.valueOf(calcolato));
          } else {
            calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
            if (D(codice) > calcolato)
              DIA(this.rc, "3527", codice, S(codice), "<= " + String.valueOf(calcolato));
          }
        }
      } else {
        if (!nonObbligatorio)
          controllaAssenzaCodiceAiuto(codiceAiuto);
      }

      codiceAiuto = "4";
      codiceStartup = 2;

      startUp2 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);

      if ((agevolazione = (double) startUp2) > 0) {
        String diagnostico = "3544";

        if (!nonObbligatorio)
          inserisciCodiceAiuto(codiceAiuto);
        moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
        String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
        if (moduloAgevolazione == -1 && !nonObbligatorio)
          DIA(this.rc, diagnostico, "RS401001", "");
        else {
          // Per RSP e RPF l'importo deve coincidere con la detrazione, se indicato
          if (d.getInf().getNomeModello().startsWith("RPF") || d.getInf().getNomeModello().startsWith("RSP")) {
            calcolato = (new Double(agevolazione)).longValue();
            if (D(codice) != calcolato && D(codice) != 0d)
              DIA(this.rc, "3539", codice, S(codice), String.valueOf(calcolato));
          } else {
            calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
            if (D(codice) > calcolato)
              DIA(this.rc, "3527", codice, S(codice), "<= " + String.valueOf(calcolato));
          }
        }

      }

      else
        if (!nonObbligatorio)
          controllaAssenzaCodiceAiuto(codiceAiuto);

    }
    // CODICE 5
    if (!d.getInf().getNomeModello().startsWith("RNC")) {

      String colonna_navi = "004";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        colonna_navi = "006";

      codiceAiuto = "5";
      agevolazione = L("RF050" + colonna_navi + "00000001") + L("RG023" + colonna_navi + "00000001")
          + L("RJ00900200000001");
      if (agevolazione > 0) {
        String diagnostico = "3565";
        inserisciCodiceAiuto(codiceAiuto);
        moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
        String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
        calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
        if (moduloAgevolazione == -1)
          DIA(this.rc, diagnostico, "RS401001", "");
        else if (D(codice) > calcolato)
          DIA(this.rc, "3527", codice, S(codice));
      } else {
        controllaAssenzaCodiceAiuto(codiceAiuto);
      }
    }
    // CODICE 6

    codiceAiuto = "6";
    // Code 6 works like code 2 with component codes 66 and 33; the RC contribution applies only to
    // RNC models.
    agevolazione = restituisciAltriComponenti("RF", 55, 66) + restituisciAltriComponenti("RG", 22, 33);

    if (d.getInf().getNomeModello().startsWith("RNC"))
      agevolazione += restituisciAltriComponenti("RC", 6, 33);

    if (agevolazione > 0) {

      String diagnostico = "3566";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3546";
      else if (d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3580";

      inserisciCodiceAiuto(codiceAiuto);

      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));

    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // CODICE 7
    codiceAiuto = "7";
    // Code 7 uses component 70 of RF row 55 and component 40 of RG row 22.
    agevolazione = restituisciAltriComponenti("RF", 55, 70) + restituisciAltriComponenti("RG", 22, 40);
    if (agevolazione > 0) {
      String diagnostico = "3567";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3547";

      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // Codes 8 and 9 are skipped on RPF models. Code 8 reads column 004 of RF050 and RG023.
    if (!d.getInf().getNomeModello().startsWith("RPF")) {

      String colonna_sociali = "004";

      codiceAiuto = "8";
      agevolazione = L("RF050" + colonna_sociali + "00000001") + L("RG023" + colonna_sociali + "00000001");
      if (agevolazione > 0) {
        String diagnostico = "3548";
        inserisciCodiceAiuto(codiceAiuto);

        moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
        String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
        calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
        if (moduloAgevolazione == -1)
          DIA(this.rc, diagnostico, "RS401001", "");
        else if (D(codice) > calcolato)
          DIA(this.rc, "3527", codice, S(codice));
      } else {
        controllaAssenzaCodiceAiuto(codiceAiuto);
      }
      // Code 9 is also skipped on RSP models and reads column 005 of the same rows.
      if (!d.getInf().getNomeModello().startsWith("RSP")) {

        colonna_sociali = "005";

        codiceAiuto = "9";
        agevolazione = L("RF050" + colonna_sociali + "00000001") + L("RG023" + colonna_sociali + "00000001");
        if (agevolazione > 0) {
          String diagnostico = "3548";
          if (d.getInf().getNomeModello().startsWith("RNC"))
            diagnostico = "3593";

          inserisciCodiceAiuto(codiceAiuto);
          moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
          String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
          calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
          if (moduloAgevolazione == -1)
            DIA(this.rc, diagnostico, "RS401001", "");
          else if (D(codice) > calcolato)
            DIA(this.rc, "3527", codice, S(codice));
        } else {
          controllaAssenzaCodiceAiuto(codiceAiuto);
        }
      }
    }

    // CODICE 10
    codiceAiuto = "10";

    // Code 10 uses component 29 of RF row 55 and component 3 of RG row 10, plus component 4 of RC
    // row 6 on RNC models.
    agevolazione = restituisciAltriComponenti("RF", 55, 29) + restituisciAltriComponenti("RG", 10, 3);
    if (d.getInf().getNomeModello().startsWith("RNC"))
      agevolazione += restituisciAltriComponenti("RC", 6, 4);

    if (agevolazione > 0) {
      String diagnostico = "3570";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3550";
      else if (d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3581";

      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // CODICE 11 (solo RPF e RSP)
    codiceAiuto = "11";

    // Code 11 is required on RPF when RP row 073 exists, and on RSP when RN row 017 column 026 is
    // non-zero.
    if ((d.getInf().getNomeModello().startsWith("RPF") && doc.esisteQuadroRiga("RP", "073"))
        || (d.getInf().getNomeModello().startsWith("RSP") && L("RN01702600000001") != 0)) {

      String diagnostico = "3551";
      if (d.getInf().getNomeModello().startsWith("RSP"))
        diagnostico = "3552";

      inserisciCodiceAiuto(codiceAiuto);
      if (esisteCodiceAiuto(codiceAiuto) == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    codiceAiuto = "12";

    // Code 12 uses only component 78 of RF row 55.
    agevolazione = restituisciAltriComponenti("RF", 55, 78);

    if (agevolazione > 0) {
      String diagnostico = "3553";
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    codiceAiuto = "13";
    // Code 13 uses component 77 of RF row 55 and component 10 of RG row 26.
    agevolazione = restituisciAltriComponenti("RF", 55, 77) + restituisciAltriComponenti("RG", 26, 10);

    if (agevolazione > 0) {
      String diagnostico = "3574";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3554";
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // Codes 14 and 15 are checked only on RPF models.
    if (d.getInf().getNomeModello().startsWith("RPF")) {

      codiceAiuto = "14";

      // Code 14's amount is RE row 021 column 001 plus column 004 of every RH row whose column 011
      // equals 1. It is capped at half and not inserted automatically.
      agevolazione = D("RE02100100000001");
      for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RH"); indmodulo++) {
        String modulo = Util.formNum(8, indmodulo);
        for (int indriga = 1; indriga <= 4; indriga++) {
          String rigaRH = Util.formNum(3, indriga);

          if (doc.esisteQuadroRigaModello("RH", rigaRH, modulo)) {
            if (L("RH" + rigaRH + "011" + modulo) == 1) {
              agevolazione += D("RH" + rigaRH + "004" + modulo);
            }
          }
        }
      }

      if (agevolazione > 0) {
        String diagnostico = "3555";
        moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
        String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
        calcolato = (new Double(Math.round(agevolazione * 0.5))).longValue();
        if (moduloAgevolazione == -1)
          DIA(this.rc, diagnostico, "RS401001", "");
        else if (D(codice) > calcolato)
          DIA(this.rc, "3527", codice, S(codice));
      } else {
        controllaAssenzaCodiceAiuto(codiceAiuto);
      }

      verificaCodiceAiuto15();

    }

    codiceAiuto = "16";

    // Code 16 follows the same pattern with components 71 and 41; the RC contribution applies only
    // to RNC models.
    agevolazione = restituisciAltriComponenti("RF", 55, 71) + restituisciAltriComponenti("RG", 22, 41);
    if (d.getInf().getNomeModello().startsWith("RNC")) {
      agevolazione += restituisciAltriComponenti("RC", 6, 41);
    }
    if (agevolazione > 0) {
      String diagnostico = "3577";
      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3557";
      else if (d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3582";
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = (new Double(Math.round(agevolazione * aliquota_max))).longValue();
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) > calcolato)
        DIA(this.rc, "3527", codice, S(codice));
    }

    codiceAiuto = "17";

    boolean aiutiImpresa = false;

    // On RPF, code 17 is required when any module of the sample section has column 001 between 10
    // and 12 inclusive. On other models, the sample row merely existing is enough.
    if (d.getInf().getNomeModello().startsWith("RPF")) {
      for (int indmodulo = 1; indmodulo <= doc
          .getMaxModulo(((InfRedditi) d.getInf()).QUADRO_CAMPIONE); indmodulo++) {
        String codiceCampoAiuti = ((InfRedditi) d.getInf()).QUADRO_CAMPIONE
            + Util.formNum(3,
                Util.formNum(3, ((InfRedditi) d.getInf()).RIGO_CAMPIONE))
            + "001" + Util.formNum(8, indmodulo);

        if (L(codiceCampoAiuti) > 9 && L(codiceCampoAiuti) <= 12)
          aiutiImpresa = true;
      }

    } else if (doc.esisteQuadroRiga(((InfRedditi) d.getInf()).QUADRO_CAMPIONE,
        Util.formNum(3, Util.formNum(3, ((InfRedditi) d.getInf()).RIGO_CAMPIONE))))
      aiutiImpresa = true;

    if (aiutiImpresa) {
      String diagnostico = "3558";
      inserisciCodiceAiuto(codiceAiuto);
      if (esisteCodiceAiuto(codiceAiuto) == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
    }

    codiceAiuto = "19";

    // Code 19's amount comes from RP row 091 (columns 001 + 003) on RPF and from RS row 411
    // (columns 001 + 002) otherwise. Its field 017 is checked against a lower bound,
    // riduzioneCampione.
    if (d.getInf().getNomeModello().startsWith("RPF")) {
      agevolazione = L("RP09100100000001") + L("RP09100300000001");
    } else {
      agevolazione = L("RS41100100000001") + L("RS41100200000001");
    }

    if (agevolazione > 0) {
      String diagnostico = "3559";
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = this.riduzioneCampione;
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) < calcolato)
        DIA(this.rc, "3527", codice, S(codice), calcolato);
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // When these components or LM conditions are present, at least one of codes 20, 22, 23, 27 or
    // 28 must exist; the diagnostic number depends on the model.
    if ((verificaAltriComponenti("RF", 55, 83) || verificaAltriComponenti("RG", 22, 47)
        || (L("LM00200100000001") > 0 && L("LM00000200000001") == 0)
        || (L("LM03300100000001") > 0 && L("LM02000200000001") == 0))) {

      String diagnostico = "3560";

      if (d.getInf().getNomeModello().startsWith("RSC"))
        diagnostico = "3970";
      else if (d.getInf().getNomeModello().startsWith("RSP") || d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3960";

      if ((esisteCodiceAiuto(("20")) == -1) && (esisteCodiceAiuto(("22")) == -1)) {
        if ((esisteCodiceAiuto(("23")) == -1) && (esisteCodiceAiuto(("27")) == -1)
            && (esisteCodiceAiuto(("28")) == -1)) {
          DIA(true, this.rc, diagnostico, "RS401001", "", "");
        }
      }
    }

    // A second group of conditions requires one of codes 20, 23, 27 or 28; code 22 does not count
    // here.
    if (L("RE00300100000001") > 0
        || (L("LM00200100000001") > 0 && L("LM00000200000001") != 0)
        || (L("LM03300100000001") > 0 && L("LM02000200000001") != 0)) {

      String diagnostico = "3561";

      if (d.getInf().getNomeModello().startsWith("RSP") || d.getInf().getNomeModello().startsWith("RNC"))
        diagnostico = "3961";

      if (esisteCodiceAiuto(("20")) == -1 && esisteCodiceAiuto(("23")) == -1 && esisteCodiceAiuto(("27")) == -1
          && esisteCodiceAiuto(("28")) == -1) {
        DIA(this.rc, diagnostico, "RS401001", "");
      }
    }

    codiceAiuto = "25";

    // Code 25 is required when RS row 491 column 001 is positive, and its 017 must be at least
    // riduzioneZES.
    if (L("RS49100100000001") > 0) {
      String diagnostico = "3564";
      inserisciCodiceAiuto(codiceAiuto);
      moduloAgevolazione = esisteCodiceAiuto(codiceAiuto);
      String codice = quadro + riga + "017" + creaModulo(moduloAgevolazione);
      calcolato = this.riduzioneZES;
      if (moduloAgevolazione == -1)
        DIA(this.rc, diagnostico, "RS401001", "");
      else if (D(codice) < calcolato)
        DIA(this.rc, "3527", codice, S(codice), ">= " + calcolato);
    } else {
      controllaAssenzaCodiceAiuto(codiceAiuto);
    }

    // False only on RPF models with none of RD, RE, RF, RG or LM; it gates code 64 (I2) alone.
    boolean isPIVA = true;
    if (d.getInf().getNomeModello().startsWith("RPF") && (!doc.esisteQuadro("RD")) && (!doc.esisteQuadro("RE"))
        && (!doc.esisteQuadro("RF")) && (!doc.esisteQuadro("RG")) && (!doc.esisteQuadro("LM"))) {
      isPIVA = false;
    }
    for (int c = 0; c < codiciCredito.length; c++) {
      codiceAiuto = Integer.toString(50 + c);
      String diagnostico = Integer.toString(3626 + c);
      // For most credit codes, -1 from restituisciCreditoRU means none found. That leads to the
      // absence check and 0 being stored; any other amount requires the code.
      if (!codiciCredito[c].equals("L1") && !codiciCredito[c].equals("I2")) {
        this.crediti[c] = restituisciCreditoRU(codiciCredito[c]);
        if (this.crediti[c] != -1) {
          inserisciCodiceAiuto(codiceAiuto);
          if (esisteCodiceAiuto(codiceAiuto) == -1) {
            DIA(this.rc, diagnostico, "RS401001", "");
          }
        } else {
          controllaAssenzaCodiceAiuto(codiceAiuto);
          this.crediti[c] = 0;
        }
      }

      // I2 is summed like the others but is inserted or checked only when isPIVA is true.
      if (codiciCredito[c].equals("I2")) {
        this.crediti[c] = restituisciCreditoRU(codiciCredito[c]);
        if (isPIVA) {
          if (this.crediti[c] != -1) {
            inserisciCodiceAiuto(codiceAiuto);
            if (esisteCodiceAiuto(codiceAiuto) == -1) {
              DIA(this.rc, diagnostico, "RS401001", "");
            }
          } else {
            controllaAssenzaCodiceAiuto(codiceAiuto);
            this.crediti[c] = 0;
          }
        }
      } else {
        // This branch runs for every entry except I2. col is set only for codes 61 and 62, which
        // read RU005 columns 001 and 002 respectively, for modules whose code is L1.
        String col = null;

        if (codiceAiuto.equalsIgnoreCase("61"))
          col = "001";
        else if (codiceAiuto.equalsIgnoreCase("62"))
          col = "002";

        String codiceImporto = "RU005" + col;
        // 61, 62

        for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RU"); indmodulo++) {
          String modulo = Util.formNum(8, indmodulo);
          if (S("RU001001" + modulo).equals(codiciCredito[c]) && L(codiceImporto + modulo) != 0) {
            // -1 is normalised to 0 before adding, so the first matching module starts the sum
            // from zero.
            if (this.crediti[c] == -1) {
              this.crediti[c] = 0;
            }
            this.crediti[c] += L(codiceImporto + modulo);
          }
        }
        // A non-zero total requires the code; otherwise it must be absent and 0 is stored.
        if (this.crediti[c] != 0) {
          inserisciCodiceAiuto(codiceAiuto);
          if (esisteCodiceAiuto(codiceAiuto) == -1) {
            DIA(this.rc, diagnostico, "RS401001", "");
          }
        } else {
          controllaAssenzaCodiceAiuto(codiceAiuto);
          this.crediti[c] = 0;
        }
      }
    }
  }

  /**
   * Maps -1 to module 1 so that a field code can still be built; callers test for -1 before
   * relying on the field.
   */
  private String creaModulo(int moduloAgevolazione) {
    if (moduloAgevolazione == -1)
      moduloAgevolazione = 1;
    return Codice.creaModulo(moduloAgevolazione);
  }

  /**
   * Reports 3540 on column 001 of the first module that holds the code; nothing happens when the
   * code is absent.
   */
  private void controllaAssenzaCodiceAiuto(String codiceAiuto) {
    int m = esisteCodiceAiuto(codiceAiuto);
    String modulo = Util.formNum(8, m);
    if (m != -1) {
      DIA(this.rc, "3540", "RS401001" + modulo, S("RS401001" + modulo));
    }
  }

  /**
   * Scans module 1 of the given row as 50 pairs, with an odd column holding a component code and
   * the following even column its value. For example, i=0 reads RF05500100000001 and
   * RF05500200000001. Returns true for the first pair whose value field exists and whose code
   * matches.
   */
  private boolean verificaAltriComponenti(String quadro, int nRiga, int codiceDaCercare) {
    String codice = null;
    String valore = null;

    for (int i = 0; i < 50; i++) {
      codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + "00000001";
      valore = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + "00000001";
      if (doc.esisteCampo(valore) && L(codice) == codiceDaCercare)
        return true;
    }

    return false;
  }

  /**
   * Same scan as verificaAltriComponenti, but returns the value of the first matching pair, or 0
   * when none matches; later pairs with the same code are ignored.
   */
  private long restituisciAltriComponenti(String quadro, int nRiga, int codiceDaCercare) {
    String codice = null;
    String valore = null;

    for (int i = 0; i < 50; i++) {
      codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + "00000001";
      valore = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + "00000001";
      if (doc.esisteCampo(valore) && L(codice) == codiceDaCercare)
        return L(valore);
    }

    return 0;
  }

  /**
   * Across all modules of the section and rows primaRiga to ultimaRiga, adds the amount column
   * (005, or 006 on RSP) wherever the selector column equals codiceStartup. A zero total becomes
   * -1.
   */
  private long restituisciStartUp(String quadro, int primaRiga, int ultimaRiga, int colonna, int codiceStartup) {
    String colonna_detrazione = "005";
    if (d.getInf().getNomeModello().startsWith("RSP"))
      colonna_detrazione = "006";
    long calcolato = 0L;
    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {

      // modulo
      String modulo = Util.formNum(8, indmodulo);
      for (int r = primaRiga; r <= ultimaRiga; r++) {
        if (L(quadro + Util.formNum(3, r) + Util.formNum(3, colonna) + modulo) == codiceStartup) {
          calcolato += L(quadro + Util.formNum(3, r) + colonna_detrazione + modulo);
        }
      }
    }

    if (calcolato == 0)
      calcolato = -1L;
    return calcolato;
  }

  /**
   * Sums the amount column over every RU module whose column 001 equals codiceCredito and whose
   * amount is non-zero. The column is 003 by default, 001 for H8 and I6 on RNC models, and "0D2"
   * for code "80". For example, two F5 modules with 200 and 300 give 500; no match gives -1.
   */
  private long restituisciCreditoRU(String codiceCredito) {
    long calcolato = -1;
    String codiceImporto = "RU005003";

    if ((codiceCredito.equalsIgnoreCase("H8") || codiceCredito.equalsIgnoreCase("I6"))
        && d.getInf().getNomeModello().startsWith("RNC"))
      codiceImporto = "RU005001";
    else if (codiceCredito.equalsIgnoreCase("80"))
      codiceImporto = "RU0050D2";

    for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RU"); indmodulo++) {
      String modulo = Util.formNum(8, indmodulo);
      if (S("RU001001" + modulo).equals(codiceCredito) && L(codiceImporto + modulo) != 0) {
        if (calcolato == -1) {
          calcolato = 0;
        }
        calcolato += L(codiceImporto + modulo);
      }
    }
    return calcolato;
  }

  /**
   * Turns ddmmyyyy strings into yyyymmdd integers so they compare in date order, e.g. "15032021"
   * becomes 20210315. A string that is not eight characters counts as 0, and non-digits make
   * parseInt throw.
   */
  private boolean isDateCongruenti(String data1, String data2) {

    int dataInizio = 0;
    int dataFine = 0;

    if (data1.length() == 8)
      dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));

    if (data2.length() == 8)
      dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));

    return (dataFine >= dataInizio);

  }

  /**
   * Compares as integers, so "01" matches "1"; a non-numeric value or list entry throws
   * NumberFormatException.
   */
  private boolean esisteInElencoNumerico(String codice, String[] elenco) {

    for (int i = 0; i < elenco.length; i++) {
      if (Integer.parseInt(codice) == Integer.parseInt(elenco[i]))
        return true;
    }

    return false;

  }

  /**
   * Exact, case-sensitive match against any entry of the list.
   */
  private boolean esisteInElenco(String codice, String[] elenco) {

    for (int i = 0; i < elenco.length; i++) {
      if (codice.equals(elenco[i]))
        return true;
    }

    return false;

  }

  /**
   * Prefix match, e.g. "0512" matches "051"; callers use a match to reject the value.
   */
  private boolean eCompresoInElenco(String codice, String[] elenco) {

    for (int i = 0; i < elenco.length; i++) {
      if (codice.startsWith(elenco[i]))
        return true;
    }

    return false;

  }

}
