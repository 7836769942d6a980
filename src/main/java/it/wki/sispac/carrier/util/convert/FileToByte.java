package it.wki.sispac.carrier.util.convert;

import it.wki.sispac.carrier.command.TranslateToPrintJobCommand;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Writes byte content to a numbered file next to the output path and reads a file back as a
 * byte array, the form the translation engine sets on a byte[] field.
 */
public class FileToByte extends SpecialFieldConvertAbstract {
	
	final private static String CONVERT_CLASS_NAME = "filetobyte";
	
	private static final Logger _logger = Logger.getLogger(CONVERT_CLASS_NAME);

	@Override
	public Object toPJValue(Object value, Class<?> pjFieldType,
			ArrayList<String> arrayList) throws CarrierException {
		
		// Il metodo deve restituire una stringa
		String returnValue = "";
		
		// Il parametro può essere solo bytearray
		if (!(value.getClass() == byte[].class)) {
			_logger.fine("Tipo oggetto non previsto!");
			throw new CarrierException("Tipo oggetto non previsto!");
		}
		
		// Controllo se esiste l'output path
		if (TranslateToPrintJobCommand.getInstance() == null
				||	TranslateToPrintJobCommand.getInstance().getOutputPath() == null
				|| 	TranslateToPrintJobCommand.getInstance().getOutputPath().isEmpty()) {
			// Without an output path nothing is written and an empty string is returned, not an
			// error.
			return returnValue;
		}
		
		
		// Lavoro su un contatore per non sovrascrivere eventuali file presenti (0-998)
		Integer filenameSuffix = 0;
		String filenamePrefix = TranslateToPrintJobCommand.getInstance().getOutputPath();
		String filename = "";
		File fp = null;
		// Tries suffixes 0 to 998 and stops at the first name with no existing file.
		while (filenameSuffix < 999) {
			// Compongo il nome del file
			filename = filenamePrefix + "." + filenameSuffix.toString();
			
			// Controllo se già esiste con il nome calcolato
			fp = new File(filename);
			if (fp.exists()) {
				// Incremento il contatore
				filenameSuffix++;
				continue;
			} else {
				// Trovato un valore che non causa sovrascrittura
				break;
			}
		}

		// Nessun nome libero disponibile: non scrivo nulla
		if (filenameSuffix >= 999) {
			return returnValue;
		}

		// The returned value is the path of the written file, which toXmlValue can later read
		// back.
		returnValue = filename;
		
		// Scrivo il file
		try {
			FileUtils2.writeFile(filename, (byte[])value);
		} catch (IOException e) {
			e.printStackTrace();
			throw new CarrierException("Errore nella conversione da tag XML a file!");
		}
		
		return returnValue;
	}

	@Override
	public Object toXmlValue(Object value, Class<?> xmlFieldType,
			ArrayList<String> arrayList) throws CarrierException {
		
		// Il tipo XML deve essere stringa
		if (!(xmlFieldType == String.class)) {
			_logger.fine("Tipo oggetto non previsto!");
			throw new CarrierException("Tipo oggetto non previsto!");
		}
		
		// Leggo il file
		byte[] returnValue;
		try {
			// The value must be a String path, or the cast throws ClassCastException.
			returnValue = FileUtils2.readFile((String)value);
		} catch (IOException e) {
			e.printStackTrace();
			throw new CarrierException("Errore nella conversione del file a stringa!");
		}
		
		return returnValue;
	}

}
