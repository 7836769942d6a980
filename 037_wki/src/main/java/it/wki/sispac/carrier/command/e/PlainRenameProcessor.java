package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.io.FileLockException;

import java.util.logging.Logger;

/**
 * Un singolo commit e' il processing.
 *
 */
public class PlainRenameProcessor implements PostProcessor {
	
	private static final Logger logger = Logger.getLogger(PlainRenameProcessor.class.getName());
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void process(PostProcessContext context) throws CommandFailure {
		// Plain commit of the .part. A false result becomes CommandFailure 10120.
		try {
			if (!context.getPartFile().commit()) {
				logger.warning("Non e' stato possibile rinominare il .part.");
				throw new CommandFailure(10120L);
			}
		}
		catch (FileLockException e) {
			// A lock failure is only logged and does not make the command fail.
			logger.severe(e.getMessage());
		}
	}

}
