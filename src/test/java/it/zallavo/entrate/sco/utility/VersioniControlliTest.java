package it.zallavo.entrate.sco.utility;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * VersioniControlli prints each 2015 supply code, followed by version and date of its control
 * program when that program is in the build; a code whose program is missing is printed alone.
 */
class VersioniControlliTest {

	@Test
	void mainPrintsVersionAndDateOfTheBuiltPrograms() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			VersioniControlli.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// CRLF is turned into LF so the same expected text matches on every platform.
		String text = buffer.toString("UTF-8").replace("\r\n", "\n");
		// The version and date come from the built program, so the test follows its build.
		assertTrue(text.contains("CUR15\nCUR15-->1.1.0 - 25/02/2015\n"), text);
		assertTrue(text.contains("U6115\nU6115-->"), text);
		// no control program for the 2015 SCE supply: only its code
		assertTrue(text.contains("\nSCE15\nUNI15\n"), text);
	}
}
