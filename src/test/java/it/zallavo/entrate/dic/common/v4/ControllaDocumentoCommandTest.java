package it.zallavo.entrate.dic.common.v4;

import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.dic.main.FornituraF77;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControllaDocumentoCommandTest {

	@TempDir
	Path dir;

	@Test
	void runsTheCheckNamedByTheSupplyCodeThenListsItsDiagnostics() throws Exception {
		Path in = new FornituraF77("25").codiceFornitura("TST25").campo("ST001001", "1001")
				.scrivi(dir.resolve("fornitura.txt"));
		String wri = FornituraF77.esegui(ControllaDocumentoCommand.class.getName(), in);
		assertTrue(wri.contains("Codice fornitura del record A diverso da quello del modello"), wri);
	}
}
