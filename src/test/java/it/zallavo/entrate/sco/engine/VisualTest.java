/*
 * Feeds Visual an XML diagnostics file that MainGenXml writes from a Diagnostica holding one
 * parser error, and checks the text report Visual produces. The report is named after the input,
 * so cso.dgn gives cso.wri, and no cso.tmp may remain after the run.
 */
package it.zallavo.entrate.sco.engine;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.diagnostica.ErrorParser;

class VisualTest {

	@Test
	void xmlDiagnosticsOfARejectedSupplyBecomeTheReport(@TempDir Path dir) throws Throwable {
		String dgn = dir.resolve("cso.dgn").toString();
		Diagnostica dia = new Diagnostica("cso.xml", "CSO13", "1.0.0", "28/02/2013");
		// The second argument is the line number, which the report prints as "Errore nella linea:
		// 12".
		dia.add(new ErrorParser("cvc-complex-type.2.4.b: The content of element 'Frontespizio' is not complete.", "12"));
		new MainGenXml("CSO", "13", "1.0.0", "28/02/2013").scriviXML(dgn, dia);

		Visual.main(new String[] { dgn });

		String wri = new String(Files.readAllBytes(dir.resolve("cso.wri")));
		assertTrue(wri.contains("Mod. CSO13 - Procedura di Controllo"), wri);
		// The parser message must follow a (****) marker line, separated by a bare \n.
		assertTrue(wri.contains("(****)\ncvc-complex-type.2.4.b: The content of element 'Frontespizio' is not complete."), wri);
		assertTrue(wri.contains("Errore nella linea: 12"), wri);
		assertFalse(Files.exists(dir.resolve("cso.tmp")));
	}

	@Test
	void blankLineInTheDiagnosticsIsSkipped(@TempDir Path dir) throws Throwable {
		Path dgn = dir.resolve("cso.dgn");
		Diagnostica dia = new Diagnostica("cso.xml", "CSO13", "1.0.0", "28/02/2013");
		dia.add(new ErrorParser("cvc-complex-type.2.4.b: The content of element 'Frontespizio' is not complete.", "12"));
		new MainGenXml("CSO", "13", "1.0.0", "28/02/2013").scriviXML(dgn.toString(), dia);
		// Two blank lines are appended after the XML, and the report must still carry the error
		// line.
		Files.write(dgn, "\n\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);

		Visual.main(new String[] { dgn.toString() });

		String wri = new String(Files.readAllBytes(dir.resolve("cso.wri")));
		assertTrue(wri.contains("Errore nella linea: 12"), wri);
	}
}
