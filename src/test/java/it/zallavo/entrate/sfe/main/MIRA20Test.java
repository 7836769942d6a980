/*
 * Drives the IRAP 2020 program on its accepted fixture with only the input and .dgn paths. Each
 * test replaces one value and checks the type-1 records that result, or that there are none.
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
 * IRAP 2020 control program, run from its main on a one-declaration supply: the .dgn holds one
 * type-1 record per error found.
 */
class MIRA20Test {

	@TempDir
	Path dir;

	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira20/IRA20_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// The assertion makes a mistyped or outdated search string fail the test, instead of
		// running the fixture unchanged.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IRA20.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IRA20.dgn");
		MIRA20.main(new String[] { in.toString(), dgn.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0UIRA20"));
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneCorrettaSenzaDiagnostici() throws Throwable {
		assertEquals(List.of(), errori("<ir:Stato>1<", "<ir:Stato>1<"));
	}

	@Test
	void codiceCaricaOltre15DaErrore1012() throws Throwable {
		// Code 16 is one past the largest value the test name allows. The record then carries 1012
		// on B30 and repeats the declared 16 after a run of blank padding.
		List<String> errori = errori("<ir:CodiceCarica>1<", "<ir:CodiceCarica>16<");
		assertEquals(1, errori.size());
		// CF contribuente, livello 16, codice 1012 sul campo B30 (codice carica) con il valore
		assertTrue(errori.get(0).startsWith("101234567897     161012XXB30                         16"));
		assertTrue(errori.get(0).trim().endsWith("00001"));
	}

	@Test
	void fineDelPeriodoOltreIl30DicembreDaErrore1367() throws Throwable {
		// This is the same 1367 check as in the 2019 program, but here the period-end field is
		// B23, not B50.
		List<String> errori = errori("<ir:DataFinePeriodo>31122019<", "<ir:DataFinePeriodo>31122020<");
		assertEquals(1, errori.size());
		assertTrue(errori.get(0).startsWith("101234567897     161367XXB23"));
	}
}
