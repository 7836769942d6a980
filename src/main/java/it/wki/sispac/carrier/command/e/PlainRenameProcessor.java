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
			// Commit throws this only when releasing the lock after the .part was renamed, so it is
			// only logged and the command succeeds.
			logger.severe(e.getMessage());
		}
	}

}
