/*
 * Each test edits the IRA19 sample supply with one text replacement, writes it to a temporary
 * directory and runs ExecIRA19.main with the input and .dgn paths. It then reads the .wri report
 * as ISO-8859-1.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IRAP 2019 check and listing: ExecIRA19 runs MIRA19 and then the v5 listing, which writes the
 * .wri beside the .dgn.
 */
class ExecIRA19Test {

	@TempDir
	Path dir;

	private String wri(String da, String a) throws Throwable {
		String xml = new String(getClass().getResourceAsStream("/sfe/ira19/IRA19_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		Path in = dir.resolve("IRA19.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		ExecIRA19.main(new String[] { in.toString(), dir.resolve("IRA19.dgn").toString() });
		return new String(Files.readAllBytes(dir.resolve("IRA19.wri")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void dichiarazioneCorrettaNonScartata() throws Throwable {
		// Replacing a text with itself keeps the sample as it is, the baseline expected to have no
		// reports.
		String wri = wri("<ir:Stato>1<", "<ir:Stato>1<");
		// A regex with " +" is used so the check does not depend on how much padding sits between
		// the label and the count.
		assertTrue(wri.matches("(?s).*senza segnalazioni +: +1 .*"), wri);
	}

	@Test
	void situazioneMancanteElencataConLaSuaDescrizione() throws Throwable {
		// Setting Situazione to 0 is expected to be listed as a missing mandatory field and to
		// reject the declaration.
		String wri = wri("<ir:Situazione>1<", "<ir:Situazione>0<");
		assertTrue(wri.contains("Situazione - Campo obbligatorio non compilato"), wri);
		assertTrue(wri.contains("scartata per presenza di errori bloccanti."), wri);
	}
}
