/*
 * These tests check the readers of the ISA inputs. The parametric-indicator CSV reader turns each
 * row into a map keyed by the header columns. ReaderIsaXml unmarshals an ISA file and returns the
 * entry for a given code.
 */
package it.zallavo.talvalix.isa.common.main.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.lib.xml.agenzia.v1.TIsa;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TRedditoModello;
import it.zallavo.talvalix.isa.common.main.reader.isaspecifico.ReaderIsaXml;

class ReadersTest {

	/**
	 * The path is relative to the working directory, so these tests expect to run from the project
	 * root.
	 */
	static String resource(String name) {
		return "src/test/resources/isa/" + name;
	}

	@Test
	void readerCsvMainPrintsTheShippedMpRifRows() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			ReaderCsvIndicatoriParametrici.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String out = buf.toString();
		// Only two key=value pairs of the printed rows are checked.
		assertEquals(true, out.contains("IVA_RIGA_P=IVA_P_01") && out.contains("ULTERIORI_COMPONENTI_POSITIVE=UCP_02"), out);
	}

	@Test
	void csvRowsAreKeyedByTheHeaderAndShortRowsLoseTheirTrailingColumns() {
		// Two data rows are expected. The second row is short, so only its first column "A" gets
		// an entry and the map's size is 1.
		List<Map<String, String>> righe = new ReaderCsvIndicatoriParametrici().leggiCsv("isa/parametri.csv");
		assertEquals(2, righe.size());
		assertEquals("3", righe.get(0).get("C"));
		assertEquals(1, righe.get(1).size());
		assertEquals("4", righe.get(1).get("A"));
	}

	@Test
	void readerIsaXmlReadsTheDeclaredIsa() throws Exception {
		TIsa isa = new ReaderIsaXml(resource("fileIsaAG55U.xml")).read("AG55U");
		assertEquals("AG55U", isa.getDatiDettaglio().getCodice());
		assertEquals(TRedditoModello.IMPRESA, isa.getDatiDettaglio().getTipoReddito());
		assertEquals(2, isa.getDatiDettaglio().getMob().getElementoMob().size());
	}

	@Test
	void readerIsaXmlReportsABrokenFile() {
		// A malformed file surfaces as a JAXBException from read, not as a null result.
		assertThrows(JAXBException.class, () -> new ReaderIsaXml(resource("fileIsaRotto.xml")).read("AG55U"));
	}
}
