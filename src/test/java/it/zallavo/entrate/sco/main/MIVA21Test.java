/*
 * Builds a one-declaration IVA 2021 supply in memory and runs MIVA21.main or the ExecIVA21
 * launcher on it. The test then checks the .dgn diagnostics, the .dcm size or the .wri listing.
 * fornitura lays out records A, B, D and Z, taking record B widths and numeric kinds from the v5
 * resources. controlla writes the file, runs the main and returns the .dgn lines after checking
 * their header. Each test gets its own folder, so the fixed names iva21.txt, iva21.dgn and
 * esito.wri never clash.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the IVA/2021 control program (and the ExecIVA21 launcher, which adds the listing) from its
 * main on a supply of one declaration: record B in the
 * IVA21_recb.res layout (numeric and date fields zero-filled), one D record with sales at 22% in
 * quadro VE, their regional split in VT, the tax in VL and the amount due in VX.
 */
class MIVA21Test {

	static final String CF = "RSSMRA80A01H501U";

	/**
	 * Pairs of D-record field code and value, with V1000001 naming the quadri present. The amounts
	 * are 1000 of sales and 220 of tax (22%), and the later totals repeat them, so VX001001 at 220
	 * matches the tax computed from VL. fornitura swaps in each test's own VX001001.
	 */
	static final String[] D = { "V1000001", "VAVEVLVTVX", "VA002001", "471100", "VE023001", "1000",
			"VE023002", "220", "VE024001", "1000", "VE024002", "220", "VE026002", "220", "VE050001", "1000",
			"VL001001", "220", "VL003001", "220", "VL032001", "220", "VL038001", "220", "VT001001", "1000",
			"VT001002", "220", "VT001003", "1000", "VT001004", "220", "VT012001", "1000", "VT012002", "220",
			"VX001001", "220" };

	@TempDir
	Path dir;

	/**
	 * Reads a v5 resource as ISO-8859-1 and drops blank and '#' lines. The isEmpty test comes
	 * first, so charAt(0) is never called on an empty line.
	 */
	static List<String> righe(String risorsa) throws Exception {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MIVA21Test.class.getResourceAsStream("/it/zallavo/entrate/dic/resources/v5/" + risorsa),
				StandardCharsets.ISO_8859_1))) {
			return r.lines().filter(l -> !l.isEmpty() && l.charAt(0) != '#').collect(Collectors.toList());
		}
	}

	/**
	 * Every record is 1900 bytes: the text padded or cut to 1897 characters, then 'A' and CRLF.
	 * The .dcm size of 4 * 1900 follows from this.
	 */
	static String rec(String s) {
		return String.format("%-1897.1897s", s) + "A\r\n";
	}

	String fornitura(String vx001001, String partitaIva) throws Exception {
		List<String> larghezze = righe("IVA21_recb.res");
		List<String> controlli = righe("IVA21_controlli_recb.res");
		Map<Integer, String> b = Map.of(12, "ROSSI", 13, "MARIO", 15, partitaIva, 21, "M", 22, "01011980",
				23, "ROMA", 24, "RM", 29, "1", 30, "1");
		StringBuilder rb = new StringBuilder("B" + CF + "00000001");
		// Field i has its width and its control at index i - 1. Fields 1 to 3 are already in the
		// builder, so the loop starts at 4.
		for (int i = 4; i < larghezze.size(); i++) {
			int n = Integer.parseInt(larghezze.get(i - 1));
			String v = b.getOrDefault(i, "");
			// Fields whose control starts with 100* or 11* are right-aligned with zeros: an empty
			// one of width 3 becomes 000, and 01011980 in width 8 stays as is. Other fields are
			// left-aligned with spaces.
			boolean numero = controlli.get(i - 1).startsWith("100*") || controlli.get(i - 1).startsWith("11*");
			rb.append(numero ? String.format("%" + n + "s", v).replace(' ', '0') : String.format("%-" + n + "s", v));
		}
		// The D header fills 89 characters, so field pairs begin at column 90. Each pair is an
		// 8-character code and a 16-character value, with digits right-aligned except the activity
		// code VA002001.
		StringBuilder rd = new StringBuilder(String.format("%-89s", "D" + CF + "00000001"));
		for (int i = 0; i < D.length; i += 2) {
			String v = D[i].equals("VX001001") ? vx001001 : D[i + 1];
			rd.append(D[i]).append(String.format(Character.isDigit(v.charAt(0)) && !D[i].equals("VA002001") ? "%16s" : "%-16s", v));
		}
		// Record A holds IVA2101 and the tax code from column 16; record Z holds two nine-digit
		// fields, both 1.
		return rec("A" + " ".repeat(14) + "IVA2101" + CF) + rec(rb.toString()) + rec(rd.toString())
				+ rec("Z" + " ".repeat(14) + "000000001000000001");
	}

	List<String> controlla(String vx001001, String partitaIva, boolean conDcm) throws Throwable {
		Path in = dir.resolve("iva21.txt");
		Files.write(in, fornitura(vx001001, partitaIva).getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve("iva21.dgn");
		MIVA21.main(conDcm ? new String[] { in.toString(), dgn.toString(), dir.resolve("iva21.dcm").toString() }
				: new String[] { in.toString(), dgn.toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		assertTrue(righe.get(0).startsWith("0NIVA2101"), righe.get(0));
		return righe;
	}

	@Test
	void dichiarazioneAccoltaScrittaNelDcm() throws Throwable {
		List<String> dgn = controlla("220", "00743110157", true);
		// no diagnostics; one declaration, accepted, and written with A and Z to the .dcm
		assertEquals(List.of(), dgn.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList()));
		assertTrue(Fornitura.chiusura(dgn).startsWith("9     1     1"), String.join("\n", dgn));
		assertEquals(4 * 1900L, Files.size(dir.resolve("iva21.dcm")));
	}

	@Test
	void impostaDovutaDiversaDaQuellaCalcolataScartaLaDichiarazione() throws Throwable {
		List<String> dgn = controlla("300", "00743110157", false);
		// VX1 must be VL38 less VL39 and VL40: declared 300, computed 220
		assertTrue(Fornitura.segnala(dgn, "16", "1017", "VX00100100000001"), String.join("\n", dgn));
		assertTrue(dgn.stream().anyMatch(l -> l.contains("1017VX00100100000001") && l.contains("300")
				&& l.contains("220")), String.join("\n", dgn));
		assertTrue(Fornitura.chiusura(dgn).startsWith("9     1     0"), String.join("\n", dgn));
	}

	@Test
	void partitaIvaErrataNelFrontespizio() throws Throwable {
		List<String> dgn = controlla("220", "00743110158", false);
		// the front-page check of ModelloIVA21 on B15 (wrong check digit)
		assertTrue(Fornitura.segnala(dgn, "16", "1096", "XXB15"), String.join("\n", dgn));
		assertTrue(Fornitura.chiusura(dgn).startsWith("9     1     0"), String.join("\n", dgn));
	}

	@Test
	void execIVA21ControllaEScriveIlListato() throws Throwable {
		Path in = dir.resolve("iva21.txt");
		Files.write(in, fornitura("300", "00743110157").getBytes(StandardCharsets.ISO_8859_1));
		String home = System.getProperty("user.home");
		// user.home points at the test folder while ExecIVA21 runs and is restored in finally,
		// even when main throws.
		System.setProperty("user.home", dir.toString());
		try {
			it.zallavo.entrate.sfe.main.ExecIVA21.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. IVA 2021"), wri);
		assertTrue(wri.contains("Codice VX 001 001  - Importo diverso da quello calcolato"), wri);
	}

	@Test
	void cognomeNonCoerenteConIlCodiceFiscaleDescrittoNelListato() throws Throwable {
		// ROSSI MARIO under another person's tax code: the front-page warning 1385 on B12, described
		Path in = dir.resolve("iva21.txt");
		// The replace hits every record, A, B and D alike, so ROSSI MARIO no longer matches the
		// tax code.
		Files.write(in, fornitura("220", "00743110157").replace(CF, "VRDLGU75B12F205B").getBytes(StandardCharsets.ISO_8859_1));
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		try {
			it.zallavo.entrate.sfe.main.ExecIVA21.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Cognome - Cognome non coerente con il codice fiscale"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
