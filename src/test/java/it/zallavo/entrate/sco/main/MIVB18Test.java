package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.chiusura;
import static it.zallavo.entrate.sco.main.Fornitura.segnala;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The IVB/2018 control program (started by ControlliIVB18) on supplies built for IVB18_*.res:
 * record B of 16-character fields, quadro AF in the C records.
 */
class MIVB18Test {

	@TempDir
	Path dir;

	static Fornitura istanza(String af026001) {
		// Record B has 65 fields, all 16 characters wide.
		int[] larghezze = new int[65];
		Arrays.fill(larghezze, 16);
		return new Fornitura("IVB18", larghezze)
				.b(10, "2018").b(11, "ABC").b(14, "1").b(20, "ROSSI").b(21, "MARIO").b(22, "ROMA").b(23, "RM")
				.b(24, "01011980").b(25, "M").b(32, "BNCLRA85M41F205C").b(33, "1").b(34, "01012018")
				.b(35, "BIANCHI").b(36, "LAURA").b(37, "F").b(38, "01081985").b(39, "MILANO").b(40, "MI")
				.b(41, "a@b.it").b(46, "ROMA").b(47, "RM").b(48, "01012018").b(52, "1")
				.campo("AF010002", "1000").campo("AF020001", "1000").campo("AF022001", "1000")
				.campo("AF023001", "400").campo("AF025001", "400").campo("AF026001", af026001)
				.campo("AF033001", "600");
	}

	List<String> controlla(Fornitura f) throws Throwable {
		// Quadro AF is in the C records, so the fields given to campo go there.
		return f.controlla(dir, 'C', MIVB18::main);
	}

	@Test
	void istanzaCorretta() throws Throwable {
		List<String> dgn = controlla(istanza("600"));
		// The header names the IVB18 supply.
		assertTrue(dgn.get(0).startsWith("0UIVB1801"), dgn.get(0));
		// The closing line counts one declaration and one accepted.
		assertTrue(chiusura(dgn).startsWith("9     1     1"), String.join("\n", dgn));
	}

	@Test
	void saldoAFNonCoerente() throws Throwable {
		// AF026001 is AF022001 less AF025001 (600); 700 is reported, and so is AF033001 built on it
		List<String> dgn = controlla(istanza("700"));
		// 700 against the expected 1000 - 400 = 600 for AF026001.
		assertTrue(segnala(dgn, "16", "1018", "AF02600100000001"), String.join("\n", dgn));
		assertTrue(chiusura(dgn).startsWith("9     1     0"), String.join("\n", dgn));
	}

	@Test
	void dataNascitaRappresentanteCorta() throws Throwable {
		// a representative birth date of four digits is reported, not sliced as DDMMYYYY
		List<String> dgn = controlla(istanza("600").b(38, "0108"));
		// B38 is set to 0108, four digits where DDMMYYYY needs eight.
		assertTrue(segnala(dgn, "16", "1015", "XXB38"), String.join("\n", dgn));
		// The same supply closes with one declaration and none accepted.
		assertTrue(chiusura(dgn).startsWith("9     1     0"), String.join("\n", dgn));
	}
}
