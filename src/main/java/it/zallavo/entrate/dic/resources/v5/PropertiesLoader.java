/*
 * Loads fileName plus ".properties" from the classpath relative to this class; any failure,
 * including a missing resource, is logged and an empty or partly filled Properties is returned.
 */
package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.InputStream;
import java.util.Properties;

/**
 * Classe di caricamento di un file Properties.
 *
 */
public class PropertiesLoader {

	public synchronized Properties loadPropertiers(final String fileName) {
		Properties properties = new Properties();
		InputStream is = null;
		try {
			is = getClass().getResourceAsStream(fileName + ".properties");
			properties.load(is);
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel caricamento del file properties " + fileName, e);
		}
		return properties;
	}

}
