/*
 * Loads a classpath resource file into a set of strings, picking a UTF-8 or non-UTF-8 line reader
 * after inspecting the file's bytes. The first line must be a comment line carrying a numeric
 * check code. Each later non-comment line adds its key (the text before the first '=') or, if
 * there is no '=', the whole line. Loading is synchronized and adds to whatever the set already
 * holds, so several files can be merged into one instance.
 */
package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ResourceLoaderLight implements Serializable {
	private static final long serialVersionUID = 2668943476743445832L;

	public static final String RES_EXT = ".res";

	protected int numControlliRes = 0;

	/**
	 * Resource Data
	 */
	protected HashSet<String> resourceData;

	/**
	 * Inizializzazione
	 */
	protected ResourceLoaderLight(HashSet<String> resourceData) {
		// The caller's set is kept by reference, so entries from every later load accumulate in
		// it.
		this.resourceData = resourceData;
	}

	/**
	 * Torna i dati memorizzati.
	 *
	 * @return i dati memorizzati.
	 */
	public Iterator<String> elements() {
		return resourceData.iterator();
	}//elements

	/**
	 * Verifica la presenza della chiave richiesta.
	 *
	 * @param key
	 *            chiave da verificare.
	 * @return true se la chiave risulta presente.
	 */
	public boolean existValue(String key) {
		return resourceData.contains(key);
	}

	/**
	 * Leggo un nuovo file
	 *
	 * @param fileName
	 *            nome file da caricare
	 */
	public synchronized void load(String fileName) throws IOException, RuntimeException {
		String riga;
		boolean primaRiga = false;
		// Reset on each load; the shown code does not change it afterwards.
		numControlliRes = 0;
		int i = 0;

		// When the resource is missing, getResourceAsStream returns null and the next line throws
		// NullPointerException before the try block is entered.
		InputStream fileStream = ResourceLoaderLight.class.getResourceAsStream(fileName);
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();
		CheckedBufferedReader ckReader;
		// The first stream was read to its end just to sniff the encoding, so a fresh stream is
		// opened for the reader.
		InputStream resStream = ResourceLoaderLight.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf))
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		else
			ckReader = new CheckedBufferedReaderOld(resStream);

		try {
			// Inizializzazione

			long resCode = 0;
			resCode = readResourceCheckCode(ckReader);

			// Load
			while ((riga = ckReader.readLine()) != null) {
				if (!ckReader.isCommentLine(riga)) {
					if (!primaRiga) {
						primaRiga = true;
					}
					// The test uses the full line while the stored value may be only the key, so
					// "A=1" followed by "A=2" logs nothing and the second add leaves the set
					// unchanged.
					if (resourceData.contains(riga)) {
						LiquidazioneLogger.info("Campo duplicato: " + riga);
					} else {
						int posUguale = riga.indexOf('=');
						// Only a positive index counts: for "X=5" this stores "X", while a line
						// starting with '=' has index 0 and is stored whole.
						if (posUguale > 0) {
							resourceData.add(riga.substring(0, posUguale));
						} else {
							resourceData.add(riga);
						}
					}
					i++;
				}
			}
		} catch (RuntimeException e) {
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + e, e);
			// i is the count of non-comment lines processed before the failure. A bad check code
			// also ends up here, because NumberFormatException is a RuntimeException.
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " "
					+ i);
		} finally {
			resStream.close();
		}
		return;
	}

	private long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException {
		String riga;
		if (ckReader.isCommentLine(riga = ckReader.readLine())) {
			// The first character of the comment line is dropped before the rest is parsed as a
			// long.
			return Long.parseLong(riga.substring(1).trim());
		} else
			throw new RuntimeException("marchio di controllo assente o errato");

	}

	public int size() {
		return resourceData.size();
	}
}
