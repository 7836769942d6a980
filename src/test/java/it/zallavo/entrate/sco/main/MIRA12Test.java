package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MIRA12 on a made IRAP 2012 supply: a complete declaration is accepted; an IQ total (IQ4) other
 * than IQ1 + IQ2 is reported (1018) with the recalculated value; the region (B9) is the one of the province
 * of residence in the code's alphabetical numbering (Lazio 08, Lombardia 10), another one gets 4608.
 */
class MIRA12Test {

	@TempDir
	Path dir;

	private String run(String iq4) throws Throwable {
		// Swaps the resource's IQ4 of 18000; the value also names the files, so each value writes
		// its own input and dgn.
		return run(iq4, "<ir:IQ4>18000</ir:IQ4>", "<ir:IQ4>" + iq4 + "</ir:IQ4>");
	}

	private String run(String nome, String... sostituzioni) throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("ira12.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Pairs of text to find and text to replace, applied in order. Each replaces every
		// occurrence and sees the result of the earlier ones.
		for (int i = 0; i < sostituzioni.length; i += 2)
			xml = xml.replace(sostituzioni[i], sostituzioni[i + 1]);
		Path in = dir.resolve("ira" + nome + ".xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("esito" + nome + ".dgn");
		MIRA12.main(new String[] { in.toString(), dgn.toString() });
		return new String(Files.readAllBytes(dgn), StandardCharsets.ISO_8859_1);
	}

	@Test
	void wrongIrapTotalIsReportedWithTheRecalculatedValue() throws Throwable {
		String ok = run("18000");
		assertTrue(ok.startsWith("0UIRA1201"), ok);
		// complete front page (a Rome resident declaring Lazio, 08), IQ and IR: no diagnostic, the declaration
		// counted as correct
		assertFalse(ok.contains("\n1RSSMRA80A01H501U"), ok);
		assertTrue(ok.contains("\n9     1     1"), ok);

		String err = run("17000");
		// Field IQ004002 module 00000001, then the given 17000 and the recalculated 18000.
		assertTrue(err.matches("(?s).*1018IQ00400200000001 +17000 +18000.*"), err);
	}

	@Test
	void milanResidentDeclaringLombardiaIsAcceptedRomeResidentGets4608() throws Throwable {
		// Lombardia is 10, the IR row at its rate: 18000 * 3,90% = 702
		String[] lombardia = { "<ir:CodiceRegione>08<", "<ir:CodiceRegione>10<", "<ir:CodiceRegione>8<", "<ir:CodiceRegione>10<",
				"4,82", "3,90", "868", "702" };
		// Replacing both "08<" and "8<" sets region 10 whichever form the resource uses. "4,82"
		// and "868" are replaced wherever they appear.
		String[] milano = { "<ir:ComuneResidenza>ROMA", "<ir:ComuneResidenza>MILANO", "<ir:ProvinciaResidenza>RM",
				"<ir:ProvinciaResidenza>MI", "<ir:CodiceComuneResidenza>H501", "<ir:CodiceComuneResidenza>F205" };
		String mi = run("mi", Stream.concat(Stream.of(lombardia), Stream.of(milano)).toArray(String[]::new));
		assertFalse(mi.contains("\n1RSSMRA80A01H501U"), mi);
		assertTrue(mi.contains("\n9     1     1"), mi);

		// Only the region changes, the residence stays Rome, so B29 gets 4608 with severity 16 and
		// the declaration is rejected.
		String rm = run("rm", lombardia);
		assertTrue(rm.contains("\n1RSSMRA80A01H501U164608XXB29"), rm);
		assertTrue(rm.contains("\n9     1     0"), rm);
	}

	/** The listing of the IRAP 2012 window (generale2012.VisualXml) loads the IRA12 descriptions. */
	@Test
	void listingDescribesTheDiagnostics() throws Throwable {
		// Also sets IQ4 to 17000, so the one dgn has both 4608 and 1018 for the listing to
		// describe.
		String[] lombardia = { "<ir:CodiceRegione>08<", "<ir:CodiceRegione>10<", "<ir:CodiceRegione>8<", "<ir:CodiceRegione>10<",
				"4,82", "3,90", "868", "702", "<ir:IQ4>18000</ir:IQ4>", "<ir:IQ4>17000</ir:IQ4>" };
		run("v", lombardia);
		it.zallavo.entrate.sco.generale2012.VisualXml.main(new String[] { dir.resolve("esitov.dgn").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("esitov.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. IRA 2012"), wri);
		assertTrue(wri.contains(" - Provincia di residenza non appartenente alla regione indicata"), wri);
		assertTrue(wri.contains(" - Valore diverso da quello calcolato"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
