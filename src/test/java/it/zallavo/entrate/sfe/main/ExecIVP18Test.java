/*
 * Each test edits the IVP18 sample supply with one text replacement and runs ExecIVP18.main with
 * the input and .dgn paths. It then reads the .wri report as ISO-8859-1.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IVP 2018 check and listing: ExecIVP18 runs MIVP18 and then the v2 XML listing, which writes the
 * .wri beside the .dgn with the IVP18 descriptions.
 */
class ExecIVP18Test {

	@TempDir
	Path dir;

	private String wri(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ivp18/IVP18_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		Path in = dir.resolve("IVP18.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		ExecIVP18.main(new String[] { in.toString(), dir.resolve("IVP18.dgn").toString() });
		return new String(Files.readAllBytes(dir.resolve("IVP18.wri")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void comunicazioneCorrettaSenzaSegnalazioni() throws Throwable {
		// Identical strings leave the sample unchanged, the baseline for a communication with no
		// reports.
		String wri = wri("<iv:Mese>1<", "<iv:Mese>1<");
		assertTrue(wri.contains("Mod. IVP 2018 - Procedura di Controllo delle Dichiarazioni"), wri);
		assertTrue(wri.matches("(?s).*senza segnalazioni +: +1 .*"), wri);
	}

	@Test
	void metodoSenzaAccontoElencatoConLaSuaDescrizione() throws Throwable {
		// String.replace puts a Metodo 2 before every ImportoDaVersare opening tag, not just the
		// first. It keeps the tag itself and the sample's line break and indentation.
		String wri = wri("<iv:ImportoDaVersare>", "<iv:Metodo>2</iv:Metodo>\n        <iv:ImportoDaVersare>");
		assertTrue(wri.contains("Codice VP 013 001  - Metodo indicato senza l'acconto"), wri);
		// A method given without the advance payment is expected to be a blocking error that
		// rejects the communication.
		assertTrue(wri.contains("scartata per presenza di errori bloccanti."), wri);
	}
}
