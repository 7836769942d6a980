package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Riga;

/**
 * Validates one payment row of quadri ST, SV and RZ. Column codes depend on quadro and sez, so a
 * column absent from a section stays "" and the field code built from it names no real field.
 */
public class RigaVersamentiSostituti extends Riga {

  // Il numero della sezione del quadro, passato al costruttore (1, 2, 3 se ST
  // , 1 o 2 se RZ)
  protected int sez;

  // Il tipo del modulo, passato al costruttore (es. 770, 77S, RNC, RSC)
  protected String tipo_mod;

  // Codice del campo da controllare
  String codice;

  // Variabili usate per comporre la stringa codice
  String Riga = Util.formNum(3, nRiga);
  /**
   * Field codes are quadro + 3-digit row + 3-digit column + 8-digit module, e.g. quadro "ST", row
   * 5, column "011", module 1 gives "ST00501100000001".
   */
  String Modulo = Util.formNum(8, nMod);

  // I codici delle colonne, valorizzati a seconda del quadro e della sezione
  String colPer = "001"; // Periodo di riferimento (MMAAAA)

  // Colonna presente solo nella sezione 2 del quadro RZ e nella sezione 3 del
  // quadro ST
  String colPlus = "";

  String colRit_impSost = "";
  String colCrediti_recup = "";
  String colImp_scomp = "";
  String colVers_ecc = "";
  String colCrediti_scomp = "";

  String colImp_vers = "";
  String colInt = "";
  String colRavv = "";
  String colNote = "";
  String colCod_trib = "";

  String colTes = "";

  // Colonna presente solo se siamo nel quadro ST sezione 2:
  String colCodice_regione = "";

  String colData = "";

  @Override
  protected void liquidaComponente() {
    // Una riga serve per indicare l'ammontare ed il codice tributo di un'imposta,
    // con il periodo di riferimento.
    // Il suo contenuto viene validato a seconda del tipo di modulo in cui è
    // posizionato e della sezione cui appartiene

    // Codice diagnostico da segnalare
    String dgn = "";

    // Intervallo di anni ammessi per il periodo di riferimento
    int anno_prec = 0;
    // With a quadro other than RZ, ST or SV both bounds stay 0, so any year with four digits fails
    // the range check.
    int anno_sup = 0;

    // Example: with a presentation year of 2026, RZ accepts periods from 2024 to 2026.
    if (quadro.equals("RZ")) {
      // Il periodo deve cadere tra due anni prima e l'anno di presentazione
      anno_prec = d.getInf().getAnnoPresentazione() - 2;
      anno_sup = d.getInf().getAnnoPresentazione();
    }

    if (quadro.equals("ST") || quadro.equals("SV")) {
      // Il periodo deve essere dell'anno 2014
      anno_prec = 2014;
      anno_sup = 2014;
    }

    // I codici delle colonne a seconda del tipo di quadro modello e della eventuale
    // sezione:
    // RIGHE DEI QUADRI ST E SV
    if (quadro.equals("ST") || quadro.equals("SV")) {
      // ST and SV share these codes. Sections 1 and 2 then add one extra column each below, and
      // section 3 overrides column 2 and 3 afterwards.
      colRit_impSost = "002";
      colImp_scomp = "004";
      colVers_ecc = "005";
      colCrediti_scomp = "006";
      colImp_vers = "007";
      colInt = "008";
      colRavv = "009";
      colNote = "010";
      colCod_trib = "011";
      colTes = "012";
      colData = "014";
    }
    // Column 003 exists only in ST section 1. Elsewhere colCrediti_recup stays "" and its amount
    // does not count toward somma2e3.
    if (quadro.equals("ST") && sez == 1) {
      colCrediti_recup = "003";
    }

    if (quadro.equals("ST") && sez == 2) {
      colCodice_regione = "013";
    }

    // RIGHE DEL QUADRO RZ ( sezioni 1 e 2 )

    if (quadro.equals("RZ") && sez == 1) {
      colRit_impSost = "002";
      colImp_scomp = "003";
      colCrediti_scomp = "005";
      colImp_vers = "006";
      colInt = "007";
      colRavv = "008";
      colNote = "009";
      colCod_trib = "010";
      colData = "012";
    }

    if (quadro.equals("RZ") && sez == 2) {
      colPlus = "002";
      colRit_impSost = "003";
      colCrediti_scomp = "006";
      colImp_vers = "007";
      colInt = "008";
      colRavv = "009";
      colNote = "010";
      colCod_trib = "011";
      colTes = "012";
      colData = "013";
    }

    // RIGHE DELLA SEZIONE 3 DEL QUADRO ST
    if (quadro.equals("ST") && sez == 3) {
      // Assigned after the shared ST block, so in section 3 column 002 is colPlus and column 003
      // is colRit_impSost.
      colPlus = "002";
      colRit_impSost = "003";
    }

    // Si costruisce la stringa dei possibili contenuti della nota:
    String noteAll = "";
    // Later ifs overwrite earlier ones, but the conditions here never overlap. Any combination not
    // listed keeps noteAll empty, so every nonzero note fails the check below.
    if (quadro.equals("ST") && tipo_mod.equals("77S") && sez == 1)
      noteAll = "ABCDEKLNPQSTUVZ";
    if (quadro.equals("ST") && sez == 2)
      noteAll = "BDEKLNPQSUZ";
    if (quadro.equals("SV"))
      noteAll = "BDEKLNPQSUZ";
    if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 1)
      noteAll = "ABCDEGHKLNPQRSTUVWZ";
    if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 3)
      noteAll = "ABCDEGHKLNPQRSTUWYZ";
    if (quadro.equals("RZ") && tipo_mod.equals("RNC"))
      noteAll = "ABFKLZ";
    if (quadro.equals("RZ") && sez == 2 && tipo_mod.equals("RSC"))
      noteAll = "FKLZ";
    if (quadro.equals("RZ") && sez == 1 && tipo_mod.equals("RSC"))
      noteAll = "ABDEFKLZ";

    // A note of "0" counts as not filled in, so it skips the allowed-letters check.
    String note = S(quadro + Riga + colNote + Modulo);

    // With almenoUno false, every letter of the note, ignoring spaces and commas, must appear in
    // noteAll.
    if (!note.equals("0")
        && !verificaUguaglianza(note, noteAll, false))
      DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + Riga + colNote + Modulo, note, "");

    // Verifica solo informativa: il risultato non viene usato
    verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "T", true);

    // 1) Periodo di riferimento (MMAAAA)
    codice = quadro + Riga + colPer + Modulo;
    if (!doc.dich.esisteCampo(codice)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
    } else if (!S(codice).trim().matches("\\d{6}")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
    } else {
      // The check above ensures 6 digits, so parseInt reads the month and year of the trimmed
      // value.
      int mese = Integer.parseInt(S(codice).trim().substring(0, 2));
      if (mese < 1 || mese > 12) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
      }
      int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
      if (anno < anno_prec || anno > anno_sup) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
      }
      // Con nota A, B, D o E oppure con codice tributo 1713
      // il periodo di riferimento deve essere 122014
      if (quadro.equals("ST") && sez == 1) {
        boolean nota = verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "ABDE", true);
        boolean tributo = S(quadro + Riga + colCod_trib + Modulo).equals("1713");
        // L(codice) reads the period MMAAAA as a number, so 122014 means December 2014.
        if ((nota || tributo) && L(codice) != 122014L)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1468", codice, S(codice));
      }

      // Quadro SV e quadro ST sezione 2: l'anno del periodo deve essere 2014
      if (((quadro.equals("SV")) || ((quadro.equals("ST") && sez == 2))) && anno != 2014) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "6521", codice, S(codice));
      }
    }

    // 2) Quadri ST (sezioni 1 e 2) e SV: con nota K non vanno compilati gli
    // importi scomputati, i versamenti in eccesso e i crediti scomputati
    if (((quadro.equals("ST") && (sez == 1 || sez == 2)) || (quadro.equals("SV")))) {

      // Only ST sections 1 and 2 and SV reach this block, so dgn is always set before use.
      if ((quadro.equals("ST") && sez == 1))
        dgn = "1473";
      if (((quadro.equals("ST") && sez == 2)) || (quadro.equals("SV")))
        dgn = "1466";

      if (verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K", true)) {
        codice = quadro + Riga + colImp_scomp + Modulo;
        if (doc.dich.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));

        codice = quadro + Riga + colVers_ecc + Modulo;
        if (doc.dich.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));

        codice = quadro + Riga + colCrediti_scomp + Modulo;
        if (doc.dich.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
      }
    }

    // 3) Codice tributo: obbligatorio e di 4 caratteri
    codice = quadro + Riga + colCod_trib + Modulo;
    if (!doc.dich.esisteCampo(codice)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
    } else if (S(codice).length() != 4) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1452", codice, S(codice));
    } else {
      controllaCodiciTributo(S(codice));
    }

    // Colonna 3 di questa sezione del quadro ST: controllo di non superiorita
    // rispetto a colonna 2
    if (sez == 3) {
      codice = quadro + Riga + colRit_impSost + Modulo;
      double imposta = D(codice);
      // La colonna 2 si puo considerare come il limite per la colonna 3:
      if (imposta > D(quadro + Riga + colPlus + Modulo) + 0.1) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1453", codice, S(codice), D(quadro + Riga + colPlus + Modulo));
      }
    }

    // 4) Escluso il quadro RZ, senza nota L la somma delle colonne 2 e 3 non
    // deve essere inferiore alla somma delle colonne 4, 5 e 6
    if (!quadro.equals("RZ") &&
        !verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true)) {
      if (sez == 3)
        dgn = "1474";
      else
        dgn = "1454";

      // Both sums are rounded to 2 decimals before comparing, so float noise does not trigger the
      // diagnostic. The 0.1 margin adds further tolerance.
      double somma2e3 = Util.arrotondaDecimali((D(quadro + Riga + colRit_impSost + Modulo) + D(quadro + Riga + colCrediti_recup + Modulo)), 2);
      double somma4e5e6 = Util.arrotondaDecimali((D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colVers_ecc + Modulo)
          + D(quadro + Riga + colCrediti_scomp + Modulo)), 2);

      if (somma2e3 < somma4e5e6 - 0.1) {
        DIA(d.getInf().BLOCCANTE_NO_BP, dgn, quadro + Riga + colRit_impSost + Modulo, Util.format(somma2e3), somma4e5e6);
      }

    } else {

      // Reached when the quadro is RZ, or when an ST or SV row has note L. Only RZ is handled
      // here.
      if (quadro.equals("RZ")) {
        double calcolato;

        // Con nota L deve essere presente il primo rigo del modulo
        if (!doc.esisteCampo(quadro + "001" + "001" + Modulo) && verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true)) {
          // Here the missing first row asks only for confirmation. Rule 5 below treats the same
          // absence with note K as blocking.
          DIA(d.getInf().CONFERMA, "1016", quadro + "001" + "001" + Modulo, "");
        }

        // La colonna 2 deve essere maggiore o uguale alla somma degli scomputi
        calcolato = Util.arrotondaDecimali((D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colCrediti_scomp + Modulo)), 2);
        controllaMaggioreUguale(quadro + Riga + colRit_impSost + Modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
      }

    }

    // 5) Con nota K deve essere presente il primo rigo del modulo
    boolean notaK = verificaUguaglianza(S((quadro + Riga + colNote + Modulo)), "K", true);
    // Uses doc.dich.esisteCampo, while the note-L check above uses doc.esisteCampo.
    if (notaK && !doc.dich.esisteCampo(quadro + "001" + "001" + Modulo)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1455", quadro + Riga + colNote + Modulo, note, "");
    }

    // 6) La data del versamento non va indicata se l'importo versato è zero
    if ((quadro.equals("RZ") || quadro.equals("ST") || (quadro.equals("SV")))
        && D(quadro + Riga + colImp_vers + Modulo) == 0.0
        && doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1456", quadro + Riga + colImp_vers + Modulo, S(quadro + Riga + colImp_vers + Modulo), "");
    }

    // 7) Gli interessi non possono superare l'importo versato
    if (D(quadro + Riga + colInt + Modulo) > D(quadro + Riga + colImp_vers + Modulo)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1457", quadro + Riga + colInt + Modulo, S(quadro + Riga + colInt + Modulo),
          D(quadro + Riga + colImp_vers + Modulo));
    }

    // 8) Quadro RZ: con interessi deve essere indicato il ravvedimento
    if (quadro.equals("RZ") && L(quadro + Riga + colInt + Modulo) > 0L && L(quadro + Riga + colRavv + Modulo) == 0L) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Riga + colRavv + Modulo, "");
    }

    // 9) La colonna tesoreria è ammessa solo se il campo B2 è numerico
    if (!Util.isNumericoAssoluto(S("B2").trim()) && doc.dich.esisteCampo(quadro + Riga + colTes + Modulo)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "6454", quadro + Riga + colTes + Modulo, S(quadro + Riga + colTes + Modulo), "");
    }

    // 10) Con importo versato deve essere indicata la data del versamento
    if (D(quadro + Riga + colImp_vers + Modulo) > 0.0 && !doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1459", quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), "");
    }

    if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
      String codDgn = "";
      String dataInferiore = "";
      if (quadro.equals("RZ")) {
        codDgn = "1485";
        // La data non può essere anteriore al 1° gennaio dell'anno precedente
        // a quello di riferimento
        dataInferiore = "0101" + (d.getInf().getAnnoRiferimento() - 1);
        if (Util.isData1MinoreData2(S(quadro + Riga + colData + Modulo), dataInferiore)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1813", quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo),
              dataInferiore);
        }
      } else {
        // codDgn is used only in this branch. The RZ branch reports 1813 directly.
        codDgn = "1461";
        // La data deve essere successiva al 31/12/2012
        dataInferiore = "31122012";
        if (Util.isData1minoreUgualeData2(S(quadro + Riga + colData + Modulo), dataInferiore)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, codDgn, quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo),
              "");
        }
      }
    }
  }

  /**
   * Called only when the tax code has 4 characters. Nonnumeric codes map to tributo 0, so they
   * fall outside every numeric range and are checked against the explicit alphanumeric list.
   */
  protected void controllaCodiciTributo(String codTrib) {

    boolean isTesoreria = false;
    // Sections with no treasury column, colTes = "", never count as treasury, so the range check
    // still applies to them.
    if (colTes != null && !colTes.equalsIgnoreCase("")) {
      // La tesoreria si considera indicata se la relativa colonna è presente
      isTesoreria = doc.dich.esisteCampo(quadro + Riga + colTes + Modulo);
    }

    // Solo se tributo numerico lo converto in numero
    int tributo = 0;
    if (Util.numerico(codTrib)) {
      tributo = Util.valoreInt(codTrib);
    }

    // For the 77S module no tax code lists are checked here.
    if (!tipo_mod.equals("77S")) {

      // SEZIONE 1
      if (quadro.equals("ST") && sez == 1) {

        if (!isTesoreria && !Util.isInside(tributo,
            "1001-1328,1601-1649,1651-1964,4201,4330,4331,4630,4631,4730,4731,4930-4933,5004-5008,5019,5024,")) {
          // Codici alfanumerici ammessi nella sezione 1
          if (!codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E")
                  && !codTrib.equals("105E") && !codTrib.equals("106E") && !codTrib.equals("107E")
                  && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E")
                  && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E")
                  && !codTrib.equals("116E") && !codTrib.equals("117E") && !codTrib.equals("118E")
                  && !codTrib.equals("119E") && !codTrib.equals("120E") && !codTrib.equals("121E")
                  && !codTrib.equals("122E") && !codTrib.equals("123E") && !codTrib.equals("129E")
                  && !codTrib.equals("130E") && !codTrib.equals("131E") && !codTrib.equals("132E")
                  && !codTrib.equals("133E") && !codTrib.equals("134E") && !codTrib.equals("135E")
                  && !codTrib.equals("136E") && !codTrib.equals("141E") && !codTrib.equals("142E")
                  && !codTrib.equals("143E") && !codTrib.equals("144E") && !codTrib.equals("145E")
                  && !codTrib.equals("146E") && !codTrib.equals("147E") && !codTrib.equals("148E")
                  && !codTrib.equals("192E"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
        }

        // Nella sezione 1 con nota C è ammesso solo il codice tributo 1040
        if (S(quadro + Riga + colNote + Modulo).indexOf('C') >= 0 && !codTrib.equals("1040")) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "6110", quadro + Riga + colCod_trib + Modulo, codTrib);
        }
      }

      // SEZIONE 3
      if (quadro.equals("ST") && sez == 3) {

        // Section 3 reports an unlisted code with CONFERMA, while section 1 reports it as
        // blocking.
        if (!isTesoreria &&
            !Util.isInside(tributo,
                "1001-1328,1601-1964,3802-3841,3845-3848,3854,3860,3862,4042,4046,4201,4330,4331,4630,4631,4730-4733,4930-4933,5004-5024,8111,8112,")) {
          // Codici alfanumerici ammessi nella sezione 3
          if (!codTrib.equals("382E") && !codTrib.equals("383E") &&
              !codTrib.equals("381E") &&
              !codTrib.equals("384E") && !codTrib.equals("385E") &&
              !codTrib.equals("100E") && !codTrib.equals("102E") &&
              !codTrib.equals("104E") &&
              !codTrib.equals("107E") && !codTrib.equals("110E") &&
              !codTrib.equals("111E") &&
              !codTrib.equals("112E") && !codTrib.equals("113E") &&
              !codTrib.equals("114E") &&
              !codTrib.equals("115E") && !codTrib.equals("116E") &&
              !codTrib.equals("117E") &&
              !codTrib.equals("118E") && !codTrib.equals("119E") &&
              !codTrib.equals("120E") &&
              !codTrib.equals("121E") && !codTrib.equals("122E") &&
              !codTrib.equals("123E") &&
              !codTrib.equals("124E") && !codTrib.equals("126E") &&
              !codTrib.equals("129E") &&
              !codTrib.equals("130E") && !codTrib.equals("131E") &&
              !codTrib.equals("132E") &&
              !codTrib.equals("133E") && !codTrib.equals("134E") &&
              !codTrib.equals("135E") &&
              !codTrib.equals("136E") && !codTrib.equals("141E") &&
              !codTrib.equals("142E") &&
              !codTrib.equals("192E"))

            DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
        }
      }

      // Quadro RZ sezione 1: con importo versato, per i moduli RSC e RNC sono
      // ammessi solo i codici elencati
      if (quadro.equals("RZ") && sez == 1 && D(quadro + Riga + colImp_vers + Modulo) > 0.0) {
        if ((tipo_mod.equals("RSC") || tipo_mod.equals("RNC")))
          if (!Util.isInsideStringWithRange(String.valueOf(codTrib),
              "1024,1025,1028,1328,1928,1029,1030,1031,1032,1046,1047,1048,1243,1245,1672,107E,")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
          }
      }

      // Quadro RZ sezione 2: ammesso il codice tributo 1103; con tesoreria
      // solo i codici da 1031 a 1034
      if (quadro.equals("RZ") && sez == 2) {
        // Any code other than 1103 asks for confirmation. With treasury, a code from 1031 to 1034
        // also gets 1462 from the line above.
        if (!Util.isInside(tributo, "1103")) {
          DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
        }
        if (isTesoreria && !Util.isInside(tributo, "1031-1034")) {
          DIA(d.getInf().CONFERMA, "1464", quadro + Riga + colTes + Modulo, S(quadro + Riga + colTes + Modulo), codTrib);
        }
      }
    }
  }

  /**
   * With s empty, or only spaces and commas, the result is !almenoUno: false for "at least one",
   * true for "all contained". Passing null for s or s1 throws.
   */
  public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
    // Ritorna true se almenoUno = true e se almeno un carattere di s è presente anche
    // in s1 o almenoUno = false se ogni carattere di s è presente anche in s1
    // (spazi e virgole di s sono ignorati)
    int lenS = s.length();
    int lenS1 = s1.length();
    for (int i = 0; i < lenS; i++) {
      char c = s.charAt(i);
      if (c == ' ' || c == ',')
        continue;
      if (almenoUno) {
        for (int j = 0; j < lenS1; j++) {
          if (c == s1.charAt(j))
            return true;
        }
      } else {
        // With almenoUno true, any character shared between s and s1 returns true at once.
        if (s1.indexOf(c, 0) == -1)
          return false;
      }
    }
    return !almenoUno;
  }

  public RigaVersamentiSostituti(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, int nMod,
                                 int sez, String tipo_mod) {
    super(trace, doc, quadro, nRiga, nMod);
    this.sez = sez;
    this.tipo_mod = tipo_mod;
  }

}
