/*
 * These tests run the CtrlFile main on shipped F24 files and read the diagnostics file it writes.
 * They check the outcome that CtrlFile keeps in static state after the run, and the coded
 * "§"-prefixed lines written for a payment that is accepted and for one that is rejected.
 */
package zallavo.BQJCB102.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CtrlFileTest {

	/**
	 * Each test writes into its own temporary directory and reads the file back as windows-1252.
	 */
	static String dgn(String f24, Path dir) throws Exception {
		Path out = dir.resolve("esito.dgn");
		CtrlFile.main(new String[] { "src/test/resources/f24/" + f24, out.toString() });
		return new String(Files.readAllBytes(out), Charset.forName("windows-1252"));
	}

	@Test
	void aCorrectPaymentIsValidated(@TempDir Path dir) throws Exception {
		String dgn = dgn("pagamento.f24", dir);
		// getEsito reads static state, so it only reflects the CtrlFile.main call just made.
		assertEquals(CtrlFile.esitoOK, CtrlFile.getEsito(), dgn);
		assertTrue(dgn.startsWith("  F24A0 v.7.3.5 del 02-07-2026"), dgn);
		// An accepted payment writes an "§I#" line with 15 and no "§E#" line at all.
		assertTrue(dgn.contains("\u00a7I#15#") && !dgn.contains("\u00a7E#"), dgn);
		assertTrue(CtrlFile.restituisciRiepilogo().contains("a nome di 'ROSSI MARIO'"), CtrlFile.restituisciRiepilogo());
	}

	@Test
	void aPaymentOnSundayWithACreditOnAPenaltyIsRejected(@TempDir Path dir) throws Exception {
		String dgn = dgn("pagamento_errato.f24", dir);
		assertEquals(CtrlFile.esitoNOK, CtrlFile.getEsito());
		// Error lines list their values separated by "#". Here the section, row, field name, value
		// found and message are checked.
		assertTrue(dgn.contains("\u00a7E#5#MC#2#1#0#0#DT_VERSAMENTO#15-02-2026#indicare un giorno lavorativo#"), dgn);
		assertTrue(dgn.contains("\u00a7E#5#V3#3#1#1#2#E_R2_C6#000000000010000#"), dgn);
		assertTrue(dgn.contains("\u00a7I#16#"), dgn);
	}
}
