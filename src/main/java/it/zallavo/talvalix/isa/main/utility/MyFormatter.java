package it.zallavo.talvalix.isa.main.utility;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Una riga per messaggio: livello e testo.
 */
public class MyFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		// formatMessage fills in {0}-style parameters. The level prints by name, e.g. "SEVERE".
		return record.getLevel() + ": " + formatMessage(record) + System.lineSeparator();
	}
}
