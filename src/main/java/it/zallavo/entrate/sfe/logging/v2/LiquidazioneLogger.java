package it.zallavo.entrate.sfe.logging.v2;

import it.zallavo.entrate.talvalix.util.logging.Logger;

/**
 * Oggetto che si occupa della gestione del logging per la liquidazione.
 */
public class LiquidazioneLogger extends Logger {

	@Override
	protected String getLoggerName() {
		// Name under which this logger is registered.
		return "Liquida";
	}

}
