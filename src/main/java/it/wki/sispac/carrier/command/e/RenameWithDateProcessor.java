package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.io.FileLockException;

import java.util.logging.Logger;

/**
 * Questo post-processing è in grado di aggiungere la data
 * al nome del file passato in input.
 *
 */
public class RenameWithDateProcessor implements
		PostProcessor {

	private static final Logger logger = Logger.getLogger(RenameWithDateProcessor.class.getName());
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void process(PostProcessContext context) throws CommandFailure {
		// Commits the .part file with the context date. A false result becomes CommandFailure
		// 10120.
		try {
			if (!context.getPartFile().commitAndComplete(context.getDate())) {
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
