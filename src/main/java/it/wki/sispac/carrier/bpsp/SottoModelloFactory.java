package it.wki.sispac.carrier.bpsp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Sottomodello completo (modello e gruppo) a partire dal suo id, dal catalogo
 * {@code data/bpsp/sottomodelli.txt} del classpath: una riga per sottomodello,
 * "id TAB descrizione TAB id modello TAB descrizione modello TAB gruppo".
 */
public final class SottoModelloFactory {

	public static final String CATALOGO = "data/bpsp/sottomodelli.txt";

	private SottoModelloFactory() {
	}

	/**
	 * @return il sottomodello con quell'id, null se il catalogo non lo contiene.
	 * @throws IOException se il catalogo manca o non si legge.
	 */
	public static SottoModello getSottomodello(String id) throws IOException {
		// The catalogue is reopened and scanned on every call. The first line whose id matches
		// exactly wins.
		InputStream in = SottoModelloFactory.class.getClassLoader().getResourceAsStream(CATALOGO);
		if (in == null) {
			throw new IOException("Catalogo dei sottomodelli non trovato: " + CATALOGO);
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty columns, so a line with an empty last field
				// still has five columns. Shorter lines are skipped.
				String[] cols = line.split("\t", -1);
				if (cols.length >= 5 && cols[0].equals(id)) {
					int gruppo;
					try {
						// Surrounding blanks are trimmed, so " 3 " gives 3. A non-numeric value
						// fails the whole lookup with an IOException.
						gruppo = Integer.parseInt(cols[4].trim());
					} catch (NumberFormatException e) {
						throw new IOException("Gruppo non numerico per il sottomodello " + id + ": " + cols[4]);
					}
					Modello modello = new Modello().with(cols[2], cols[3], gruppo);
					return new SottoModello().with(cols[0], cols[1], modello);
				}
			}
		}
		return null;
	}
}
