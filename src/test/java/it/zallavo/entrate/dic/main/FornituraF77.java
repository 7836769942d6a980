package it.zallavo.entrate.dic.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds an F77 supply: records A, B, C and Z of 1898 characters plus CR LF, laid out as the
 * F77xx_rec*.res tables in src/test/resources say. C records hold 24-character field slots from
 * offset 89 (8-character code, 16-character value).
 */
public final class FornituraF77 {

	/**
	 * Tax code written into the A, B and C records. The .wri of a check names the declaration by
	 * it.
	 */
	public static final String CF = "RSSMRA80A01H501U";

	private final String anno;
	private final List<String[]> righe = new ArrayList<>();
	private String codiceFornitura;
	private String cognome = "ROSSI";
	private String invio = "00000000";

	public FornituraF77(String anno) {
		this.anno = anno;
		this.codiceFornitura = "F77" + anno;
	}

	/** A value starting with '>' is right-aligned (numbers, amounts). */
	/** Progressive and total number of the files of a supply sent in several files. */
	public FornituraF77 invio(int progressivo, int totale) {
		// Eight digits, progressive then total, each zero-padded to four: invio(2, 2) gives
		// "00020002".
		invio = String.format("%04d%04d", progressivo, totale);
		return this;
	}

	public FornituraF77 campo(String codice, String valore) {
		righe.add(new String[] { codice, valore });
		return this;
	}

	public FornituraF77 codiceFornitura(String codice) {
		codiceFornitura = codice;
		return this;
	}

	FornituraF77 cognome(String valore) {
		cognome = valore;
		return this;
	}

	/**
	 * Every campo goes into the single C record, one 24-character slot each: the first code at
	 * position 90, the second at 114.
	 */
	public Path scrivi(Path file) throws IOException {
		StringBuilder c = record('C');
		put(c, 2, CF);
		put(c, 18, "00000001");
		int p = 90;
		for (String[] r : righe) {
			put(c, p, r[0]);
			String v = r[1];
			// A '>' value is right-aligned in 16 characters: ">1,00" becomes 12 spaces followed by
			// "1,00".
			put(c, p + 8, v.startsWith(">") ? String.format("%16s", v.substring(1)) : v);
			p += 24;
		}
		StringBuilder a = record('A');
		put(a, 16, codiceFornitura);
		put(a, 21, "01");
		put(a, 23, CF);
		put(a, 39, "000");
		put(a, 522, invio);
		StringBuilder b = record('B');
		put(b, 2, CF);
		put(b, 18, "00000001");
		put(b, 118, cognome);
		put(b, 142, "MARIO");
		put(b, 222, "ROMA");
		put(b, 262, "RM");
		put(b, 264, "01011980");
		put(b, 272, "M");
		StringBuilder z = record('Z');
		put(z, 16, "000000001");
		put(z, 25, "000000001");
		// Written in the order A, B, C, Z. ISO-8859-1 keeps one byte per character, so each record
		// is 1898 bytes plus CR LF.
		Files.write(file, (a + "\r\n" + b + "\r\n" + c + "\r\n" + z + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	private static StringBuilder record(char tipo) {
		StringBuilder r = new StringBuilder(" ".repeat(1898));
		r.setCharAt(0, tipo);
		r.setCharAt(1897, 'A');
		return r;
	}

	private static void put(StringBuilder r, int pos, String valore) {
		// pos is 1-based. The value overwrites exactly its own length, so the record stays 1898
		// characters.
		r.replace(pos - 1, pos - 1 + valore.length(), valore);
	}

	/** The diagnostic records (type 1) of a .dgn file: tax code, severity and error code. */
	public static List<String> errori(Path dgn) throws IOException {
		String s = new String(Files.readAllBytes(dgn), StandardCharsets.ISO_8859_1);
		List<String> out = new ArrayList<>();
		// Read as fixed 106-character records, and a trailing partial record is skipped. The six
		// characters at offsets 17 to 22 are returned.
		for (int i = 0; i + 106 <= s.length(); i += 106) {
			if (s.charAt(i) == '1') {
				out.add(s.substring(i + 17, i + 23));
			}
		}
		return out;
	}

	/** Runs a main class ending in System.exit in its own JVM on the supply; returns the .wri it leaves. */
	public static String esegui(String comando, Path in) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), comando, in.toString()).redirectErrorStream(true)
				.redirectOutput(in.resolveSibling("out.log").toFile()).start();
		assertEquals(0, p.waitFor());
		// The .wri name is fixed, so the input file has to be named fornitura.txt.
		return new String(Files.readAllBytes(in.resolveSibling("fornitura.wri")), "ISO-8859-1");
	}

}
