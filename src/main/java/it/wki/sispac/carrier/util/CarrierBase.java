package it.wki.sispac.carrier.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base delle classi che leggono risorse (query SQL) dal classpath.
 */
public abstract class CarrierBase {

	/**
	 * Legge una risorsa del classpath come testo UTF-8.
	 *
	 * @throws FileNotFoundException se la risorsa non esiste
	 */
	protected static String readResource(String name) throws IOException {
		// A missing resource gives FileNotFoundException, a subclass of IOException, so callers
		// can tell it from a read failure.
		try (InputStream in = CarrierBase.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new FileNotFoundException("Risorsa non trovata: " + name);
			}
			return FileUtils2.readString(in, "UTF-8");
		}
	}
}
