/*
 * Reads a text file line by line and derives a numeric code from a CRC32 over its data lines; the
 * constructor opens the file and getCod consumes and closes it.
 */
package it.zallavo.entrate.dic.common.v4;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Legge un file di dati e genera un codice di controllo.
 */
public class ResourceChecker {
	private BufferedReader br;
	private InputStream in;
	private Checksum ckcrc = new CRC32();

	public ResourceChecker(String filename) {
		try {
			in = new FileInputStream(filename);
			br = new BufferedReader(new InputStreamReader(in));
		} catch (IOException ex) {
			System.out.println("Errore IO!!!");
		}
	}

	public long getCod() {
		String line;
		try {
			if ((line = br.readLine()).charAt(0) != 'A')
				throw new RuntimeException("Errore!!");
			while ((line = br.readLine()) != null) {
				// Lines starting with 'A' or 'Z' are skipped, and each other line feeds the CRC
				// without its line terminator.
				if (line.charAt(0) != 'A' && line.charAt(0) != 'Z') {
					ckcrc.update(line.getBytes(), 0, line.getBytes().length);
				}
			}
			br.close();
		} catch (java.io.IOException ex) {
			System.out.println("Read Error!!!");
		}

		// For example, a CRC of 1000 gives round(1618.0) = 1618.
		return Math.round(ckcrc.getValue() * 1.618); /* codice di controllo */
	}
}
