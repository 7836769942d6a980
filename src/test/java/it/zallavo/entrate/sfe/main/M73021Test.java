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
 * 730/2021 control program, run from its main on a one-declaration supply (taxpayer, withholding
 * agent, assistance by the agent, no 730-4 data): the .dgn holds one type-1 record per error found,
 * the .dcm the accepted declarations.
 */
class M73021Test {

	@TempDir
	Path dir;

	/** The accepted declaration with one value replaced, run through M73021. */
	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/b73021/73021_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// Fails here if the sample lacks da, so the replacement cannot silently do nothing.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("73021.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		M73021.main(new String[] { in.toString(), dir.resolve("73021.dgn").toString(), dir.resolve("73021.dcm").toString() });
		List<String> righe = Files.readAllLines(dir.resolve("73021.dgn"), StandardCharsets.ISO_8859_1);
		// The type-0 header record comes first and carries the program code.
		assertTrue(righe.get(0).startsWith("0U73021"), righe.get(0));
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneCorrettaAccettata() throws Throwable {
		// The same string on both sides runs the accepted sample unchanged, which must give no
		// type-1 record.
		assertEquals(List.of(), errori("<cm:Nome>MARIO<", "<cm:Nome>MARIO<"));
		assertTrue(Files.exists(dir.resolve("73021.dcm")));
	}

	@Test
	void sostitutoDiversoDaQuelloDelDichiaranteDaErrore2017() throws Throwable {
		List<String> errori = errori("<m730:SostitutoCF>01234567897<", "<m730:SostitutoCF>80012345678<");
		assertEquals(1, errori.size());
		// CF dichiarante, livello 16, codice 2017, campo B172 del record B, identificativo
		assertTrue(errori.get(0).startsWith("1RSSMRA80A01H501U162017XXX72"), errori.get(0));
		assertTrue(errori.get(0).trim().endsWith("00001"));
		// An error keeps the declaration out of the .dcm.
		assertFalse(Files.exists(dir.resolve("73021.dcm")));
	}
}
