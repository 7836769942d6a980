/*
 * Writes each position's JSON bytes to its own file under a fixed folder, named from the tax code
 * and position id as "codiceFiscale_posizId.txt". Errors are logged and never reach the caller.
 */
package it.mef.talvalix.isa.a2019.services.utility;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

public class UtilityBackup {

	private static final Logger LOGGER = Logger.getLogger(UtilityBackup.class.getName());

	private static final String UPLOAD_FOLDER = "C:\\temp\\";

	public static void saveFilesInTempDirectory(List<PosizioniBean> listaPosizioni) {

		try {
			if (listaPosizioni != null) {

				for (PosizioniBean posizioniBean : listaPosizioni) {
					if (posizioniBean.getJsonPosizione() != null) {
						final File file = new File(posizioniBean.getCodiceFiscale() + "_" + posizioniBean.getPosizId() + ".txt");
						writeBytesToFile(posizioniBean.getJsonPosizione(), UPLOAD_FOLDER + file);
					}
				}
			}
		} catch (final Exception e) {
			// Any unchecked exception in the loop lands here and ends the loop, so later positions
			// are not written.
			LOGGER.severe(e.toString());
		}
	}

	private static void writeBytesToFile(byte[] bFile, String fileDest) {

		try (FileOutputStream fileOuputStream = new FileOutputStream(fileDest)) {
			fileOuputStream.write(bFile);
		} catch (final IOException e) {
			// IOException is caught per file, so one failed write does not stop the remaining
			// positions.
			LOGGER.severe(e.toString());
		}

	}
}
