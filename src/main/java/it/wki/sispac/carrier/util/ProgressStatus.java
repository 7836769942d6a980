package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stato di avanzamento di un comando lungo: il numero di elementi elaborati e' scritto nel file
 * "&lt;output&gt;.progress" accanto al file di output, che si cancella al termine.
 */
public class ProgressStatus {

	private int count = 0;

	public final int getCount() {
		return count;
	}

	public final void update(CarrierSession session, int value) {
		// The count is kept even when there is no output file to write it to.
		count = value;
		if (session == null || session.getOutputFilePath() == null) {
			return;
		}
		// The file is overwritten each time, so it holds only the latest number, as ASCII digits.
		try (FileOutputStream out = new FileOutputStream(progressFile(session))) {
			out.write(String.valueOf(value).getBytes(StandardCharsets.US_ASCII));
		} catch (IOException e) {
			// l'avanzamento e' solo informativo
		}
	}

	public final void deleteFile(CarrierSession session) {
		if (session != null && session.getOutputFilePath() != null) {
			progressFile(session).delete();
		}
	}

	private static File progressFile(CarrierSession session) {
		return new File(session.getOutputFilePath() + ".progress");
	}
}
