/*
 * Replaces characters that may not appear in file names with underscores, using the same
 * substitution for values read and values written.
 */
package it.wki.sispac.carrier.util.convert;

import it.wki.sispac.carrier.xml.CarrierException;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Proprietà speciale usata per sanitizzare un nome file.
 *
 */
public class FileNameSanitizer extends SpecialFieldConvertAbstract {

	private static final String CONVERT_CLASS_NAME = "filenamesanitizer";
	private static final Logger _logger = Logger.getLogger(CONVERT_CLASS_NAME);
	 
	@Override
	public Object toPJValue(final Object obj, final Class<?> clazz, final ArrayList<String> args) throws CarrierException {		 
		// Here the runtime class of obj is checked, so a null obj throws NullPointerException
		// rather than CarrierException.
		if (obj.getClass() != String.class){
			_logger.fine("Tipo oggetto non previsto!");
			throw new CarrierException("Tipo oggetto non previsto!");
		}
	  
		 String clear = (String)obj;
		 // The class matches any one of : \ / * " ? | < > and the single quote, so a:b?.txt
		 // becomes a_b_.txt.
		 String regex = "[:\\\\/*\"?|<>']";
	   
		 clear = clear.replaceAll(regex ,"_"); //replace the characters not allowed in file names
		 return clear;
	}

	@Override
	public Object toXmlValue(final Object obj, final Class<?> clazz, final ArrayList<String> args)  throws CarrierException {
		// Unlike toPJValue, this checks the declared type clazz rather than obj itself.
		if (clazz != String.class){
			_logger.fine("Tipo oggetto non previsto!");
			throw new CarrierException("Tipo oggetto non previsto!");
		}
	  
		 String clear = (String)obj;
		 String regex = "[:\\\\/*\"?|<>']";
	   
		 clear = clear.replaceAll(regex ,"_"); //replace the characters not allowed in file names
		 return clear;
	}
	

}
