/*
 * Builds IVI 2015 supplies with Fornitura and runs MIVI15.main on them through controlla, which
 * returns the .dgn lines. Each test changes a field or two of the correct declaration and looks
 * for the expected code on the expected field.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.chiusura;
import static it.zallavo.entrate.sco.main.Fornitura.segnala;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The IVI/2015 control program (declaration of intent) on supplies built for IVI15_*.res. */
public class MIVI15Test {

	@TempDir
	Path dir;

	public static Fornitura dichiarazione() {
		// There are 71 field widths, 20 characters by default; entries 14 and 42 are 11 wide for
		// the 11-digit values set in B14 and B42.
		int[] larghezze = new int[71];
		Arrays.fill(larghezze, 20);
		larghezze[14] = 11;
		larghezze[42] = 11;
		return new Fornitura("IVI15", larghezze)
				.b(11, "ROSSI").b(12, "MARIO").b(14, "01234560017")
				.b(30, "1").b(32, "2015").b(33, "1000").b(34, "0").b(38, "1").b(39, "2015")
				.b(41, "BNCUHI34P22X849J").b(42, "09876540023").b(43, "BIANCHI").b(44, "LAURA").b(46, "F")
				.b(48, "1").b(49, "1")
				.campo("PR001001", "BNCUHI34P22X849J").campo("PR001002", "BIANCHI").campo("PR001003", "LAURA");
	}

	List<String> controlla(Fornitura f) throws Throwable {
		return f.controlla(dir, 'D', MIVI15::main);
	}

	@Test
	void dichiarazioneCorretta() throws Throwable {
		List<String> dgn = controlla(dichiarazione());
		assertTrue(dgn.get(0).startsWith("0UIVI1501"), dgn.get(0));
		// one declaration, counted among those without any report
		assertTrue(chiusura(dgn).startsWith("9     1     1"), String.join("\n", dgn));
	}

	@Test
	void codiceFiscaleNonCoerenteConIlNome() throws Throwable {
		// PR002 repeats PR001's tax code under another name. The 5005 report must fall on the
		// second row only, not on the first, whose name matches.
		List<String> dgn = controlla(dichiarazione().campo("PR002001", "BNCUHI34P22X849J")
				.campo("PR002002", "VERDI").campo("PR002003", "ANNA"));
		assertTrue(segnala(dgn, "16", "5005", "PR00200100000001"), String.join("\n", dgn));
		assertFalse(segnala(dgn, "16", "5005", "PR00100100000001"), String.join("\n", dgn));
	}

	@Test
	void annoDiRiferimentoNonAmmesso() throws Throwable {
		// Reference year and document year move together to 2014, so only the year itself is out
		// of range.
		List<String> dgn = controlla(dichiarazione().b(32, "2014").b(39, "2014"));
		assertTrue(segnala(dgn, "16", "5059", "XXB32"), String.join("\n", dgn));
	}

	@Test
	void annoDelDocumentoDiversoDaQuelloDiRiferimento() throws Throwable {
		// Only B39 moves to 2014 while B32 stays 2015, which gives 6032 on B39.
		List<String> dgn = controlla(dichiarazione().b(39, "2014"));
		assertTrue(segnala(dgn, "16", "6032", "XXB39"), String.join("\n", dgn));
	}

	@Test
	void nessunTipoDiOperazione() throws Throwable {
		List<String> dgn = controlla(dichiarazione().b(30, null));
		assertTrue(segnala(dgn, "16", "5030", "XXB30"), String.join("\n", dgn));
	}
}
