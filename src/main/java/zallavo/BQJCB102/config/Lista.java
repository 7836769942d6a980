/*
 * Loads lookup tables from configuration files and holds the state shared by every table class.
 * open finds the source: the Oracle-backed reader when the JNDI name jdbc/oracleF24 resolves,
 * otherwise the classpath, where it also checks a signed one-line header. A subclass then reads
 * data lines with getLine until it gets null, calls commit on success and calls close.
 * isLoadRequired and setLoadRequired decide when that cycle runs again. The Oracle or classpath
 * choice is made once and shared by every subclass, while version, release date and signature are
 * kept per instance.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.utility.CfgOracleReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.naming.InitialContext;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

/**
 *  <p>Titolo: BQJCB102</p>
 *  <p>Descrizione: Base astratta per le classi di archivi di appoggio 
 *     caricati da file</p>
 */
public abstract class Lista {
   /**
    * Parses the header's release date; the static block below rebuilds it and turns off lenient
    * parsing, so an impossible date such as day 32 throws ParseException instead of rolling over
    * into the next month.
    */
   private static SimpleDateFormat fmt 
      = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
   /**
    * Set by commit after a successful load; while it is null, isLoadRequired always returns true.
    */
   private Date _lastUpdate = null;    // NULL => sempre caricare
   /**
    * Becomes true only at the very end of checkAutentica, after every header field has passed.
    */
   private boolean _autenticato = false;
   private String _fileName = "";
   /**
    * These defaults stay in place whenever no header is parsed, which is always the case for the
    * Oracle source.
    */
   private String _version = "000000";
   private Date   _releaseDate = new Date(0);
   private String _hashCode = "        ";
   /**
    * Current stream: null after close, and an empty stream after a failed open.
    */
   private InputStream _is = null;
   /**
    * Null until the first isFromOracle call, then fixed for this class and every subclass.
    */
   private static Boolean _fromOracle = null;

   static {
      fmt = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
      fmt.setLenient(false);
   }
   
   protected Lista() {
   }

   /**
    * lancia IOException se il file o la connessione a DBOracle e' 
    *                    assente/corrotta
    *                 
    */
   protected void open(String fileName) throws IOException {
      // _fileName is stored before anything can fail, so error messages and getFN report the
      // requested name even when opening fails.
      Logger.debug("Caricamento archivio '" + fileName + "'"); 
      _fileName = fileName;
      try {
         // On the Oracle path the stream is used as CfgOracleReader returns it, with no mark
         // conversion and no header check, so data lines start at the first byte.
         if (Lista.isFromOracle()) {
            _is = CfgOracleReader.getInputStream(fileName);
         } else {
            String relativePathName = "";
            relativePathName = "Resources" + File.separator + fileName;            
            _is = getResourceAsStream(relativePathName);
            if (_is == null) {
               relativePathName = "zallavo" +
                                  File.separator +
                                  "BQJCB102" + 
                                  File.separator +
                                  "Resources" + 
                                  File.separator + 
                                  fileName;
               _is = getResourceAsStream(relativePathName);
            }
          
            if (_is == null)
               throw new IOException("Risorsa '" + fileName + 
                                     "' non disponibile!");
            // checkAutentica ends with mark and reset, so a stream without mark support is first
            // copied whole into memory and replaced by a ByteArrayInputStream, which supports
            // both.
            if (!_is.markSupported()) {
               java.io.ByteArrayOutputStream baos 
                  = new java.io.ByteArrayOutputStream();
               byte[] buffer = new byte[65335];
               int bytesLetti = 0;
               while ((bytesLetti = _is.read(buffer)) != -1)
                  baos.write(buffer, 0, bytesLetti);
               _is.close();
               _is = new java.io.ByteArrayInputStream(baos.toByteArray());
            }
            if (_is != null)
               checkAutentica();
         }
         if (_is == null)
            throw new IOException("Risorsa '" + fileName + 
                                  "' non disponibile!");
      } catch (IOException e) {
         e.printStackTrace();
         // Before the IOException is rethrown, the stream is swapped for an empty one, so a later
         // getLine returns null at once instead of throwing the closed-file error. Errors that are
         // not IOException, such as a non-numeric version field, bypass this catch.
         _is = new ByteArrayInputStream(new byte[0]);
         throw e;
      }
   }
   
   /**
    * Classpath tables, once loaded, come back here as false until setLoadRequired clears the
    * timestamp. Oracle tables reload only from hour 6 through hour 19 and only when more than two
    * hours have passed. Example: after a commit at 10:00 this returns false at 11:30, true at
    * 12:05, and false at 20:15 whatever the age.
    */
   protected boolean isLoadRequired() {
      if (_lastUpdate == null)
         return true;   // richiesto reinit
      if (!Lista.isFromOracle())
         return false;
         // prova a ricaricare non piu' di ogni 2 h (e solo tra le 6 e le 19)
      int oraAttuale = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      if (oraAttuale < 6 || oraAttuale > 19)
         return false;

      Date now = Calendar.getInstance().getTime();
      // Math.round(2f * 3600e3) is 7,200,000 ms, and the comparison is strict, so exactly two
      // hours is not yet enough.
      if (_lastUpdate.getTime() + Math.round(2f * 3600e3) < now.getTime())
         return true;
      return false;
   }
   
   /**
    * Makes the next isLoadRequired call return true; the subclasses expose this through refresh.
    */
   protected void setLoadRequired() {
      _lastUpdate = null;
   }
   
   /**
    * Subclasses call this only after the whole file has parsed, so a failed load keeps the old
    * timestamp and the load is attempted again on a later call.
    */
   protected void commit() {
      _lastUpdate = Calendar.getInstance().getTime();
   }
   
   public String getFN() {
      return _fileName;
   }
   
   public String getVersion() {
      return _version;
   }
   
   public Date getVersionDate() {
      return _releaseDate;
   }
   
   public String getHashCode() {
      return _hashCode;
   }
   
   /**
    * Pads to six digits by prefixing zeros and keeping the last six characters: "000042" parses to
    * 42, and 42 comes back as "000042".
    */
   private void setVersion(String strVersion) throws NumberFormatException {
      int n = Integer.parseInt(strVersion);
      _version = "000000" + Integer.toString(n);
      _version = _version.substring(_version.length() - 6);
   }
   
   private void setVersionDate(String strDate) throws ParseException {
      _releaseDate = fmt.parse(strDate);
   }

   /**
    * Renders the signature as eight uppercase hex digits: 0x1a2b becomes "00001A2B". The header
    * holds exactly eight hex characters, so no digits are cut off.
    */
   private void setHashCode(long hashCode) {
      _hashCode = "0000000000" + Long.toHexString(hashCode).toUpperCase();
      _hashCode = _hashCode.substring(_hashCode.length() - 8);
   }

   /**
    * Oracle-sourced tables count as authenticated even though their header is never checked.
    */
   public boolean isAutenticato() {
      return _autenticato || isFromOracle();
   }

   /**
    * Reads one byte at a time up to '\n' or end of stream and drops every '\r', so "AB\r\n" gives
    * "AB". Each byte becomes one char, so multi-byte characters are not decoded. Null comes back
    * only when end of stream is reached with nothing read: a last line without a newline is still
    * returned, and a blank line in the middle gives "".
    */
   public String getLine() throws IOException {
      if (_is == null)
         throw new IOException("Il file '" + _fileName + "' è chiuso.");
      String line = "";
      int c = 0;
      while (((c = _is.read()) != -1) && (c != '\n'))
         if (c != '\r')
            line += (char) c;
      if (c == -1 && line.equals(""))
         line = null;
      return line;
   }
   
   /**
    * The first call decides for the whole class hierarchy. A successful JNDI lookup caches true;
    * any Throwable, including having no naming context at all, caches false.
    */
   public static boolean isFromOracle() {
      if (_fromOracle != null) 
         return _fromOracle.booleanValue();
      try {
         new InitialContext().lookup("java:comp/env/jdbc/oracleF24");
         _fromOracle = new Boolean(true);
      } catch (Throwable e) {
         _fromOracle = new Boolean(false);
      }
      return _fromOracle.booleanValue();
   }
   
   /**
    * Expects the header "[VERSIONE=nnnnnn] [DATA=dd/MM/yyyy] [FIRMA=hhhhhhhh]" followed by "\n" or
    * "\r\n". Each piece is read with an exact byte count, and a short read or a mismatched literal
    * throws IOException with the stream left partly consumed.
    */
   private void checkAutentica() throws IOException {
      byte[] buffer = null;
      buffer = new byte[10];
      if (_is.read(buffer) != 10)
         throw new IOException("Lunghezza del file '" + _fileName + 
                               "' errata.");   
      if (!new String(buffer).equals("[VERSIONE="))
         throw new IOException("Formato del file '" + _fileName + 
                               "' non congruente. E' necessario ripetere " + 
                               "l'installazione del software.");

      buffer = new byte[6];
      if (_is.read(buffer) != 6)
         throw new IOException("Lunghezza del file '" + _fileName + 
                               "' errata.");   
      setVersion(new String(buffer));
      // A zero version such as "000000" is rejected, because the padded string must sort above
      // "000000".
      if (getVersion().compareTo("000000") <= 0)
         throw new IOException("Errore nella determinazione della versione " +
                               "del file '" + _fileName + "'.");
      
      buffer = new byte[8];
      if (_is.read(buffer) != 8)
         throw new IOException("Lunghezza del file '" + _fileName + 
                               "' errata.");   
      if (!new String(buffer).equals("] [DATA="))
         throw new IOException("Formato del file '" + _fileName + 
                               "' non congruente. E' necessario ripetere " + 
                               "l'installazione del software.");

      try {
         buffer = new byte[10];
         if (_is.read(buffer) != 10)
            throw new IOException("Lunghezza del file '" + _fileName + 
                                  "' errata.");
         // The release date may not be earlier than the fixed minimum parsed here. Text that fmt
         // cannot parse is reported with the same message through the catch below.
         Date dataMinima = fmt.parse("01/12/2004");
         setVersionDate(new String(buffer));
         if (getVersionDate().before(dataMinima))
            throw new IOException("Errore nella determinazione della " + 
                                  "Data di Rilascio del file '" + 
                                  _fileName + "'.");
      } catch (ParseException e) {
         throw new IOException("Errore nella determinazione della " +
                               "Data di Rilascio del file '" + 
                               _fileName + "'.");
      }

      buffer = new byte[9];
      if (_is.read(buffer) != 9)
         throw new IOException("Lunghezza del file '" + _fileName + 
                               "' errata.");   
      if (!new String(buffer).equals("] [FIRMA="))
         throw new IOException("Formato del file '" + _fileName + 
                               "' non congruente. E' necessario ripetere " + 
                               "l'installazione del software.");

      buffer = new byte[8];
      if (_is.read(buffer) != 8)
         throw new IOException("Lunghezza del file '" + _fileName + 
                               "' errata.");   
      // The eight signature characters are read as a hex number; non-hex text makes parseLong
      // throw NumberFormatException.
      setHashCode(Long.parseLong(new String(buffer), 16));

      buffer = new byte[1];
      if (_is.read(buffer) != 1)
         throw new IOException("Lunghezza del file '" + _fileName + 
                              "' errata.");   
      if (!new String(buffer).equals("]"))
         throw new IOException("Formato del file '" + _fileName + 
                              "' non congruente. E' necessario ripetere " + 
                              "l'installazione del software.");

      // The header line may end in "\r\n" or in "\n" alone; either way the stream is left at the
      // first data line.
      buffer = new byte[1];
      if (_is.read(buffer) != 1)
         throw new IOException("Lunghezza del file '" + _fileName + 
                              "' errata.");   
      if (new String(buffer).equals("\r")) {
         buffer = new byte[1];
         if (_is.read(buffer) != 1)
            throw new IOException("Lunghezza del file '" + _fileName + 
                                  "' errata.");   
         if (!new String(buffer).equals("\n"))
             throw new IOException("Formato del file '" + _fileName + 
                                   "' non congruente. E' necessario ripetere " + 
                                   "l'installazione del software.");
      } else {
         if (!new String(buffer).equals("\n"))
             throw new IOException("Formato del file '" + _fileName + 
                                   "' non congruente. E' necessario ripetere " + 
                                   "l'installazione del software.");
      }
      // The mark records the position just past the header, so a later reset returns to the first
      // data line rather than to the header. The immediate reset leaves the position unchanged.
      _is.mark(999999999);  // non ripetere piu' la lettura di questa intestazione
      _is.reset();
      
      _autenticato = true;
   }

   /**
    * Errors on close are ignored. _is becomes null, so getLine throws until open is called again.
    */
   protected void close() {
      try {
         if (_is != null)
            _is.close();
      } catch (Exception e) {}
      _is = null;
   }

   /**
    * Returns the index of the first combo item whose hidden object, as trimmed text, equals the
    * trimmed code. A null code is matched as "", and a null combo or a null list gives -1.
    */
   public static int findIndex(ComboBoxDoc cmb, String codice) {
      if (cmb == null)
         return -1;
      String cod = codice == null ? "" : codice.trim();
      Vector<Item> v = cmb.getElencoCombo();
      if (v != null) {
         Item x = null;
         for (int j = 0; j < v.size(); j++) {
            x = v.elementAt(j);
            if (x.getItemHide().toString().trim().equals(cod))
               return j;
         }
      }
      return -1;
   }


  /**
   * Apre la risorsa tramite il class loader del thread corrente.
   * I caratteri '\' del percorso vengono sostituiti con '/'.
   *
   * @param relativeFullPathName percorso relativo della risorsa
   * @return lo stream della risorsa o null se non trovata
   */
  private static InputStream getResourceAsStream(final String relativeFullPathName) {
    String relativePathName = relativeFullPathName == null ? "" : relativeFullPathName;
    // Class-loader resource names use '/', so "Resources\x.cfg" becomes "Resources/x.cfg".
    if (relativePathName.indexOf("\\") > -1) {
        relativePathName = relativePathName.replace('\\', '/');
    }
    return Thread.currentThread().getContextClassLoader().getResourceAsStream(relativePathName);
  }
}
