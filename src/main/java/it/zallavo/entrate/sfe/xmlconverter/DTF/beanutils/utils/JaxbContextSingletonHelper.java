/*
 * Caches one JAXBContext per list of bound classes, building it on first request and logging each
 * creation. The synchronized method keeps the shared map consistent and stops two callers from
 * building the same context at once.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JaxbContextSingletonHelper {

	/**
	 * This is a plain HashMap; every access goes through the synchronized getInstance method.
	 */
	private static Map<String, JAXBContext> cache = new HashMap<String, JAXBContext>();
	
	public static synchronized JAXBContext getInstance(Class ...clasz) throws JAXBException{
		
		// The key joins class names with no separator, so argument order matters: (A, B) and (B,
		// A) get separate contexts.
		String key = "";
		for (int i = 0; i < clasz.length; i++) {
			Class c = clasz[i];
			key +=  c.getName();
		}
		
		JAXBContext ctx = cache.get(key);
		
		if(ctx == null){
			ctx = JAXBContext.newInstance(clasz);
			cache.put(key, ctx);
			ConverterLogger.debug("Creata nuova istanza di JAXBContext per " + key);
		}

		return ctx;
	}
}
