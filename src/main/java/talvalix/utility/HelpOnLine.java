package talvalix.utility;

import java.awt.Desktop;
import java.io.File;

/**
 * Apertura dei documenti di aiuto (PDF e simili) con l'applicazione del sistema associata al tipo
 * di file.
 */
public class HelpOnLine {

	private HelpOnLine() {
	}

	/**
	 * @param docName percorso del documento
	 * @return 0 se il documento e' stato aperto, -1111 se non e' stato possibile aprirlo
	 */
	public static int showDocument(String docName) {
		try {
			File f = new File(docName == null ? "" : docName.trim());
			// The checks raise an exception so that every failure, including a null name (empty
			// path), is logged and returns -1111 through the same catch.
			if (!f.isFile() || !Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
				throw new Exception("Documento '" + docName + "' non disponibile o senza applicazione associata.");
			Desktop.getDesktop().open(f);
			return 0;
		} catch (Exception e) {
			Logger.error("Apertura del documento '" + docName + "'", e);
			return -1111;
		}
	}
}
