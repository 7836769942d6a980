/*
 * format joins the logger name, level, record time and the message filled in by formatMessage,
 * ends the line with '\n', and appends the printed stack trace when the record carries a
 * throwable.
 */
package it.zallavo.entrate.talvalix.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Una riga per record: nome del logger, livello, data e messaggio, seguiti dallo stack trace
 * dell'eventuale eccezione.
 */
public class LoggingLineFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		StringBuilder sb = new StringBuilder();
		// A new SimpleDateFormat per call, since that class is not thread-safe. The final S prints
		// milliseconds unpadded, so 7 ms appears as ":7".
		sb.append(record.getLoggerName()).append(' ').append(record.getLevel()).append(' ')
				.append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S").format(new Date(record.getMillis()))).append(' ')
				.append(formatMessage(record)).append('\n');
		if (record.getThrown() != null) {
			StringWriter sw = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(sw));
			sb.append(sw);
		}
		return sb.toString();
	}
}
