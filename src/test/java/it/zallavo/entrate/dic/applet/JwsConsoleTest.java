/*
 * Drives JwsConsole.main with an -open argument and reads back the diagnostic codes of the model
 * that argument names.
 */
package it.zallavo.entrate.dic.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.dic.main.FornituraF77;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JwsConsoleTest {

	@TempDir
	Path dir;

	@Test
	void runsTheCheckOfTheModelNamedInTheArguments() throws Exception {
		Path in = new FornituraF77("26").campo("ST001001", "9999").campo("ST001003", ">032026")
				.campo("ST001004", ">1,00").campo("ST001005", ">1,00").scrivi(dir.resolve("f77.txt"));
		Path dgn = dir.resolve("f77.dgn");
		// modello TST and the fixed year 13 name the probe it.zallavo.entrate.sco.main.MTST13
		JwsConsole.main(new String[] { "-open", "TST," + in + "," + dgn + "," + dir.resolve("f77.dcm") });
		// Tax code 9999 is the only field expected to fail, and it gives the single code 165001.
		assertEquals(List.of("165001"), FornituraF77.errori(dgn));
	}
}
