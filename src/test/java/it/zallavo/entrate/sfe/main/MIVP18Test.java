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
 * IVP 2018 control program (periodic VAT settlements, XML), run from its main on a
 * one-communication supply: the diagnostic file (.dgn) holds one type-1 record per error found,
 * the third file the accepted communications.
 */
class MIVP18Test {

	@TempDir
	Path dir;

	/** The accepted communication with one value replaced, run through MIVP18. */
	private List<String> errori(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ivp18/IVP18_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains(da));
		Path in = dir.resolve("IVP18.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		// The third argument receives the accepted communications.
		MIVP18.main(new String[] { in.toString(), dir.resolve("IVP18.dgn").toString(), dir.resolve("IVP18.dcm").toString() });
		List<String> righe = Files.readAllLines(dir.resolve("IVP18.dgn"), StandardCharsets.ISO_8859_1);
		// testata: fornitura IVP18, tipo fornitore 01, versione del programma 2018
		assertTrue(righe.get(0).startsWith("0UIVP1801") && righe.get(0).contains("2.0.1   01/02/2018"), righe.get(0));
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	@Test
	void comunicazioneCorrettaAccettata() throws Throwable {
		assertEquals(List.of(), errori("<iv:Mese>1<", "<iv:Mese>1<"));
		String dcm = Files.readString(dir.resolve("IVP18.dcm"), StandardCharsets.UTF_8);
		// The accepted communication is copied with its identifier, 00001.
		assertTrue(dcm.contains("<iv:Comunicazione identificativo=\"00001\">"), dcm);
	}

	@Test
	void metodoSenzaAccontoDaErrore5584() throws Throwable {
		// Inserts method 2 before the amount due, with no down payment declared.
		List<String> errori = errori("<iv:ImportoDaVersare>", "<iv:Metodo>2</iv:Metodo>\n        <iv:ImportoDaVersare>");
		assertEquals(1, errori.size());
		// CF, livello 16, codice 5584, campo Metodo (VP013001) del modulo 1, valore dichiarato 2
		assertTrue(errori.get(0).startsWith("101234560017     165584VP01300100000001               2"), errori.get(0));
		// The rejected communication leaves no accepted one, so no .dcm file is written.
		assertTrue(Files.notExists(dir.resolve("IVP18.dcm")));
	}

	@Test
	void numeroModuloDeveIniziareDaUno() throws Throwable {
		// Changing the first module number from 1 to 2 gives two errors.
		List<String> errori = errori("<iv:NumeroModulo>1<", "<iv:NumeroModulo>2<");
		// They come in this order: 5581 on module 1, then 5582 on module 2.
		assertEquals(2, errori.size(), errori.toString());
		assertTrue(errori.get(0).startsWith("101234560017     165581VP00000100000001"), errori.get(0));
		assertTrue(errori.get(1).startsWith("101234560017     165582VP00000100000002"), errori.get(1));
	}
}
