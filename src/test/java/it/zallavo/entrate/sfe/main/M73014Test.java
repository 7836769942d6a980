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
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;

/**
 * 730/2014 control program, run from its main on a one-declaration supply (taxpayer, withholding
 * agent, assistance by the agent, no quadri): the accepted declaration goes to the .dcm; an
 * assisting agent other than the declaration's withholding agent gets 2017 on B172, a missing
 * marital status 1016 on B24.
 */
class M73014Test {

	@TempDir
	Path dir;

	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/m73014/73014_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// Fails here if the sample no longer contains da, rather than silently running it
		// unchanged.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("73014.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		// The arguments are input, diagnostic file and accepted-declaration file, in that order.
		M73014.main(new String[] { in.toString(), dir.resolve("73014.dgn").toString(), dir.resolve("73014.dcm").toString() });
		List<String> righe = Files.readAllLines(dir.resolve("73014.dgn"), StandardCharsets.ISO_8859_1);
		// The first .dgn record is the type-0 header carrying the program code.
		assertTrue(righe.get(0).startsWith("0U73014"), righe.get(0));
		// Only type-1 records, one per error, are returned.
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void dichiarazioneCorrettaAccettata() throws Throwable {
		assertEquals(List.of(), errori("<sc:Nome>MARIO<", "<sc:Nome>MARIO<"));
		assertTrue(new String(Files.readAllBytes(dir.resolve("73014.dcm")), StandardCharsets.UTF_8)
				.contains("identificativo=\"00001\""));
	}

	@Test
	void sostitutoDiversoEStatoCivileMancante() throws Throwable {
		List<String> errori = errori("<m730:SostitutoCF>01234567897<", "<m730:SostitutoCF>80012345678<");
		assertEquals(1, errori.size());
		// CF dichiarante, livello 16, codice 2017, campo B172, identificativo
		assertTrue(errori.get(0).startsWith("1RSSMRA80A01H501U162017XXX72"), errori.get(0));
		assertTrue(errori.get(0).trim().endsWith("00001"));
		// A declaration with an error is not written to the .dcm.
		assertFalse(Files.exists(dir.resolve("73014.dcm")));

		// The second run writes to the same paths and replaces the first .dgn.
		errori = errori("<m730:StatoCivile>1<", "<m730:StatoCivile>0<");
		// The first 28 characters are '1', the 16-character CF, level "16", code "1016" and the
		// 5-character field: 1+16+2+4+5 = 28.
		assertEquals(List.of("1RSSMRA80A01H501U161016XXB24"), errori.stream().map(e -> e.substring(0, 28)).collect(Collectors.toList()));
	}

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		errori("<m730:SostitutoCF>01234567897<", "<m730:SostitutoCF>80012345678<");
		// the listing of Controlli73014 reads 73014_descrizioni.res (v4)
		VisualXml.main(new String[] { dir.resolve("73014.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("73014.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice fiscale del sostituto diverso da quello del dichiarante"), wri);
		// Every code in the .dgn must have a description in the listing.
		assertFalse(wri.contains("non previsto"), wri);
	}
}
