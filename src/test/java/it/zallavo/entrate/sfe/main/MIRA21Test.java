/*
 * Exercises the IRAP 2021 program end to end in a fresh temporary folder. run puts the input in
 * place, either copied from a classpath resource or written from text, and calls main with input
 * and .dgn paths. runConModifica feeds it the accepted fixture with one value swapped. Besides the
 * .dgn, the program writes IRA21_logSchema.xml with the schema outcome. A .dcm appears only when a
 * third path is passed, which one test does to check that rejected declarations stay out of it.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IRAP 2021 control program, run from its main on a one-declaration supply: the diagnostic file
 * (.dgn) holds one type-1 record per error found, the _logSchema.xml file the schema outcome.
 */
class MIRA21Test {

	@TempDir
	Path dir;

	/**
	 * Files.copy throws if the target already exists, so run can be called only once per test; the
	 * per-test TempDir ensures the file is new.
	 */
	private Path run(String resource, String xml) throws Throwable {
		Path in = dir.resolve("IRA21.xml");
		if (resource != null) {
			try (InputStream is = getClass().getResourceAsStream(resource)) {
				Files.copy(is, in);
			}
		} else {
			Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		}
		MIRA21.main(new String[] { in.toString(), dir.resolve("IRA21.dgn").toString() });
		return dir.resolve("IRA21.dgn");
	}

	private static List<String> errori(Path dgn) throws Throwable {
		return Files.readAllLines(dgn, StandardCharsets.ISO_8859_1).stream().filter(l -> l.startsWith("1"))
				.collect(Collectors.toList());
	}

	@Test
	void dichiarazioneCorrettaSenzaDiagnostici() throws Throwable {
		Path dgn = run("/sfe/ira21/IRA21_ok.xml", null);
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0UIRA21"));
		assertEquals(List.of(), errori(dgn));
		String esito = Files.readString(dir.resolve("IRA21_logSchema.xml"), StandardCharsets.ISO_8859_1);
		assertTrue(esito.contains("<Valid>true</Valid>"));
	}

	@Test
	void codiceRegioneFuoriTabellaDaErrore1016() throws Throwable {
		// The value 25 passes the schema, since no VALIDAZIONE record appears, but is outside the
		// region table, so the business check raises 1016 on XXB06.
		Path dgn = runConModifica("<ir:CodiceRegione>08<", "<ir:CodiceRegione>25<");
		List<String> errori = errori(dgn);
		assertEquals(1, errori.size());
		// the listing reads the IRAP 2021 descriptions and names the error
		it.zallavo.entrate.dic.common.v5.Visual.main(new String[] { dgn.toString() });
		assertTrue(Files.readString(dir.resolve("IRA21.wri"), StandardCharsets.ISO_8859_1)
				.contains("Campo obbligatorio non compilato"));
		// record: CF contribuente (16), livello 16, codice errore 1016, campo XXB06, identificativo
		assertTrue(errori.get(0).startsWith("101234567897     161016XXB06"));
		assertTrue(errori.get(0).trim().endsWith("00001"));
	}

	/** La dichiarazione corretta con un solo valore sostituito. */
	private Path runConModifica(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira21/IRA21_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains(da));
		return run(null, xml.replace(da, a));
	}

	@Test
	void spazioUtenteDi50CaratteriSuUnaSolaRigaDiTestata() throws Throwable {
		// The 50-character user space must appear straight after 0UIRA2101 on the first line, and
		// the second line must not be another header.
		String spazio = "A".repeat(50);
		Path dgn = runConModifica("<ir:TipoFornitore>01</ir:TipoFornitore>",
				"<ir:TipoFornitore>01</ir:TipoFornitore><ir:SpazioUtente>" + spazio + "</ir:SpazioUtente>");
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		// una sola riga di testata, l'ultima: 0U, codice fornitura, tipo fornitore, spazio utente
		assertTrue(righe.get(0).startsWith("0UIRA2101" + spazio), righe.get(0));
		assertFalse(righe.get(1).startsWith("0U"), righe.get(1));
		assertEquals(List.of(), errori(dgn));
	}

	@Test
	void fineDelPeriodoOltreIl30DicembreDaErrore1367() throws Throwable {
		List<String> errori = errori(runConModifica("<ir:DataFinePeriodo>31122020<", "<ir:DataFinePeriodo>31122021<"));
		assertEquals(1, errori.size());
		assertTrue(errori.get(0).startsWith("101234567897     161367XXB23"));
	}

	@Test
	void codiceFiscaleDelRappresentanteErratoDaErrore1312() throws Throwable {
		List<String> errori = errori(runConModifica("<ir:CodiceFiscale>RSSMRA80A01H501U<", "<ir:CodiceFiscale>RSSMRA80A01H501X<"));
		// anyMatch is used because only the presence of level 04 with code 1312 is asserted, not
		// how many records come out.
		assertTrue(errori.stream().anyMatch(e -> e.startsWith("101234567897     041312")), errori.toString());
	}

	@Test
	void codiceCaricaOltre15DaErrore1012() throws Throwable {
		List<String> errori = errori(runConModifica("<ir:CodiceCarica>1<", "<ir:CodiceCarica>16<"));
		assertEquals(1, errori.size());
		// campo XXB30 con il valore dichiarato
		assertTrue(errori.get(0).startsWith("101234567897     161012XXB30                         16"));
	}

	@Test
	void copiaConformeSenzaLaDichiarazioneScartata() throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira21/IRA21_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		int inizio = xml.indexOf("      <ir:Dichiarazione");
		int fine = xml.indexOf("</ir:Dichiarazione>") + "</ir:Dichiarazione>\n".length();
		// The copied block is renumbered 00002 (every quoted 00001 inside it changes) and its
		// period end is pushed to 31122021, so it fails 1367 while the first declaration stays
		// valid.
		String scartata = xml.substring(inizio, fine).replace("\"00001\"", "\"00002\"")
				.replace("<ir:DataFinePeriodo>31122020<", "<ir:DataFinePeriodo>31122021<");
		Path in = dir.resolve("IRA21.xml");
		// The copy is inserted right after the first declaration's closing line, giving a
		// two-declaration supply.
		Files.write(in, (xml.substring(0, fine) + scartata + xml.substring(fine)).getBytes(StandardCharsets.UTF_8));
		Path dcm = dir.resolve("IRA21.dcm");
		MIRA21.main(new String[] { in.toString(), dir.resolve("IRA21.dgn").toString(), dcm.toString() });
		String copia = Files.readString(dcm, StandardCharsets.UTF_8);
		assertTrue(copia.contains("identificativo=\"00001\""));
		assertFalse(copia.contains("identificativo=\"00002\""));
		// The first type-1 record belongs to the second declaration; the first produces none.
		assertTrue(errori(dir.resolve("IRA21.dgn")).get(0).endsWith("00002"));
	}

	@Test
	void fornituraNonValidaRiportaIlCampoDelloSchema() throws Throwable {
		// 8X breaks the schema, so one VALIDAZIONE record replaces the business diagnostics, and
		// the log reports the failing element by its path.
		List<String> errori = errori(runConModifica("<ir:CodiceRegione>08<", "<ir:CodiceRegione>8X<"));
		assertEquals(1, errori.size());
		assertTrue(errori.get(0).startsWith("1VALIDAZIONE00000241057"));
		String esito = Files.readString(dir.resolve("IRA21_logSchema.xml"), StandardCharsets.ISO_8859_1);
		assertTrue(esito.contains("<Valid>false</Valid>"));
		assertTrue(esito.contains("<Path>DocumentNode/Dichiarazione[1]/Frontespizio[1]/CodiceRegione[1]</Path>"));
		// The log names only the failing field of the one declaration in this supply.
		assertFalse(esito.contains("<Identificativo>00002"));
	}
}
