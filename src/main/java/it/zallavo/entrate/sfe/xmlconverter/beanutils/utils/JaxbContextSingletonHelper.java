package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Questa classe armonizza l'accesso ai JAXBContext. Istanzia e conserva gli
 * oggetti JAXBContext. L'accesso tramite questa classe e' vivamente consigliato
 */
public class JaxbContextSingletonHelper {

	/**
	 * A plain HashMap; every access goes through the synchronized getInstance method.
	 */
	private static Map<String, JAXBContext> cache = new HashMap<String, JAXBContext>();

	public static synchronized JAXBContext getInstance(@SuppressWarnings("rawtypes") Class... clasz) throws JAXBException {

		String key = "";

		for (int i = 0; i < clasz.length; i++) {
			@SuppressWarnings("rawtypes")
			Class c = clasz[i];
			// Class names are joined with no separator, and order matters, so the same classes in
			// another order get a separate context.
			key += c.getName();
		}

		JAXBContext ctx = cache.get(key);
		if (ctx == null) {
			ctx = JAXBContext.newInstance(clasz);
			cache.put(key, ctx);
			ConverterLogger.debug("Creata nuova istanza di JAXBContext per " + key);
		}

		return ctx;

	}
}
