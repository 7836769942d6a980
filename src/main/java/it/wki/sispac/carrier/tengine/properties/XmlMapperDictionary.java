/*
 * Loads a mapping file with one XmlMapper per line. The file is looked up first as a classpath
 * resource and then, if that is absent, as a file-system path, and the external path is logged.
 * Only mappers whose field has a non-blank xmlId are stored, each under the key getKey(page, code)
 * built from that field. A missing file or a read error becomes a CommandFailure with code 500,
 * and errors while closing the streams are only logged.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Questa classe carica un file di mapping (dal classpath o, in alternativa, dal file system)
 * con un XmlMapper per riga; sono mantenute solo le righe con xmlId valorizzato,
 * indicizzate per pagina e codice.
 */
public class XmlMapperDictionary extends HashMap<String, XmlMapper> {
	private static final Logger _logger = Logger.getLogger(XmlMapperDictionary.class.getName());
	
	public XmlMapperDictionary(String path) throws CommandFailure {
	    	
			InputStream is = null;
			InputStreamReader isr = null;
			LineNumberReader lrs = null;

		 	try {
				
				XmlMapper xmlMapper;
				String row = null;
				
				is = XmlMapperDictionary.class.getClassLoader().getResourceAsStream(path);	
								
		 		// A classpath resource always wins over a file with the same path, because the
		 		// file system is tried only when the resource is absent.
		 		if (is== null) {
		 			try {
		 		    	is = new FileInputStream(path);
		 		    	_logger.info("Uso mapping esterno : " + path);
		 		    } catch (FileNotFoundException e) {
		 		    	throw new CommandFailure(500L, "Il file di mapping xml non e' stato trovato: " + path);
		 		    }
		 			
		 		}
	
	  			isr = new InputStreamReader(is);
	  			lrs = new LineNumberReader(isr);
									
				// leggo linea per linea
	  			while ((row = lrs.readLine()) != null) {			
					xmlMapper = new XmlMapper(row);
					if(!CarrierUtils.isBlank(xmlMapper.getField().xmlId)) {
						// When two kept lines share the same page and code, the later line
						// replaces the earlier one.
						put(getKey(xmlMapper.getField().page, xmlMapper.getField().code), xmlMapper);
					}
				}
				
	     } catch (IOException e) {
	    	 throw new CommandFailure(500L, "Errore durante la lettura del file di mapping.");

	     }  finally {
	    	 try {
	    		if(lrs != null) 
	    			lrs.close();
	    		if(isr != null) 
	    			isr.close();
	    		if(is != null) 
	    			is.close();
			} catch (IOException e) {
				_logger.warning(e.getMessage());
			} 
	     } 
	}
	
	/**
	 * Joins the two parts with "|". For example, page "P1" and code "C2" give "P1|C2", and a null
	 * page gives "null|C2" through string concatenation.
	 */
	public String getKey(String page, String code) {
		return page + "|" + code;
	}

}
