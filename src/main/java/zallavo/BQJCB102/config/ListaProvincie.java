package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrCodice;

/**
 * Sigle delle province (e EE per lo Stato estero); la terza colonna vale 1 per le province soppresse, ammesse solo come provincia di nascita.
 * Archivio 'Provincie.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaProvincie extends Lista {

	private static ListaProvincie instance = new ListaProvincie();
	private Hashtable<String, StrCodice> elenco = new Hashtable<String, StrCodice>();
	private Hashtable<String, String> soppresse = new Hashtable<String, String>();

	protected ListaProvincie() {
	}

	private static ListaProvincie getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("Provincie.cfg");
				Hashtable<String, StrCodice> elenco = new Hashtable<String, StrCodice>();
				// Both tables are built locally and assigned only after the whole file is read; a
				// failed read keeps the previous ones.
				Hashtable<String, String> soppresse = new Hashtable<String, String>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrCodice elemento = new StrCodice(sbuffer);
						elenco.put(elemento.getCodice(), elemento);
						// The flag is recognised only as a line ending in ";1", so the suppression
						// column must stay the last field.
						if (sbuffer.trim().endsWith(";1"))
							soppresse.put(elemento.getCodice(), elemento.getCodice());
					}
					instance.elenco = elenco;
					instance.soppresse = soppresse;
					instance.commit();
				} finally {
					instance.close();
				}
			}
		}
		return instance;
	}

	/** La provincia indicata, anche se soppressa, o null. */
	public static StrCodice getProvNasc(String sigla) throws IOException {
		return getInstance().elenco.get(sigla.trim());
	}

	/** La provincia indicata se non soppressa, o null. */
	public static StrCodice getProvResid(String sigla) throws IOException {
		StrCodice p = getInstance().elenco.get(sigla.trim());
		// The trimmed sigla is looked up in both tables; a suppressed province is refused here but
		// is still found by getProvNasc.
		return p == null || getInstance().soppresse.containsKey(sigla.trim()) ? null : p;
	}
}
