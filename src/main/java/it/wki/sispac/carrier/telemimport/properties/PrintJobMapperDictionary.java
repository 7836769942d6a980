/*
 * Reads a mapping source line by line and groups the parsed PJField entries into one
 * PrintJobMapper per xmlId key. The source is looked up first as a classpath resource and then as
 * a local file path. Each instance is fully built by its constructor.
 */
package it.wki.sispac.carrier.telemimport.properties;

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
 * The Class PrintJobMapperDictionary.
 */
public class PrintJobMapperDictionary extends HashMap<String, PrintJobMapper> 
{
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The _logger. */
	private static final Logger _logger = Logger.getLogger(PrintJobMapperDictionary.class.getName());
	
	
	/**
	 * Instantiates a new prints the job mapper dictionary.
	 *
	 * @param mappingFile the mapping file
	 * @throws CommandFailure the command failure
	 */
	public PrintJobMapperDictionary(final String mappingFile) throws CommandFailure 
	{
		InputStreamReader is = null;
		LineNumberReader  in = null;
		
		InputStream input = null;
		
		// A null stream here means no classpath resource was found, so the same name is retried as
		// a file-system path.
		input = PrintJobMapperDictionary.class.getClassLoader().getResourceAsStream(mappingFile);
		if (input == null)
		{
			// non lo trovo come classpath resource
			// provo ad aprirlo come file locale
			try {
				input = new FileInputStream(mappingFile);
				_logger.info(new StringBuilder("Uso mapping esterno : ").append(mappingFile).toString());
			} catch (FileNotFoundException e) {
				// The name was found in neither place, so construction fails with code 500.
				throw new CommandFailure(500L, 
									new StringBuilder("Il file di mapping xml non e' stato trovato: ").append(mappingFile).toString());
			} 
		}
		try
		{
			is = new InputStreamReader(input);
			in = new LineNumberReader(is);

			String line = null;
			
			while ((line = in.readLine()) != null)
			{
	            PJField item = new PJField(line);
	            // Lines that parse to a blank page, code or xmlId carry no mapping and are
	            // skipped.
	            if (CarrierUtils.isBlank(item.page) || CarrierUtils.isBlank(item.code) || CarrierUtils.isBlank(item.xmlId)) 
	            {
	                continue;
	            }

				PrintJobMapper jobMapper = null;

				String key = item.xmlId;
				if (get(key) == null)
				{
					// The first item seen for a key fixes its mapper's page; a later item with the
					// same xmlId but another page is only logged and dropped by addJobMapper.
					jobMapper = new PrintJobMapper(item.page);
					this.put(key, jobMapper);
				}
				// recupero il mapper della chiave per aggiungere il campo
				jobMapper = get(key);
				jobMapper.addJobMapper(item);

			}
			
		}
		catch (IOException e)
		{			
			// The underlying IOException and the file name are not included in this failure.
			throw new CommandFailure(500L, "Errore durante la lettura del file di mapping.");
		}
		finally
		{
			// Close failures are only logged, so they never replace an exception already thrown
			// from the try block.
			try
			{
				if ( in != null)
				{
					in.close();
				}
				if (is != null)
				{
					is.close();
				}
				if (input != null)
				{
					input.close();
				}

			} 
			catch (IOException e)
			{
				_logger.warning(e.getMessage());
			}
		}
	}
	
}
