package it.zallavo.entrate.sco.main;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a supply of 1900-byte records (A, B, variable records, Z) in the layouts of the
 * <code>*_reca/recb/recz.res</code> test resources: record B has fields 1 to 3 of 1, 16 and 8
 * characters, then fields of the widths given; variable records hold 24-character slots from 89.
 */
public class Fornitura {

	static final String CF = "RSSMRA80A01H501U";

	private final String codice;
	private final int[] larghezzeB;
	private final Map<Integer, String> campiB = new TreeMap<>();
	private final List<String[]> campiVar = new ArrayList<>();

	/** larghezzeB[i] is the width of field i of record B, for i from 4. */
	public Fornitura(String codice, int[] larghezzeB) {
		this.codice = codice;
		this.larghezzeB = larghezzeB;
	}

	public Fornitura b(int campo, String valore) {
		// A null value removes the field, so it is written blank.
		if (valore == null)
			campiB.remove(campo);
		else
			campiB.put(campo, valore);
		return this;
	}

	public Fornitura campo(String codiceCampo, String valore) {
		campiVar.add(new String[] { codiceCampo, valore });
		return this;
	}

	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n)
			b.append(' ');
		// Pads with spaces up to n and cuts longer strings to n, so every field keeps its width.
		return b.substring(0, n);
	}

	static String rec(String s) {
		// 1897 characters plus the closing A make 1898, and CRLF brings the record to 1900 bytes.
		return pad(s, 1897) + "A\r\n";
	}

	/** One 1898-character record plus CRLF, with the given values at the given offsets. */
	static String rec(char tipo, Object... posVal) {
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		for (int i = 0; i < posVal.length; i += 2) {
			String v = (String) posVal[i + 1];
			v.getChars(0, v.length(), r, (Integer) posVal[i]);
		}
		return new String(r) + "\r\n";
	}

	String testo(char tipoRecVar) {
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		// Starts at 4 because fields 1 to 3 (type, tax code, number) are already in the builder;
		// entries 0 to 3 of larghezzeB are never read, and unset fields stay blank.
		for (int i = 4; i < larghezzeB.length; i++)
			b.append(pad(campiB.getOrDefault(i, ""), larghezzeB[i]));
		// Slots start at offset 89; each is the field code with its value padded or cut to 16,
		// which makes 24 characters when the code has 8, as "ST001001" has.
		StringBuilder v = new StringBuilder(pad(tipoRecVar + CF + "00000001", 89));
		for (String[] c : campiVar)
			v.append(c[0]).append(pad(c[1], 16));
		// Z's counts are fixed at one declaration, not derived from the records.
		return rec("A" + pad("", 14) + codice + "01" + CF) + rec(b.toString()) + rec(v.toString())
				+ rec("Z" + pad("", 14) + "000000001" + "000000001" + "000000000000000000000000000");
	}

	/** Writes the supply, runs the program's main on it and returns the diagnostics lines. */
	public List<String> controlla(Path dir, char tipoRecVar, MainRunner main) throws Throwable {
		Path in = dir.resolve(codice + ".txt");
		Files.write(in, testo(tipoRecVar).getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve(codice + ".dgn");
		main.run(new String[] { in.toString(), dgn.toString() });
		return Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
	}

	public interface MainRunner {
		void run(String[] args) throws Throwable;
	}

	/** Whether a diagnostic line holds severity (2 digits), error code and field code. */
	public static boolean segnala(List<String> dgn, String gravita, String codiceErrore, String campo) {
		String atteso = gravita + codiceErrore + campo;
		// Only lines starting with 1 are searched; severity, error code and field code follow each
		// other from offset 17.
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(17).startsWith(atteso));
	}

	public static String chiusura(List<String> dgn) {
		// The closing line is the last one; an empty list throws.
		return dgn.get(dgn.size() - 1);
	}
}
