/*
 * Each test copies the IVP17 sample supply with one text replaced and runs MIVP17 to write the
 * .dgn. VisualXml then turns that file into the .wri report, whose text is searched. Replacing a
 * text with itself leaves the sample unchanged, which is expected to pass with no reports. Raising
 * the due VAT amount is expected to give one blocking error showing the declared value.
 */
package it.zallavo.entrate.sfe.diagnostica.xml.v2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sfe.main.MIVP17;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Listing of the XML control programs (v2 framework): the .dgn that MIVP17 writes for an IVP 2017
 * supply becomes the readable .wri report.
 */
class VisualXmlTest {

	@TempDir
	Path dir;

	/**
	 * String.replace changes every occurrence of da, not just the first.
	 */
	private String listato(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ivp17/IVP17_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		Path in = dir.resolve("IVP17.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("IVP17.dgn");
		MIVP17.main(new String[] { in.toString(), dgn.toString() });
		VisualXml.main(new String[] { dgn.toString() });
		// The report is read as ISO-8859-1, while the input is written as UTF-8.
		return Files.readString(dir.resolve("IVP17.wri"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void comunicazioneCorrettaSenzaSegnalazioni() throws Throwable {
		String wri = listato("<iv:Mese>1<", "<iv:Mese>1<");
		assertTrue(wri.contains("Mod. IVP 2017 - Procedura di Controllo delle Dichiarazioni"), wri);
		assertTrue(wri.contains("senza segnalazioni           :     1"), wri);
	}

	@Test
	void erroreBloccanteDescrittoConCampoEValori() throws Throwable {
		String wri = listato("<iv:IvaDovuta>110,00<", "<iv:IvaDovuta>200,00<");
		assertTrue(wri.contains("Codice VP 006 001  - Importo diverso da quello calcolato"), wri);
		assertTrue(wri.contains(" Valore dichiarato:           200,00"), wri);
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}
}
