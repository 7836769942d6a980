/*
 * Runs F24Printer.main on the sample payment file src/test/resources/f24/pagamento.f24 with a
 * third argument of "1", writing into a JUnit temporary directory. It then reads the output back
 * as windows-1252 text and checks that the M and V records are listed with their field
 * descriptions and their values in angle brackets.
 */
package zallavo.BQJCB102.utility;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class F24PrinterTest {

	@Test
	void thePaymentIsListedFieldByFieldWithItsModel(@TempDir Path dir) throws Exception {
		Path out = dir.resolve("pagamento1.txt");
		F24Printer.main(new String[] { "src/test/resources/f24/pagamento.f24", out.toString(), "1" });
		String s = new String(Files.readAllBytes(out), Charset.forName("windows-1252"));
		// Each assertion passes the whole listing as its failure message, so a failing check
		// prints everything that was written.
		assertTrue(s.contains("Dati contabili relativi al record di tipo M"), s);
		assertTrue(s.contains("Codice fiscale del contribuente") && s.contains("<RSSMRA80A01H501U>"), s);
		assertTrue(s.contains("Dati contabili relativi al record di tipo V") && s.contains("SEZIONE ERARIO"), s);
		assertTrue(s.contains("<1001>") && s.contains("<000000000123456>"), s);
	}
}
