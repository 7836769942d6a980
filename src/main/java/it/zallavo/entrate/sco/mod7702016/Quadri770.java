/*
 * Abstract base for checks on a declaration. It holds the declaration (`dich`), two record parsers
 * (A and B), the diagnostic trace `d` and the severity codes. It reads field values by codes built
 * as quadro + riga + colonna + modulo. Each check starts from rc = 0 and passes the running rc
 * through `d.DIA` or `Util.aggRc`, so several diagnostics combine into one return value.
 * `inizializzaRisorse` must run before `leggiRisorse`, because `risorse` stays null until then.
 * The truncation helpers return null when a declared amount lies inside the tolerated range around
 * a computed one.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.io.IOException;
import java.util.Hashtable;

abstract public class Quadri770 {

  protected String codFiscDichiarante = null;
  /**
   * Severity given to `DIA` for incoherent-data diagnostics; the anagraphic checks also use it in
   * place of `codGravConferma` or `CODWARNING` when `assistenza` is true.
   */
  protected int codGravDatiIncoerenti;
  protected Dichiarazione dich = null;
  protected RecordParser recordA = null, recordB = null;
  protected int codGravConferma;
  protected Trace d = null;
  protected boolean assistenza = false;
  protected boolean controlli = false;
  protected int codErrore;
  protected final int CODGRAV = 16;
  /**
   * Used by `liquidaAnaRapr` as the severity of its final checks when `assistenza` is false.
   */
  protected final int CODWARNING = 4;
  /**
   * Null until `inizializzaRisorse` runs; `leggiRisorse` calls `get` on it directly.
   */
  protected Hashtable<Object, String> risorse = null;

  /**
   * `inizializzaRisorse` returns only FOUND or ERROR.
   */
  static final int NOTFND = 0, FOUND = 1, ERROR = 2;

  protected Quadri770(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
                      RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
    this.codFiscDichiarante = codFiscDichiarante;
    this.codGravConferma = codGravConferma;
    this.codGravDatiIncoerenti = codGravDatiIncoerenti;
    this.dich = dich;
    this.recordA = recordA;
    this.recordB = recordB;
    this.d = d;
    this.assistenza = assistenza;
    this.controlli = controlli;
    this.codErrore = codErrore;


  }

  /**
   * `createValue` returns the raw string, so every loaded entry is stored as a String, which
   * matches the `Hashtable<Object, String>` handed to the superclass.
   */
  class Loader extends ResourceLoader {
    private static final long serialVersionUID = 4325536979753767000L;

    protected Loader(Object data) {
      super(data);
    }

    @Override
	protected Object createValue(String value) {
      return value;
    } //createValue

  }

  /**
   * Appends ".res" to the name and builds a new table on each call, replacing any earlier one. A
   * NullPointerException is reported as a resource that was not found. Every failure prints a
   * message and returns ERROR, and `risorse` then keeps whatever the loader had put in the new
   * table. The NullPointerException catch must stay before the RuntimeException catch, because a
   * catch for a subclass placed after its superclass does not compile.
   */
  protected int inizializzaRisorse(String xmlFile) {

    xmlFile += ".res";
    try {
      risorse = new Hashtable<Object, String>();
      new Loader(risorse).load(xmlFile);
    } catch (NullPointerException e) {
      System.out.println(xmlFile + " non trovato tra le risorse");
      return ERROR;
    } catch (IOException e) {
      System.out.println("errore di I/O nella lettura del file '" + xmlFile + "'");
      return ERROR;
    } catch (RuntimeException e) {
      System.out.println("errore a runtime nella lettura del file '" + xmlFile + "'");
      return ERROR;
    } catch (Exception e) {
      System.out.println("errore generico nell'accesso alle risorse del file '" + xmlFile + "'");
      return ERROR;
    }

    return FOUND;
  } //inizializzaRisorse

  /**
   * Returns "" for a key that has no entry, so callers never receive null.
   */
  protected String leggiRisorse(Object chiave) {
    if (risorse.get(chiave) != null) return risorse.get(chiave);
    return "";
  } //leggiRisorse

  /**
   * Raises diagnostic 6000 when the field quadro + rigacols + modulo holds exactly the declarant's
   * own fiscal code; otherwise returns 0.
   */
  protected int confrontaCF(String quadro, String modulo, String cfperc, String rigacols) {
    String codCampo = "";
    int rc = 0;
    codCampo = quadro + rigacols + modulo;
    if (S(codCampo).equals(codFiscDichiarante))
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6000", codCampo
        , S(codCampo), "", "", cfperc);

    return rc;
  } //confrontaCF

  /**
   * Every block is guarded by quadro being SF, SK, SL, SO or SP, so for any other quadro nothing
   * is checked and 0 is returned. Column 011 acts as the foreign-state marker that switches which
   * checks on columns 001, 008, 009 and 010 apply.
   */
  protected int liquidaAnaPerc(String quadro, String riga, String modulo, String cfPerc) {
    int rc = 0;
    String cfcampo, colStatoEstero = "";
    boolean esisteStatoEstero = false;

    cfcampo = quadro + riga + "001" + modulo;

    if (quadro.equals("SF") || quadro.equals("SK") || quadro.equals("SL") || quadro.equals("SO") || quadro.equals("SP"))
      colStatoEstero = "011";
    if (quadro.equals("SF") || quadro.equals("SK") || quadro.equals("SL") || quadro.equals("SO") || quadro.equals("SP")) {

      esisteStatoEstero = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);
      String campo = cfcampo;
      // Diagnostic 6024 only when both column 011 and column 001 are missing.
      if (!esisteStatoEstero && !dich.esisteCampo(campo))
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6024", campo, S(campo), "", "", cfPerc);
    }
    if (quadro.equals("SF") || quadro.equals("SK") || quadro.equals("SL") || quadro.equals("SO") || quadro.equals("SP")) {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "002", modulo, cfPerc, codGravDatiIncoerenti));

      // Columns 003 to 006 are required only when `cfPerc` is non-empty and not purely numeric;
      // `Util.formNum(3, col)` builds the three-character column code such as "003".
      if (!(cfPerc.equals("")) && !(Util.isNumericoAssoluto(cfPerc))) {
        String colonna = "";
        for (int col = 3; col <= 6; col++) {
          colonna = Util.formNum(3, col);
          rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colonna, modulo, cfPerc, codGravDatiIncoerenti));
        }
        String campo = quadro + riga + "007" + modulo;
        String campo1 = quadro + riga + "005" + modulo;
        // Local variable that shadows the field of the same name; assistenza mode uses the
        // incoherent-data severity, and otherwise the confirmation severity applies.
        int codErrore = 0;

        if (assistenza) {
          codErrore = codGravDatiIncoerenti;
        } else {
          codErrore = codGravConferma;
        }
        // The inner `if` has no braces, so the block on column 005 runs only when column 007 is
        // neither "EE" nor "0".
        if (!(S(campo).trim().equals("EE"))) {
          if (!(S(campo).trim().equals("0")))

            if (S(campo1).length() >= 8 && L(campo1) > 0) {
              // Column 005 is split by position: characters 4–7 are passed as a string, and
              // characters 2–3 and 0–1 as ints. For example, "15031980" gives "1980", 3 and 15.
              CF c = new CF(S(quadro + riga + "001" + modulo)
                , S(quadro + riga + "002" + modulo)
                , S(quadro + riga + "003" + modulo)
                , S(quadro + riga + "005" + modulo).substring(4, 8)
                , Integer.parseInt(S(quadro + riga + "005" + modulo).substring(2, 4))
                , Integer.parseInt(S(quadro + riga + "005" + modulo).substring(0, 2))
                , S(quadro + riga + "004" + modulo));
              // Return codes 5, 6 and 7 become diagnostics 6014, 6015 and 6016 on columns 002, 003
              // and 005 respectively.
              if (c.getCfCodiceRitorno() == 5)
                rc = d.DIA(rc, codErrore, codFiscDichiarante, "6014", quadro + riga + "002" + modulo, S(quadro + riga + "002" + modulo), "", "", cfPerc);

              if (c.getCfCodiceRitorno() == 6)
                rc = d.DIA(rc, codErrore, codFiscDichiarante, "6015", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo), "", "", cfPerc);

              if (c.getCfCodiceRitorno() == 7)
                rc = d.DIA(rc, codErrore, codFiscDichiarante, "6016", quadro + riga + "005" + modulo, S(quadro + riga + "005" + modulo), "", "", cfPerc);
            }
        }
      }


      // Diagnostic 6017, with three spaces in the column position, when column 001 is missing, at
      // least one of 003–006 is present, and not all of 002–006 pass `esistenzaTuttiCampi`.
      if (!dich.esisteCampo(cfcampo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"003", "004", "005", "006"}, modulo)
        && !dich.esistenzaTuttiCampi(quadro, riga, new String[]{"002", "003", "004", "005", "006"}, modulo, true))
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6017", quadro + riga + "   " + modulo, "", "", "", cfPerc);
    }
    // Column 008 is always required for SK, SL, SO and SP, but for SF only when column 011 is
    // absent.
    if (quadro.equals("SK") || quadro.equals("SL") || quadro.equals("SO") || quadro.equals("SP"))
      rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "008", modulo, cfPerc, codGravConferma));
    if (quadro.equals("SF") && !dich.esisteCampo(quadro, riga, colStatoEstero, modulo))
      rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "008", modulo, cfPerc, codGravConferma));
    if (quadro.equals("SF") || quadro.equals("SK") || quadro.equals("SL") || quadro.equals("SO") || quadro.equals("SP")) {

      boolean trovato = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);
      String campoPR = quadro + riga + "009" + modulo;
      // Without column 011, column 009 must exist and differ from "EE", or 6018 is raised.
      if (!trovato && (!(dich.esisteCampo(campoPR)) || (S(campoPR).trim().equals("EE")))) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6018", campoPR, S(campoPR), "", "", cfPerc);
      }
      // With column 011 present, a column 009 holding anything other than "EE" or "0" raises 6025.
      if (trovato && dich.esisteCampo(campoPR) && !(S(campoPR).trim().equals("EE")))
        if (!(S(campoPR).trim().equals("0")))
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6025", campoPR, S(campoPR), "", "", cfPerc);
      String campoIndirizzo = quadro + riga + "010" + modulo;
      if (!trovato && !(dich.esisteCampo(campoIndirizzo))) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6024", campoIndirizzo, S(campoIndirizzo), "", "", cfPerc);
      }
    }

    return rc;
  } //liquidaAnaPerc


  /**
   * `col` is read at indexes 0 to 10, so it needs at least eleven entries. Index 0 holds the
   * fiscal code, 1 the name, 4 a DDMMYYYY date, 7 and 9 required fields, 8 and 6 the fields tested
   * for "EE", and 10 the alternative to 8.
   */
  protected int liquidaAnaRapr(String quadro, String riga, String[] col, String modulo, String cfPerc) {
    String cf, prov, data, cognDenom, codFisc;
    boolean esisteCognDenom = false;
    int rc = 0;

    cf = quadro + riga + col[0] + modulo;
    cognDenom = quadro + riga + col[1] + modulo;
    esisteCognDenom = dich.esisteCampo(cognDenom);

    // Diagnostic 1016 flags a missing name; the checks in the following block run only when the
    // name exists.
    if (!dich.esisteCampo(cognDenom))
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", cognDenom, "", "", "", cfPerc);

    if (esisteCognDenom) {
      // Diagnostic 6019 when the column `col[0]` is not numeric and not all of `col[2]`–`col[5]`
      // are present.
      if (!Util.numerico(S(cf)) && !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[2], col[3], col[4], col[5]}, modulo, true))
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6019", quadro + riga + "   " + modulo, "", "", "", cfPerc);

      rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col[7], modulo, cfPerc, codGravConferma));

      prov = quadro + riga + col[8] + modulo;
      // Diagnostic 6018 when `col[8]` is missing or "EE" and `col[10]` is absent.
      if ((!dich.esisteCampo(prov) || S(prov).trim().equals("EE")) && !dich.esisteCampo(quadro, riga, col[10], modulo)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6018", quadro + riga + col[8] + modulo, "", "", "", cfPerc);
      }
      rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col[9], modulo, cfPerc, codGravConferma));
    }
    // When 6034 is raised, the `else` branch is skipped, so the checks on `col[6]`, `col[4]` and
    // `col[0]` run only on rows that pass this completeness test.
    if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{col[2], col[3], col[4], col[5]}, modulo)
      && !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[1], col[2], col[3], col[4], col[5]}, modulo, true))
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6034", quadro + riga + "   " + modulo, "", "", "", cfPerc);

    else {
      prov = quadro + riga + col[6] + modulo;
      data = quadro + riga + col[4] + modulo;
      codFisc = quadro + riga + col[0] + modulo;
      int codErrore = 0;

      if (assistenza) {
        codErrore = codGravDatiIncoerenti;
      } else {
        codErrore = CODWARNING;
      }
      // `L(data) > 0` parses `col[4]` with Long.parseLong, and the substrings below need at least
      // eight characters in it.
      if (!S(prov).trim().equals("EE") && !S(prov).trim().equals("0") && L(data) > 0 && dich.esisteCampo(codFisc)) {

        CF c = new CF(S(quadro + riga + col[0] + modulo)
          , S(quadro + riga + col[1] + modulo)
          , S(quadro + riga + col[2] + modulo)
          , S(quadro + riga + col[4] + modulo).substring(4, 8)
          , Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(2, 4))
          , Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(0, 2))
          , S(quadro + riga + col[3] + modulo));

        // Codes 1 to 4 become diagnostic 1013 on the fiscal-code column; codes 5, 6 and 7 map as
        // they do in `liquidaAnaPerc`, but without the field value.
        if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5)
          rc = d.DIA(rc, codErrore, codFiscDichiarante, "1013", quadro + riga + col[0] + modulo, "", "", "", cfPerc);

        if (c.getCfCodiceRitorno() == 5)
          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6014", quadro + riga + col[1] + modulo, "", "", "", cfPerc);

        if (c.getCfCodiceRitorno() == 6)
          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6015", quadro + riga + col[2] + modulo, "", "", "", cfPerc);

        if (c.getCfCodiceRitorno() == 7)
          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6016", quadro + riga + col[4] + modulo, "", "", "", cfPerc);
      }
    }
    return rc;
  }//liquidaAnaRapr

  /**
   * Spaces and commas in `s` are ignored. With `almenoUno` set, the method returns true at the
   * first other character of `s` found in `s1`. Without it, it returns false at the first
   * character missing from `s1`. For example, with s = "A, B" and s1 = "AC", it gives true and
   * false respectively. An empty `s` gives `!almenoUno`.
   */
  public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
    int lenS = s.length();
    int lenS1 = s1.length();
    char c;
    for (int i = 0; i < lenS; i++) {
      c = s.charAt(i);
      if (c != ' ' && c != ',')
        if (almenoUno) {
          for (int j = 0; j < lenS1; j++)
            if (c == s1.charAt(j))
              return true;
        } else
          if (s1.indexOf(c, 0) == -1)
            return false;
    }
    return !almenoUno;
  } //verificaUguaglianza

  /**
   * Returns true only when the value is non-blank and equals one of `codici` exactly; the
   * comparison does not trim, so a padded value does not match.
   */
  protected boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo, String[] codici) {
    String valCampo = S(quadro + riga + colonna + modulo);
    if (!(valCampo.trim().length() == 0)) {
      for (int i = 0; i < codici.length; i++) {
        if (valCampo.equals(codici[i]))
          return true;
      }
      return false;
    }
    return false;
  } //controllaCodiciAlfa

  /**
   * Clears the map, then scans every module number from `firstModulo` to `maxModuli`, formatted to
   * eight characters. It skips `moduloCorrente` and any module without quadro SX. Column 001 of
   * rows 007 to 030 is read, and only codes of length 2 or 4 are kept, each as its own key and
   * value, so repeated codes collapse into one entry.
   */
  public void caricaEnteSx(String moduloCorrente, Hashtable<String, String> codiceComuneSX) {
    String modulo = "", riga = "";
    String codEnte = "";
    int numMinMod = dich.firstModulo();
    int numMaxMod = dich.maxModuli();

    codiceComuneSX.clear();
    int r;
    for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
      codEnte = "";
      modulo = Util.formNum(8, indmod);

      if (!modulo.equals(moduloCorrente)) {
        if (dich.esisteQuadroModulo("SX" + modulo)) {
          for (r = 7; r <= 30; r++) {
            riga = Util.formNum(3, r);
            codEnte = S("SX" + riga + "001" + modulo);

            if (codEnte.length() == 4 || codEnte.length() == 2)
              codiceComuneSX.put(codEnte, codEnte);
          }
        }
      }
    }
  }//caricaEnteSx

  /**
   * Returns 0 when the field exists; otherwise it raises diagnostic 6348 with the caller's
   * severity on the concatenated field code.
   */
  protected int campoObbligatorio(String quadro, String riga, String colonna, String modulo, String cfPerc, int codErr) {
    int rc = 0;

    if (!dich.esisteCampo(quadro, riga, colonna, modulo)) {

      StringBuffer codCampo = new StringBuffer(quadro).append(riga).append(colonna).append(modulo);
      rc = d.DIA(rc, codErr, codFiscDichiarante, "6348", codCampo.toString(), "", "", "", cfPerc);
    }
    return rc;
  } //campoObbligatorio

  public String S(String s) {
    return dich.prendiValoreCampo(s);
  } //S

  public double D(String s) {
    String tmpDbl = dich.prendiValoreCampo(s);
    return Util.valoreDouble(tmpDbl);
  } //D

  /**
   * Long.parseLong throws NumberFormatException on a blank or non-numeric value, unlike `D` and
   * `F`, which go through `Util`.
   */
  public long L(String s) {
    return Long.parseLong(dich.prendiValoreCampo(s));
  } //L

  public float F(String s) {
    return Util.valoreFloat(dich.prendiValoreCampo(s));
  } //F

  protected int I(String s) {
    return Integer.parseInt(dich.prendiValoreCampo(s));
  } //I

  //prende il valore del Record B indicato
  public long BL(int indice) {
    // Any exception, including a parse failure of the trimmed value, yields 0; `AI` and `BI`
    // follow the same pattern.
    try {
      return Long.parseLong(recordB.prendiValore (indice).trim());
    } catch (Exception e) {
      return 0L;
    }
  } //BL

  //prende il valore del Record A indicato
  public int AI(int indice) {
    try {
      return Integer.parseInt(recordA.prendiValore (indice).trim());
    } catch (Exception e) {
      return 0;
    }
  } //AI

  //prende il valore del Record B indicato
  public int BI(int indice) {
    try {
      return Integer.parseInt(recordB.prendiValore (indice).trim());
    } catch (Exception e) {
      return 0;
    }
  } //BI

  //prende il valore del Record B indicato
  public String BS(int indice) {
    // Neither trims nor catches, unlike the numeric record readers.
    return recordB.prendiValore(indice);
  } //BS

  //prende il valore del Record A indicato
  public String AS(int indice) {
    return recordA.prendiValore(indice);
  } //AS

  /**
   * `vincolo` is an eight-character field code followed by nine-character blocks of sign plus
   * code, each suffixed with `modulo`. For example, 100 + 50 − 20 gives calcolato 130, numPiu 2
   * and numMeno 1, so the range is 129.49 to 130.51. A declared 130 returns null, and 131 returns
   * {129.49, 130.51}.
   */
  protected double[] tronca(String modulo, double valore, String vincolo) {
    double parz;

    double numPiu = 0, numMeno = 0;

    parz = 0;
    double calcolato = D(vincolo.substring(0, 8) + modulo);

    numPiu++;
    // dopo il primo campo (8 caratteri) seguono blocchi di segno + codice campo (9 caratteri)
    for (int i = 8; i + 9 <= vincolo.length(); i += 9) {
      parz = D(vincolo.substring(i + 1, i + 9) + modulo);
      if (vincolo.charAt(i) == '+') {
        calcolato += parz;
        numPiu++;
      }
      if (vincolo.charAt(i) == '-') {
        calcolato -= parz;
        numMeno++;
      }
    }

    double limInf = Util.arrotondaDecimali(calcolato - (numMeno * 0.01) - 0.5, 2);
    // Both limits are clamped at zero, so a negative total gives the range [0, 0].
    if (limInf < 0) limInf = 0;

    double limSup = 0;
    if (numPiu == 0)
        limSup = calcolato;
    else
        limSup = Util.arrotondaDecimali(calcolato + ((numPiu - 1) * 0.01) + 0.5, 2);
    if (limSup < 0) limSup = 0;

    if (limInf <= valore && valore <= limSup) {
        return null;
    } else
        return new double[]{limInf,limSup};
  } //tronca

  //Lo stesso ma con tolleranza aggiuntiva per gli importi negativi
  protected double[] troncaXImportiNegativi(String modulo, double valore, String vincolo, double ulterioreTolleranza) {
    double parz;

    double numPiu = 0, numMeno = 0;

    parz = 0;
    double calcolato = D(vincolo.substring(0, 8) + modulo);
    if (calcolato > 0) numPiu++;
    for (int i = 8; i + 9 <= vincolo.length(); i += 9) {
      parz = D(vincolo.substring(i + 1, i + 9) + modulo);
      if (vincolo.charAt(i) == '+') {
        calcolato += parz;
        if (parz>0) numPiu++;
      }
      if (vincolo.charAt(i) == '-') {
        calcolato -= parz;
        if (parz>0) numMeno++;
      }
    }

      double calc = Math.abs(calcolato);
      // No zero clamp here; a zero total fixes the lower limit at 0.
      double limInf = (calc==0) ? 0 : Util.arrotondaDecimali(calc - (numMeno * 0.01) - ulterioreTolleranza, 2);
      double limSup = 0;
      // When no positive term was counted, the upper limit equals the total exactly, with no
      // tolerance.
      if (numPiu == 0)
          limSup = calc;
      else
          limSup = Util.arrotondaDecimali(calc + ((numPiu - 1) * 0.01) + ulterioreTolleranza, 2);

      if (limInf <= valore && valore <= limSup) return null;

      return new double[]{limInf,limSup};
  } //troncaXImportiNegativi

  /**
   * Funzione che a partire da calcolato fornisce il limite inferiore e superiore tollerati
   * e li confronta con il dato dichiarato.
   *
   * @param dichiarato Importo indicato in dichiarazione.
   * @param calcolato  Importo calcolato di base al troncamento, serve per i calcoli.
   * @param numPiu     Numero di addendi positivi (indicati con il segno '+')
   * @param numMeno    Numero di addendi negativi (indicati con il segno '-')
   * @return Se restituisce null è corretto in troncamento, altrimenti ritorna l'array dei limiti
   */
  public double[] restituisciLimitiTroncamento(double dichiarato, double calcolato, double numPiu, double numMeno) {
    // Same limit formulas as `tronca`, with the counts supplied by the caller. For example,
    // calcolato 200, numPiu 3 and numMeno 0 give 199.5 to 200.52.
    double limInf = Util.arrotondaDecimali(calcolato - (numMeno * 0.01) - 0.5, 2);
    if (limInf < 0) limInf = 0;

    double limSup = 0;
    if (numPiu == 0)
      limSup = calcolato;
    else
      limSup = Util.arrotondaDecimali(calcolato + ((numPiu - 1) * 0.01) + 0.5, 2);
    if (limSup < 0) limSup = 0;

    if (limInf <= dichiarato && dichiarato <= limSup) return null;

    return new double[]{limInf, limSup};
  } //restituisciLimitiTroncamento

  /**
   * Diagnostic 1083 only when the first value exceeds the second by more than 0.10. For example,
   * 100.5 against 100 is flagged, and 100.05 is not.
   */
  protected int superioreA(String codCampo1,String codCampo2,String cfPerc, int codErrore){

      int rc = 0;

      double valCampo1 = D(codCampo1);
      double valCampo2 = D(codCampo2);

      if(valCampo1 > valCampo2+.10) {
          rc = d.DIA(rc, codErrore, codFiscDichiarante, "1083",codCampo1,codCampo1,codCampo2, "", cfPerc);
      }

      return rc;
  }

} //class
