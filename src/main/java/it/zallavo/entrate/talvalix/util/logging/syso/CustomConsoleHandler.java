package it.zallavo.entrate.talvalix.util.logging.syso;

import it.zallavo.entrate.talvalix.util.logging.LoggingLineFormatter;

import java.io.OutputStream;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Console handler that writes to the stream it is given, here System.out instead of stderr, using
 * the line formatter. Like the JDK ConsoleHandler it flushes each record and never closes its
 * stream; it opens no writer on stderr, so stderr stays open.
 */
public class CustomConsoleHandler extends StreamHandler{
	
	public CustomConsoleHandler(OutputStream out) {
		setOutputStream(out);
		setFormatter(new LoggingLineFormatter());
	}

	@Override
	public void publish(LogRecord record) {
		super.publish(record);
		flush();
	}

	@Override
	public void close() {
		flush();
	}
}
