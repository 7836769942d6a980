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
 * IRAP 2016 control program, run from its main on a one-declaration supply (a natural person,
 * front page only): the accepted declaration gets no type-1 record and goes into the conforming
 * copy; a residence without its address gets 1016 on B32.
 */
class MIRA16Test {

	@TempDir
	Path dir;

	private List<String> dgn(String da, String a, Path dcm) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira16/IRA16_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IRA16.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IRA16.dgn");
		MIRA16.main(new String[] { in.toString(), dgn.toString(), dcm.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0UIRA16"));
		return righe;
	}

	private static List<String> errori(List<String> righe) {
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneAccettataEIndirizzoDiResidenzaMancanteDa1016() throws Throwable {
		Path dcm = dir.resolve("IRA16_conforme.xml");
		List<String> righe = dgn("<ir:CodiceRegione>08<", "<ir:CodiceRegione>08<", dcm);
		assertEquals(List.of(), errori(righe));
		// record di chiusura: 1 documento elaborato, 1 corretto
		assertTrue(righe.get(righe.size() - 1).startsWith("9     1     1     0"));
		// The conforming copy carries the declaration's identifier, 00001.
		assertTrue(new String(Files.readAllBytes(dcm), StandardCharsets.UTF_8).contains("identificativo=\"00001\""));

		// Delete the copy so that the final check proves the rejected run wrote none.
		Files.delete(dcm);
		// The whole element is removed, not just emptied. The record starts with the tax code
		// rather than VALIDAZIONE, so the supply still passes the schema and the gap is caught by
		// control 1016.
		List<String> errori = errori(dgn("<ir:IndirizzoResidenza>VIA ROMA 1</ir:IndirizzoResidenza>", "", dcm));
		assertEquals(1, errori.size());
		// CF contribuente, livello 16, codice 1016 (obbligatorio) sull'indirizzo di residenza B32, identificativo
		assertTrue(errori.get(0).startsWith("1RSSMRA70A01H501S161016XXB32"));
		// Records are padded on the right, so trim before matching the trailing identifier.
		assertTrue(errori.get(0).trim().endsWith("00001"));
		assertFalse(Files.exists(dcm));
	}
}
