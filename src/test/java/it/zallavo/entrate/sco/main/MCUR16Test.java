package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the CUR/2016 control program on supplies of one sender and one certification, built with
 * the record layouts of src/test/resources (CUR16_*.res), and reads the diagnostics file it writes.
 */
class MCUR16Test {

	static final String CF_SOSTITUTO = "RSSMRA80A01H501U";
	static final String CF_PERCIPIENTE = "BNCLRA85M41F205C";

	@TempDir
	Path dir;

	/** One 1900-byte record: the text, blanks up to 1897, the closing 'A', CR LF. */
	static String rec(String s) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < 1897)
			b.append(' ');
		return b.append("A\r\n").toString();
	}

	/**
	 * Pads with blanks or truncates, so the result is always exactly n characters.
	 */
	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n)
			b.append(' ');
		return b.substring(0, n);
	}

	/** A supply: record A, one B (fields 4 to 108 of 15 characters), one D, Z. */
	static String fornitura(String codFornitura, Map<Integer, String> campiB, String tipoOperazione, String... campiD) {
		// Offsets 0-based: supply code at 15 (1 + 14 blanks), "01" at 20, tax code at 22. These
		// are the positions MCSO13Test gives rec().
		String a = "A" + pad("", 14) + codFornitura + "01" + CF_SOSTITUTO;
		// Type (1) + tax code (16) + module (8) puts field 4 at offset 25, so field i is at 25 +
		// (i - 4) * 15; field 26 is at 355.
		StringBuilder b = new StringBuilder("B" + CF_SOSTITUTO + "00000001");
		for (int i = 4; i <= 108; i++)
			b.append(pad(campiB.getOrDefault(i, ""), 15));
		// Fixed D header. tipoOperazione must be one character, or every field after it shifts.
		StringBuilder d = new StringBuilder("D" + CF_SOSTITUTO + "00000001" + CF_PERCIPIENTE + "00001"
				+ "00000000000000000" + "000000" + pad("", 14) + tipoOperazione + pad("", 4) + "0");
		// Pairs of an 8-character code and a value cut or padded to 16. An odd-length campiD
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campiD.length; i += 2)
			d.append(campiD[i]).append(pad(campiD[i + 1], 16));
		// Record Z counts one B and one D.
		String z = "Z" + pad("", 14) + "000000001" + "000000000" + "000000001" + "000000000" + "000000000";
		return rec(a) + rec(b.toString()) + rec(d.toString()) + rec(z);
	}

	/**
	 * Surname at B12 and name at B13 must fit CF_SOSTITUTO, or MCUR20Test's 5001 on B02 follows.
	 */
	static Map<Integer, String> frontespizio(String b26) {
		Map<Integer, String> b = new TreeMap<>();
		b.put(12, "ROSSI");
		b.put(13, "MARIO");
		b.put(26, b26);
		return b;
	}

	/**
	 * Code/value pairs in the order fornitura() writes them: sender DA001 and recipient DA002,
	 * without birth data.
	 */
	static final String[] CERTIFICAZIONE = { "DA001001", CF_SOSTITUTO, "DA001002", "ROSSI", "DA001003", "MARIO",
			"DA001004", "X", "DA001005", "Y", "DA002001", CF_PERCIPIENTE, "DA002002", "BIANCHI", "DA002003", "LAURA" };

	List<String> controlla(String fornitura) throws Throwable {
		Path in = dir.resolve("cur16.txt");
		Files.write(in, fornitura.getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve("cur16.dgn");
		MCUR16.main(new String[] { in.toString(), dgn.toString() });
		return Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
	}

	/** Code and field of a diagnostic line: severity (2), error code (4), field code. */
	static boolean segnala(List<String> dgn, String gravita, String codice, String campo) {
		// An empty campo matches any field of that severity and code.
		String atteso = gravita + codice + campo;
		// Position 17 skips the leading "1" and the 16-column key. Only lines starting with "1"
		// are cut, and one shorter than 17 characters would throw.
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(17).startsWith(atteso));
	}

	@Test
	void certificazioneControllataFinoAllaChiusura() throws Throwable {
		List<String> dgn = controlla(fornitura("CUR16", frontespizio("1"), " ", CERTIFICAZIONE));
		assertTrue(dgn.get(0).startsWith("0UCUR1601"), dgn.get(0));
		String chiusura = dgn.get(dgn.size() - 1);
		// one document, none rejected: the certification only gets warnings (missing birth data)
		assertTrue(chiusura.startsWith("9     1     0"), chiusura);
		// Code 5010 on DA003001 module 1, severity 04, which does not reject.
		assertTrue(segnala(dgn, "04", "5010", "DA00300100000001"), String.join("\n", dgn));
	}

	/** CERTIFICAZIONE with the recipient's birth data and the date and municipality of row DA003. */
	static String[] completa() {
		String[] altri = { "DA002004", "F", "DA002005", "01081985", "DA002006", "MILANO", "DA002007", "MI",
				"DA003001", "01012016", "DA003002", "ROMA" };
		String[] c = java.util.Arrays.copyOf(CERTIFICAZIONE, CERTIFICAZIONE.length + altri.length);
		System.arraycopy(altri, 0, c, CERTIFICAZIONE.length, altri.length);
		return c;
	}

	@Test
	void certificazioneCompletaSenzaSegnalazioni() throws Throwable {
		List<String> dgn = controlla(fornitura("CUR16", frontespizio("1"), " ", completa()));
		assertTrue(dgn.stream().noneMatch(l -> l.startsWith("1")), String.join("\n", dgn));
	}

	@Test
	void frontespizioSenzaFirmaScartaLeCertificazioni() throws Throwable {
		List<String> dgn = controlla(fornitura("CUR16", frontespizio(""), " ", CERTIFICAZIONE));
		// Severity 16 on the sender's B26 rejects the sender.
		assertTrue(segnala(dgn, "16", "1016", "XXB26"), String.join("\n", dgn));
		// the sender is rejected, so its certification is rejected with 6012
		assertTrue(segnala(dgn, "16", "6012", ""), String.join("\n", dgn));
	}

	@Test
	void annullamentoInFornituraOrdinaria() throws Throwable {
		// neither B10 (annulment) nor B11 (replacement) is set, so only ordinary certifications fit
		List<String> dgn = controlla(fornitura("CUR16", frontespizio("1"), "A", CERTIFICAZIONE));
		// "A" is the D record's operation type.
		assertTrue(segnala(dgn, "16", "8024", ""), String.join("\n", dgn));
	}

	@Test
	void fornituraVuotaInterrotta() throws Throwable {
		// an empty file passes the size-multiple check; its missing first record is a wrong record
		// length (1033), not a crash
		List<String> dgn = controlla("");
		// Severity 24 stops the supply, and the closing line "9" is still written.
		assertTrue(segnala(dgn, "24", "1033", ""), String.join("\n", dgn));
		assertEquals('9', dgn.get(dgn.size() - 1).charAt(0));
	}

	@Test
	void fornituraDiAltroModelloInterrotta() throws Throwable {
		// Another model's supply code stops the supply with 1007.
		List<String> dgn = controlla(fornitura("77S16", frontespizio("1"), " ", CERTIFICAZIONE));
		assertTrue(segnala(dgn, "24", "1007", ""), String.join("\n", dgn));
		assertEquals('9', dgn.get(dgn.size() - 1).charAt(0));
	}
}
