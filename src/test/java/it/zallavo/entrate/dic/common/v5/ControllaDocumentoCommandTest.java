package it.zallavo.entrate.dic.common.v5;

import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.dic.main.FornituraF77;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command ends with System.exit, so it runs in its own JVM. The supply code TST26 names the
 * test probe it.zallavo.entrate.sco.main.MTST26, which runs the F77 2026 check.
 */
class ControllaDocumentoCommandTest {

	@TempDir
	Path dir;

	@Test
	void runsTheCheckNamedByTheSupplyCodeThenListsItsDiagnostics() throws Exception {
		Path in = new FornituraF77("26").codiceFornitura("TST26").campo("ST001001", "1001")
				.scrivi(dir.resolve("fornitura.txt"));
		String wri = FornituraF77.esegui(ControllaDocumentoCommand.class.getName(), in);
		assertTrue(Files.exists(dir.resolve("fornitura.dgn")));
		assertTrue(wri.contains("Codice fornitura del record A diverso da quello del modello"), wri);
	}
}
