/*
 * Collects static helpers that parse INI and CSV text, turn console web-service faults into
 * CommandException, pick and prepare the migration writer named by an XML output element, and
 * format dates, decimals and padded strings for fixed-width fields. They also hash files and byte
 * arrays with MD5 and read the control and input XML files through JAXB. Each method works on its
 * arguments alone; the only shared state is the lazily created ObjectFactory. Errors raised here
 * carry numeric codes that describeStatus turns back into text: 10000 for bad parameters, 500 for
 * migration setup, and 10100 and 10200 for stopped and paused downloads. Timestamps from
 * formatCalendar use the 14-digit layout that parseTimestamp reads back.
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.migration.AccessMigrationWriter;
import it.wki.sispac.carrier.command.migration.CsvMigrationWriter;
import it.wki.sispac.carrier.command.migration.ExcelMigrationWriter;
import it.wki.sispac.carrier.command.migration.MigrationWriter;
import it.wki.sispac.carrier.command.migration.SqlServerMigrationWriter;
import it.wki.sispac.carrier.command.migration.SqliteMigration;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.commanager.ConsoleWsException_Exception;
import it.wki.sispac.carrier.external.genya.migration.Customizations;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.util.DigestException;
import it.wki.sispac.carrier.util.Initializable;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.xml.carriercontrol.CarrierControl;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.apache.commons.codec.binary.Hex;

// Utility di uso generale
public class CarrierUtils implements Initializable {
  /**
   * Shared factory handed out by getObjectFactory; it is null until the first call, then the same
   * instance is returned to every later caller.
   */
  private static ObjectFactory objectFactory;

  /**
   * The context argument is not stored; every helper below is static, so instances carry no state.
   */
  CarrierUtils(CarrierContext context) {}
  
  /**
   * Has no work to do, since the class keeps no per-instance state; the body is empty.
   */
  @Override
  public final void init()
  {
    
  }

  // Funzioni per la lettura dei file di configurazione
  // Funzione per la lettura del file INI di configurazione
  public static LinkedHashMap<String, LinkedHashMap<String, Properties>> readIniFile(String iniFile, String mainKey) throws IOException {
    // The result always holds a single entry: mainKey mapped to every non-empty section read from
    // the file, in file order.
    LinkedHashMap<String, LinkedHashMap<String, Properties>> inifile = new LinkedHashMap<String, LinkedHashMap<String, Properties>>();

    FileReader fr = new FileReader(iniFile);
    BufferedReader br = new BufferedReader(fr);
    LinkedHashMap<String, Properties> sections = new LinkedHashMap<String, Properties>();

    String line = br.readLine();
    String linetmp = "";

    while (line != null) {
      // Lines whose trimmed text starts with ';' are comments and are skipped here and again
      // inside the section loop.
      if (!line.toString().trim().startsWith(";")) {
        // A header is any line starting with '['; its trimmed text, brackets included, becomes the
        // section key. A later header with the same text replaces the earlier section's properties
        // but keeps that key's first position in the LinkedHashMap.
        if (line.toString().startsWith("[")) {
          String key = line.toString().trim();
          Properties section = new Properties();
          linetmp = br.readLine();

          // A section body runs until end of file, a blank line or the next header. Entries are
          // keyed by the text before the first '='; a non-comment line with no '=' makes indexOf
          // return -1 and substring throw StringIndexOutOfBoundsException. A header followed by no
          // entries is never put into sections.
          while ((linetmp != null) && !(linetmp.startsWith("[")) && !linetmp.trim().isEmpty()) {
            if (!linetmp.toString().trim().startsWith(";")) {
              section.setProperty(linetmp.substring(0, linetmp.indexOf("=")), linetmp.substring(linetmp.indexOf("=")));
              sections.put(key, section);
            }
            linetmp = br.readLine();
          }
        }
        // linetmp holds the line that stopped the inner loop. If it is a header, it becomes the
        // next line examined so that section is not lost; otherwise a fresh line is read. After a
        // blank line ends a section, linetmp stays empty, so lines outside any section are simply
        // read past.
        if (linetmp != null) {
          if (linetmp.contains("["))
            line = linetmp;
          else
            line = br.readLine();
        }
        else
          line = br.readLine();
      }
      else
        line = br.readLine();
    }

    inifile.put(mainKey, sections);
    fr.close();
    return inifile;
  }

  // Funzione per il parsing delle linee di uno stream CSV
  public static String[] parseCsvLine(String input) {
    // Scratch array with one slot per field. A line with more fields than it can hold fails with
    // ArrayIndexOutOfBoundsException. Unused slots stay null and are removed at the end.
    String[] tmp = new String[1000];
    String curString = "";
    String curChar = "";
    Integer index = 0;
    for (int i = 0; i < input.length(); i++) {
      Boolean doubleQuote = Boolean.valueOf(false);

      curChar = input.substring(i, i + 1);
      // A comma outside a quoted run ends the current field; for a,,b this stores a, then an empty
      // string, and later b.
      if (!curChar.equals(",")) {
        curString = curString + curChar;
        // A quote starts a run in which characters, commas included, are appended until a quote is
        // immediately followed by a comma. The quotes stay in the field, so the input "x,y",z
        // yields the field "x,y" with its quotes kept, then z.
        if (curChar.equals("\"")) {
          i++;
          String curDouble = curChar;
          while ((i + 1 <= input.length()) && (!doubleQuote.booleanValue())) {
            curChar = input.substring(i, i + 1);
            // On a match, i is left on the comma and curString is unchanged, so the outer loop's
            // i++ steps past that comma instead of treating it as an extra separator.
            if ((curDouble + curChar).equals("\",")) {
              curString = curString.substring(0, curString.length());
              doubleQuote = Boolean.valueOf(true);
            }
            else {
              curString = curString + curChar;
              curDouble = curChar;
              i++;
            }
          }
          if (doubleQuote.booleanValue()) {
            // Doubled quotes inside the run collapse to one, following CSV escaping.
            tmp[index] = curString.replace("\"\"", "\"");
            index = index + 1;
            curString = "";
          }
          else if ((i == input.length()) && (!curString.equals(""))) {
            tmp[index] = curString;
            index = index + 1;
            curString = "";
          }
        }
      }
      else {
        tmp[index] = curString.replace("\"\"", "\"");
        index = index + 1;
        curString = "";
      }
    }

    // The last unquoted field has no trailing comma, so it is stored here, in slot index + 1; the
    // null left at index is dropped below. An empty last field, as in a, is not stored, so that
    // line yields only a.
    if (!curString.equals("")) {
      tmp[(index + 1)] = curString.replace("\"\"", "\"");
    }

    // Each null in tmp triggers one list.remove(null), which drops the first remaining null, so
    // every null goes and the filled fields keep their order.
    List<String> list = new ArrayList<String>(Arrays.asList(tmp));
    for (String i : tmp) {
      if (i == null) {
        list.remove(i);
      }
    }

    // Turn the ArrayList back into an array
    return list.toArray(new String[0]);

  }

  /**
   * Writes only when the it.wki logger has an explicit level set; with a null level nothing is
   * logged, whatever out's own settings are.
   */
  public static void logMessage(Logger out, String message) {
    String loggerName = "it.wki";
    if (Logger.getLogger(loggerName).getLevel() != null) {
      // While the message is logged, out's parent stops forwarding records to its ancestors, so
      // the record reaches out's and its parent's handlers but none higher up; forwarding is
      // switched back on right after. The null checks guard only the setUseParentHandlers calls,
      // and info runs in either case.
      if (out.getParent() != null)
        out.getParent().setUseParentHandlers(false);
        out.info(message.toString());
        if (out.getParent() != null)
          out.getParent().setUseParentHandlers(true);
    }
  }

  /**
   * True only when the fault code is AUT00001, the code that throwForFault reports as a wrong
   * coupon or security code.
   */
  public static boolean isAuthenticationFault(ConsoleWsException_Exception exp)
  {
    it.wki.sispac.carrier.external.commanager.ConsoleWsException exception = exp.getFaultInfo();
    String code = exception.getCode();
    String authenticationFaultCode = "AUT00001";
    return authenticationFaultCode.equals(code);
  }

  // Funzione che, a partire da una exception del ws di commanager, lancia la relativa CommandException
  public static void throwForFault(ConsoleWsException_Exception exp) throws CommandException {
    if (hasFaultCode("AUT00001", exp)) {
      throwParamError("Coupon e/o Codice di sicurezza errato.");
    } else {
      if (hasFaultCode("MSG00002", exp)) {
        throwParamError("L'id. Transazione con cui si intende effettuare l'invio e' gia' in uso. Verificare se non si sta provando a reinviare lo stesso messaggio.");
      }
      else if (hasFaultCode("MSG00003", exp)) {
        throwParamError("Lo spazio a disposizione su COMmanager e' esaurito, prima di procedere con nuovi invii e' indispensabile cancellare i messaggi non piu' necessari.");
      }
      else if (hasFaultCode("MSG01001", exp)) {
        throwParamError("La dimensione del messaggio supera il limite massimo consentito.");
      }
      else if (hasFaultCode("MSG01002", exp)) {
        throwParamError("Il numero di pagine del messaggio supera il limite massimo consentito.");
      }
      else if (hasFaultCode("MSG01003", exp)) {
        throwParamError("La data di invio schedulato del messaggio e' anteriore alla data di invio.");
      }
      else if (hasFaultCode("MSG01004", exp)) {
        throwParamError("La concatenazione di cognome e nome supera la dimensione massima consentita (43 caratteri)");
      }
      else if (hasFaultCode("MSG01007", exp)) {
        throwParamError("COMmanager: Errore di sistema");
      }
      else if (hasFaultCode("MSG01009", exp)) {
        throwParamError("Non e' possibile aggiungere la copertina ad un PDF criptato.");
      }
      else if (hasFaultCode("MSG01011", exp)) {
        throwParamError("Impronta MDF errata.");
      }
      else if (hasFaultCode("MSG01000", exp)) {
        throwParamError("Errore durante la lettura dell'allegato PDF.");
      }
      else if (hasFaultCode("VAL00007", exp)) {
        throwParamError("Numero fax Mittente non inizializzato correttamente.");
      }
      else if (hasFaultCode("VAL00008", exp)) {
        throwParamError("Il mittente di un fax deve essere individuato almeno dal Nome e Cognome (entrambi) o dalla Denominazione o dal fax.");
      }
      else if (hasFaultCode("VAL00015", exp)) {
        throwParamError("Numero di fax destinatario non inizializzato correttamente.");
      }
      else if (hasFaultCode("VAL00018", exp)) {
        throwParamError("Copertina del messaggio non correttamente inizializzata.");
      }
      else if (hasFaultCode("VAL00019", exp)) {
        throwParamError("Testo della copertina messaggio non correttamente inizializzato.");
      }
      else if (hasFaultCode("VAL00021", exp)) {
        throwParamError("Una delle colonne del destinatario supera la dimensone massima.");
      }
      else
        throwParamError(exp.getLocalizedMessage());
    }
  }

  /**
   * Compares with expected.equals(code), so a null fault code matches nothing and leads to the
   * fallback message in throwForFault.
   */
  private static boolean hasFaultCode(String expected, ConsoleWsException_Exception exp)
  {
    it.wki.sispac.carrier.external.commanager.ConsoleWsException exception = exp.getFaultInfo();
    String code = exception.getCode();

    return expected.equals(code);
  }

  private static void throwParamError(String message) throws CommandException {
    // describeStatus maps code 10000 to a wrong-parameter message.
    throw new CommandException(10000L, message);
  }

  // Funzione di creazione di un oggetto MigrationWriter a partire dal tag XML
  public static MigrationWriter createMigrationOutput(MigrationType.Output output) throws IOException, CommandException, ClassNotFoundException, SQLException {
    // Output kinds are checked in a fixed order: Access, SQL Server, SQLite, Excel, CSV. The first
    // non-null element wins and later ones are ignored; with none set, CommandException 500 is
    // thrown.
    MigrationWriter dest = null;
    if (output.getMsAccess() != null)
    {
      dest = new AccessMigrationWriter(output.getMsAccess().getFilename());
    }
    else if (output.getMsSql() != null)
    {
      dest = new SqlServerMigrationWriter(output.getMsSql());
    }
    else
    {
      if (output.getSqlite() != null)
      {
        SqliteMigration sqliteHelper = new SqliteMigration(output.getSqlite().getFilename(), output.getPackage());
        // The init script runs only when it names a non-empty file. Its whole text goes to a
        // single executeUpdate before customizations are applied; try-with-resources closes the
        // Statement, while the connection stays open for the returned writer.
        if ((output.getSqlite().getInitSqlscript() != null) && (output.getSqlite().getInitSqlscript().getFilename() != null) && (!output.getSqlite().getInitSqlscript().getFilename().isEmpty()))
        {
          try (Statement stat = sqliteHelper.getConnection().createStatement()) {
            String sql = new String(FileUtils2.readFile(output.getSqlite().getInitSqlscript().getFilename()));

            stat.executeUpdate(sql);
          }
        }
        // Once the customizations element is present, its file must exist: a null, empty or
        // nonexistent filename throws CommandException 500, and a JAXB parse error is rethrown
        // with the same code.
        if (output.getSqlite().getCustomizations() != null)
          try {
            // The JAXB context is rebuilt from the customization classes' package on every call.
            JAXBContext context = JAXBContext.newInstance("it.wki.sispac.carrier.external.genya.migration");
            Unmarshaller unmarshaller = context.createUnmarshaller();
            if ((output.getSqlite().getCustomizations().getFilename() != null) && (!output.getSqlite().getCustomizations().getFilename().isEmpty()) && (new File(output.getSqlite().getCustomizations().getFilename()).exists())) {
              Customizations customizations = (Customizations)unmarshaller.unmarshal(new File(output.getSqlite().getCustomizations().getFilename()));
              if (customizations != null)
              {
                sqliteHelper.setCustomizations(customizations);
              }
            }
            else {
              throw new CommandException(500L, "Impossibile trovare il file '" + output.getSqlite().getCustomizations().getFilename() + "' per la personalizzazione del DB SQLite!");
            }
          }
          catch (JAXBException ex)
          {
            throw new CommandException(500L, "Errore durante la lettura della personalizzazione file output SQLite : " + ex.getMessage());
          }
        // The SQLite helper is returned with its connection open, the init script applied and any
        // customizations set.
        dest = sqliteHelper;
      }
      else if (output.getMsExcel() != null)
      {
        dest = new ExcelMigrationWriter(output.getMsExcel().getFilename(), output.getPackage());
      }
      else if (output.getCsv() != null)
      {
        dest = new CsvMigrationWriter(output.getCsv().getFilename(), output.getCsv().getSeparator(), output.getPackage());
      }
      else
      {
        throw new CommandException(500L, "Tipologia di output non definita!");
      }
    }
    return dest;
  }

  public static void setAgentHeader(BindingProvider b) {
    // Sets the JAX-WS HTTP request-headers property to a one-entry map, so requests through this
    // proxy carry Carrier-Agent: 1.0.0. Any header map already stored under that key is replaced,
    // not merged.
    b.getRequestContext().put("javax.xml.ws.http.request.headers", Collections.singletonMap("Carrier-Agent", Collections.singletonList("1.0.0")));
  }

  public static String getProcessId()
  {
    // Runtime MXBean names commonly take the form pid@host, so the text before '@' is the process
    // id; a name without '@' is returned whole.
    return ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
  }

  public static String formatCalendar(Calendar cal)
  {
    // Builds year, month, day, hour, minute and second back to back; for a four-digit year that
    // gives the 14 characters parseTimestamp expects.
    StringBuffer buf = new StringBuffer();
    // Fields 1, 2, 5, 11, 12 and 13 are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
    // and SECOND; the year is appended without padding.
    buf.append(cal.get(1));
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);

    // MONTH is zero-based, hence the + 1; the two-digit minimum turns 3 into 03, so each later
    // field takes exactly two characters.
    buf.append(nf.format(cal.get(2) + 1));
    buf.append(nf.format(cal.get(5)));
    buf.append(nf.format(cal.get(11)));
    buf.append(nf.format(cal.get(12)));
    buf.append(nf.format(cal.get(13)));
    return buf.toString();
  }

  public static String formatXmlDate(XMLGregorianCalendar xmlDate, String dateFormat)
  {
    // A null format falls back to yyyyMMdd, and a null date returns null instead of throwing.
    if (dateFormat == null)
      dateFormat = "yyyyMMdd";
    if (xmlDate == null)
      return null;
    Calendar calDate = xmlDate.toGregorianCalendar();
    Date date = calDate.getTime();
    // SimpleDateFormat formats in the JVM default time zone, so the output can differ from the
    // offset carried by xmlDate.
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
    return sdf.format(date);
  }

  public static String formatDate(Date date)
  {
    // The calendar uses the default time zone, so the timestamp shows local time.
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(date);
    return formatCalendar(cal);
  }

  public static Calendar parseTimestamp(String timestamp) throws NumberFormatException
  {
    if (timestamp == null) {
      return null;
    }
    // Null returns null. Otherwise the trimmed text must be exactly 14 characters: positions 0-4
    // year, then two each for month, day, hour, minute and second. Non-digit text makes parseInt
    // throw NumberFormatException.
    if (timestamp.trim().length() != 14) {
      throw new NumberFormatException("Non e' possibile convertire la seguente data: " + timestamp);
    }
    String trim = timestamp.trim();
    int year = Integer.parseInt(trim.substring(0, 4));
    // Calendar months are zero-based, so 01 becomes 0, mirroring the + 1 in formatCalendar.
    int month = Integer.parseInt(trim.substring(4, 6)) - 1;
    int day = Integer.parseInt(trim.substring(6, 8));
    int hours = Integer.parseInt(trim.substring(8, 10));
    int minutes = Integer.parseInt(trim.substring(10, 12));
    int seconds = Integer.parseInt(trim.substring(12));
    // GregorianCalendar is lenient by default, so out-of-range values such as hour 25 roll over
    // rather than fail.
    return new GregorianCalendar(year, month, day, hours, minutes, seconds);
  }

  public static String fileMd5(String inputFile)
    throws DigestException
  {
    String hash = null;

    FileInputStream input = null;
    try {
      // The file is read in 4096-byte chunks, so it never has to fit in memory; the result is 32
      // lowercase hex characters.
      MessageDigest digester = MessageDigest.getInstance("MD5");
      input = new FileInputStream(inputFile);

      byte[] buffer = new byte[4096];
      int len;
      while ((len = input.read(buffer)) != -1) {
        digester.update(buffer, 0, len);
      }
      hash = new String(Hex.encodeHex(digester.digest()));
    }
    catch (FileNotFoundException e) {
      // Each failure becomes a DigestException naming the file. An error while closing the stream
      // is ignored, so it cannot hide the result or the first exception.
      throw new DigestException("File non trovato: " + inputFile);
    } catch (IOException e) {
      throw new DigestException("Problemi nell'accesso al file " + inputFile);
    } catch (NoSuchAlgorithmException e) {
      throw new DigestException("Errore durante la getInstance dell'MD5");
    } finally {
      try {
        if (input != null)
          input.close();
      } catch (IOException ignore) {
      }
    }
    return hash;
  }

  public static String bytesMd5(byte[] input)
    throws DigestException
  {
    try
    {
      MessageDigest digester = MessageDigest.getInstance("MD5");
      // Uses the same hex encoding as fileMd5, so equal content gives equal strings from both
      // methods.
      return new String(Hex.encodeHex(digester.digest(input)));
    }
    catch (NoSuchAlgorithmException e) {
      throw new DigestException("Errore durante la getInstance dell'MD5");
    }
  }

  public static boolean isBlank(String str)
  {
    if (str == null) {
      return true;
    }
    // trim removes every character up to and including space, so tabs and newlines also count as
    // blank.
    if (str.trim().equals(""))
      return true;
    return false;
  }

  public static String truncate(String str, int length)
  {
    if (str == null) {
      return null;
    }

    // A shorter string is returned unchanged; a negative length makes substring throw
    // StringIndexOutOfBoundsException.
    return str.substring(0, Math.min(length, str.length()));
  }

  public static int lengthOf(String str)
  {
    if (str == null) {
      return 0;
    }
    return str.length();
  }
  
  public static String booleanToFlag(Boolean b)
  {
    if (b == null) {
      // TRUE maps to S and FALSE to N; null becomes an empty string, not N.
      return "";
    }
    if (b.booleanValue()) {
      return "S";
    }
    return "N";
  }
  
  public static String formatDecimal(Object obj, Integer length, Integer decimalDigits)
  {
    BigDecimal bigDecimal;
    // getClass is compared exactly, so only String, Integer and BigDecimal are accepted; Long,
    // Double or a BigDecimal subclass give an empty string, and a null obj throws
    // NullPointerException.
    if (obj.getClass() == String.class) {
      String value = (String)obj;
      // A comma is read as the decimal separator, so 12,5 parses as 12.5; text that is still not a
      // valid BigDecimal throws NumberFormatException.
      value = value.replace(",", ".");
      bigDecimal = new BigDecimal(value);
    }
    else if (obj.getClass() == Integer.class) {
      bigDecimal = new BigDecimal(((Integer)obj).intValue());
    } else {
      if (obj.getClass() == BigDecimal.class)
        bigDecimal = (BigDecimal)obj;
      else
        return new String("");
    }
    String pattern = "0";
    if (decimalDigits.intValue() != 0) {
      // Builds 0. followed by decimalDigits zeros by formatting an empty string to that width and
      // turning the spaces into zeros: 2 gives 0.00. DecimalFormat rounds half-even by default, so
      // 2.345 becomes 2.34.
      pattern = "0." + String.format(new StringBuilder().append("%").append(decimalDigits.toString()).append("s").toString(), new Object[] { "" }).replace(' ', '0');
    }
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    String formattedValue = decimalFormat.format(bigDecimal);
    Integer fieldLength = length;
    // The separator DecimalFormat writes depends on the default locale, so both '.' and ',' are
    // removed, leaving an implied-decimal digit string: 12.50 becomes 1250.
    if (formattedValue.indexOf('.') != -1) {
      formattedValue = formattedValue.substring(0, formattedValue.indexOf('.')) + formattedValue.substring(formattedValue.indexOf('.') + 1);
    }
    if (formattedValue.indexOf(',') != -1) {
      formattedValue = formattedValue.substring(0, formattedValue.indexOf(',')) + formattedValue.substring(formattedValue.indexOf(',') + 1);
    }
    // With length 8, 1250 is left-padded to 00001250; with length 6, 12345678 keeps only 345678,
    // so high-order digits are dropped.
    if (formattedValue.length() > fieldLength.intValue()) {
      // Mantiene le ultime fieldLength cifre
      formattedValue = formattedValue.substring(formattedValue.length() - fieldLength.intValue());
    } else {
      formattedValue = String.format(new StringBuilder().append("%").append(fieldLength.toString()).append("s").toString(), new Object[] { formattedValue }).replace(' ', '0');
    }
    return formattedValue;
  }
  
  public static String stripLeadingPlus(String value) {
    // The value is trimmed before the check and at most one '+' is removed; a null value throws
    // NullPointerException.
    String trimmed = value.trim();
    if (trimmed.startsWith("+")) {
      trimmed = trimmed.substring(1);
    }
    return trimmed;
  }
  
  public static String padRight(String input, Integer length, char padChar)
  {
    if (input == null) {
      return null;
    }
    // Makes padLength copies of padChar by left-justifying the character in a field of that width
    // and replacing the padding spaces: ab, 5, '*' gives ab***. Input already at or over length
    // comes back unchanged.
    if (input.length() < length.intValue()) {
      Integer padLength = Integer.valueOf(length.intValue() - input.length());
      input = input + String.format(new StringBuilder().append("%1$-").append(padLength.toString()).append("s").toString(), new Object[] { Character.valueOf(padChar) }).replace(' ', padChar);
    }

    return input;
  }

  public static String padLeft(String input, Integer length, char padChar) {
    if (input == null) {
      return null;
    }
    if (input.length() < length.intValue()) {
      // Same padding as padRight but prepended: ab, 5, '*' gives ***ab.
      Integer padLength = Integer.valueOf(length.intValue() - input.length());
      // Pads on the left with padChar.
      input = String.format(new StringBuilder().append("%1$-").append(padLength.toString()).append("s").toString(), new Object[] { Character.valueOf(padChar) }).replace(' ', padChar) + input;
    }

    return input;
  }

  public static String trimTrailing(String content)
  {
    // Only spaces, \n and \r are stripped; a tab or any other character stops the scan.
    if ((content == null) || (content.length() == 0)) {
      return content;
    }
    int index = content.length() - 1;
    while (index >= 0) {
      char c = content.charAt(index);
      if ((c != ' ') && (c != '\n') && (c != '\r')) {
        break;
      }
      --index;
    }

    // index ends on the last kept character, or at -1 when every character is stripped, which
    // returns an empty string.
    return content.substring(0, index + 1);
  }
  
  public static String trimLeading(String content) {
    if ((content == null) || (content.length() == 0)) {
      return content;
    }
    int index = 0;
    while (index < content.length()) {
      char c = content.charAt(index);
      if ((c != ' ') && (c != '\n') && (c != '\r')) {
        break;
      }
      ++index;
    }

    // For input made only of spaces and line breaks, index reaches the length and the result is an
    // empty string.
    return content.substring(index);
  }

  public static ObjectFactory getObjectFactory() {
    // Created on the first call and reused afterwards.
    if (objectFactory == null) {
      objectFactory = new ObjectFactory();
    }
    return objectFactory;
  }

  public static CarrierControl readCarrierControl(String fileName) throws CarrierException, IOException
  {
    FileInputStream input = null;
    try {
      input = new FileInputStream(fileName);
      // A new JAXBContext is built on each call. JAXB errors are wrapped in CarrierException,
      // while a missing file surfaces as FileNotFoundException through the IOException clause; the
      // stream is closed in finally either way.
      JAXBContext context = JAXBContext.newInstance("it.wki.sispac.carrier.xml.carriercontrol");
      Unmarshaller unmarshaller = context.createUnmarshaller();
      return (CarrierControl)unmarshaller.unmarshal(input);
    }
    catch (JAXBException ex) {
      throw new CarrierException(ex);
    } finally {
      if (input != null)
        input.close();
    }
  }

  public static void handleDownloadCommand(CarrierFile lockedFile, String carrierControlInFile) throws CarrierException, IOException, CommandException
  {
    // A blank path, an unreadable or malformed control file, or any command other than the two
    // below returns normally, so the download goes on.
    if (!isBlank(carrierControlInFile)) {
      CarrierControl carrierControlIn = null;
      try {
        carrierControlIn = readCarrierControl(carrierControlInFile);
      }
      catch (Exception e)
      {
      }
      if (carrierControlIn != null)
      {
        // Pause closes the locked file's output, then throws CommandException 10200, which
        // describeStatus describes as an interruption that may allow a resume.
        if ("pause-download".equals(carrierControlIn.getCommand()))
        {
          lockedFile.closeOutput();
          throw new CommandException(10200L);
        }
        if ("stop-download".equals(carrierControlIn.getCommand()))
        {
          // Stop rolls the locked file back; a FileLockException during rollback is ignored, so
          // the 10100 cancellation is still thrown.
          try
          {
            lockedFile.rollback();
          }
          catch (FileLockException e) {
          }
          throw new CommandException(10100L);
        }
      }
    }
  }

  public static ControlCommand readOperationAction(String carrierControlInFile)
  {
    // Defaults to none. Only the exact command stop-operation yields stop, and any error while
    // reading the file is swallowed, leaving none.
    ControlCommand carrierActionOperation = ControlCommand.none;
    CarrierControl carrierControlIn = null;
    if (!isBlank(carrierControlInFile)) {
      try {
        carrierControlIn = readCarrierControl(carrierControlInFile);
        if ((carrierControlIn != null) && 
          ("stop-operation".equals(carrierControlIn.getCommand()))) {
          carrierActionOperation = ControlCommand.stop;
        }
      } catch (Exception e) {
      }
    }
    return carrierActionOperation;
  }

  public static CarrierInput readCarrierInput(String fileName) throws CarrierException, IOException
  {
    FileInputStream input = null;
    File carrierInput = null;
    CarrierInput carrierInputObject;
    try {
      input = new FileInputStream(fileName);
      // Follows the same pattern as readCarrierControl, using the carrierinput package's JAXB
      // context.
      JAXBContext context = JAXBContext.newInstance("it.wki.sispac.carrier.xml.carrierinput");
      Unmarshaller unmarshaller = context.createUnmarshaller();
      carrierInputObject = (CarrierInput)unmarshaller.unmarshal(input);
    } catch (JAXBException ex) {  
      throw new CarrierException(ex);
    }
    finally
    {
      if (input != null)
        input.close();
    }
    // Con securityFeature attiva il file di input viene eliminato dopo la lettura
    if ((carrierInputObject != null) && (carrierInputObject.isSecurityFeature())) {
      carrierInput = new File(fileName);
      carrierInput.delete();
    }
    return carrierInputObject;
  }

  public static String describeStatus(long code)
  {
    // Maps a status code to its Italian text by exact comparison; codes not listed return null.
    // Several match exceptions raised above: 10000 from throwForFault, 500 from
    // createMigrationOutput, and 10100 and 10200 from handleDownloadCommand.
    String message = null;
    if (code == 200L)
      message = "Elaborazione conclusa correttamente";
    else if (code == 201L)
      message = "Errori o Warning in fase di validazione. Verificare il report";
    else if (code == 202L)
      message = "Elaborazione in corso";
    else if (code == 401L)
      message = "Autenticazione fallita";
    else if (code == 404L)
      message = "Risorsa richiesta non trovata";
    else if (code == 408L)
      message = "Request timeout, operazione interrotta";
    else if (code == 500L)
      message = "Internal server error";
    else if (code == 9999L)
      message = "Manca un parametro obbligatorio nel file di input - ";
    else if (code == 10000L)
      message = "Parametro errato";
    else if (code == 10010L)
      message = "Operazione non definita: uno degli elementi di operation deve essere presente.";
    else if (code == 10050L)
      message = "Dimensione del file scaricato errata";
    else if (code == 10060L)
      message = "Firma errata";
    else if (code == 10080L)
      message = "Il file locale e' gia' bloccato da un altro processo";
    else if (code == 10100L)
      message = "Download annullato da Sispac";
    else if (code == 10200L)
      message = "Download interrotto da Sispac (e' possibile fare il resume, se supportato dal server).";
    else if (code == 10120L)
      message = "Impossibile rinominare il file .part in quanto il file locale gia' esiste. Il download e' andato a buon fine ma il risultato si trova nel .part";
    else if (code == 11001L)
      message = "Host not found";
    else if (code == 20000L)
      message = "Il metodo getACMList di ACM ha restituito un errore (vedere dettaglio del file)";
    else if (code == 30000L)
      message = "Il login e' stato effettuato correttamente, ma il servizio richiesto non risulta abilitato";
    else if (code == 30010L)
      message = "Si e' verificato un errore durante la chiamata XMLRPC";
    else if (code == 40000L)
      message = "La password e' scaduta";
    else if (code == 40010L)
      message = "La password deve essere modificata";
    else if (code == 40020L)
      message = "Troppi utenti loggati per fornitore di servizio";
    else if (code == 90000L)
      message = "L'errore non catalogato";
    else if (code == 90001L)
      message = "Errore di scrittura/lettura su disco.";
    else if (code == 50000L)
      message = "Errore generico del servizio catastale.";
    else if (code == 51000L)
      message = "Richiesta ancora in elaborazione.";
    else if (code == 51001L)
      message = "Richiesta non valida.";
    else if (code == 700L) {
      message = "Errore nella query sql.";
    }
    // Stays null when no branch matched, so callers must handle a missing description.
    return message;
  }
}
