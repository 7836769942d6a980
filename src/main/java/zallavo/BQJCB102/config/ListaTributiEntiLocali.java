package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrTributoEntiLoc;

/**
 * Tributi della sezione IMU e altri tributi locali.
 * Archivio 'TributiEntiLocali.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaTributiEntiLocali extends Lista {

	private static ListaTributiEntiLocali instance = new ListaTributiEntiLocali();
	private Hashtable<String, StrTributoEntiLoc> elenco = new Hashtable<String, StrTributoEntiLoc>();

	protected ListaTributiEntiLocali() {
	}

	private static ListaTributiEntiLocali getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("TributiEntiLocali.cfg");
				// Filled locally and assigned to elenco only after a complete read, so an
				// exception keeps the earlier table.
				Hashtable<String, StrTributoEntiLoc> elenco = new Hashtable<String, StrTributoEntiLoc>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrTributoEntiLoc elemento = new StrTributoEntiLoc(sbuffer);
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
	public static StrTributoEntiLoc getTributo(String codTributo) throws IOException {
		// codTributo must not be null. It is trimmed before the lookup.
		return getInstance().elenco.get(codTributo.trim());
	}
}
