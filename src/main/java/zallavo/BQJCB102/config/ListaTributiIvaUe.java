package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrTributoIvaUe;

/**
 * Tributi del modello F24 versamenti con elementi identificativi.
 * Archivio 'TributiIvaUe.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaTributiIvaUe extends Lista {

	private static ListaTributiIvaUe instance = new ListaTributiIvaUe();
	private Hashtable<String, StrTributoIvaUe> elenco = new Hashtable<String, StrTributoIvaUe>();

	protected ListaTributiIvaUe() {
	}

	private static ListaTributiIvaUe getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("TributiIvaUe.cfg");
				// Filled locally and assigned only after a complete read, so an exception keeps
				// the earlier table.
				Hashtable<String, StrTributoIvaUe> elenco = new Hashtable<String, StrTributoIvaUe>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrTributoIvaUe elemento = new StrTributoIvaUe(sbuffer);
						// Keyed by the tributo code alone. A duplicate code keeps the last line
						// read.
						elenco.put(elemento.getCodTributo(), elemento);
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

	/** Il tributo indicato, o null se non previsto. */
	public static StrTributoIvaUe getTributo(String codTributo) throws IOException {
		// codTributo must not be null. It is trimmed before the lookup.
		return getInstance().elenco.get(codTributo.trim());
	}
}
