/*
 * Runs MCPM12 on a three-record supply: record A with code CPM12, one record B written at fixed
 * offsets rather than from a .res file, and record Z. Between the two tests, only the
 * representative's tax code changes. The dgn is read back from the base path that is given for
 * both outputs.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MCPM12 on a made supply: record A (code CPM12), one record B, Z (CPM12 layouts shipped with the program). */
class MCPM12Test {

	private static final String CF = "01234567897";

	@TempDir
	static Path dir;

	/** Runs MCPM12 with the representative's tax code (record B field 25, offset 180) and returns the diagnostics. */
	private String run(String nome, String cfRappresentante) throws Throwable {
		// The offsets of record B are hand-written: the representative code at 180 is followed by
		// the person data from 196 to 289. Record Z here has 000000000 at 24, where the other
		// models use 000000001.
		String s = rec('A', 15, "CPM12", 20, "01", 22, CF, 521, "00000000")
				+ rec('B', 1, CF, 17, "00000001", 88, "0", 89, "1", 90, "0", 91, "1", 180, cfRappresentante, 196, "ROSSI",
						220, "MARIO", 240, "M", 241, "01011980", 249, "ROMA", 289, "RM")
				+ rec('Z', 15, "000000001", 24, "000000000");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		MCPM12.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctSupplyIsAcceptedAndGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "RSSMRA80A01H501U");
		assertTrue(dgn.startsWith("0NCPM12"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Three records of 1900 bytes each, A, B and Z.
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void wrongRepresentativeTaxCodeDiscardsTheDeclaration() throws Throwable {
		// This code differs from the accepted one only in its last character, and it yields 1013
		// on B25 with the declaration discarded.
		String dgn = run("cf", "RSSMRA80A01H501X");
		assertTrue(dgn.contains(CF + "     161013XXB25"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}
}
