/*
 * Runs ControllaDocumentoCommand in a child JVM on F77 2025 supplies and inspects the files it
 * leaves next to the input. These are the .dgn diagnostics, a .dcm only when the check passes, and
 * the .wri report that esegui returns as text.
 */
package it.zallavo.entrate.dic.common.v4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.dic.main.FornituraF77;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command ends with System.exit, so it runs in its own JVM. The supply code F7725 names
 * it.zallavo.entrate.sco.main.MF7725, the F77 2025 program.
 */
class ControllaDocumentoCommandTest {

	@TempDir
	Path dir;

	@Test
	void runsTheCheckNamedByTheSupplyCodeThenListsItsDiagnostics() throws Exception {
		// Separate ok and ko directories are needed because esegui reads fornitura.wri and writes
		// out.log beside the input, so a second run in the same directory would overwrite them.
		Path ok = Files.createDirectory(dir.resolve("ok"));
		Path in = new FornituraF77("25").campo("ST001001", "1001").campo("ST001003", ">032025")
				.campo("ST001004", ">100,00").campo("ST001005", ">100,00").scrivi(ok.resolve("fornitura.txt"));
		FornituraF77.esegui(ControllaDocumentoCommand.class.getName(), in);
		assertEquals(List.of(), FornituraF77.errori(ok.resolve("fornitura.dgn")));
		// Equal amounts in fields 004 and 005 pass, so there is no diagnostic and the .dcm is
		// written.
		assertTrue(Files.exists(ok.resolve("fornitura.dcm")));

		// In row ST002, 100,00 against 90,00 gives only 165023, no .dcm is written, and the row's
		// description goes into the report.
		Path ko = Files.createDirectory(dir.resolve("ko"));
		in = new FornituraF77("25").campo("ST002001", "1001").campo("ST002003", ">032025")
				.campo("ST002004", ">100,00").campo("ST002005", ">90,00").scrivi(ko.resolve("fornitura.txt"));
		String wri = FornituraF77.esegui(ControllaDocumentoCommand.class.getName(), in);
		assertEquals(List.of("165023"), FornituraF77.errori(ko.resolve("fornitura.dgn")));
		assertFalse(Files.exists(ko.resolve("fornitura.dcm")));
		assertTrue(wri.contains("Codice ST 002 005  - Ritenute versate diverse da ritenute operate"), wri);
	}

	@Test
	void aMissingInputFileEndsWithTheFailureMarkerInsteadOfACrash() throws Exception {
		Path in = dir.resolve("assente.txt");
		// This process is started by hand rather than through esegui, which asserts exit code 0.
		// Only the marker assente.wri beside the missing input is checked, and out.log serves as
		// the failure message.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), ControllaDocumentoCommand.class.getName(), in.toString())
				.redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		p.waitFor();
		assertTrue(Files.exists(dir.resolve("assente.wri")), new String(Files.readAllBytes(dir.resolve("out.log"))));
	}
}
