/*
 * Lazily builds one shared set of key/value settings read from a properties file, whose path comes
 * from setFileName or else the CRYPTO_PROPS_FILENAME environment variable. Call setFileName before
 * the first getInstance, because later loads never happen.
 */
package it.zallavo.entrate.crypto;

import java.io.FileInputStream;
import java.util.Properties;

public class CryptoConfig {


	/**
	 * Names the environment variable to read, not the file itself.
	 */
	public static final String CRYPTO_PROPS_FILENAME = "CRYPTO_PROPS_FILENAME";

	public static final String SIGNATURE_ALGO = "SIGNATURE_ALGO";
	public static final String RSA_KEY_SIZE = "RSA_KEY_SIZE";

	private static CryptoConfig instance = null;	
	private Properties props = null;
	private static String propFileName = null;
	
	private CryptoConfig() {
		
	}
	public static CryptoConfig getInstance() throws CryptoException {
		if (instance==null) {
			instance = new CryptoConfig();
			instance.load();
		}
		return instance;
	}
	
	private void load() throws CryptoException {
		props = new Properties();
		String envPropsName = System.getenv(CRYPTO_PROPS_FILENAME);
		// A path given through setFileName wins over the environment variable.
		String fileName = propFileName != null ? propFileName : envPropsName;
		if (fileName != null) {
			try (FileInputStream in = new FileInputStream(fileName)){
				props.load(in);
			} catch (Exception e) {
				e.printStackTrace();
				throw new CryptoException(e); 
			}
		} else {
			throw new CryptoException("Errore nel caricamento dei parametri, non \u00e8 stato specificato nessun nome file");
		}
	}
	
	public static void setFileName(String fileName) {
		CryptoConfig.propFileName = fileName;
	}
	
	public String getStringValue(String key, String defaultValue) {
		String value = this.props.getProperty(key);	
		return value != null ? value: defaultValue;
	}
	
	public Integer getIntValue(String key, Integer defaultValue) {
		String value = this.props.getProperty(key);	
		// A stored "2048" yields 2048, while non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		return value != null ? Integer.valueOf(value): defaultValue;
	}	
	
}
