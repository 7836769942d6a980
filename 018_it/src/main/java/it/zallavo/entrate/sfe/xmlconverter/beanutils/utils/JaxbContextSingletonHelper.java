package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JaxbContextSingletonHelper {

	/**
	 * ConcurrentHashMap without locking around creation; concurrent first calls can each build a
	 * context for the same key.
	 */
	private static Map<String, JAXBContext> cache = new ConcurrentHashMap<>();
	public static JAXBContext getInstance(Class ... clasz) throws JAXBException {
		// Key concatenates class names in argument order, so the same classes passed in another
		// order get a separate context.
		String key = "";
		for (int i = 0; i < clasz.length; i++) {
			Class clazz = clasz[i];
			key += clazz.getName();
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
