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
 * IRAP 2014 control program, run from its main on a one-declaration supply (a natural person,
 * front page only): the accepted declaration goes into the conforming copy, with the version and
 * date of MIRA14.properties in the header; a tax code with a wrong check character gets 1013 on B2,
 * which the listing of the ControlliIRA14 window describes.
 */
class MIRA14Test {

	@TempDir
	Path dir;

	private List<String> dgn(String da, String a, Path dcm) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira14/IRA14_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IRA14.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IRA14.dgn");
		MIRA14.main(new String[] { in.toString(), dgn.toString(), dcm.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		// Header: 0U and supply code IRA14.
		assertTrue(righe.get(0).startsWith("0UIRA14"));
		// Version and date come from MIRA14.properties, so editing that file breaks this check.
		assertTrue(righe.get(0).contains("1.0.0   01/07/2014"));
		return righe;
	}

	private static List<String> errori(List<String> righe) {
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneAccettataECodiceFiscaleErratoDa1013() throws Throwable {
		Path dcm = dir.resolve("IRA14_conforme.xml");
		// Identity replacement: the accepted declaration, run as it is.
		List<String> righe = dgn("<ir:CodiceRegione>08<", "<ir:CodiceRegione>08<", dcm);
		assertEquals(List.of(), errori(righe));
		// record di chiusura: 1 documento elaborato, 1 corretto
		assertTrue(righe.get(righe.size() - 1).startsWith("9     1     1     0"));
		// The conforming copy carries the declaration's identifier, 00001.
		assertTrue(new String(Files.readAllBytes(dcm), StandardCharsets.UTF_8).contains("identificativo=\"00001\""));

		// Delete the copy so that the check at the end proves the rejected run wrote none, rather
		// than finding the earlier file.
		Files.delete(dcm);
		// Only the last character, the check character, changes from S to X.
		righe = dgn("<ir:CodiceFiscale>RSSMRA70A01H501S<", "<ir:CodiceFiscale>RSSMRA70A01H501X<", dcm);
		List<String> errori = errori(righe);
		assertFalse(errori.isEmpty());
		// CF contribuente, livello 16, codice 1013 (codice fiscale formalmente errato) su B02, identificativo
		for (String e : errori) {
			assertTrue(e.startsWith("1RSSMRA70A01H501X161013XXB02"), e);
			// Records are padded on the right, so trim before checking that the identifier ends
			// the line.
			assertTrue(e.trim().endsWith("00001"));
		}
		// 1 documento elaborato, 0 corretti, 1 scartato
		assertTrue(righe.get(righe.size() - 1).startsWith("9     1     0     0     0     0     0     1"));
		assertFalse(Files.exists(dcm));
	}

	@Test
	void listatoDellaFinestraDescriveIlDiagnostico() throws Throwable {
		dgn("<ir:CodiceFiscale>RSSMRA70A01H501S<", "<ir:CodiceFiscale>RSSMRA70A01H501X<", dir.resolve("IRA14_conforme.xml"));
		// The listing is written beside the .dgn under the same base name, with extension .wri.
		it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml.main(new String[] { dir.resolve("IRA14.dgn").toString() });
		String wri = Files.readString(dir.resolve("IRA14.wri"), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice fiscale formalmente errato"), wri);
		// The same 1013 record must be described in the listing. The text "non previsto" must not
		// appear in it.
		assertFalse(wri.contains("non previsto"), wri);
	}
}
