package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrTributoAccise;

/**
 * Tributi della sezione accise, per ente.
 * Archivio 'TributiAccise.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaTributiAccise extends Lista {

	/**
	 * Created when the class loads, so getInstance() always has a non-null object to lock on; the
	 * instance is also the monitor for loading.
	 */
	private static ListaTributiAccise instance = new ListaTributiAccise();
	private Hashtable<String, StrTributoAccise> elenco = new Hashtable<String, StrTributoAccise>();

	protected ListaTributiAccise() {
	}

	private static ListaTributiAccise getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("TributiAccise.cfg");
				// Filled in a local table and assigned only after the whole file is read, so an
				// exception leaves the earlier table in use.
				Hashtable<String, StrTributoAccise> elenco = new Hashtable<String, StrTributoAccise>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrTributoAccise elemento = new StrTributoAccise(sbuffer);
						// The key is ente + "/" + tributo. A repeated pair keeps the last line
						// read.
						elenco.put(elemento.getCodiceEnte() + "/" + elemento.getCodTributo(), elemento);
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

	/** Il tributo dell'ente indicato, o null se non previsto. */
	public static StrTributoAccise getTributo(String codEnte, String codTributo) throws IOException {
		// Both codes must not be null. They are trimmed to match the stored key.
		return getInstance().elenco.get(codEnte.trim() + "/" + codTributo.trim());
	}
}
