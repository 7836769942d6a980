/*
 * Checks that a supply converts from XML to maps and back without losing data. Each record map is
 * keyed by its identificativo, and the header sits under "#A". execute needs setFile first. It
 * then runs four steps in order: read the XML into maps, write them back as XML beside the
 * original with a "_converted.xml" suffix, read that output again, and compare the two field
 * counts and the two files' line counts. Subclasses supply the supply code, which selects the
 * converter definition from ConverterFactory, and the flag that writes one file per document
 * instead of one combined file. Helpers load maps from properties files, store a map as properties
 * and serialize DOM nodes.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.SortedProperties;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.util.logging.LoggerExecutor;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class ConverterTester {

  /**
   * Shared by all instances and subclasses; every conversion step and the result check log through
   * it.
   */
  protected static ILogger logger = Logger.getInstance();
  /**
   * Path of the input XML, set through setFile and read by execute. If it is still null when
   * execute runs, new File(null) throws NullPointerException, which execute wraps in a
   * RuntimeException.
   */
  private String file;

  public static void main(String[] args) {
  }

  protected String getFile() {
    return file;
  }

  public void setFile(String file) {
    this.file = file;
  }

  /**
   * Non-junit run: a failed comparison is only logged, never thrown.
   */
  public void execute() {
    execute(false);
  }

  /**
   * With junit true, controllaRisultati throws when either check fails. Every checked exception
   * from the steps is rethrown wrapped in RuntimeException, so callers see one unchecked type.
   */
  public void execute(boolean junit) {

    try {

      String codiceFornitura = getCodiceFornitura();

      String f = getFile();

      File file = new File(f);

      Map<String, Map<String, String>> fornitura = convertiDaXMLaMAP(codiceFornitura, file);

      boolean separaDocumenti = debugSeparaDocumenti();
      // Must run before the second read, because that read opens the getFileOut file this call
      // writes. With separaDocumenti true the combined output is never written, so there is
      // nothing to read back and the check stops here.
      convertiDaMAPaXML(codiceFornitura, fornitura, file, separaDocumenti);
      if (separaDocumenti) {
        return;
      }
      // riconverto il file ottenuto per confrontarlo con l'originale
      Map<String, Map<String, String>> fornitura2 = convertiDaXMLaMAP(codiceFornitura, new File(
          getFileOut(file)));

      LoggerExecutor.getLogFilePath("IConverter");
      controllaRisultati(fornitura, fornitura2, file, junit);

    } catch (Exception e) {

      throw new RuntimeException(e);
    }

  }

  /**
   * Compares the first read (from the original file) with the second read (from the converted
   * file). Two checks run: real field counts, and line counts adjusted by fields that are empty or
   * zero.
   */
  protected void controllaRisultati(Map<String, Map<String, String>> fornitura,
      Map<String, Map<String, String>> fornituraControllo, File file, boolean junit)
      throws Exception {
    logger.info("Esito della conversione del file '" + file.getName() + "'");

    // verifica corrispondenza numeri campi
    File fileControllo = new File(getFileOut(file));
    int stage1Size = getFornituraSize(fornitura);
    int stage1CampiZero = getCampiZero(fornitura);
    // Returns 0 when the file cannot be read, so a missing output file shows up as a line mismatch
    // rather than an exception.
    int righe1 = getFornituraRighe(file);

    int stage3Size = getFornituraSize(fornituraControllo);
    int stage3CampiZero = getCampiZero(fornituraControllo);
    int righe3 = getFornituraRighe(fileControllo);

    // Real fields are all fields outside the header minus those that are empty or zero, so a
    // converter that drops empty values still passes. Example: 120 fields with 5 zero against 115
    // with 0 gives 115 on both sides.
    boolean stessoNumeroCampi = (stage1Size - stage1CampiZero) == (stage3Size - stage3CampiZero);
    boolean error = false;
    // Set only by the field-count check, so when only the line check fails, the exception thrown
    // in junit mode carries a null message.
    String errorMessage = null;
    if (!stessoNumeroCampi) {
      error = true;
      errorMessage =
          "Conversione effettuata con possibile perdita di dati: (il primo passaggio di conversione ha contato "
              + stage1Size + " campi, il secondo " + stage3Size + " campi)!";
      logger.error(errorMessage);
    }

    int righeZero1 = righe1 - stage1CampiZero;
    int righeZero3 = righe3 - stage3CampiZero;
    // Line counts are adjusted by the zero-field counts, and the adjusted difference must equal
    // the change in zero fields, as a dropped zero field can take more than its own line.
    // Example: 58 and 56 lines with 1 and 0 zero fields give 57 against 56, which is accepted.
    int differenzaRighe = Math.abs(righeZero1 - righeZero3);
    if (stessoNumeroCampi && differenzaRighe != Math.abs(stage1CampiZero - stage3CampiZero)) {
      error = true;
      logger
          .error("Conversione effettuata. Le righe tra i due file differiscono, tuttavia il numero di campi coincide.");
      logger.error(creaRigaDiagnostico("RIEPILOGO: ", "Stage1", "Stage3", "Diff"));
      logger.error(creaRigaDiagnostico("Campi convertiti: ", stage1Size, stage3Size));
      logger.error(creaRigaDiagnostico("Campi a zero", stage1CampiZero, stage3CampiZero));
      logger.error(creaRigaDiagnostico("Campi reali (convertiti-meno a zero): ", stage1Size
          - stage1CampiZero, stage3Size - stage3CampiZero));
      logger.error(creaRigaDiagnostico("Righe su file", righe1, righe3));
      logger.error("");
    }

    // Without junit any error has already been logged above; the success line is logged only when
    // both checks pass.
    if (!error) {
      logger
          .info("Conversione effettuata senza perdita di dati (" + stage1Size + " campi" + " e "
              + righe1 + " righe)");
    } else if (junit) {
      throw new Exception(errorMessage);
    }
  }

  /**
   * Builds one row of the diagnostic table: a 40-wide heading and three 12-wide value columns,
   * each formatted by Util.formStr with space fill. The rows logged together therefore line up.
   */
  private String creaRigaDiagnostico(String head, String value1, String value2, String diff) {
    int hSize = 40;
    int numSize = 12;
    String dgn =
        Util.formStr(hSize, head, ' ', 'R') + Util.formStr(numSize, value1, ' ', 'L')
            + Util.formStr(numSize, value2, ' ', 'L') + Util.formStr(numSize, diff, ' ', 'L');

    return dgn;
  }

  /**
   * Fills the Diff column with the absolute difference; for example 58 and 56 lines give "2".
   */
  private String creaRigaDiagnostico(String head, int value1, int value2) {
    return creaRigaDiagnostico(head, String.valueOf(value1), String.valueOf(value2),
        String.valueOf(Math.abs(value1 - value2)));
  }

  /**
   * Counts fields outside the "#A" header whose value is null, blank after trimming, or formats
   * with Util.formNum(16, ...) to the same string as the number 0. The same rule applies to both
   * reads, so the two counts can be compared.
   */
  private int getCampiZero(Map<String, Map<String, String>> fornitura) {
    int size = 0;
    Iterator<String> record = fornitura.keySet().iterator();
    while (record.hasNext()) {
      String id = record.next();
      if (id.equals("#A")) {
        continue;
      }
      Map<String, String> dati = fornitura.get(id);
      Iterator<String> campi = dati.keySet().iterator();
      while (campi.hasNext()) {
        String campo = campi.next();
        String valore = dati.get(campo);
        if (valore == null || valore.trim().equals("")
            || (Util.formNum(16, valore).equals(Util.formNum(16, 0)))) {
          size++;
        }
      }
    }
    return size;
  }

  /**
   * Counts lines by repeated readLine until null. Any failure, including a missing file, yields 0,
   * and an error while closing is ignored.
   */
  @SuppressWarnings("resource")
  private int getFornituraRighe(File file) {
    BufferedReader r = null;
    try {
      int counter = 0;
      r = new BufferedReader(new FileReader(file));
      String line = r.readLine();
      while (line != null) {
        counter++;
        line = r.readLine();
      }
      return counter;
    } catch (Exception e) {
      return 0;
    } finally {
      try {
        if (r != null) {
          r.close();
        }
      } catch (IOException e) {
        // errore di chiusura ignorato
      }
    }
  }

  /**
   * Sums the sizes of all record maps except the "#A" header; fields with empty values are counted
   * here too.
   */
  private int getFornituraSize(Map<String, Map<String, String>> fornitura) {
    int size = 0;
    Iterator<String> record = fornitura.keySet().iterator();
    while (record.hasNext()) {
      String id = record.next();
      if (id.equals("#A")) {
        continue;
      }
      Map<String, String> dati = fornitura.get(id);
      size = size + dati.size();
    }
    return size;
  }

  /**
   * When true, convertiDaMAPaXML writes one XML file per document and execute stops before the
   * comparison.
   */
  protected abstract boolean debugSeparaDocumenti();

  /**
   * Key passed to ConverterFactory.getConverterDefinition in every conversion step.
   */
  protected abstract String getCodiceFornitura();

  /**
   * Rebuilds a supply from properties files. fileA becomes the "#A" header, and each further file
   * is keyed by its own UID property, so two files with the same UID leave only the later one.
   * Exceptions are printed, and whatever was loaded so far is returned.
   */
  public Map<String, Map<String, String>> leggiFornituraDaMap(final String fileA,
      final String... fileMap) {

    Map<String, Map<String, String>> fornitura = new LinkedHashMap<>();

    Properties prop;
    try {
      prop = new Properties();
      prop.load(new FileInputStream(fileA));
      fornitura.put("#A", toMap(prop));

      for (int i = 0; i < fileMap.length; i++) {
        prop = new Properties();
        prop.load(new FileInputStream(fileMap[i]));
        fornitura.put(prop.getProperty("UID"), toMap(prop));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return fornitura;
  }

  /**
   * Copies each property into a LinkedHashMap; entry order follows the Properties key set, not the
   * order of lines in the file.
   */
  private Map<String, String> toMap(Properties prop) {

    Map<String, String> rec = new LinkedHashMap<>();

    Iterator<?> iterator = prop.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next().toString();
      String value = prop.getProperty(key);
      rec.put(key, value);
    }
    return rec;
  }

  /**
   * Converte una fornitura da XML a MAPS.
   * 
   * @param codiceFornitura
   *          - codice della fornitura
   * @param file
   *          - File contenente la fornitura.
   * @return
   *         - fornitura nel formato MAPS.
   * @throws Exception
   *           - generale
   */
  public Map<String, Map<String, String>> convertiDaXMLaMAP(final String codiceFornitura,
      final File file) throws Exception {

    Map<String, Map<String, String>> fornitura = new LinkedHashMap<>();

    fornitura = convertiDaXMLaMAP(codiceFornitura, new FileInputStream(file));

    /* Parte solo per scopi di debug: genera un file per ogni documento della fornitura. */
    boolean debug = false;
    if (debug) {
      Iterator<String> it = fornitura.keySet().iterator();
      while (it.hasNext()) {
        String record = it.next();
        Map<String, String> map = fornitura.get(record);
        scriviFileMap(getFileMapDebug(file, record), map);
      }

      return fornitura;

    }

    return fornitura;
  }

  /**
   * Parses the stream with the definition's namespace context. The tm:Messaggio node is read into
   * the "#A" header, then each document node under tm:Contenuto is converted to a field map. The
   * LinkedHashMap keeps document order after the header.
   */
  public Map<String, Map<String, String>> convertiDaXMLaMAP(final String codiceFornitura,
      final InputStream inputStream) throws Exception {

    // struttura di ritorno
    Map<String, Map<String, String>> fornitura = new LinkedHashMap<>();

    // preparo il terreno
    ModelloConverterDefinition converterModel =
        ConverterFactory.getConverterDefinition(codiceFornitura);

    // The same definition also provides the XML converter used by convertiDaMAPaXML, so both
    // directions follow one model.
    GenericConverter converter = converterModel.getConverterMAP();

    XMLReader reader =
        XpathReaderFactory.getXMLReader(inputStream,
            converterModel.getSchemaComponents().getNamespaceContext());

    // estraggo l'intestazioni
    Map<String, String> intestazione = new TreeMap<>();
    // Any failure here, including input without a tm:Messaggio root, is logged at info level and
    // leaves the header as the empty TreeMap.
    try {
      // se il file non è un <tm:messaggio> ignorare la lettura dell'intestazione
      String xPath = "tm:Messaggio";
      Node messaggioNode = null;

      messaggioNode = reader.getNode(xPath);
      intestazione = converter.getRecordAMapFromNode(messaggioNode);

    } catch (Exception e) {
      logger.info("Il file non \ufffd un nodo 'tm:messaggio' valido: ");
    } finally {
      // Done in finally so "#A" is present on every path, which lets the counting and writing
      // steps rely on that key.
      fornitura.put("#A", intestazione);
    }
    logger.debug("Conversione da XML a MAP: trovati " + intestazione.size()
        + " campi sull'intestazione");
    // In una fornitura possono essere presenti piu dichiarazioni.
    // Inizio col identificare il nome del nodo appartenente alla namespace
    // "modello_definition-subnamespace"
    // che contiene i "Documenti" (Polimorfismo)
    UtilsXPath utls = new UtilsXPath();
    // The document node name is built from the model's supply and declaration node names and
    // prefixed with the model namespace, so one reader serves every supply code.
    String xPath =
        "tm:Messaggio/tm:Contenuto/"
            + UtilsXPath.addPrefix(converterModel.getModelloNameSpace(),
                utls.buildXPath(converterModel.getNodeNameFornitura(),
                    converterModel.getNodeNameDichiarazione(), converterModel.getModelloNameSpace()));

    // elenco dei documenti presenti nel file xml.
    NodeList documenti = reader.getNodeList(xPath);

    // per ogni documento estraggo i dati (mappe di stringhe)
    for (int i = 0; i < documenti.getLength(); i++) {

      // estraggo il singolo nodo, XPath usa base index 1
      String xPathDocumento = xPath + "[" + (i + 1) + "]";
      // Fetching the node again by position instead of taking documenti.item(i) gives the same
      // XPath base that is reused just below to read the identificativo attribute.
      Node documentoNode = reader.getNode(xPathDocumento);
      // The converter receives the document as indented XML text, not as a DOM node.
      String documentoXml = toXmlString(documentoNode);

      // estraggo identificativo
      String identificativo =
          reader.getNode(UtilsXPath.addSeparatorAtEnd(xPathDocumento) + "@identificativo")
              .getNodeValue();

      Map<String, String> dichiarazione = converter.getDichiarazioneMapFromNode(documentoXml,
          identificativo);
      // Documents sharing an identificativo overwrite each other here, which then shows up as lost
      // fields in the comparison.
      fornitura.put(identificativo, dichiarazione);
      logger.debug("Convertito da XML a MAP: trovati " + dichiarazione.size()
          + " campi sulla dichiarazione " + identificativo + "'");
    }
    logger.info("Conversione da XML a MAP terminata");

    return fornitura;
  }
  
  /**
   * Converts one document already serialized as text. Any failure is logged and an empty map is
   * returned instead of an exception.
   */
  public Map<String, String> convertiDaDocumentoXMLaMAP(final String codiceFornitura, String documentoXml, final String identificativo) {

    Map<String, String> dichiarazione = new LinkedHashMap<>();
    
    try {
      // preparo il terreno
      ModelloConverterDefinition converterModel = ConverterFactory.getConverterDefinition(codiceFornitura);
  
      GenericConverter converter = converterModel.getConverterMAP();
  
      dichiarazione = converter.getDichiarazioneMapFromNode(documentoXml, identificativo);
      logger.debug("Convertito da XML a MAP: trovati " + dichiarazione.size() + " campi sulla dichiarazione " + identificativo + "'");
    }catch (Exception e) {
      logger.error("Il test del converter non è andato a buon fine", e);
  }
    
    return dichiarazione;
  }

  /**
   * Stores a single record map as a properties file through SortedProperties. Failures are
   * printed, not thrown, so the caller cannot tell whether the file was written.
   */
  protected void scriviFileMap(String fileName, Map<String, String> dichiarazione) {

    Properties prop;
    try {
      prop = new SortedProperties();

      prop.putAll(dichiarazione);

      prop.store(new FileWriter(fileName), null);
    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  /**
   * @param file
   *          - File di origine.
   * @param identificativo
   *          - per identificare la dichiarazione.
   * @return - nome del file.
   */
  protected String getFileMapDebug(File file, String identificativo) {
    // Removes every regex match of ".xml" from the name, so "fornitura.xml" gives the folder
    // "fornitura_maps" next to the source file.
    String nome = file.getName().replaceAll(".xml", "");
    String folder = file.getParentFile().getAbsolutePath() + File.separatorChar + nome + "_maps";
    // Creates the folder, including missing parents, before its path is returned, so callers can
    // write into it at once.
    if (!new File(folder).exists() || !new File(folder).isDirectory()) {
      new File(folder).mkdirs();
    }
    return folder + File.separatorChar + identificativo + ".map";
  }

  /**
   * Restituisce il percorso del file XML del singolo documento, creando la cartella se manca.
   */
  private String getFileDocumentoDebug(File file, String identificativo) {
    String nome = file.getName().replaceAll(".xml", "");
    String folder =
        file.getParentFile().getAbsolutePath() + File.separatorChar + nome + "_documenti";
    if (!new File(folder).exists() || !new File(folder).isDirectory()) {
      new File(folder).mkdirs();
    }
    // For example, source "fornitura.xml" and identificativo "12" give
    // "fornitura_documenti/12.xml" next to the source file.
    return folder + File.separatorChar + identificativo + ".xml";
  }

  /**
   * Converte la fornitura da MAPS a XML e la scrive su file.
   */
  protected void convertiDaMAPaXML(final String codiceFornitura,
      final Map<String, Map<String, String>> fornitura, File file, boolean separaDocumenti)
      throws Exception {
    // *****fase 3****
    // preparo terreno
    ModelloConverterDefinition converterModel =
        ConverterFactory.getConverterDefinition(codiceFornitura);

    // Builds DOM documents from a header map plus a list of record maps; both branches below pass
    // it the same "#A" header.
    GenericConverterXML converter = converterModel.getConverterXML();

    // estraggo l'intestazione
    Map<String, String> intestazione = fornitura.get("#A");

    // Each record is wrapped in its own one-element list and written with the shared header into
    // the _documenti folder. No combined file is written, which is why execute returns right after
    // this call in that mode.
    if (separaDocumenti) {

      // per creare un documento alla volta
      Iterator<String> it = fornitura.keySet().iterator();
      while (it.hasNext()) {
        String identificativo = it.next();
        if (identificativo.equals("#A")) {
          continue;
        }

        List<Map<String, String>> dichiarazioni = new ArrayList<>();
        dichiarazioni.add(fornitura.get(identificativo));

        Set<String> keys = dichiarazioni.get(0).keySet();
        for (String k : keys) {
          logger.debug(k + "=" + dichiarazioni.get(0).get(k));
        }

        Document documento = converter.geFornituraDocumentFromMaps(intestazione, dichiarazioni);
        // A null document escapes as NullPointerException and ends execute through its
        // RuntimeException wrapper.
        if (documento == null) {
          throw new NullPointerException();
        }

        String xmlString = toXmlString(documento);
        if (xmlString != null) {
          try {
            String xmlFileName = getFileDocumentoDebug(file, identificativo);
            // A write failure is logged together with the whole XML text and processing moves on
            // to the next document.
            BufferedWriter writer = new BufferedWriter(new FileWriter(xmlFileName));
            writer.write(xmlString);
            writer.close();
          } catch (Exception e) {
            logger.error(xmlString, e);
          }
        }
      }
    } else {

      // Collects every record except the header into one list for a single combined document.
      List<Map<String, String>> dichiarazioni = new ArrayList<>();
      Iterator<String> it = fornitura.keySet().iterator();
      while (it.hasNext()) {
        String key = it.next();
        if (key.equals("#A")) {
          continue;
        }
        dichiarazioni.add(fornitura.get(key));
      }
      // ordino la lista in base al campo UID
      Collections.sort(dichiarazioni, new Comparator<Map<String, String>>() {
        // Orders by UID numerically when both values parse as int, so "9" comes before "10".
        // Otherwise the values are compared as strings, where "10" comes before "9".
        @Override
        public int compare(Map<String, String> o1, Map<String, String> o2) {
          String s1 = o1.get("UID");
          String s2 = o2.get("UID");

          try {
            final int uid1 = Integer.parseInt(s1);
            final int uid2 = Integer.parseInt(s2);
            return new Integer(uid1).compareTo(new Integer(uid2));
          } catch (Exception e) {
            return s1.compareTo(s2);
          }
        }
      });
      // stampa
      Set<String> keys = dichiarazioni.get(0).keySet();
      // Requires at least one document: with only the header present, get(0) throws
      // IndexOutOfBoundsException.
      for (String k : keys) {
        logger.debug(k + "=" + dichiarazioni.get(0).get(k));
      }
      Document documento = converter.geFornituraDocumentFromMaps(intestazione, dichiarazioni);
      if (documento == null) {
        throw new NullPointerException();
      }

      String xmlString = toXmlString(documento);
      if (xmlString != null) {
        String fileOut = getFileOut(file);
        try {
          File f = new File(fileOut);
          // FileWriter truncates an existing file, so a previous run's output is replaced.
          f.createNewFile();
          BufferedWriter writer = new BufferedWriter(new FileWriter(f));
          writer.write(xmlString);
          writer.close();
        } catch (Exception e) {
          logger.error(xmlString, e);
        }
      }
    }
    logger.info("Conversione  da MAP a XML terminata");
  }

  /**
   * Replaces each literal ".xml" in the absolute path and appends the suffix, so "/in/a.xml"
   * becomes "/in/a_converted.xml". Both execute and controllaRisultati rely on this path matching
   * what convertiDaMAPaXML wrote.
   */
  protected String getFileOut(File file) {
    return file.getAbsolutePath().replace(".xml", "") + "_converted.xml";
  }

  /**
   * Serializes through an identity transformer without the XML declaration. On a transform error
   * it logs and returns what was written so far, possibly an empty string, and never null.
   */
  protected String toXmlString(Node node) {
    StringWriter sw = new StringWriter();
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      // Indentation sets the line layout of the converted file, and that layout is what the line
      // check in controllaRisultati counts.
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(node), new StreamResult(sw));
    } catch (TransformerException te) {
      logger.error("nodeToString Transformer Exception", te);
    }
    return sw.toString();
  }

}
