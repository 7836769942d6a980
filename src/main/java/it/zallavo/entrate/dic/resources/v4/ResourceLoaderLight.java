package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

/**
 * ResourceLoaderLight: loader delle risorse più leggero rispetto a ResourceLoader in quanto usa, come contenitore interno, un HashSet.
 * 
 * Permette il caricamento di file contenenti record che non rappresentano una coppia chiave/valore.
 * I dati vengono restituiti come HashSet di Stringhe
 * 
 * I file delle risorse hanno come prima riga un commento con il codice di controllo; sono file testuali.
 *
 */
public abstract class ResourceLoaderLight implements Serializable {
	private static final long serialVersionUID = 2668943476743445832L;

	/**
	 * Estensione dei file di risorsa
	 */
	public static final String RES_EXT = ".res";

	/**
	 * number of checks in resource
	 */
	protected int numControlliRes = 0;

	/**
	 * Value set
	 */
	protected HashSet<String> resourceData;

	/**
	 * Costruttore: l'oggetto viene costruito con la struttura dati fornita dalla sottoclasse.
	 */
	protected ResourceLoaderLight(final HashSet<String> res) {
		this.resourceData = res;
	}

	/**
	 * Restituisce l'iteratore sugli elementi contenuti nella struttura dati.
	 * 
	 * @return l'iteratore sugli elementi.
	 *
	 */
	public Iterator<String> elements() {
		return resourceData.iterator();
	}

	/**
	 * return true if the value is contained in the resource set.
	 *
	 * @param chiave
	 *            the value to test.
	 * @return true if exists, false when not.
	 *
	 */
	public boolean existValue(final String chiave) {
		return resourceData.contains(chiave);
	}

	/**
	 * Metodo di caricamento
	 * 
	 * @param fileName
	 * @throws IOException
	 * @throws RuntimeException
	 */
	public synchronized void load(final String fileName) throws IOException, RuntimeException {
		boolean firstLine = false;
		numControlliRes = 0;
		int i = 0;
		CheckedBufferedReader ckReader;

		// The stream is read once into a byte array only to detect the encoding; the reader below
		// reopens the resource, so the file is read twice.
		final InputStream fileStream = ResourceLoaderLight.class.getResourceAsStream(fileName);
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();

		final InputStream resStream = ResourceLoaderLight.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		} else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}

		try {
			long resCode = 0;
			// The first line must be a comment carrying the numeric check code; otherwise a
			// RuntimeException is thrown before any data is stored.
			resCode = readResourceCheckCode(ckReader);

			String line;
			while ((line = ckReader.readLine()) != null) {
				if (!ckReader.isCommentLine(line)) {
					if (!firstLine)
						firstLine = true;

					/*
					 * risorsa caricata da riga
					 */
					if (resourceData.contains(line)) {
						LiquidazioneLogger.debug("Campo duplicato: " + line);
					} else {
						// For key=value lines only the key is stored; a line whose first character
						// is '=' (posUguale 0) is stored whole.
						int posUguale = line.indexOf('=');
						if (posUguale > 0) {
							resourceData.add(line.substring(0, posUguale));
						} else {
							resourceData.add(line);
						}
					}
					// i counts non-comment data lines, duplicates included, and is appended to the
					// error message to locate the failing line.
					++i;
				}
			}
		} catch (final RuntimeException e) {

			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + e, e);
			// The original exception is logged but not chained; the rethrown one carries only its
			// message and the line count.
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}

	/**
	 * legge il codice di controllo del file di risorsa
	 *
	 * @param ckReader
	 *            reader contenente il file di risorsa
	 * @return il codice di controllo
	 * @throws IOException
	 *             Errore di lettura
	 *
	 */
	private long readResourceCheckCode(final CheckedBufferedReader ckReader) throws IOException {
		String line;

		if (ckReader.isCommentLine(line = ckReader.readLine())) {

			// The code follows the first comment character, e.g. "#12345" gives 12345; a
			// non-numeric code throws NumberFormatException, a RuntimeException.
			return Long.parseLong(line.substring(1).trim());

		} else {

			throw new RuntimeException("marchio di controllo assente o errato");
		}
	}

	public int size() {
		return resourceData.size();
	}

}
