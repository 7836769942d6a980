package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The Class PrintJobLiteFired.
 */
public class PrintJobLiteFired implements AutoCloseable
{
	
	/** The Constant _logger. */
	private static final Logger _logger = Logger.getLogger(PrintJobLiteFired.class.getName());

	/** The Constant TAB_CHAR. */
	private static final String TAB_CHAR = "\t";

	/** The Constant PJ_HEADER_NAME. */
	private static final String PJ_HEADER_NAME = "7000";	// nome di colonna
	
	/** The file name. */
	private String fileName = "";

	/** The file lock. */
	private FileLock fileLock = null;
	
	/** The ps. */
	private BufferedWriter ps = null;

	/** buffered version. */
	private boolean isBuffered = false;
	
	/** The buffered data. */
	private List<String> bufferedQueuePrinter = new ArrayList<String>();
	
	/**
	 * Instantiates a new print job lite fired.
	 *
	 * @param fileName the file name
	 * @param adempim the adempim
	 * @throws FileNotFoundException the file not found exception
	 */
	public PrintJobLiteFired(final String fileName, final String adempim) throws FileNotFoundException 
	{
		this.fileName = fileName;
		try
		{
			// The file is truncated, and no lock is taken in this constructor.
			ps = new BufferedWriter(new FileWriter(new File(this.fileName), false));

			// The "7000" header line is always written first, so every produced file starts with
			// the adempimento id that Coordinator requires.
			this.write(PJ_HEADER_NAME, adempim);	// scrivi subito l'intestazione del file
		} 
		catch (SecurityException e) 
		{
			_logger.info(new StringBuilder("Problema di accesso al file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(new StringBuilder("Problema di accesso al file '").append(fileName).append("'!").toString());
		} 
		catch (FileNotFoundException e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
		} 
		catch (CommandFailure e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(e.getDetail());
		} 
		catch (IOException e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(e.getMessage());
		}
	}

	
	
	/**
	 * Instantiates a new print job lite fired.
	 *
	 * @param fileName the file name
	 * @param adempim the adempim
	 * @param isBuffered the is buffered
	 * @throws FileNotFoundException the file not found exception
	 */
	public PrintJobLiteFired(final String fileName, final String adempim, final boolean isBuffered) throws FileNotFoundException 
	{
		this.isBuffered = isBuffered;
		this.fileName = fileName;
		try
		{			
			RandomAccessFile  r_file = new RandomAccessFile(fileName, "rw");

			FileChannel       f_channel = r_file.getChannel(); 
			// tryLock does not wait: if another process holds the lock, construction fails with
			// FileNotFoundException instead of blocking.
			fileLock =  f_channel.tryLock(); 
			if (fileLock == null)
			{
				_logger.info("Il file \u00e8 gi\u00e0 aperto da un altro processo!");
				throw new CommandFailure(500L, new StringBuilder("Il file '").append(fileName).append("' \u00e8 gi\u00e0 aperto da un altro processo!").toString());
			}
			r_file.setLength(0);
			
			// The writer shares the locked file's descriptor, so data goes to the same file the
			// lock protects.
			ps = new BufferedWriter( new FileWriter(r_file.getFD()));
			

			this.write(PJ_HEADER_NAME, adempim);	// scrivi subito l'intestazione del file
		} 
		catch (SecurityException e) 
		{
			_logger.info(new StringBuilder("Problema di accesso al file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(new StringBuilder("Problema di accesso al file '").append(fileName).append("'!").toString());
		} 
		catch (FileNotFoundException e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
		} 
		catch (CommandFailure e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(e.getDetail());
		} 
		catch (IOException e) 
		{
			_logger.info(new StringBuilder("Impossibile creare il file '").append(fileName).append("'!").toString());
			throw new FileNotFoundException(e.getMessage());
		}
	}

	
	/**
	 * Write.
	 *
	 * @param header the header
	 * @param rigo the rigo
	 * @throws CommandFailure the command failure
	 */
	public void write(final String header, final String rigo) throws CommandFailure
	{
		if (this.ps == null)
		{
			_logger.info(new StringBuilder("Impossibile scrivere su un oggetto NULL, file '").append(fileName).append("'!").toString());
			throw new CommandFailure(500L, new StringBuilder("Impossibile scrivere su un oggetto NULL, file '").append(fileName).append("'!").toString());
		}

		StringBuffer recordBuffer = new StringBuffer();
		
		
		recordBuffer.append(header);
		recordBuffer.append(TAB_CHAR);

		if (rigo != null)
		{
			// Line separators inside the value become spaces so each record stays on one line; the
			// header column is not sanitised.
			recordBuffer.append(rigo.replaceAll(System.lineSeparator(), " ").replaceAll("\n", " "));
		}
		
		try
		{
			// In buffered mode records are only queued, and nothing reaches the file until flush
			// or close.
			if (isBuffered)
			{
				this.bufferedQueuePrinter.add(recordBuffer.toString());
			}
			else
			{
				this.ps.write(recordBuffer.toString());
				this.ps.newLine();
				// Unbuffered writes flush after each record, so the file is complete up to the
				// last successful write.
				this.ps.flush();
			}
	
		} 
		catch (IOException e) 
		{
			_logger.info(new StringBuilder("Errore durante la scrittura del file '").append(fileName).append("'!").toString());
			throw new CommandFailure(500L, new StringBuilder("Errore durante la scrittura del file '").append(fileName).append("'!").toString());
		}
	}

	
	/**
	 * Flush.
	 *
	 * @throws CommandFailure the command failure
	 */
	public void flush() throws CommandFailure
	{
		if (!isBuffered)
		{
			return;
		}
		
		try
		{
			for (String recordBuffer : this.bufferedQueuePrinter)
			{
				this.ps.write(recordBuffer);
				this.ps.newLine();
			}
			
			this.ps.flush();
			// The queue is cleared only after a successful write, so after an IOException the
			// records stay queued.
			this.bufferedQueuePrinter.clear();
	
		} 
		catch (IOException e) 
		{
			_logger.info(new StringBuilder("Errore durante la scrittura del file '").append(fileName).append("'!").toString());
			throw new CommandFailure(500L, new StringBuilder("Errore durante la scrittura del file '").append(fileName).append("'!").toString());
		}
	}
	
	
	public void discard() throws CommandFailure
	{
		if (!isBuffered)
		{
			return;
		}
		
		// In buffered mode this drops queued records not yet flushed; in unbuffered mode it does
		// nothing, since records are already written.
		this.bufferedQueuePrinter.clear();
	}

	
	/* (non-Javadoc)
	 * @see java.lang.AutoCloseable#close()
	 */
	@Override
	public void close()
	{
		// The lock is released after the buffered data is written. Close ignores all failures, so
		// data lost on close is not reported.
		if (ps != null)
		{
			try 
			{
				try {
					this.flush();
				} catch (CommandFailure e) {
					// do nothing
				}
				ps.flush();
				ps.close();
			} 
			catch (IOException e) 
			{
				// nothing to do
			}
		}
		if (fileLock != null)
		{
			try {
				fileLock.release();
			} catch (IOException e) {
				// ignorato
			}
		}

	}
	

	


}
