/*
 * Exercises ControllaMultiFile2026, which joins the files of one supply, sent in parts, into a
 * single output over successive scriviMulti calls. The state carried between calls lives in the
 * class itself, so inizializzaMulti runs before each test and again between two supplies. Each
 * call returns a Vector whose element 0 is a status number and whose element 3 is a message.
 */
package it.zallavo.entrate.dic.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.dic.main.FornituraF77;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiTest {

	@TempDir
	Path dir;

	@BeforeEach
	void reset() {
		ControllaMultiFile2026.inizializzaMulti();
	}

	private Path parte(int prog, String tributo) throws Exception {
		// invio(prog, 2) marks the file as part prog of 2 in record A. Each part carries its own
		// tax code, so the two C records differ.
		return new FornituraF77("26").invio(prog, 2).campo("ST001001", tributo).campo("ST001003", ">032026")
				.campo("ST001004", ">1,00").campo("ST001005", ">1,00").scrivi(dir.resolve("parte" + prog + ".txt"));
	}

	@Test
	void joinsTheFilesOfOneSupply() throws Exception {
		String out = dir.resolve("unito.txt").toString();
		Vector<Object> v1 = ControllaMultiFile2026.scriviMulti(parte(1, "1001").toString(), out);
		Vector<Object> v2 = ControllaMultiFile2026.scriviMulti(parte(2, "1002").toString(), out);
		assertEquals(0, v1.elementAt(0));
		assertEquals(0, v2.elementAt(0));
		assertEquals("OK", v2.elementAt(3));
		String unito = new String(Files.readAllBytes(Path.of(out)), "ISO-8859-1");
		// A, B and Z once, the C record of each file
		assertEquals(5 * 1900, unito.length());
		// Offsets 0, 1900, 3800, 5700 and 7600 are the first characters of the five records.
		assertEquals("ABCCZ", "" + unito.charAt(0) + unito.charAt(1900) + unito.charAt(3800) + unito.charAt(5700) + unito.charAt(7600));
	}

	@Test
	void writesEachSupplyToItsOwnOutput() throws Exception {
		String primo = dir.resolve("primo.txt").toString();
		String secondo = dir.resolve("secondo.txt").toString();
		ControllaMultiFile2026.scriviMulti(parte(1, "1001").toString(), primo);
		ControllaMultiFile2026.scriviMulti(parte(2, "1002").toString(), primo);
		// The reset between the two supplies lets the next part 1 start a new sequence, and the OK
		// returned by the last call confirms this.
		ControllaMultiFile2026.inizializzaMulti();
		ControllaMultiFile2026.scriviMulti(parte(1, "1003").toString(), secondo);
		Vector<Object> v = ControllaMultiFile2026.scriviMulti(parte(2, "1004").toString(), secondo);
		assertEquals("OK", v.elementAt(3));
		assertEquals(5 * 1900, Files.size(Path.of(primo)));
		assertEquals(5 * 1900, Files.size(Path.of(secondo)));
	}

	@Test
	void refusesFilesOutOfSequence() throws Exception {
		// Sending part 2 first returns status 8 with the sequence message.
		Vector<Object> v = ControllaMultiFile2026.scriviMulti(parte(2, "1001").toString(), dir.resolve("unito.txt").toString());
		assertEquals(8, v.elementAt(0));
		assertEquals("Sequenza fornitura errata", v.elementAt(3));
	}
}
