/*
 * Builds a map from a classpath text resource that has one "key;flag" entry per line, turning each
 * non-empty line into an XmlObject keyed by its first token. Each entry also gets a weight equal
 * to its position among the non-empty lines, so the file order can be recovered from the map. A
 * missing resource or a read error is raised as a CommandFailure with code 500.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Questa classe parsa un files di properties costituito da un riga per entry
 * e la sottostruttura avrà la forma :
 * 
 * Lavorazione.LDE_adempimenti;true
 * Lavorazione.LDE_adesioni;true 
 * 
 * @see TProperties
 *
 */
public class XmlDictionary extends HashMap<String, XmlObject> {
	private static final long serialVersionUID = 1L;

	private static final Logger _logger = Logger.getLogger(XmlDictionary.class.getName());
	
	public XmlDictionary(String dictionaryPath) throws CommandFailure {
	    	
			InputStream is = null;
			InputStreamReader isr = null;
			LineNumberReader lrs = null;

		 	try {
				
		 		XmlObject xmlObject;
				String row = null;
				
				is = XmlMapperDictionary.class.getClassLoader().getResourceAsStream(dictionaryPath);				
		    	 
		 		if (is== null) {
		 			throw new CommandFailure(500L, "Il file dizionario xml non e' stato trovato: " + dictionaryPath);
		 		}
	
	  			isr = new InputStreamReader(is);
	  			lrs = new LineNumberReader(isr);
									
				// leggo linea per linea
				Integer seq = 0;
				// Empty lines are skipped and do not use up a sequence number. For example, the
				// lines "a;true", "" and "b;false" get weights 0 and 1. If a key appears twice,
				// the later line replaces the earlier one and keeps its own higher weight.
				while ((row = lrs.readLine()) != null) {
					if(!row.isEmpty()) {
						xmlObject = new XmlObject(row);
						xmlObject.setWeight(seq++);
						put(xmlObject.getKey(), xmlObject);
					}
				}
				
	    	  
	    	 
	     } catch (IOException e) {
	    	throw new CommandFailure(500L, "Errore durante la lettura dal dizionario xml : " + dictionaryPath);

	     }  finally {
	    	 // Errors while closing are only logged, so an exception already thrown from the try
	    	 // block still reaches the caller.
	    	 try {
	    		if(lrs != null) 
	    			lrs.close();
	    		if(isr != null) 
	    			isr.close();
	    		if(is != null) 
	    			is.close();
			} catch (IOException e) {
				_logger.warning(e.toString());
			} 
	     } 
	}

}
