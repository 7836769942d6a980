package it.zallavo.entrate.talvalix.util.logging.syso;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

/** The console handler of the talvalix logging writing to its own stream. */
class CustomConsoleHandlerTest {

	/** A handler on another stream leaves stderr open and writes its records there. */
	@Test
	void stderrRestaAperto() {
		PrintStream err = System.err;
		PrintStream finto = new PrintStream(new ByteArrayOutputStream());
		try {
			System.setErr(finto);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CustomConsoleHandler handler = new CustomConsoleHandler(out);
			handler.publish(new LogRecord(Level.INFO, "riga"));
			System.err.println("ancora aperto");
			assertFalse(finto.checkError());
			assertTrue(out.toString().contains("riga"));
		} finally {
			System.setErr(err);
		}
	}
}
