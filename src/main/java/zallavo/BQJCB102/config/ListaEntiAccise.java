package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrEnte;

/**
 * Enti della sezione accise.
 * Archivio 'EntiAccise.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaEntiAccise extends Lista {

	private static ListaEntiAccise instance = new ListaEntiAccise();
	private Hashtable<String, StrEnte> elenco = new Hashtable<String, StrEnte>();

	protected ListaEntiAccise() {
	}

	private static ListaEntiAccise getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("EntiAccise.cfg");
				// The new table replaces elenco only after every line is read; if reading fails,
				// the old table remains and commit is skipped.
				Hashtable<String, StrEnte> elenco = new Hashtable<String, StrEnte>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						// Blank lines are skipped; a repeated code keeps the last line.
						if (sbuffer.trim().isEmpty())
							continue;
						StrEnte elemento = new StrEnte(sbuffer);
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

	/** L'ente indicato, o null se non previsto. */
	public static StrEnte getEnte(String codice) throws IOException {
		return getInstance().elenco.get(codice.trim());
	}
}
