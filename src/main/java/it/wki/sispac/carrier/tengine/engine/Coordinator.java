package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.implementation.XmlEngineDOM;
import it.wki.sispac.carrier.tengine.properties.Configuration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.NoSuchElementException;
import java.util.logging.Logger;

/**
 * The Class Coordinator.
 */
public class Coordinator 
{

	
	/** The _logger. */
	private static final Logger 	_logger = Logger.getLogger(Coordinator.class.getName());
	
	/** The configuration. */
	private Configuration configuration = null;
	
	/** The callback. */
	private EngineCallbackInterface callback;

	

	/**
	 * Gets the configuration.
	 *
	 * @return the configuration
	 */
	public Configuration getConfiguration() 
	{
		return configuration;
	}

	

	/**
	 * Instantiates a new coordinator.
	 *
	 * @param callback the callback
	 */
	public Coordinator(final EngineCallbackInterface callback)
	{
		this.callback = callback;
	}
	
	/**
	 * Convert.
	 *
	 * @param fileIn the file in
	 * @param fileOut the file out
	 * @throws CommandFailure the command failure
	 */
	public void convert(final String fileIn, final String fileOut) throws CommandFailure
	{
		String line = null;
		InputStreamReader is = null;
		LineNumberReader  in = null;
		
		FileInputStream istream = null;
		
		XmlEngine		engine = null;
		
		PrintJob		printJob = null;
		
		FileOutputStream baos = null;

		int lineCount = 0;
		
		boolean head = false;
		
		try
		{
			istream = new FileInputStream(fileIn);			
			is = new InputStreamReader(istream);
			in = new LineNumberReader(is);


			baos = new FileOutputStream(fileOut);
			printJob = new PrintJob();
			
			while ((line = in.readLine()) != null)
			{
				lineCount += 1;

				// The callback is used without a null check here, unlike retrieveDomTree.
				callback.refresh(lineCount);

				try
				{
					this.init(printJob, line);
				}
				catch (NoSuchElementException e)
				{
					_logger.fine(new StringBuilder("Rigo (").append(lineCount).append(") malformato!").toString());
					continue;
				}
				
				// Codes starting with "7" bypass the header filter and are always processed, even
				// inside a header block.
				if (!printJob.getCode().startsWith("7")) // i capifila vengono sempre elaborati
				{
					if ("0000".equals(printJob.getCode()))
					{
						// "0000"/"00" opens a header block and "0000"/"20" closes it; lines in
						// between, and the closing line itself, are skipped.
						if ("00".equals(printJob.getValue()))		// solo nel caso in cui sia l'inizio di un modello xml
						{
							head = true;							// attivo flag per ignorare i rigi fino a termine modello
						}
						if ("20".equals(printJob.getValue()))		// se intercetto la fine del modello xml allora riabilito elaborazione
						{
							head = false;
							continue;
						}
					}
					if (head)
					{ 
						continue;
					}
				}
				
				// quando definiamo la tipologia adempimento scegliamo l'oggetto che realizza la 
				// trasformazione del modulo in file Xml --> Pdf
				if (engine == null && "7000".equals(printJob.getCode()))
				{
					engine = TFactory.getEngine(printJob.getValue());
					
					engine.initialize(baos);
				}
				
				if (engine != null)
				{
					_logger.fine(new StringBuilder("Rigo in analisi : ").append(lineCount).toString());

					engine.setValue(printJob);
				}
				
			}

			// A file with no "7000" line produces no output and fails with code 10000.
			if (engine == null)
			{
				throw new CommandFailure(10000L, "Il job di stampa non contiene l'identificativo dell'adempimento - 7000");
			}
			
			
			engine.finalizeXml();
			
			// al termine della elaborazione recupero la configurazione
			this.configuration = engine.getConfigurationInfo();

		}
		catch (FileNotFoundException e)
		{
			throw new CommandFailure(404L, new StringBuilder("File di input non trovato: ").append(fileIn).toString());
		} 
		catch (IOException e)
		{			
			throw new CommandFailure(500L, new StringBuilder("Errore durante la lettura dal file ").append(fileIn).toString());
		}
		catch (IllegalArgumentException e)
		{
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (CommandFailure e)
		{
			System.out.println(e.getDetail() + "\nRiga - " + lineCount);
			throw new CommandFailure(e.getCode(), e.getDetail() + "\nRiga - " + lineCount);
		}
	
		catch (Exception e)
		{
			e.printStackTrace();
			
			throw new CommandFailure(500L, e.getMessage() + "\nUltima riga elaborata " + lineCount);
		}
		finally
		{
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
				if (istream != null)
				{
					istream.close();
				}

			} 
			catch (IOException e)
			{
				_logger.warning(e.getMessage());
			}
		}
		
		
	}
	
	
	
	
	
	/**
	 * Retrieve dom tree.
	 *
	 * @param fileIn the file in
	 * @return the object
	 * @throws CommandFailure the command failure
	 */
	public Object retrieveDomTree(final String fileIn) throws CommandFailure
	{
		String line = null;
		InputStreamReader is = null;
		LineNumberReader  in = null;
		
		FileInputStream istream = null;
		
		XmlEngineDOM		engine = null;
		
		PrintJob		printJob = null;
		
		int lineCount = 0;
		
		try
		{
			istream = new FileInputStream(fileIn);			
			is = new InputStreamReader(istream);
			in = new LineNumberReader(is);

			printJob = new PrintJob();
			
			int rigoCount = 0;
			
			while ((line = in.readLine()) != null)
			{
				rigoCount += 1;
				
				if (callback !=null)
				{
					lineCount += 1;
					callback.refresh(lineCount);
				}

				// Unlike convert, malformed lines are not caught here and there is no header-block
				// filtering, so every line after "7000" reaches the DOM engine.
				this.init(printJob, line);
				
				// quando definiamo la tipologia adempimento scegliamo l'oggetto che realizza la 
				// trasformazione del modulo in file Xml --> Pdf
				if (engine == null && "7000".equals(printJob.getCode()))
				{
					engine = new XmlEngineDOM(printJob.getValue());
					
					// A null output stream is passed because this path only builds the tree in
					// memory and writes no file.
					engine.initialize(null);
					
					engine.initializeEngine();
				}
				
				if (engine != null)
				{
					_logger.fine(new StringBuilder("Rigo in analisi : ").append(rigoCount).toString());

					engine.setValue(printJob);
				}
				
			}

			if (engine == null)
			{
				throw new CommandFailure(10000L, "Il job di stampa non contiene l'identificativo dell'adempimento - 7000");
			}
			
			
			// al termine della elaborazione recupero la configurazione
			this.configuration = engine.getConfigurationInfo();

			
			return engine.get_rootElement();

		}
		catch (FileNotFoundException e)
		{
			throw new CommandFailure(404L, new StringBuilder("File di input non trovato: ").append(fileIn).toString());
		} 
		catch (IOException e)
		{			
			throw new CommandFailure(500L, new StringBuilder("Errore durante la lettura dal file ").append(fileIn).toString());
		}
		catch (IllegalArgumentException e)
		{
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (CommandFailure e)
		{
			System.out.println(e.getDetail() + "\nRiga - " + lineCount);
			throw new CommandFailure(e.getCode(), e.getDetail() + "\nRiga - " + lineCount);
		}
		finally
		{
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
				if (istream != null)
				{
					istream.close();
				}

			} 
			catch (IOException e)
			{
				_logger.warning(e.getMessage());
			}
		}
		
		
	}
	
	
	/**
	 * Inits the.
	 *
	 * @param printJob the print job
	 * @param row the row
	 */
	private void init(final PrintJob printJob, final String row)
	{
		// The same PrintJob is reused for every line, so reset prevents a missing value from
		// inheriting the previous line's value.
		printJob.reset();

		String[] pair = null;
		// Only the first two tab-separated columns are used. The code is trimmed but the value
		// keeps its spaces, so a line with no tab yields a code and no value.
		pair = row.split("\t");
		
		if (pair.length > 0 && pair[0] != null)
		{
			printJob.setCode(pair[0].trim()); 
			if (pair.length > 1 && pair[1] != null)
			{
				// mantieni spazi bianchi nel valore
				printJob.setValue(pair[1]);
			}
		}
		else
		{
			throw new NoSuchElementException();
		}

		return;
		
	}
	
}
