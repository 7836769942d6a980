package it.zallavo.entrate.bdf.resources;

import it.zallavo.entrate.bdf.common.CheckedBufferedReader;
import it.zallavo.entrate.bdf.common.CheckedBufferedReaderOld;
import it.zallavo.entrate.bdf.common.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.bdf.common.Util;
import it.zallavo.entrate.bdf.logging.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Abstract class for import in cache of resources.Metodi per il caricamento di risorse di valori in una tabella.
 */
public abstract class ResourceLoader implements Serializable {

	private static final long serialVersionUID = 2668943476743445832L;

	public static final String RES_EXT = ".res";

	// controlla se gli elementi della struttura dati di caching richiedono una
	// chiave
	protected boolean isKeyRequired;

	// struttura per memorizzare i dati gestiti dalla classe
	protected Object resourceData;

	// tiene traccia del numero controlli nelle righe dei file delle risorse
	// (esempio *JJ*)
	// valorizzato in fase di read del file
	protected int numControlliRes = 0;

	/**
	 * Costruttore protetto... viene utilizzato per il polimorfismo.
	 *
	 * @param resourceData
	 *            Se Vector, la struttura dati viene interpretata come vettore di dati, come tabella altrimenti.
	 */
	protected ResourceLoader(Object resourceData) {
		// Hashtable means keyed "key=value" lines; Vector means plain lines kept in order.
		if (resourceData instanceof Hashtable)
			isKeyRequired = true;
		else if (resourceData instanceof Vector)
			isKeyRequired = false;
		else {
			// Any other type is rejected; a null argument fails here with NullPointerException.
			throw new IllegalArgumentException("Errore nel costruttore della classe '" + getClass().getName() + "': il tipo '"
					+ resourceData.getClass().getName() + "' non è un argomento valido");
		}
		this.resourceData = resourceData;
	}

	/**
	 * @return Tutti gli elementi memorizzati nella risorsa.
	 */
	public Enumeration<?> elements() {
		// With a Vector, keys, getValue and getMapData return null and getValueAt works; with a
		// Hashtable it is the other way round.
		return isKeyRequired ? ((Hashtable) resourceData).elements() : ((Vector)
				resourceData).elements();
	}

	/**
	 * @param key
	 *            identifica la risorsa da estrarre.
	 * @return Il valore dell'elemento identificato da 'key'.
	 */
	protected Object getValue(String key) {
		return isKeyRequired ? ((Hashtable) resourceData).get(key) : null;
	}

	/**
	 * @param dataIndex
	 *            Indica la riga da cui ritornare l'elemento.
	 * @return l'elemento rintracciato nella riga indicata come parametro.
	 */
	protected Object getValueAt(int dataIndex) {
		return isKeyRequired ? null : ((Vector) resourceData).elementAt(dataIndex);
	}

	/**
	 * @return La lista delle chiavi.
	 */
	public Enumeration<?> keys() {
		return isKeyRequired ? ((Hashtable) resourceData).keys() : null;
	}

	
	/**
	 * @return La mappa interna utilizzata per le risorse che necessitano di una chiave.
	 */
	public Map<?,?> getMapData() {
		return isKeyRequired ? (Map<?,?>) resourceData : null;
	}
	
	
	/**
	 * Carica nella tabella interna il file di risorse.
	 *
	 * @param fileName
	 *            Nome del file (classpath).
	 *
	 * @throws IOException
	 *             In caso di errori di carimento, di dati inseriti erroneamente.
	 */
	public synchronized void load(String fileName) throws IOException, RuntimeException {
		 	
		boolean firstLine = false;
		// inizialliza a zero tutte le volte che si richiama il metodo, in
		// quanto altrimenti addiziona al numero controlli, chiamate precendenti
		numControlliRes = 0;
		int i = 0;

		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (fileStream == null) {
			LiquidazioneLogger.info("******** ERRORE: " + fileName + ": non trovato!!  ********");
	    }
		// The whole stream is read once only to detect the encoding; the reader opens a fresh
		// stream on the same resource.
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();
		String line;
		CheckedBufferedReader ckReader = null;
		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		if(Util.isUTF8(bbuf)) 
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		else
			ckReader = new CheckedBufferedReaderOld(resStream);
		
		try {
			long resCode = 0;
			// The first line must be a comment holding the numeric check code, or loading stops
			// with RuntimeException.
			resCode = readResourceCheckCode(ckReader);

			while( (line=ckReader.readLine()) != null) {

				if (ckReader.isCommentLine(line))
					continue;

				if (!firstLine) {
					// controllo il numero di * nel fil JJ. Questa è una prova
					numControlliRes  = Util.contaCaratteri(line, '*', line.indexOf("=")) + 1;
					firstLine = true;
				}
 				loadData(line);
				i = i + 1;
			}
		} catch (RuntimeException e) {
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + e, e);
			// Runtime errors are rethrown with the count of data lines already loaded.
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage()
					+ " " + i);
		} finally {
			resStream.close();
		}
	}

	/**
	 * Carica nella struttura dati il singolo elemento.
	 *
	 * @param line
	 *            Rappresenta la singola linea da caricare.
	 */
	protected void loadData(String line) {

		int pos = line.indexOf('=');

		// A line with '=' after position 0 goes into the Hashtable; a line without '=' goes into
		// the Vector, so the file format must suit the resource type.
		if (pos > 0) {
			// On a duplicate key the later value replaces the earlier one and the key is logged.
			if (((Hashtable) resourceData).put(line.substring(0, pos).trim(), createValue(line.substring(pos + 1).trim())) != null)
				LiquidazioneLogger.info ("Campo duplicato: " + line.substring(0, pos).trim());
		}
		else
			((Vector) resourceData).addElement(createValue(line.trim()));
	}

	/**
	 * @param line
	 *            Riga da caricare.
	 * @return Valore stringa della riga.
	 */
	protected abstract Object createValue(String line);

	/**
	 * Gestisce l'acquisizione del codice di controllo.
	 *
	 * @param ckReader
	 * @return Valore univoco calcolto sul file.
	 * @throws IOException
	 */
	private long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException {
		String line;

		if (ckReader.isCommentLine(line = ckReader.readLine()))
			return Long.parseLong(line.substring(1).trim());
		else
			throw new RuntimeException("marchio di controllo assente o errato");
	}

	/**
	 * @return The pairs amount.
	 */
	public int size() {
		return isKeyRequired ? ((Hashtable) resourceData).size() : ((Vector) resourceData)
				.size();
	}


	/**
	 * Ritorna Numero dell'ultimo reccord del file telem oppure dell'ultimo blocco
	 *
	 * @param fileName
	 *            Nome del file (classpath).
	 *
	 * @throws IOException
	 *             In caso di errori di carimento, di dati inseriti erroneamente.
	 */
	@Deprecated
	public synchronized Vector<Integer> getRecDim(String fileName) throws IOException, RuntimeException {

		Vector<Integer> v = new Vector<Integer>();
		boolean firstLine = false;
		numControlliRes = 0;
		int i = 0;

		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName ) ;
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();
		CheckedBufferedReader ckReader;
    	long resCode = 0;

		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		if(Util.isUTF8(bbuf)) 
			ckReader = new CheckedBufferedReaderUTF8( resStream );
		else  
			ckReader = new CheckedBufferedReaderOld( resStream );

		try {
			String line;
		    
		    resCode = readResourceCheckCode(ckReader);

			while( (line=ckReader.readLine()) != null) {

				if (ckReader.isCommentLine(line))
					continue;

				if (!firstLine) {
					// controllo il nuero di * nel file JJ. Questa è una prova
					numControlliRes  = Util.contaCaratteri(line, '*', line.indexOf("=")) + 1;
					firstLine = true;
				}
				// Each data line must be a whole integer, otherwise NumberFormatException ends the
				// read.
				v.add(new Integer(line));
				i = i + 1;
			}

			// il controllo dei caratteri non viene eseguito su Linux
			if (!System.getProperty("os.name").startsWith("Linux") && (resCode != ckReader.getCheckValue())) {
				LiquidazioneLogger.info("Codice sul file:" + fileName + "->" + resCode + " - Codice calcolato->"
						+ ckReader.getCheckValue());

				// se il programma gira da eclipse non controlla i caratteri di controllo
				String debug = System.getProperty("eclipse");
				if (debug == null)
					throw new RuntimeException("caratteri di controllo errati");
			}

			return v;
		} catch (RuntimeException e) {
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage()
					+ " " + i);

		} finally {
			resStream.close();
		}
	}
}
