package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrTributoRegioni;

/**
 * Tributi della sezione Regioni.
 * Archivio 'TributiRegioni.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaTributiRegioni extends Lista {

	private static ListaTributiRegioni instance = new ListaTributiRegioni();
	private Hashtable<String, StrTributoRegioni> elenco = new Hashtable<String, StrTributoRegioni>();

	protected ListaTributiRegioni() {
	}

	private static ListaTributiRegioni getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("TributiRegioni.cfg");
				// Filled locally and assigned only after a complete read, so an exception keeps
				// the earlier table.
				Hashtable<String, StrTributoRegioni> elenco = new Hashtable<String, StrTributoRegioni>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrTributoRegioni elemento = new StrTributoRegioni(sbuffer);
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
	public static StrTributoRegioni getTributo(String codTributo) throws IOException {
		// codTributo must not be null. It is trimmed before the lookup.
		return getInstance().elenco.get(codTributo.trim());
	}
}
