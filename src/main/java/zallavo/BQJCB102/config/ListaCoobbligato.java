package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrCodice;

/**
 * Codici identificativi del coobbligato (erede, genitore, tutore, ...).
 * Archivio 'CodiciIdentificativi.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaCoobbligato extends Lista {

	private static ListaCoobbligato instance = new ListaCoobbligato();
	private Hashtable<String, StrCodice> elenco = new Hashtable<String, StrCodice>();

	protected ListaCoobbligato() {
	}

	private static ListaCoobbligato getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("CodiciIdentificativi.cfg");
				// The table is built locally, so a failed read leaves the current elenco untouched
				// and skips commit; close always runs.
				Hashtable<String, StrCodice> elenco = new Hashtable<String, StrCodice>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrCodice elemento = new StrCodice(sbuffer);
						// A code repeated in the file keeps its last line.
						elenco.put(elemento.getCodice(), elemento);
					}
					instance.elenco = elenco;
					instance.commit();
				} finally {
					instance.close();
				}
			}
		}
		return instance;
	}

	/** Il codice identificativo indicato, o null se non previsto. */
	public static StrCodice getCodice(String codice) throws IOException {
		// A null codice throws NullPointerException from trim.
		return getInstance().elenco.get(codice.trim());
	}
}
