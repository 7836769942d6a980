package it.zallavo.entrate.talvalix.util.logging.syso;

import it.zallavo.entrate.talvalix.util.logging.LoggingLineFormatter;

import java.io.OutputStream;
import java.util.logging.ConsoleHandler;

/**
 * Console handler that writes to the stream it is given, here System.out instead of stderr, using
 * the line formatter.
 */
public class CustomConsoleHandler extends ConsoleHandler{
	
	public CustomConsoleHandler(OutputStream out) {
		setOutputStream(out);
		setFormatter(new LoggingLineFormatter());
	}
}
