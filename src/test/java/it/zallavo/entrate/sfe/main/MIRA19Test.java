/*
 * Drives the IRAP 2019 program with only the input and .dgn paths, so no conforming copy is
 * requested. Each test takes the accepted fixture, swaps one value, and checks which type-1
 * records come out.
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
 * IRAP 2019 control program, run from its main on a one-declaration supply: the .dgn holds one
 * type-1 record per error found.
 */
class MIRA19Test {

	@TempDir
	Path dir;

	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira19/IRA19_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// Failing when the original text is absent stops a stale fixture from running unchanged
		// and passing as error-free; replace swaps every occurrence.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IRA19.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IRA19.dgn");
		MIRA19.main(new String[] { in.toString(), dgn.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0UIRA19"));
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneCorrettaSenzaDiagnostici() throws Throwable {
		// Replacing a value with itself runs the fixture untouched; this is the baseline that must
		// give no type-1 record.
		assertEquals(List.of(), errori("<ir:Stato>1<", "<ir:Stato>1<"));
	}

	@Test
	void situazioneNonCompilataDaErrore1016() throws Throwable {
		// The record opens with 1, then the 11-character tax code padded to 16 with five spaces,
		// so level 16 and code 1016 follow from the eighteenth character on.
		List<String> errori = errori("<ir:Situazione>1<", "<ir:Situazione>0<");
		assertEquals(1, errori.size());
		// CF contribuente, livello 16, codice 1016 sul campo B52 (situazione), identificativo
		assertTrue(errori.get(0).startsWith("101234567897     161016XXB52"));
		assertTrue(errori.get(0).trim().endsWith("00001"));
	}

	@Test
	void fineDelPeriodoOltreIl30DicembreDaErrore1367() throws Throwable {
		// Moving the period end forward one year, from 31122018 to 31122019, gives 1367 on B50.
		List<String> errori = errori("<ir:DataFinePeriodo>31122018<", "<ir:DataFinePeriodo>31122019<");
		assertEquals(1, errori.size());
		assertTrue(errori.get(0).startsWith("101234567897     161367XXB50"));
	}
}
