/*
 * Loads a java.util.Properties resource from the classpath, found through TProperties' class
 * loader, and copies every property into this map as string pairs. A missing resource or an
 * IOException becomes a CommandFailure with code 500, while an error on close is only logged.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Questa classe carica un file di properties dal classpath in una mappa chiave/valore.
 * 
 * @see TProperties
 *
 */
public class XmlSpecialDictionary extends HashMap<String, String> {
    private static final Logger _logger = Logger.getLogger(XmlSpecialDictionary.class.getName());
    
    public XmlSpecialDictionary(String dictionaryPath) throws CommandFailure {
    	InputStream is= null;
	 	try {
    		
   		    Properties p = new Properties();
   		    is = TProperties.class.getClassLoader().getResourceAsStream(dictionaryPath);

   		    if(is == null) {
   		    	throw new CommandFailure(500L, "Il dictionary non e' stato trovato: " + dictionaryPath);
   		    }	

   		    // Properties.load reads the stream as ISO 8859-1 and applies the usual properties
   		    // escapes and comment rules, so "#" lines are not copied.
   		    p.load(is);
   		    // The Properties object is created with no defaults, so the names listed here are
   		    // exactly those read from the resource.
   		    Enumeration keys = p.propertyNames();
   		    while(keys.hasMoreElements()){
   		    	String key = (String) keys.nextElement();
   		    	put(key, p.getProperty(key));
   		    }
    	
     } catch(IOException e) {
    	throw new CommandFailure(500L, "Errore durante la lettura dal dictionay : " + dictionaryPath);

     } finally {
    	 try {
    		if(is != null) is.close();
		} catch (IOException e) {
			_logger.warning(e.toString());
		} 
     }
	}

}
