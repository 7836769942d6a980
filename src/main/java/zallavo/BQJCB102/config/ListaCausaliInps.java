package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrCausaleInps;

/**
 * Causali contributive della sezione INPS.
 * Archivio 'CausaliInps.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaCausaliInps extends Lista {

	private static ListaCausaliInps instance = new ListaCausaliInps();
	private Hashtable<String, StrCausaleInps> elenco = new Hashtable<String, StrCausaleInps>();

	protected ListaCausaliInps() {
	}

	private static ListaCausaliInps getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("CausaliInps.cfg");
				// The table is filled separately and assigned only after the whole file is read;
				// on an IOException the previous table stays and commit is not reached.
				Hashtable<String, StrCausaleInps> elenco = new Hashtable<String, StrCausaleInps>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrCausaleInps elemento = new StrCausaleInps(sbuffer);
						// With Hashtable.put, a repeated code keeps the last line, and a null code
						// throws.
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

	/** La causale indicata, o null se non prevista. */
	public static StrCausaleInps getCausale(String causale) throws IOException {
		return getInstance().elenco.get(causale.trim());
	}
}
