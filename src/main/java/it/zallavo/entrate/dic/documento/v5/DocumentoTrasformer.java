/*
 * Converts a document between a JSON string, a JSON object, a "key=value" text map, a flat
 * telematic file, string or object maps, and a ContenutoDocumento made of record B plus a
 * Dichiarazione. Constructors parse their input into cd. The getters rebuild mapString or
 * mapObject from cd on each call, so they reflect the current content. codForn is split into its
 * first three characters and the rest to select controls, dimensions and, for record B, the model
 * class.
 */
package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v4.BasicJsonParser;
import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.diagnostica.v5.DocException;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Classe contenente i metodi per manipolare un oggetto di tipo <tt>ContenutoDocumento</tt>.
 */
public class DocumentoTrasformer {
  /**
   * cd is the content the other forms derive from; mapString and mapObject are derived copies
   * rebuilt by the getters.
   */
  private ContenutoDocumento cd = null;
  private Map<String, String> mapString = null;
  private Map<String, Object> mapObject = null;
  /**
   * Selectors for the String constructor; any other value leaves cd null.
   */
  public static final int JSON_STRING = 1;
  public static final int JSON_OBJECT = 2;
  public static final int MAPPA_TALVALIX = 3;
  public static final int FILE_TELEMATICO_PIATTO = 4;
  private static final String MODULO_UNO = "00000001";

  public DocumentoTrasformer(ContenutoDocumento cd) {
    this.cd = cd;
  }

  /**
   * file holds the document text itself, not a path.
   */
  public DocumentoTrasformer(String file, String codForn, int tipologia) {
    if(tipologia == JSON_STRING) {
      caricaJsonString(file, codForn);
    }
    else if(tipologia == JSON_OBJECT) {
      caricaJsonObject(file, codForn);
    } 
    else if(tipologia == MAPPA_TALVALIX) {
      caricaMappaTalvalix(file, codForn);
    }
    else if(tipologia == FILE_TELEMATICO_PIATTO) {
      caricaFileTelematico(file, codForn);
    }
  }

  public DocumentoTrasformer(Map<String, String> mapString, String codForn) throws DocException {
    this.mapString = mapString;
    cd = new DocManager().getContenutoFromMap(mapString, codForn);
  }

  /**
   * isObject only separates this overload from the Map<String, String> one, since both map
   * parameters erase to the same type.
   */
  public DocumentoTrasformer(Map<String, Object> map, String codForn, boolean isObject) throws DocException {
    mapObject = map;
    mapString = mapObject2String(map);
    cd = new DocManager().getContenutoFromMap(mapString, codForn);
  }

  private Map<String, String> mapObject2String(Map<String, Object> map) {
    Map<String, String> result = new TreeMap<String, String>();
    for(Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      // Keys not starting with "#" get the module suffix, so "RN001001" becomes
      // "RN00100100000001", while "#B003" stays as is; null values become "".
      String existModulo = (key.startsWith("#") ? "" : MODULO_UNO);
      if(value instanceof BigDecimal) {
        result.put(key + existModulo, ((BigDecimal) value).toString()); 
      }
      else if(value != null) {
        result.put(key + existModulo, value.toString());
      }
      else {
        result.put(key + existModulo, "");
      }
    }
    return result;
  }

  private void caricaMappaTalvalix(String testo, String codForn) {
    RecordParser recB = null;
    Dichiarazione dich = null;

    try {
      BaseTelem.getInstance().getControlli(codForn.substring(0,3), codForn.substring(3));
      BaseTelem.getInstance().getRecordBdim(codForn.substring(0,3), codForn.substring(3));
      // Record B gets one slot more than the dimension list, each starting as "".
      int numeroCampiRecB = BaseTelem.getInstance().getRecordBdim(codForn.substring(0,3), codForn.substring(3)).size() + 1;

      Vector<String> elementiB = new Vector<String>();
      for(int i=0; i<numeroCampiRecB; i++)
        elementiB.add("");
      recB = new RecordParser(elementiB); 
      dich = new Dichiarazione();
      String[] fileR = testo.split("\n");
      for(String r : fileR) {
        // The -1 limit keeps a trailing empty part, so "X=" yields an empty value; "#B012=abc"
        // sets position 12 of record B.
        String[] el = r.split("=", -1);
        if (el[0].startsWith("#B"))
          recB.impostaValore(el[1].trim(), Integer.parseInt(el[0].substring(2)));
        else
          dich.scriviValoreCampo(el[0], el[1].trim());
      }
    } catch (FileNotFoundException e) {
      // After a logged I/O failure, cd is still built from whatever recB and dich hold, possibly
      // null.
      LiquidazioneLogger.error("Risorsa non trovata nel caricamento della mappa Talvalix", e);
    } catch (IOException e) {
      LiquidazioneLogger.error("Errore I/O nel caricamento della mappa Talvalix", e);
    }
    cd = new ContenutoDocumento(recB, dich);
  }

  private void caricaJsonObject(String json, String codForn) {
    mapObject = new TreeMap<String, Object>();
    Dichiarazione dich = new Dichiarazione();

    try {
      Map<String, Object> jsonObject = (new BasicJsonParser()).parseJson(json);
      Set<String> keys = jsonObject.keySet();
      for(String key : keys) {
        Object value = jsonObject.get(key);
        if(value instanceof String) {
          mapObject.put(key, value);
        }
        else {
          // Values whose text is "null" are dropped; Strings are kept even if they read "null".
          if(!(value.toString().equals("null"))) {
            mapObject.put(key, value);
          }
        }
      }

      if(codForn == null) {
        for(Map.Entry<String, Object> entry : mapObject.entrySet()) {
          // 8-character keys are field codes without a module and get "00000001" appended; without
          // codForn no record B is built.
          String codice = (entry.getKey().length() == 8 ? entry.getKey() + MODULO_UNO : entry.getKey());
          dich.scriviValoreCampo(codice, entry.getValue().toString());
        }
        cd = new ContenutoDocumento(null, dich);
      }
      else {
        // With codForn, values are turned into strings and DocManager builds both record B and the
        // Dichiarazione.
        Map<String, String> convertedMap = new TreeMap<String, String>();
        for(Map.Entry<String, Object> entry : mapObject.entrySet()) {
          convertedMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        cd = new DocManager().getContenutoFromMap(convertedMap, codForn);
      }
    }
    catch(Exception e) {
      LiquidazioneLogger.error("Errore nel caricamento del JSON object", e);
      // Any failure is logged and rethrown as IllegalArgumentException carrying the cause.
      throw new IllegalArgumentException(e);
    }
  }

  private void caricaJsonString(String json, String codForn) {
    mapString = new TreeMap<String, String>();
    Dichiarazione dich = new Dichiarazione();

    try {
      Map<String, Object> jsonObject = (new BasicJsonParser()).parseJson(json);
      Set<String> keys = jsonObject.keySet();
      for(String key : keys) {
        Object value = jsonObject.get(key);
        if(value instanceof BigDecimal) {
          mapString.put(key, value.toString());
        }
        else {
          if(!(value.toString().equals("null"))) {
            mapString.put(key, value.toString());
          }
        }
      }

      if(codForn == null) {
        for(Map.Entry<String, String> entry : mapString.entrySet()) {
          String codice = (entry.getKey().length() == 8 ? entry.getKey() + MODULO_UNO : entry.getKey());
          dich.scriviValoreCampo(codice, entry.getValue());
        }
        cd = new ContenutoDocumento(null, dich);
      }
      else {
        cd = new DocManager().getContenutoFromMap(mapString, codForn);
      }
    }
    catch(Exception e) {
      LiquidazioneLogger.error("Errore nel caricamento del JSON string", e);
      throw new IllegalArgumentException(e);
    }
  }

  private void caricaFileTelematico(String stringFile, String codForn) {
    RecordParser recB = null;
    Dichiarazione dich = new Dichiarazione();

    try {
      String[] righe = stringFile.split("\n");
      for(String rigastring: righe) {
        // The first char of a line is the record type; only B and the C to L data records are
        // read, and an empty line is skipped.
        if (rigastring.length() == 0)
          continue;
        switch (rigastring.charAt(0)) {
          case 'B': recB = riempiRecordB(rigastring, codForn);
                    break;
          case 'C':
          case 'D':
          case 'E':
          case 'I':
          case 'J':
          case 'K':
          // 89 is the offset of the first field block in these data records.
          case 'L': riempiRecordC(dich, rigastring, 89);
                    break;
          default:
            break;
        }
      }
    }
    catch (Exception e) {
      LiquidazioneLogger.error("Errore nel caricamento del file telematico", e);
      throw new IllegalArgumentException(e);
    }

    cd = new ContenutoDocumento(recB, dich);
  }

  /**
   * Loads the model by reflection: codForn "ABC24" gives class
   * "it.zallavo.entrate.dic.modABC.ModelloABC24". Returns null on failure, which leaves record B
   * null in cd. An IOException from riempiRecordB is only logged, and the record is still
   * returned.
   */
  private RecordParser riempiRecordB(String riga, String codForn) {
    Modello m = null;
    try {
      m = (Modello)Class.forName("it.zallavo.entrate.dic.mod" + codForn.substring(0,3) + ".Modello" + codForn).newInstance();
      m.setRecordB(new RecordParser(riga));
      try {
        m.riempiRecordB();
      } catch (IOException e) {
        LiquidazioneLogger.error("Errore nel riempimento del record B", e);
      }
      return m.getRecordB();
    }
    catch(Exception e) {
      LiquidazioneLogger.error("Errore nella creazione del modello dal record B", e);
      m = null;
      return null;
    }
  }

  /**
   * Each record holds up to 75 blocks of 24 characters from lfissa: quadro (2), riga (3), colonna
   * (3), value (16). The module number at 17..25 applies to all blocks. With lfissa 89 the last
   * block starts at 89 + 74*24 = 1865, so the j limit ends the loop before i reaches 1901.
   */
  private int riempiRecordC (Dichiarazione dich, String recordC, int lfissa) {
    Campo mioCampo = new Campo();
    int rc = 0;
    for(int i = lfissa, j = 0; i < 1901 && j < 75; i += 24, j++) {
      mioCampo.setNumModello(recordC.substring(17,25));
      mioCampo.setQuadro(recordC.substring(i,i + 2));
      mioCampo.setRiga(recordC.substring(i + 2,i + 5));
      mioCampo.setColonna(recordC.substring(i + 5,i + 8));
      mioCampo.setValore(recordC.substring(i + 8,i + 24).trim());
      // Blocks with a blank quadro are skipped.
      if(mioCampo.getQuadro().trim().length() != 0) {
        // A value starting with "+" continues an earlier field: its text after the "+" is appended
        // to the value stored under quadro+riga+colonna+modulo.
        if (mioCampo.getValore().charAt(0) == '+') {
          String codice =  mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna() + mioCampo.getNumModello();
          String valore = dich.prendiValoreCampo(codice) + mioCampo.getValore().substring(1,mioCampo.getValore().length());
          dich.scriviValoreCampo(codice, valore);
        }
        else {
          dich.addElementSort(mioCampo);
          // A fresh Campo is created so later blocks don't write into the instance just given to
          // addElementSort.
          mioCampo = new Campo();
        }
      }
    }
    return rc;
  }

  public void updateMapString() {
    mapString = new DocManager().getMapFromContenuto(cd);
  }

  /**
   * Record B values become "#B001", "#B002"… and are typed by their format code: 1 stays String;
   * 100, 6, 10 and 199 become BigDecimal; 300 becomes Boolean, true only for "1". Other formats
   * are omitted.
   */
  public void updateMapObject(String codForn) {
    mapObject = new TreeMap<String, Object>();
    Controlli cD = null;
    Controlli cRecB = null;
    try {
      cD = BaseTelem.getInstance().getControlli(codForn.substring(0,3), codForn.substring(3));
      cRecB = BaseTelem.getInstance().getRecordBcontrolli(codForn.substring(0,3), codForn.substring(3));
    } catch (Exception e) {
      LiquidazioneLogger.error("Errore nel caricamento dei controlli per la conversione a mappa", e);
    }

    RecordParser recordB = cd.getRecB();
    if(recordB != null) {
      Enumeration<?> listaRecordB = recordB.elements();
      int i = 0;
      while(listaRecordB.hasMoreElements()) {
        String value = (String)listaRecordB.nextElement();
        String key = "#B" + Util.formNum(3, i + 1);
        int formato = cRecB.getFormatoAt(i++);
        if(formato == 1) {
          mapObject.put(key, value);
        }
        else if(formato == 100 ||
                formato == 6 ||
                formato == 10 ||
                formato == 199) {
          mapObject.put(key, new BigDecimal(value.toString()));
        }
        else if(formato == 300) {
          mapObject.put(key, new Boolean(value.toString().equals("1")));
        }
      }
    }

    // Field keys keep only the first 8 characters, so the module suffix is dropped and a field
    // present in several modules keeps the last value written.
    List<Campo> listaDic = cd.getDich().getCampi();
    for(Campo campo : listaDic) {
      String codice8 = campo.getCodice().substring(0,8);
      int formato = cD.getFormato(codice8);
      if(formato == 1) {
        mapObject.put(codice8, campo.getValore()); 
      }
      else if(formato == 100 ||
              formato == 10 ||
              formato == 199) {
        mapObject.put(codice8, new BigDecimal(campo.getValore().toString()));
      }
      else if(formato == 300) {
        mapObject.put(codice8, new BigDecimal(campo.getValore().toString())); 
      }
      else if(formato == 6) {
        // Format 6 swaps a comma for a dot before parsing, so "12,5" becomes 12.5.
        mapObject.put(codice8, new BigDecimal(campo.getValore().toString().replace(",","."))); 
      }
    }
  }

  public Map<String, String> getMapString() {
    updateMapString();
    return mapString;
  }

  /**
   * Writes one "key=value" line per entry in key order, the same form caricaMappaTalvalix reads.
   */
  public String getMapTalvalix() {
    updateMapString();
    StringBuilder sb =  new StringBuilder();

    for(Map.Entry<String, String> entry : mapString.entrySet()) {
      sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
    }

    return sb.toString();
  }

  public Map<String, Object> getMapObject(String codForn) {
    updateMapObject(codForn);
    return mapObject;
  }

  public void deleteMapString() {
    mapString = null;
  }

  public void deleteMapObject() {
    mapObject = null;
  }

  public String getJson() {
    updateMapString();
    String out = (new BasicJsonParser()).mapToJson(mapString);
    // The string map is discarded once the JSON is produced.
    mapString = null;
    return out;
  }

  public ContenutoDocumento getContenutoDocumento() {
    return cd;
  }
}
