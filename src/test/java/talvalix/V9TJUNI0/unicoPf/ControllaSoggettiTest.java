/*
 * These tests check whether a 770 supply may be sent. Each test builds a fixed-width text supply
 * in a temporary directory and asks ControllaSoggetti, or the ProvaControllaSogg main, for the
 * verdict. A supply with a few row kinds passes. One with twenty-one kinds, or one without a B
 * record, does not.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControllaSoggettiTest {

	@TempDir
	Path dir;

	/** A 770 supply (A, B, one E record with the given field codes, Z) of 1898-character records. */
	private Path fornitura770(String... codici) throws Exception {
		// The E record holds a tax code at offsets 1–16 and an eight-digit number at 17–24. Field
		// slots of 24 characters start at 89: a 5-character code, "001", then "1" right-aligned in
		// 16 places. So the second slot starts at 113.
		StringBuilder e = record('E');
		e.replace(1, 17, "RSSMRA80A01H501U").replace(17, 25, "00000001");
		for (int i = 0; i < codici.length; i++) {
			e.replace(89 + 24 * i, 89 + 24 * i + 24, codici[i] + "001" + String.format("%16s", "1"));
		}
		// The A record carries the supply code "77025" at offsets 15–19.
		StringBuilder a = record('A').replace(15, 20, "77025");
		Path f = dir.resolve("s770.txt");
		Files.writeString(f, a + "\r\n" + record('B') + "\r\n" + e + "\r\n" + record('Z') + "\r\n");
		return f;
	}

	private static StringBuilder record(char tipo) {
		// Every record is 1898 characters long, with its type at offset 0 and 'A' in the last
		// position, 1897.
		StringBuilder r = new StringBuilder(" ".repeat(1898));
		r.setCharAt(0, tipo);
		r.setCharAt(1897, 'A');
		return r;
	}

	@Test
	void smallSupplyMayBeSent() throws Exception {
		Path f = fornitura770("SF004", "SF005", "SG002");
		LiquidazioneLogger.info("start");
		List<String> logged = new ArrayList<>();
		// This handler records only message texts, so the check below looks for the exact string
		// the main logs.
		Handler h = new Handler() {
			@Override
			public void publish(LogRecord r) {
				logged.add(r.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		Logger.getLogger(LiquidazioneLogger.NAME).addHandler(h);
		try {
			ProvaControllaSogg.main(new String[] { f.toString() });
		} finally {
			// The handler is removed in finally so that it does not keep collecting records in
			// later tests that share the logger.
			Logger.getLogger(LiquidazioneLogger.NAME).removeHandler(h);
		}
		assertTrue(logged.contains("INVIA = true"), logged.toString());
		assertTrue(new ControllaSoggetti(f.toString()).inviaFile());
	}

	@Test
	void moreThanTwentyRowKindsMayNotBeSent() throws Exception {
		// Twenty-one codes fill slots up to offset 593, well within the record, so only the number
		// of row kinds makes the difference.
		Path f = fornitura770("SF004", "SF005", "SF006", "SF007", "SF008", "SG002", "SG003", "SG004", "SG005", "SG006",
				"SG007", "SG008", "SG009", "SG010", "SK005", "SK006", "SK007", "SL004", "SL005", "SL006", "SL007");
		assertFalse(new ControllaSoggetti(f.toString()).inviaFile());
	}

	@Test
	void supplyWithoutBRecordMayNotBeSent() throws Exception {
		Path f = dir.resolve("senzaB.txt");
		// Only the A and Z records are written.
		Files.writeString(f, record('A').replace(15, 20, "77025") + "\r\n" + record('Z') + "\r\n");
		assertFalse(new ControllaSoggetti(f.toString()).inviaFile());
	}
}
