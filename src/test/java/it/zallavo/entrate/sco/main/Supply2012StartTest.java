package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The flat-file programs of 2012-2013 from their start: a supply whose record A names another model is
 * rejected whole (1007) before any declaration is read, and the header names the program.
 */
class Supply2012StartTest {

	@TempDir
	Path dir;

	private static String rec(char tipo, Object... posVal) {
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		for (int i = 0; i < posVal.length; i += 2) {
			String v = (String) posVal[i + 1];
			v.getChars(0, v.length(), r, (Integer) posVal[i]);
		}
		return new String(r) + "\r\n";
	}

	private String run(String nome, Main main) throws Throwable {
		String cf = "RSSMRA80A01H501U";
		String s = rec('A', 15, "CSO13", 20, "01", 22, cf, 521, "00000000") + rec('B', 1, cf, 17, "00000001")
				+ rec('Z', 15, "000000001", 24, "000000000");
		File in = dir.resolve("altro.txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		main.run(new String[] { in.getPath(), dir.resolve(nome).toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0U" + nome.substring(1)), dgn);
		assertTrue(dgn.contains("1FORNITURA      1241007"), dgn);
		return dgn;
	}

	interface Main {
		void run(String[] args) throws Throwable;
	}

	@Test
	void m77012RejectsSupplyOfAnotherModel() throws Throwable {
		run("M77012", M77012::main);
	}

	@Test
	void m77s12RejectsSupplyOfAnotherModel() throws Throwable {
		run("M77S12", M77S12::main);
	}

	@Test
	void miva12RejectsSupplyOfAnotherModel() throws Throwable {
		run("MIVA12", MIVA12::main);
	}

	@Test
	void mivt12RejectsSupplyOfAnotherModel() throws Throwable {
		run("MIVT12", MIVT12::main);
	}

	@Test
	void mnsp00RejectsSupplyOfAnotherModel() throws Throwable {
		run("MNSP00", MNSP00::main);
	}
}
