package it.wki.sispac.carrier.gestionestampe.mapping;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tabella di mappatura di un modello PDF: ogni riga, separata da tabulazioni, da' codice, titolo,
 * pagina e copie (le ultime due facoltative, 1 per difetto).
 */
public class MappingTable {

	private final Map<String, MappingEntry> entries = new LinkedHashMap<String, MappingEntry>();

	public MappingTable(String path) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "ISO-8859-1"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] cols = line.split("\t");
				// Skips rows with fewer than two tab-separated columns or a blank code, so every
				// entry has at least a code and a title.
				if (cols.length < 2 || cols[0].trim().isEmpty()) {
					continue;
				}
				// A non-numeric page or copies column throws NumberFormatException out of the
				// constructor, and the reader is still closed.
				int position = cols.length > 2 ? Integer.parseInt(cols[2].trim()) : 1;
				int copies = cols.length > 3 ? Integer.parseInt(cols[3].trim()) : 1;
				// A repeated code replaces the earlier entry but keeps that entry's original place
				// in iteration order.
				entries.put(cols[0].trim(), new MappingEntry(cols[0].trim(), cols[1].trim(), position, copies));
			}
		}
	}

	public Map<String, MappingEntry> getEntries() {
		return entries;
	}
}
