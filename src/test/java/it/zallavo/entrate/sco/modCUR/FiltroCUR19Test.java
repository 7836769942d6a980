/*
 * Builds a supply of three fixed-width records (A header, B, Z) and runs FiltroCUR19 on it. The
 * check is the error code the filter reports as the supplier fields of the header change.
 */
package it.zallavo.entrate.sco.modCUR;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FiltroCUR19Test {

	@TempDir
	Path dir;

	private String filtra(String tipoFornitore, String cfFornitore) throws Exception {
		// StringBuilder offsets are 0-based and end-exclusive, so the model name fills 15-19, the
		// supplier type 20-21 and the supplier code 22-37.
		StringBuilder a = record('A').replace(15, 20, "CUR19").replace(20, 22, tipoFornitore).replace(22, 38, cfFornitore);
		StringBuilder b = record('B').replace(1, 17, "RSSMRA80A01H501U");
		Path f = dir.resolve("cur19.txt");
		Files.writeString(f, a + "\r\n" + b + "\r\n" + record('Z') + "\r\n");
		FiltroCUR19 filtro = new FiltroCUR19();
		filtro.elabora(f.toString(), "CUR19", 1900, false);
		return filtro.getCodiceErrore();
	}

	private static StringBuilder record(char tipo) {
		// Each record is 1898 characters, so with "\r\n" added each line takes 1900, the size
		// passed to elabora.
		StringBuilder r = new StringBuilder(" ".repeat(1898));
		r.setCharAt(0, tipo);
		r.setCharAt(1897, 'A');
		return r;
	}

	@Test
	void supplierFieldsOfTheHeaderAreChecked() throws Exception {
		// header accepted; the B record then lacks its D records
		assertEquals("6001", filtra("01", "RSSMRA80A01H501U"));
		// Each following case changes one header field of the accepted first case: the last
		// character of the code, then the supplier type, then a code of zeros padded with blanks.
		assertEquals("1062", filtra("01", "RSSMRA80A01H501X"));
		assertEquals("1064", filtra("04", "RSSMRA80A01H501U"));
		assertEquals("1061", filtra("01", "00000000000     "));
	}
}
