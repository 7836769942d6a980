/*
 * Each test copies a bundled accepted IVP 2017 communication with one substring replaced (test 70:
 * two), runs MIVP17's main on it, and reads the .dgn file it writes. The errori helper checks the
 * header record and keeps only error records. The cases covered are an unchanged file, a wrong VAT
 * due amount, months from different quarters, a year that fails the schema, and a root-level error
 * combined with a header error. The last two also read the IVP17_logSchema.xml report written in
 * the same directory.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IVP 2017 control program (periodic VAT settlements), run from its main on a one-communication
 * supply: the diagnostic file (.dgn) holds one type-1 record per error found.
 */
class MIVP17Test {

	@TempDir
	Path dir;

	/** The accepted communication with one value replaced, run through MIVP17. */
	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ivp17/IVP17_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// Fails here if the fixture no longer contains the text to replace, rather than silently
		// running the unchanged file.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IVP17.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		MIVP17.main(new String[] { in.toString(), dir.resolve("IVP17.dgn").toString() });
		// ISO-8859-1 maps each byte to one char, so the fixed column offsets the tests compare
		// against stay aligned.
		List<String> righe = Files.readAllLines(dir.resolve("IVP17.dgn"), StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0UIVP17"), righe.get(0));
		// Records starting with "1" are the error records; the "0" header and any other record
		// types are dropped.
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void comunicazioneCorrettaSenzaDiagnostici() throws Throwable {
		// Replacing a value with itself runs the fixture unchanged, which must give no error
		// records.
		assertEquals(List.of(), errori("<iv:Mese>1<", "<iv:Mese>1<"));
		// testata: fornitura IVP17, tipo fornitore 01
		assertTrue(Files.readAllLines(dir.resolve("IVP17.dgn"), StandardCharsets.ISO_8859_1).get(0).startsWith("0UIVP1701"));
	}

	@Test
	void ivaDovutaDiversaDaEsigibileMenoDetrattaDaErrore1018() throws Throwable {
		// The fixture's 110,00 is the expected amount, so 200,00 mismatches: the record carries
		// both the declared 200,00 and the computed 110.
		List<String> errori = errori("<iv:IvaDovuta>110,00<", "<iv:IvaDovuta>200,00<");
		assertEquals(1, errori.size());
		// CF, livello 16, codice 1018, campo VP006001 del modulo 1, dichiarato 200,00, calcolato 110
		assertTrue(errori.get(0).startsWith("101234560017     161018VP00600100000001          200,00             110"),
				errori.get(0));
	}

	@Test
	void mesiDiTrimestriDiversiDannoErrore5507() throws Throwable {
		String aprile = "<iv:Modulo>\n        <iv:Mese>4</iv:Mese>\n      </iv:Modulo>\n    </iv:DatiContabili>";
		// Inserts a second module with month 4 before DatiContabili closes, next to the existing
		// module for month 1.
		List<String> errori = errori("</iv:Modulo>\n    </iv:DatiContabili>", "</iv:Modulo>\n      " + aprile);
		assertTrue(errori.stream().anyMatch(e -> e.startsWith("101234560017     165507")), errori.toString());
	}

	@Test
	void annoNonNumericoScartaLaFornituraPerLoSchema() throws Throwable {
		// A non-digit year is rejected by the schema, so the single error record comes from
		// validation rather than from the arithmetic checks.
		List<String> errori = errori("<iv:AnnoImposta>2017<", "<iv:AnnoImposta>20X7<");
		assertEquals(1, errori.size());
		assertTrue(errori.get(0).startsWith("1VALIDAZIONE00000241057"), errori.get(0));
		String esito = Files.readString(dir.resolve("IVP17_logSchema.xml"), StandardCharsets.ISO_8859_1);
		assertTrue(esito.contains("<Path>DocumentNode/Comunicazione[1]/Frontespizio[1]/AnnoImposta[1]</Path>"), esito);
	}

	@Test
	void erroreSullaRadiceConErroreNellIntestazioneLasciaLaFornituraNonValida() throws Throwable {
		// Builds the input by hand because it needs two replacements: a shortened fiscal code in
		// the header and an extra element after the root.
		String xml = new String(getClass().getResourceAsStream("/sfe/ivp17/IVP17_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8)
				.replace(">RSSMRA80A01H501U</iv:CodiceFiscaleDichiarante>", ">RSSMRA</iv:CodiceFiscaleDichiarante>")
				.replace("</iv:Comunicazione>", "</iv:Comunicazione><iv:Pippo/>");
		Path in = dir.resolve("IVP17.xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		MIVP17.main(new String[] { in.toString(), dir.resolve("IVP17.dgn").toString() });
		String esito = Files.readString(dir.resolve("IVP17_logSchema.xml"), StandardCharsets.ISO_8859_1);
		// l'intestazione ha un errore oltre a quello sulla radice: la fornitura non e' valida
		assertTrue(esito.contains("<Valid>false</Valid>"), esito);
	}
}
