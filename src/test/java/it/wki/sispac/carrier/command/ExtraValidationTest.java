package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * translate-to-xml with a configuration naming an extra validation class (FPA: FatturaPA12 of
 * xml.validationextra): a schema-valid invoice whose line has a zero VAT rate and no Natura.
 */
class ExtraValidationTest {

	@TempDir
	Path dir;

	@Test
	void invoiceFailsExtraValidation() throws Exception {
		Path pj = dir.resolve("fattura.pj");
		// The line's 0004 holds a zero VAT rate and there is no Natura field. The invoice passes
		// the schema but fails the extra check.
		Files.write(pj, "7000\tFPA\n7001\tP1\n0001\tF\n0002\t20200115000000\n0003\tL\n0004\t0\n"
				.getBytes(StandardCharsets.UTF_8));
		Path xml = dir.resolve("fattura.xml");
		String out = CarrierRun.of(dir, "<translate-to-xml><input-path>" + pj + "</input-path><output-path>" + xml
				+ "</output-path></translate-to-xml>").start();
		// The code is 201, not 200. The run completes, and its errors go to a .err file with the
		// same base name.
		assertTrue(out.contains("<code>201</code>"), out);
		String err = new String(Files.readAllBytes(dir.resolve("fattura.err")), StandardCharsets.UTF_8);
		assertTrue(err.contains(" ; ;E;400 F1/DL1 - AliquotaIVA a zero ma non specificata la Natura."), err);
	}
}
