/*
 * Loads the per-section mapping files from the classpath once and hands the same Properties
 * objects to every caller. The instance is created lazily by a nested holder class, which the JVM
 * initializes once, thread-safely, on the first getInstance call. Field initializers run in
 * declaration order while that instance is constructed, so all nineteen files are read at that
 * moment, each through initProperties into its own LinkedProperties.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import java.io.IOException;
import java.util.Properties;

public class PropertiesLoader {
	
	/**
	 * Because the holder is referenced only inside getInstance, the loader is not created until it
	 * is first requested.
	 */
	private static class PropertiesLoaderHolder {
		public static final PropertiesLoader instance = new PropertiesLoader();
	}

	public static PropertiesLoader getInstance() {
		return PropertiesLoaderHolder.instance;
	}

	/**
	 * Each of these fields is filled eagerly when the single instance is built. A file that hits a
	 * read error leaves its field holding an empty or partly filled set rather than null.
	 */
	private Properties frontespizioProperties = initProperties("frontespizio.properties");
	private Properties intestazioneProperties = initProperties("intestazione.properties");
	private Properties quadroEAProperties = initProperties("quadroEA.properties");
	private Properties quadroEBProperties = initProperties("quadroEB.properties");
	private Properties quadroECProperties = initProperties("quadroEC.properties");
	private Properties quadroEDProperties = initProperties("quadroED.properties");
	private Properties quadroEEProperties = initProperties("quadroEE.properties");
	private Properties quadroEFProperties = initProperties("quadroEF.properties");
	private Properties quadroEGProperties = initProperties("quadroEG.properties");
	private Properties quadroEHProperties = initProperties("quadroEH.properties");
	private Properties quadroEIProperties = initProperties("quadroEI.properties");
	private Properties quadroELProperties = initProperties("quadroEL.properties");
	private Properties quadroEMProperties = initProperties("quadroEM.properties");
	private Properties quadroENProperties = initProperties("quadroEN.properties");
	private Properties quadroEOProperties = initProperties("quadroEO.properties");
	private Properties quadroEPProperties = initProperties("quadroEP.properties");
	private Properties quadroEQProperties = initProperties("quadroEQ.properties");
	private Properties quadroERProperties = initProperties("quadroER.properties");
	private Properties quadroESProperties = initProperties("quadroES.properties");

	
	
	/**
	 * Getters hand out the shared instance itself, so a change made through one caller is seen by
	 * every later caller.
	 */
	public Properties getFrontespizioProperties() {
		return frontespizioProperties;
	}
	
	public Properties getIntestazioneProperties() {
		return intestazioneProperties;
	}
	
	public Properties getQuadroEAProperties() {
		return quadroEAProperties;
	}
	public Properties getQuadroEBProperties() {
		return quadroEBProperties;
	}
	public Properties getQuadroECProperties() {
		return quadroECProperties;
	}
	public Properties getQuadroEDProperties() {
		return quadroEDProperties;
	}
	public Properties getQuadroEEProperties() {
		return quadroEEProperties;
	}
	public Properties getQuadroEFProperties() {
		return quadroEFProperties;
	}
	public Properties getQuadroEGProperties() {
		return quadroEGProperties;
	}
	public Properties getQuadroEHProperties() {
		return quadroEHProperties;
	}
	public Properties getQuadroEIProperties() {
		return quadroEIProperties;
	}
	public Properties getQuadroELProperties() {
		return quadroELProperties;
	}
	public Properties getQuadroEMProperties() {
		return quadroEMProperties;
	}
	public Properties getQuadroENProperties() {
		return quadroENProperties;
	}
	public Properties getQuadroEOProperties() {
		return quadroEOProperties;
	}
	public Properties getQuadroEQProperties() {
		return quadroEQProperties;
	}
	public Properties getQuadroERProperties() {
		return quadroERProperties;
	}
	public Properties getQuadroEPProperties() {
		return quadroEPProperties;
	}
	public Properties getQuadroESProperties() {
		return quadroESProperties;
	}

	
	
	/**
	 * The constructor is private, so the holder field is the only way to obtain an instance.
	 */
	private PropertiesLoader() {
		
	}
	
	/**
	 * Resolves nomeFile under /SUC/conf/ from the classpath root; for example, quadroEA.properties
	 * becomes /SUC/conf/quadroEA.properties. Read errors are printed and swallowed.
	 */
	private Properties initProperties(String nomeFile) {
		Properties props = new LinkedProperties(); 
		
		try {
			props.load(PropertiesLoader.class.getResourceAsStream(new StringBuilder("/SUC/conf/").append(nomeFile).toString()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return props;
	}
	
}
