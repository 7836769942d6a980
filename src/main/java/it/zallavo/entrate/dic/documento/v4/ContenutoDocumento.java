package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.utility.v4.Formatters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Rappresenta il contenuto di un documento di una dichiarazione, composto dal record di tipo B e dai campi della dichiarazione.
 * 
 * Tramite questa classe e' possibile leggere e valorizzare i campi della dichiarazione.
 * 
 */
public class ContenutoDocumento {

  /** indice a cui inizia il campo conferma */
  public static final int INDEX_CONFERMA = 8;

  /** Il record di tipo B */
  public RecordParser recB;

  /** La dichiarazione su cui si intende lavorare */
  public Dichiarazione dich;

  /** Costruttore da oggetti dichiarazioni */
  public ContenutoDocumento(RecordParser recB, Dichiarazione dich) {
    this.recB = recB;
    this.dich = dich;
  }

  /**
   * Costruttore da file
   * 
   * @param f File dal quale ricavare i dati
   */
  public ContenutoDocumento(File f) {
    try {
      // Uses the platform default charset, unlike the stream constructor, which decodes as UTF-8;
      // read errors are only printed, leaving recB and dich null.
      String s = new String(Files.readAllBytes(Paths.get(f.getAbsolutePath())));
      carica(s);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Costruttore da inputstream
   * 
   * @param stream InputStream dal quale ricavare i dati
   */
  public ContenutoDocumento(InputStream stream) {
    final int bufferSize = 1024;
    final char[] buffer = new char[bufferSize];
    final StringBuilder out = new StringBuilder();
    Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8);
    try {
      // Reads until read returns -1; the stream is not closed here.
      for (int numRead; (numRead = in.read(buffer, 0, buffer.length)) > 0;) {
        out.append(buffer, 0, numRead);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    carica(out.toString());
  }

  /**
   * Costruttore da stringa
   * 
   * @param s Stringa dalla quale ricavare i dati
   */
  public ContenutoDocumento(String s) {
    carica(s);
  }

  /**
   * Carica i dati nella struttura dati
   * 
   * @param s Stringa dalla quale ricavare i dati
   */
  private void carica(String s) {
    String rigaString;
    String recErrMsg = null;
    String retMsg = "";

    // Characters 15 to 20 of the first record hold the supply code: its first three characters and
    // the remaining two select the controls, and the whole code names the record B layout file.
    String codiceFornitura = s.substring(15, 20);

    try {
      BaseTelem.getInstance().getControlli(codiceFornitura.substring(0, 3),
          codiceFornitura.substring(3));
      int contatoreRecord = 0;
      int recd = 0;

      // Records are newline-separated; each line's first character gives its type, and an empty
      // line is skipped.
      String[] fileImp = s.split("\\n");
      contatoreRecord++;
      this.dich = new Dichiarazione();

      for (String element : fileImp) {
        rigaString = element;
        if (rigaString.length() == 0)
          continue;
        switch (rigaString.charAt(0)) {
          case 'A':
            break;
          case 'B':
            // Record B values are trimmed on creation so that lookups such as S("B002") compare
            // without padding.
            recB = new RecordParser(rigaString) {
              private static final long serialVersionUID = 5125438447193084733L;

              protected Object createValue(String value) {
                String s = (String) super.createValue(value);
                return s.trim();
              }
            };
            recB.load(codiceFornitura + "_recb" + ".res");
            break;
          case 'Z':
            break;
          default:
            // Data records need record B already loaded, since importRecord reads the tax code
            // from it; a data record before B fails on the null recB.
            recErrMsg = importRecord(rigaString, recd, contatoreRecord);
            if (recErrMsg.length() != 0) {
              retMsg += recErrMsg;
              System.err.println(recErrMsg);
            }
        }
        contatoreRecord++;
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Caricamento del documento non riuscito", e);
    }
  }

  /**
   * 
   * Importa il record nella dichiarazione
   * 
   * @param record datarecord da importare
   * @param rc risultato dell'operazione
   * @param contatoreRecord numero del record importato
   * @throws FileNotFoundException FileNotFoundException
   * @throws IOException IOException
   */
  private String importRecord(String record, int rc, int contatoreRecord)
      throws FileNotFoundException, IOException {
    String retMsg = new String();
    boolean fl_carica = true;
    String codFisc = S("B002");
    // Characters 1 to 17 hold the declarant's tax code, which must match field B002.
    String CFCurrRec = record.substring(1, 17).trim();

    if (!(codFisc.trim()).equals(CFCurrRec)) {
      fl_carica = false;
      retMsg = "Codice Fiscale dichiarante del record " + contatoreRecord
          + " diverso da quello indicato nel record di tipo 'B'";
    }

    if (!Util.isNumericoAssoluto(record.substring(17, 25))) {
      retMsg = "Progressivo modulo del record " + contatoreRecord + " non numerico";
      fl_carica = false;
    }

    // Characters 17 to 25 hold the model progressive; only the last failing check's message is
    // kept.
    if (record.substring(17, 25).equals("00000000")) {
      retMsg = "Progressivo modulo del record " + contatoreRecord + " assente";
      fl_carica = false;
    }

    if (fl_carica)
      rc = Util.aggRc(rc, parseRecord(record));

    return retMsg;
  }

  /**
   * 
   * Importa il dataRecord
   * 
   * @param record dataRecord da importare
   * @return codice risultato dell'operazione
   */
  private int parseRecord(String record) {
    int lfissa = 89;
    // la parte dalla posizione 89 in poi e' formata da
    // gruppi di 24 caratteri
    // formati da 8 di codifica dati piu' 16 di valore dato
    String currModulo, currQuadro;
    int i, j, rc = 0;
    String codice, codiceDa6;
    String valore;
    currModulo = record.substring(17, 17 + Codice.MOD_LENGTH);
    // Fixed part ends at 89, then up to 75 slots of 24 characters; 89 + 75 * 24 = 1889, under the
    // 1900 bound, so the record must be at least that long.
    for (i = lfissa, j = 0; i < 1900 && j < 75; j++, i += 24) {
      currQuadro = record.substring(i, i + Codice.QUADRO_LENGTH);
      codiceDa6 = currQuadro + record.substring(i + 2, i + 5) + record.substring(i + 5, i + 8);

      codice = codiceDa6 + currModulo;
      valore = record.substring(i + 8, i + 24).trim();
      // Wholly blank slots are skipped.
      if (codiceDa6.trim().length() == 0 && valore.trim().length() == 0)
        continue;

      // N.B. pulizia eventuali '+' - poi da rivedere!
      if (dich.esisteCampo(codice)) {
        // se il campo esiste gia' e il valore inizia con '+',
        // il valore viene accodato a quello esistente
        if (valore.length() > 0 && valore.charAt(0) == '+') {
          valore = dich.prendiValoreCampo(codice) + valore.substring(1);
          dich.scriviValoreCampo(codice, valore);
        }
      } else
        dich.scriviValoreCampo(codice, valore);
    }

    return rc;
  }

  /**
   * Questo metodo restituisce true se nel documento esiste un campo del quadro $quadro altrimenti restituisce false.
   * 
   * @param quadro quadro da valutare
   * @return true se il quadro esiste, false altrimenti
   */
  public boolean esisteQuadro(String quadro) {
    return this.dich.esisteQuadro(quadro);
  }

  /**
   * Questo metodo restituisce true se nel documento esiste un campo il cui codice è $codiceCampo altrimenti restituisce false.
   * 
   * @param codiceCampo codice campo da analizzare
   * @return true se il campo esiste, false altrimenti
   */
  public boolean esisteCampo(String codiceCampo) {
    // Only 16-character codes are looked up in the declaration; record B codes count as present
    // when not empty and not all zeros.
    if (codiceCampo.length() == 16)
      return this.dich.esisteCampo(codiceCampo);
    else
      return !isNonValorizzato(this.S(codiceCampo));
  }

  /**
   * Questo metodo restituisce una stringa contenente il valore del campo $codice. Questo valore è preso direttamente ($) così com'è, quindi senza alcun tentativo di interpretarlo.
   * 
   * @param codice codice del campo di cui si vuole prelevare il valore
   * @return il valore come stringa
   */
  public String S(String codice) {
    // determina se chiamare il metodo di
    // RecordParser o di Dichiarazione
    // codice di 16 caratteri --> campo di Dichiarazione
    // B<indice> --> campo del record B (RecordParser)
    if (codice.length() == 16) {
      return this.dich.prendiValoreCampo(codice);
    } else if (codice.length() == 0) {
      return "";
    } else if (codice.charAt(0) == 'B') {
      // "B12" reads index 12 of record B; a non-numeric index becomes -1.
      return this.recB.prendiValore(restituisciIndiceDaCodiceCampo(codice)).trim();
    } else {
      return "";
    }
  }

  /**
   * Questo metodo restituisce il valore del campo di cui si specifica il codice come long.
   * Restituisce 0 se il valore non e' un numero.
   * 
   * @param codice codice del campo di cui si vuole prelevare il valore
   * @return il valore come long
   */
  public long L(String codice) {
    String valore = this.S(codice);
    try {
      return Long.parseLong(valore);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Questo metodo restituisce il valore del campo di cui si specifica il codice come double.
   * 
   * @param codice codice del campo di cui si vuole prelevare il valore
   * @return il valore come double
   */
  public double D(String codice) {
    String valore = this.S(codice);

    return Util.valoreDouble(valore);

  }

  /**
   * Questo metodo restituisce il valore del campo di cui si specifica il codice come float.
   * 
   * @param codice codice del campo di cui si vuole prelevare il valore
   * @return il valore come float
   */
  public float F(String codice) {
    String valore = this.S(codice);

    return Util.valoreFloat(valore);
  }

  /**
   * Questo metodo restituisce il valore del campo di cui si specifica il codice come int.
   * Restituisce 0 se il valore non e' un numero.
   * 
   * @param codice codice del campo di cui si vuole prelevare il valore
   * @return il valore come integer
   */
  public int I(String codice) {
    String valore = this.S(codice);
    try {
      return Integer.parseInt(valore);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Questo metodo restituisce true se il campo specificato in ingresso e' non valorizzato.
   * 
   * @param valore valore da controllare
   * @return true solo se il campo e' vuoto o se consiste solo in '0'.
   */
  public static boolean isNonValorizzato(String valore) {
    // Throws on null; "000" and "  " both count as not filled.
    String s = valore.trim();

    if (s.equals(""))
      return true;

    int len = s.length();
    for (int i = 0; i < len; i++) {
      if (s.charAt(i) != '0')
        return false;
    }

    return true;
  }

  /**
   * Questo metodo inserisce il valore $valore, arrotondato, in un campo di codice $codice.
   * 
   * @param codice codice del campo nel quale si vuole inserire il valore
   * @param valore valore da inserire
   */
  public void inserisciCampo(String codice, double valore) {
    // si applica l'arrotondamento qui
    valore = Math.round(valore);
    this.dich.scriviValoreCampo(codice, valore);
  }

  /**
   * Questo metodo inserisce il valore $valore, formattato con la virgola, in un campo di codice $codice.
   * 
   * @param codice codice del campo nel quale si vuole inserire il valore
   * @param valore valore da inserire
   * @param arrotonda se il valore numerico da inserire va arrotondato
   */
  public void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda) {
    if (arrotonda)
      valore = Math.round(valore);

    String valoreAsString;
    valoreAsString = Formatters.formatDatoVP(valore);
    this.inserisciCampo(codice, valoreAsString);
  }

  /**
   * Questo metodo inserisce il valore $valore, così com'è senza fare alcun tentativo di interpretazione, in un campo di codice $codice.
   * 
   * @param codice codice del campo nel quale si vuole inserire il valore
   * @param valore valore da inserire
   */
  public void inserisciCampo(String codice, String valore) {
    // Codes of other lengths not starting with B are silently ignored; an empty code throws at
    // charAt.
    if (codice.length() == 16) {
      this.dich.scriviValoreCampo(codice, valore);
    } else if (codice.charAt(0) == 'B') {
      recB.impostaValore(valore, restituisciIndiceDaCodiceCampo(codice));
    }
  }

  /**
   * Estrae l'indice numerico da un codice campo del record B (es. "B12" restituisce 12).
   * Restituisce -1 se l'indice non e' numerico.
   */
  protected int restituisciIndiceDaCodiceCampo(String codice_campo) {
    int indice = -1;
    try {
      indice = Integer.parseInt(codice_campo.substring(1, codice_campo.length()));
    } catch (Exception e) {
    }
    return indice;
  }

  /*
   * METODI PER LA VALIDAZIONE
   */

  /**
   *
   * @param quadro lettere quadro  (es. RN)
   * @param primaRiga prima riga di inizio sezione
   * @param ultimaRiga ultima riga di fine sezione
   * @return true se la sezione esiste (almeno una riga valorizzata) 
   */
  public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga) {

    // Row numbers are padded to 3 digits, for example 7 becomes 007; an empty range returns false.
    for (int riga_int = primaRiga; riga_int <= ultimaRiga; riga_int++) {
      if (this.dich.esisteQuadroRiga(quadro, Util.formNum(Codice.RIGA_COL_LENGTH, riga_int)))
        return true;
    }

    return false;
  }

  /**
   *
   * @param quadro lettere quadro  (es. RN)
   * @param primaRiga prima riga di inizio sezione
   * @param ultimaRiga ultima riga di fine sezione
   * @param modulo modulo modulo
   * @return true se la sezione esiste
   */
  public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga, int modulo) {

    for (int riga_int = primaRiga; riga_int <= ultimaRiga; riga_int++) {
      if (this.dich.esisteQuadroRigaModello(quadro, Util.formNum(Codice.RIGA_COL_LENGTH, riga_int),
          Util.formNum(Codice.MOD_LENGTH, modulo)))
        return true;
    }

    return false;
  }

  /**
   * Verifica se esiste la riga indicata del quadro nel modello indicato.
   * 
   * @param quadro lettere quadro  (es. RN)
   * @param riga numero di riga (formato 001)
   * @param modello numero modello a 8 cifre
   * @return true se la riga esiste nel modello
   */
  public boolean esisteQuadroRigaModello(String quadro, String riga, String modello) {
    return this.dich.esisteQuadroRigaModello(quadro, riga, modello);
  }

  /**
   * Verifica se esiste la riga indicata del quadro.
   * 
   * @param quadro lettere quadro  (es. RN)
   * @param riga numero di riga (formato 001)
   * @return true se la riga esiste
   */
  public boolean esisteQuadroRiga(String quadro, String riga) {
    return this.dich.esisteQuadroRiga(quadro, riga);
  }

  /**
   * 
   * @return il codice fiscale del dichiarante
   */
  public String getCfDichiarante() {
    return this.S("B2");
  }

  /**
   * Determina il numero massimo di moduli per quadro
   * 
   * @param quadro lettere quadro  (es. RN)
   * @return numero massimo di moduli per quadro
   */
  public int getMaxModulo(String quadro) {
    return this.dich.maxModuliDaQuadro(quadro);
  }

  /**
   * Restituisce true se la dichiarazione è confermata (B8 = 1), altrimenti false
   * 
   * @return true se la dichiarazione è confermata, altrimenti false
   */
  public boolean isConfermato() {
    // Values that are not numbers read as 0, so they count as not confirmed.
    return this.I("B8") == 1;
  }

  public RecordParser getRecB() {
    return recB;
  }

  public Dichiarazione getDich() {
    return dich;
  }



}
