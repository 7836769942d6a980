package it.zallavo.talvalix.isa.main.utility;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Scrive i messaggi del log su System.out nel formato di {@link MyFormatter}.
 */
public class MyHandler extends Handler {

	public MyHandler() {
		setFormatter(new MyFormatter());
	}

	@Override
	public void publish(LogRecord record) {
		// Applies this handler's level and filter.
		if (isLoggable(record)) {
			System.out.print(getFormatter().format(record));
		}
	}

	@Override
	public void flush() {
		System.out.flush();
	}

	@Override
	public void close() {
		flush();
	}
}
