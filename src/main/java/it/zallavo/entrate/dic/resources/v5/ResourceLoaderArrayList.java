/*
 * Loads a resource file into a list of strings supplied by the caller. For each data line it keeps
 * the text before the first '=' when that '=' comes after position 0, and otherwise the whole
 * line. load reads the file twice: first in full so the bytes can choose a UTF-8 or legacy reader,
 * then again to parse after the check-code line. The filled list is read back through size, get,
 * elements and existValue.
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
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ResourceLoaderArrayList implements Serializable {
	
	private static final long serialVersionUID = 2668943476743445832L;
	public static final String RES_EXT = ".res";

	protected int numControlliRes = 0;

	protected ArrayList<String> resourceData;

	/**
	 * The list is kept by reference and load appends to it, so the caller sees every entry, and a
	 * second load adds the same lines again.
	 */
	protected ResourceLoaderArrayList(final ArrayList<String> resourceData) {
		this.resourceData = resourceData;
	}

	public Iterator<String> elements() {
		return resourceData.iterator();
	}

	/**
	 * ArrayList.contains scans the list in order, so this lookup gets slower as more keys are
	 * loaded.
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
		final InputStream is = ResourceLoaderArrayList.class.getResourceAsStream(fileName);
		byte bbuf[] = is.readAllBytes();
		is.close();

		final InputStream resStream = ResourceLoaderArrayList.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		} else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}

		try {
			long resCode = 0;

			resCode = readResourceCheckCode(ckReader);
			while ((line = ckReader.readLine()) != null) {
				// Here i counts every line read after the check code, comments included, unlike
				// ResourceLoaderLight where it counts data lines only.
				if (!ckReader.isCommentLine(line)) {

					if (!firstLine) {
						firstLine = true;
					}

					final int posUguale = line.indexOf('=');
					// For example, "AB001=5" stores "AB001", while "=5" has '=' at position 0 and
					// is stored whole.
					if (posUguale > 0) {
						// Only the part before '=' is stored; values are dropped and duplicates
						// are kept in file order.
						resourceData.add(line.substring(0, posUguale));
					} else {
						resourceData.add(line);
					}

				}

				i++;
			}

		} catch (final RuntimeException re) {
			// Only a RuntimeException is logged and wrapped, so an IOException from the reader
			// reaches the caller unchanged.
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + re, re);
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + re.getMessage() + " " + i);
		} finally {
			// The stream is closed whether parsing ends normally or with an exception.
			resStream.close();
		}
	}

	/**
	 * Same rule as ResourceLoader: the first line must be a comment with a numeric check code,
	 * otherwise loading fails.
	 */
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

	/**
	 * Positions run from 0 to size()-1, in the order the lines appear in the file.
	 */
	public String get(final int pos) {
		return resourceData.get(pos);
	}
}
