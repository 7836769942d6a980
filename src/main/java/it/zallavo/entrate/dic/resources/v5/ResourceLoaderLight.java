/*
 * Loads a resource file into a set of strings supplied by the caller. For each data line it keeps
 * the text before the first '=' when that '=' comes after position 0, and otherwise the whole
 * line. load reads the file twice: first in full so the bytes can pick UTF-8 or legacy decoding,
 * then again to parse after the check-code line. existValue then answers membership, and size
 * counts distinct keys because the set drops repeats.
 */
package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ResourceLoaderLight implements Serializable {
	
	private static final long serialVersionUID = 2668943476743445832L;
	public static final String RES_EXT = ".res";

	protected int numControlliRes = 0;
	
	protected HashSet<String> resourceData;

	/**
	 * The set is kept by reference; load adds into it, so entries already present stay.
	 */
	protected ResourceLoaderLight(final HashSet<String> resourceData) {
		this.resourceData = resourceData;
	}

	public Iterator<String> elements() {
		return resourceData.iterator();
	}

	/**
	 * Lookup needs the exact stored key, without the "=value" part and with the same spacing,
	 * since keys are not trimmed.
	 */
	public boolean existValue(final String id) {
		return resourceData.contains(id);
	}

	public synchronized void load(final String fileName) throws IOException, RuntimeException {
		boolean firstLine = false;
		numControlliRes = 0;
		String line;
		int i = 0;
		CheckedBufferedReader ckReader;
		// This stream is read only to sniff the encoding; the second stream starts again at byte
		// zero for the reader.
		final InputStream is = ResourceLoaderLight.class.getResourceAsStream(fileName);
		byte bbuf[] = is.readAllBytes();
		is.close();

		final InputStream resStream = ResourceLoaderLight.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		} else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}

		try {
			long resCode = 0;

			resCode = readResourceCheckCode(ckReader);
			while ((line = ckReader.readLine()) != null) {
				if (!ckReader.isCommentLine(line)) {

					if (!firstLine) {
						firstLine = true;
					}

					// The duplicate test compares the whole line, while the stored entry is only
					// the key before '='; two lines with the same key and different values are
					// both passed to add, where the set collapses them.
					if (resourceData.contains(line)) {
						LiquidazioneLogger.debug("Campo duplicato: " + line);
					} else {
						final int posUguale = line.indexOf('=');
						// For example, "AB001=5" stores "AB001", while "=5" is stored whole.
						if (posUguale > 0) {
							resourceData.add(line.substring(0, posUguale));
						} else {
							resourceData.add(line);
						}
					}

					// Counts data lines only, so the error message reports data lines processed,
					// not file lines.
					i++;
				}
			}

		} catch (final RuntimeException re) {
			// Only a RuntimeException is logged and wrapped, so an IOException from the reader
			// reaches the caller unchanged.
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + re, re);
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + re.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}

	private long readResourceCheckCode(final CheckedBufferedReader st) throws IOException {
		String line;
		if (st.isCommentLine(line = st.readLine())) {
			// A non-numeric code throws NumberFormatException, which load wraps with a count of 0.
			return Long.parseLong(line.substring(1).trim());
		}
		throw new RuntimeException("marchio di controllo assente o errato");
	}

	public int size() {
		return resourceData.size();
	}
}
