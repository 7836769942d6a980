package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Classe astratta di caricamento risorse.
 */
public abstract class ResourceLoader implements Serializable {
	
	private static final long serialVersionUID = 2668943476743445832L;
	/**
	 * EXT
	 */
	public static final String RES_EXT = ".res";
	
	/**
	 * Mappa di risorse in cache.
	 */
	private static final ConcurrentHashMap<String, Future<CachedResource>> RESOURCE_CACHE = new ConcurrentHashMap<String, Future<CachedResource>>();
	/**
	 * Indica se i dati sono indicizzati per chiave (Hashtable) o per posizione (Vector).
	 */
	protected boolean isKeyRequired;

	/**
	 * Risorsa in cache.
	 */
	private static class CachedResource {
		/**
		 * Righe risorsa.
		 */
		private final List<String> lines;
		/**
		 * Numero di controlli della risorsa, calcolato dalla prima riga.
		 */
		private final int numControlliRes;

		/**
		 * Costruttore.
		 * 
		 * @param value Righe risorsa.
		 * @param nCtrlRes Numero di controlli della risorsa.
		 */
		private CachedResource(final List<String> value, final int nCtrlRes) {
			this.lines = value;
			this.numControlliRes = nCtrlRes;
		}
	}

	/**
	 * Numero di controlli della risorsa, calcolato dalla prima riga.
	 */
	protected int numControlliRes = 0;

	/**
	 * Dati risorsa.
	 */
	protected Object resourceData;

	/**
	 * Costruttore.
	 * 
	 * @param resourceData Dati risorsa.
	 */
	protected ResourceLoader(final Object resourceData) {

		// Only Hashtable (keyed) and Vector (positional) backings are accepted; anything else
		// fails fast, and a null argument ends in a NullPointerException while building the
		// message.
		if (resourceData instanceof Hashtable) {
			isKeyRequired = true;
		} else if (resourceData instanceof Vector) {
			isKeyRequired = false;
		} else {
			throw new IllegalArgumentException("Errore nel costruttore della classe '" + getClass().getName() + "': il tipo '"
					+ resourceData.getClass().getName() + "' non è un argomento valido");
		}

		this.resourceData = resourceData;

	}

	/**
	 * Da implementare che ritorna il valore.
	 * 
	 * @param value Valore.
	 * @return Object rappresentante il valore.
	 */
	protected abstract Object createValue(final String value);

	/**
	 * Ritorna l'enumeration degli elementi cercati.
	 * 
	 * @return Enumeration elementi.
	 */
	public Enumeration<?> elements() {
		return isKeyRequired ? ((Hashtable) resourceData).elements() : ((Vector) resourceData).elements();
	}

	/**
	 * Recupera il valore.
	 * 
	 * @param key Chiave ricerca.
	 * @return Ritorna il valore dell'elemento cercato.
	 */
	protected Object getValue(final String key) {
		return isKeyRequired ? ((Hashtable) resourceData).get(key) : null;
	}

	/**
	 * Ritorna il valore di ogni lista specificato dall'indice.
	 * 
	 * @param dataIndex Indice.
	 * @return Ritorna il valore dell'indice specificato.
	 */
	protected Object getValueAt(final int dataIndex) {
		return isKeyRequired ? null : ((Vector) resourceData).elementAt(dataIndex);
	}

	/**
	 * Ritorna le chiavi.
	 * 
	 * @return Chiavi.
	 */
	public Enumeration<?> keys() {
		return isKeyRequired ? ((Hashtable) resourceData).keys() : null;
	}

	/**
	 * Ritorna la mappa.
	 * 
	 * @return Mappa.
	 */
	public Map<?, ?> getMapData() {
		return isKeyRequired ? (Map) resourceData : null;
	}

	/**
	 * Carica le risorse per nome files.
	 * 
	 * @param fileName Nome file
	 * @throws IOException In caso di errori di I/O.
	 * @throws RuntimeException Problemi controllo file check.
	 */
	public synchronized void load(final String fileName) throws IOException, RuntimeException {
		// The cached lines are shared and unmodifiable; each instance replays them into its own
		// resourceData, so calling load twice on one instance adds the entries twice.
		final CachedResource cachedResource = getCachedResource(fileName);
		numControlliRes = cachedResource.numControlliRes;
		int i = 0;

		try {

			for (final String line : cachedResource.lines) {
				loadData(line);
				i++;
			}

		} catch (final RuntimeException e) {
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + e, e);
			// The trailing number is how many lines were loaded before the failure, counted after
			// the check-code line and comments.
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i);
		}
	}

	/**
	 * Forza il caricamento delle risorse per nome files.
	 * 
	 * @param fileName Nome file
	 * @throws IOException In caso di errori di I/O.
	 */
	public static void preload(final String fileName) throws IOException {
		getCachedResource(fileName);
	}

	/**
	 * @param fileName Nome file
	 * @return La risorsa dalla cache.
	 */
	private static CachedResource getCachedResource(final String fileName) throws IOException {
		// Memoizing cache: the first caller for a file name installs a FutureTask and runs it on
		// its own thread, later callers block on the same Future, so each file is read at most
		// once per successful load.
		Future<CachedResource> f = RESOURCE_CACHE.get(fileName);

		if (f == null) {
			final Callable<CachedResource> callable = new Callable<CachedResource>() {
				public CachedResource call() throws Exception {
					return ResourceLoader.readResource(fileName);
				}
			};

			final FutureTask<CachedResource> ft = new FutureTask<CachedResource>(callable);
			// putIfAbsent decides the race: if another thread got in first, its Future is used and
			// this task is discarded without running.
			f = RESOURCE_CACHE.putIfAbsent(fileName, ft);

			if (f == null) {
				f = ft;
				ft.run();
			}
		}

		try {
			return f.get();
		} catch (final InterruptedException e) {
			// Restores the interrupt flag before converting to IOException, so callers up the
			// stack can still see the interruption.
			Thread.currentThread().interrupt();
			throw new IOException("Caricamento risorsa interrotto: " + fileName, e);
		} catch (final ExecutionException e) {
			// A failed load is evicted only if the entry is still this Future, so a later call can
			// retry instead of rethrowing the cached failure forever.
			RESOURCE_CACHE.remove(fileName, f);

			final Throwable cause = e.getCause();
			if (cause instanceof IOException) {
				throw (IOException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}

			throw new RuntimeException("Errore nel caricamento della risorsa " + fileName, cause);
		}
	}

	/**
	 * @param fileName Name file
	 * @return  Lettura risorsa
	 */
	private static CachedResource readResource(final String fileName) throws IOException {
		CheckedBufferedReader ckReader = null;
		InputStream readerStream = null;
		final InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (fileStream == null) {
			LiquidazioneLogger.info("******** ERRORE: " + fileName + ": non trovato!!  ********");
			throw new IOException(fileName + " non trovato tra le risorse");
		}
		// The whole resource is read; the buffer only feeds the UTF-8 sniffing, and
		// the stream is then reopened so the reader starts from byte zero.
		byte bbuf[];

		try {
			bbuf = fileStream.readAllBytes();
		} finally {
			fileStream.close();
		}

		readerStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (readerStream == null) {
			LiquidazioneLogger.info("******** ERRORE: " + fileName + ": non trovato!!  ********");
			throw new IOException(fileName + " non trovato tra le risorse");
		}

		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(readerStream);
		} else {
			ckReader = new CheckedBufferedReaderOld(readerStream);
		}
		
		try {
			boolean firstLine = false;
			int localNumControlliRes = 0;
			final List<String> lines = new ArrayList<String>();
			String line;
			
			// The first line must be a comment holding a numeric check code; it is parsed and
			// discarded here, and a missing or non-numeric code aborts the load.
			readResourceCheckCode(ckReader);

			while ((line = ckReader.readLine()) != null) {
				if (ckReader.isCommentLine(line)) {
					continue;
				}

				if (!firstLine) {
					// The count of '*' before the '=' plus one; for "AB**CD=x" that gives 3. With
					// no '=' the limit passed is -1.
					localNumControlliRes = Util.contaCaratteri(line, '*', line.indexOf("=")) + 1;
					firstLine = true;
				}

				lines.add(line);
			}

			// The first non-comment line sets the count; an empty file yields 0 controls and an
			// empty list.
			return new CachedResource(Collections.unmodifiableList(lines), localNumControlliRes);
		} finally {
			if (readerStream != null) {
				readerStream.close();
			}
		}
	}

	/**
	 * Carica i dati della riga letta.
	 * 
	 * @param line Riga.
	 */
	protected void loadData(final String line) {
		final int pos = line.indexOf('=');

		// A key needs at least one character before '=', so a line starting with '=' is treated as
		// positional and cast to Vector, failing on a keyed loader.
		if (pos > 0) {
			// Duplicate keys are kept last-wins; the earlier value is overwritten and only logged.
			if (((Hashtable) resourceData).put(line.substring(0, pos).trim(), createValue(line.substring(pos + 1).trim())) != null) {
				LiquidazioneLogger.debug("Campo duplicato: " + line.substring(0, pos).trim());
			}
		} else {
			((Vector) resourceData).addElement(createValue(line.trim()));
		}
	}

	/**
	 * Legge il codice di controllo dalla prima riga della risorsa.
	 * 
	 * @param ckReader Reader della risorsa.
	 * @return Codice di controllo letto.
	 * @throws IOException In caso di errori di I/O.
	 */
	private static long readResourceCheckCode(final CheckedBufferedReader ckReader) throws IOException {
		String line;

		if (ckReader.isCommentLine(line = ckReader.readLine())) {
			// Drops the first character of the comment line, the comment marker, before parsing
			// the number.
			return Long.parseLong(line.substring(1).trim());
		}

		throw new RuntimeException("marchio di controllo assente o errato");
	}

	/**
	 * @return Ritorna la dimensione elementi.
	 */
	public int size() {
		return isKeyRequired ? ((Hashtable) resourceData).size() : ((Vector) resourceData).size();
	}

	/**
	 * @deprecated
	 * @param fileName Nome file
	 * @return Get rec dim
	 * @throws IOException In caso di errori di I/O.
	 * @throws RuntimeException Problemi controllo file check.
	 */
	@Deprecated
	public synchronized Vector<Integer> getRecDim(final String fileName) throws IOException, RuntimeException {

		final Vector<Integer> v = new Vector<>();
		boolean firstLine = false;
		numControlliRes = 0;
		String line;
		int i = 0;
		CheckedBufferedReader ckReader;
		final InputStream is = ResourceLoader.class.getResourceAsStream(fileName);
		byte bbuf[] = is.readAllBytes();
		is.close();

		long resCode = 0;
		final InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		} else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}

		try {

			resCode = readResourceCheckCode(ckReader);

			while ((line = ckReader.readLine()) != null) {
				if (ckReader.isCommentLine(line)) {
					continue;
				}

				if (!firstLine) {
					numControlliRes = Util.contaCaratteri(line, '*', line.indexOf("=")) + 1;
					firstLine = true;
				}
				// Every data line must be a plain integer; a line with '=' fails here with
				// NumberFormatException.
				v.add(new Integer(line));
				i++;
			}

			// The check code is compared only off Linux, and a mismatch is tolerated when the
			// "eclipse" system property is set.
			if (!System.getProperty("os.name").startsWith("Linux") && (resCode != ckReader.getCheckValue())) {
				LiquidazioneLogger.info("Codice sul file:" + fileName + "->" + resCode + " - Codice calcolato->" + ckReader.getCheckValue());
				final String debug = System.getProperty("eclipse");
				if (debug == null) {
					throw new RuntimeException("caratteri di controllo errati");
				}
			}

		} catch (final RuntimeException re) {
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + re.getMessage() + " " + i);
		} finally {
			resStream.close();
		}

		return v;
	}

}
