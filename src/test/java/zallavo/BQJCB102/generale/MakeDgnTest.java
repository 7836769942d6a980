/*
 * A rejected F24 payment is run through CtrlFile to produce a coded diagnostics file. MakeDgn then
 * turns that file into a readable report named esito.wri in the same folder. The test checks that
 * the report gives a negative outcome, names the section and row, and words the error for the
 * payment-date field.
 */
package zallavo.BQJCB102.generale;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zallavo.BQJCB102.main.CtrlFile;

class MakeDgnTest {

	@Test
	void theDiagnosticsOfARejectedFileArePrintedBySectionAndRow(@TempDir Path dir) throws Exception {
		Path dgn = dir.resolve("esito.dgn");
		CtrlFile.main(new String[] { "src/test/resources/f24/pagamento_errato.f24", dgn.toString() });
		MakeDgn.main(new String[] { dgn.toString() });
		// The report is read as windows-1252, the same charset the diagnostics files are read
		// with.
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), Charset.forName("windows-1252"));
		assertTrue(wri.contains("*                             ESITO NEGATIVO                                   *"), wri);
		assertTrue(wri.contains("+-->SEZIONE ERARIO<"), wri);
		assertTrue(wri.contains("+->Riga n.2<"), wri);
		assertTrue(wri.contains("ERRORE! Dato non congruente per il campo 'DATA DEL VERSAMENTO'"), wri);
		// No raw "Errore I0" text may reach the report.
		assertTrue(!wri.contains("Errore I0"), wri);
	}
}
