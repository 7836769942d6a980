package it.wki.sispac.carrier.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base comune dei comandi e delle utilita' del Carrier.
 */
public abstract class AbstractCarrierUtil {

	protected AbstractCarrierUtil() {
		super();
	}

	/**
	 * Testo di uno script SQL fornito con il Carrier (risorsa del classpath, es.
	 * {@code data/sqlite/aj-create-table.sql}).
	 */
	protected String readSqlFile(String resource) throws IOException {
		// Resolved by the class loader, so the name is classpath-relative, without a leading
		// slash.
		try (InputStream in = AbstractCarrierUtil.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("Script SQL non trovato: " + resource);
			}
			// Trimmed, so trailing newlines and surrounding blanks in the script are dropped.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}
}
