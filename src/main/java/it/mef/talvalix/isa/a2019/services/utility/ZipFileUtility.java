/*
 * Packs into one zip the JSON of each position that has one, as a separate entry. Entries are
 * named from the tax code, ISA code, activity code and income type. I/O errors are logged and
 * never reach the caller.
 */
package it.mef.talvalix.isa.a2019.services.utility;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFileUtility {

	private static final Logger LOGGER = Logger.getLogger(ZipFileUtility.class.getName());

	public static void createZipFile(List<PosizioniBean> listaPosizioni, File f) {

		ZipOutputStream zout = null;
		try {

			zout = new ZipOutputStream(new FileOutputStream(f));

			if (listaPosizioni != null) {

				// Holds every entry name written so far in this archive, because the zip cannot
				// take two entries with the same name.
				Set<String> nomiUsati = new HashSet<String>();
				for (PosizioniBean posizione : listaPosizioni) {
					if (posizione.getJsonPosizione() != null) {
						// Entry names repeat for positions sharing tax code, ISA code, activity
						// and income type, so a repeated name gets a progressive number before
						// the extension to keep every entry unique.
						String prefisso = posizione.getCodiceFiscale() + "_" + posizione.getCodiceIsa() + "_" + posizione.getCodiceAttivita() + "_" + posizione.getTipoReddito() + "_";
						String nomeEntry = prefisso + ".txt";
						int progressivo = 1;
						// Example: three matching positions get "prefisso.txt", "prefisso1.txt"
						// and "prefisso2.txt".
						while (!nomiUsati.add(nomeEntry)) {
							nomeEntry = prefisso + progressivo++ + ".txt";
						}
						zout.putNextEntry(new ZipEntry(nomeEntry));
						zout.write(posizione.getJsonPosizione());
						zout.closeEntry();
					}
				}

			}
			zout.flush();
			zout.close();
		} catch (IOException e) {
			LOGGER.severe(e.toString());
		} finally {
			try {
				if (zout != null) {
					zout.close();
				}
			} catch (Exception e) {
				LOGGER.severe(e.toString());
			}
		}

	}
}
