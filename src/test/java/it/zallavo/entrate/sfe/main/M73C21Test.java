/*
 * Runs the 730/2021 replacing-declaration program from its main on the accepted fixture, once as
 * it is and once without its rectified-data block. It checks that the first leaves no type-1
 * record and writes the .dcm, and that the second yields only 2821 and writes no .dcm. errori and
 * ok() follow the same steps as their 2020 counterparts, with M73C21 and the b73021 resource.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 730/2021 replacing declaration (73C), run from its main on a one-declaration supply assisted by a
 * professional, with the replacing box set and one rectified row (quadro DR).
 */
class M73C21Test {

	@TempDir
	Path dir;

	private List<String> errori(String xml) throws Throwable {
		Path in = dir.resolve("73C21.xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		M73C21.main(new String[] { in.toString(), dir.resolve("73C21.dgn").toString(), dir.resolve("73C21.dcm").toString() });
		List<String> righe = Files.readAllLines(dir.resolve("73C21.dgn"), StandardCharsets.ISO_8859_1);
		// The header must start with the ordinary 730/2021 code 0U73021, not a 73C21 code.
		assertTrue(righe.get(0).startsWith("0U73021"), righe.get(0));
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	private String ok() throws Throwable {
		return new String(getClass().getResourceAsStream("/b73021/73c21_ok.xml").readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	void dichiarazioneCorrettaAccettata() throws Throwable {
		assertEquals(List.of(), errori(ok()));
		assertTrue(Files.exists(dir.resolve("73C21.dcm")));
	}

	@Test
	void senzaQuadroDatiRettificatiDaErrore2821() throws Throwable {
		String xml = ok();
		int da = xml.indexOf("        <m730:DatiRettificati>");
		// The end index adds the newline after the closing tag, so the whole indented block line
		// goes.
		int a = xml.indexOf("</m730:DatiRettificati>") + "</m730:DatiRettificati>\n".length();
		List<String> errori = errori(xml.substring(0, da) + xml.substring(a));
		assertEquals(1, errori.size());
		// CF dichiarante, livello 16, codice 2821, quadro DR, identificativo
		assertTrue(errori.get(0).startsWith("1RSSMRA80A01H501U162821DR "), errori.get(0));
		assertTrue(errori.get(0).trim().endsWith("00001"));
		// The .dcm must be absent once the single declaration is rejected.
		assertFalse(Files.exists(dir.resolve("73C21.dcm")));
	}
}
