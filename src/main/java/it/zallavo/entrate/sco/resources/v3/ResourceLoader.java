package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * La classe ResourceLoader serve a caricare un file di risorse.<br>
 * Un file di risorse contiene la descrizione di un record  nel quale ogni
 * riga contiene la descrizione di un campo.<br>
 * Ogni riga puo' avere una delle seguenti forme:
 * <ul><li><code>n</code> dove n e' un numero intero positivo.
 *         In questo caso l'elemento ha il significato di un elemento privo di chiave
 *         su una struttura dati di tipo Vector.</li>
 *     <li><code>STRING=xxx</code> dove "STRING" ha il significato della chiave e xxx
 *         e' la lunghezza "n" dell'elemento. In questo caso l'elemento ha il significato
 *         di un elemento con chiave su una struttura dati di tipo Hashtable</li>
 * </ul>
 * Quando la struttura dati utilizzata e' di tipo Hashtable le chiavi devono
 * essere univoche.<br>
 * Il formato del file e' tipo "properties" di Java..
 *
 */
public abstract class ResourceLoader implements Serializable {
  private static final long serialVersionUID = 2668943476743445832L;
  public static final String RES_EXT = ".res";

  protected boolean isKeyRequired;
  protected int numControlliRes = 0;
  /**
   * Its type, fixed by the constructor, decides whether lines are stored by key or by position.
   */
  protected Object resourceData; // di tipo Vector o Hashtable

  /**
   * Questo costruttore specifica il tipo di struttura dati per la
   * rappresentazione dei record.<br>
   * E' inutile tentare di creare un'oggetto di tipo <code>ResourceLoader</code>
   * perche' la classe e' astratta<br>
   * Il parametro passato sara' direttamente associato ai dati stessi per cui
   * non vengono effettuate operazioni di copia dei dati.<br><br>
   * Attenzione: il controllo della compatibilita' del parametro <code>resourceData</code>
   * NON e' stringente.
   *
   * @param resourceData
   *           oggetto per i dati: deve essere di tipo <code>Vector</code> o
   *           derivate o <code>Hashtable</code> o derivate
   */
  protected ResourceLoader(Object resourceData) {
    if (resourceData instanceof Hashtable) {
      isKeyRequired = true;
    }
    else if (resourceData instanceof Vector<?>) {
      isKeyRequired = false;
    }
    else {
      // A null argument throws NullPointerException before this message can be built.
      throw new IllegalArgumentException("Errore nel costruttore della classe '"+
        getClass().getName()+"': "+
        "il tipo '"+resourceData.getClass().getName()+"' non è un argomento valido");
    }
    this.resourceData = resourceData;
  }

  /**
   * Metodo per la creazione dell'elemento a partire dal valore letto dal file
   * risorsa.<br>
   * Tipicamente viene configurato nelle sottoclassi come ritorno di una stringa
   * o creazione di un oggetto o di settaggi particolari.<br>
   *
   * @param value
   *             come letto dal file
   * @return l'oggetto da inserire nei dati
   */
  abstract protected Object createValue(String value);

  /**
   * Restituisce un <code>Enumeration</code> dei dati caricati.
   */
  public Enumeration<?> elements() {
    return isKeyRequired? ((Hashtable<?, ?>)resourceData).elements() :
      ((Vector<?>) resourceData).elements();
  }

  /**
   * Restituisce il dato caricato.<br>
   * Il metodo e' protetto perche' da accesso diretto ai dati.<br>
   * E' utile, quindi, rendere un metodo pubblico nelle sottoclassi per incapsulare
   * la chiamata uscendo con il dato opportunamente trattato.
   *
   * @param key
   *          questo parametro ha significato solo nel caso la struttura dati sia
   *          di tipo <code>Hashtable</code>
   * @return il dato richiesto.<br>
   *         Se la struttura dati e' di tipo Hashtable e non esiste la chiave
   *         oppure la struttura dati e' di tipo Vector viene restituito "null"
   */
  protected Object getValue(String key) {
    // Vector-backed data always gives null here.
    return isKeyRequired? ((Hashtable<?, ?>) resourceData).get(key): null;
  }

  /**
   * L'oggetto viene letto in modo posizionale.<br>
   * Serve, quindi, a leggere l'oggetto nella seguente maniera:
   * <br>{@code gettore((ElemType)getValueAt(posizione));}
   *
   * @param dataIndex
   *          numero dell'elemento (a partire da zero) da ritornare.<br>
   *          Se la struttura dati e' di tipo Hashtable viene sempre restituito
   *          "null".
   * @return l'oggetto richiesto.
   *         Se la struttura dati e' di tipo Hashtable viene restituito "null".
   */
  protected Object getValueAt(int dataIndex) {
    // Hashtable-backed data always gives null here; a bad index throws
    // ArrayIndexOutOfBoundsException.
    return isKeyRequired? null : ((Vector<?>) resourceData).elementAt(dataIndex);
  }

  /**
   * Restituisce un oggetto di tipo <code>Enumeration</code> delle chiavi dei dati
   * caricati.
   *
   * @return <code>Enumeration</code> delle chiavi oppure "null" se e' una struttura
   *         dati di tipo Vector
   */
  public Enumeration<?> keys() {
    return isKeyRequired? ((Hashtable<?, ?>) resourceData).keys(): null;
  }

  /**
   * Restituisce, se disponibile, i dati in formato <code>Map</code>.<br>
   * Questo metodo ritorna quindi un oggetto di tipo Map solo nel caso sia
   * stato usato un <code>Hashtable</code> di supporto; altrimenti restituisce
   * <code>null</code>.
   *
   * @return i dati od un oggetto <code>null</code>
   */
  public Map<?, ?> getMapData() {
    return isKeyRequired? (Map<?, ?>) resourceData: null;
  }

  /**
   * Carica i dati relativi al file di risorse.
   *
   * @param fileName
   *           il nome del file di risorse
   * @throws IOException
   *           in caso di errore durante la lettura del file
   * @throws RuntimeException
   *           in caso di errore del formato del file
   */
  public synchronized void load(String fileName) throws IOException, RuntimeException {
    boolean firstLine = false;
    numControlliRes = 0;
    String line;
    CheckedBufferedReader ckReader;
    int i = 0;

    // The file is opened twice: once to choose the encoding and once to read it.
    InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);

    if(fileStream == null) {
    	// The missing file is only logged; the read below then throws NullPointerException.
    	LiquidazioneLogger.info("******** ERRORE: " +fileName+": non trovato!!  ********");    	
    }
    
    // il contenuto serve solo a scegliere la codifica del lettore
    byte[] bbuf = fileStream.readAllBytes();
    fileStream.close();
    
    InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
    if(Util.isUTF8(bbuf)) {
    	ckReader = new CheckedBufferedReaderUTF8(resStream);
    }
    else {
    	ckReader = new CheckedBufferedReaderOld(resStream);
    }
    
    try {
      long resCode = 0;
      // The first line must be a comment holding a numeric check code; otherwise a
      // RuntimeException is raised.
      resCode = readResourceCheckCode(ckReader);
      while ((line = ckReader.readLine()) != null) {
        if (!ckReader.isCommentLine(line)) {
          if (!firstLine) {
            // The number of '*' before the '=' on the first data line plus one, for example
            // "A=1*2*3" gives 3.
            numControlliRes = Util.contaCaratteri(line, '*', line.indexOf("="))+1;
            firstLine = true;
          }
          loadData(line);
          // Counts data lines so the error message can report how many were read before the
          // failure.
          i++;
        }
      }
    }
    catch (RuntimeException e) {
    	LiquidazioneLogger.error("******** ERRORE: "+fileName+" ********"+e, e);
      // An IOException is not wrapped and passes through unchanged.
      throw new RuntimeException("Errore nella struttura del file "+fileName+
        ":\n"+e.getMessage()+" "+i);
    }
    finally {
      resStream.close();
    }
  }

  /**
   * Metodo protected di supporto a quello <code>load(String)</code>.<br>
   * Serve a leggere l'elemento dal file.<br>
   *
   * @param line
   *          linea dal file di risorse
   */
  protected void loadData(String line) {
    int pos;

    // A line whose '=' is at position 0 is treated as unkeyed and goes to the Vector branch.
    if ((pos = line.indexOf('=')) > 0) {
      if (((Hashtable<String, Object>) resourceData).put(line.substring(0, pos).trim(),
          createValue(line.substring(pos+1).trim())) != null) {
        LiquidazioneLogger.info("Campo duplicato: "+line.substring(0, pos).trim());
      }
    }
    else {
      ((Vector<Object>) resourceData).addElement(createValue(line.trim()));
    }
  }

  /**
   * Legge il codice di controllo dalla prima riga (di commento) del file.<br>
   */
  private long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException {
    String line;
    if (ckReader.isCommentLine(line = ckReader.readLine())) {
      // The character after the comment marker is skipped; a non-numeric code throws
      // NumberFormatException.
      return Long.parseLong(line.substring(1).trim());
    }
    else {
      throw new RuntimeException("marchio di controllo assente o errato");
    }
  }

  /**
   * Fornisce il numero di elementi correnti.
   *
   * @return il numero di elementi
   */
  public int size() {
    return isKeyRequired? ((Hashtable<?, ?>) resourceData).size() : ((Vector<?>)resourceData).size();
  }
  
  
 /**
  * Legge il file di risorse ritornando un Vector. 
  * @param fileName
  * @throws IOException
  * @throws RuntimeException
  */
  
  @Deprecated
  public synchronized Vector<Integer> getRecDim(String fileName) throws IOException, RuntimeException {
    Vector<Integer> v = new Vector<Integer>();
    boolean firstLine = false;
    numControlliRes = 0;
    String line;
    CheckedBufferedReader ckReader;
    int i = 0;

    InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
    
  
    byte[] bbuf = fileStream.readAllBytes();
    fileStream.close();
    
    long resCode = 0;
    
    InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
    if(Util.isUTF8(bbuf)) {
    	ckReader = new CheckedBufferedReaderUTF8(resStream);
    }
    else {
    	ckReader = new CheckedBufferedReaderOld(resStream);
    }
    
    try {
    	
      resCode = readResourceCheckCode(ckReader);
      
      while ((line = ckReader.readLine()) != null) {
        if (!ckReader.isCommentLine(line)) {
          if (!firstLine) {
            numControlliRes = Util.contaCaratteri(line, '*', line.indexOf("="))+1;
            firstLine = true;
          }
         // Every data line must be an integer, or NumberFormatException ends the load.
         v.add(new Integer(line));
          i++;
        }
      }
      
      String osName = System.getProperty( "os.name" );
      // The check code is verified only when the system is not Linux, and the mismatch is
      // tolerated when the "eclipse" property is set.
      if (!osName.startsWith("Linux")) {
        if (resCode != ckReader.getCheckValue()) {
          LiquidazioneLogger.info("Codice sul file:" + fileName + "->"+ resCode +
            " - Codice calcolato->"+ckReader.getCheckValue());
          String debug = System.getProperty("eclipse");
          if (debug == null) {
            throw new RuntimeException("caratteri di controllo errati");
          }
        }
      }
    }
    catch (RuntimeException e) {
      throw new RuntimeException("Errore nella struttura del file "+fileName+
        ":\n"+e.getMessage()+" "+i);
    }
    finally {
      resStream.close();
    }
    return(v);
  }
}
