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
 * IRAP 2015 control program, run from its main on a one-declaration supply (a natural person,
 * front page only): the accepted declaration gets no type-1 record and goes into the conforming
 * copy; a residence province outside the declared region gets 4608 on B29.
 */
class MIRA15Test {

	@TempDir
	Path dir;

	private List<String> dgn(String da, String a, Path dcm) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira15/IRA15_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IRA15.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IRA15.dgn");
		MIRA15.main(new String[] { in.toString(), dgn.toString(), dcm.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		// Header: 0U and supply code IRA15. Unlike IRAP 2014, no version or date is checked.
		assertTrue(righe.get(0).startsWith("0UIRA15"));
		return righe;
	}

	private static List<String> errori(List<String> righe) {
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneAccettataEProvinciaFuoriRegioneDa4608() throws Throwable {
		Path dcm = dir.resolve("IRA15_conforme.xml");
		// Lazio is region 08 in the IRAP numbering (alphabetical, Abruzzo 01)
		List<String> righe = dgn("<ir:CodiceRegione>08<", "<ir:CodiceRegione>08<", dcm);
		assertEquals(List.of(), errori(righe));
		// record di chiusura: 1 documento elaborato, 1 corretto
		assertTrue(righe.get(righe.size() - 1).startsWith("9     1     1     0"));
		// The conforming copy carries the declaration's identifier, 00001.
		assertTrue(new String(Files.readAllBytes(dcm), StandardCharsets.UTF_8).contains("identificativo=\"00001\""));

		// Delete the copy so that the final check proves the rejected run wrote none.
		Files.delete(dcm);
		// Only the region changes, from 08 to 12. The province stays the same, so the error falls
		// on the province field B29, not on the region.
		List<String> errori = errori(dgn("<ir:CodiceRegione>08<", "<ir:CodiceRegione>12<", dcm));
		assertEquals(1, errori.size());
		// CF contribuente, livello 16, codice 4608 sulla provincia di residenza B29, identificativo
		assertTrue(errori.get(0).startsWith("1RSSMRA70A01H501S164608XXB29"));
		// Records are padded on the right, so trim before matching the trailing identifier.
		assertTrue(errori.get(0).trim().endsWith("00001"));
		assertFalse(Files.exists(dcm));
	}
}
