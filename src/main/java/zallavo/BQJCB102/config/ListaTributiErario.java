package zallavo.BQJCB102.config;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.BQJCB102.strutture.StrTributoErario;

/**
 * Tributi della sezione Erario; quelli con crediti PA = S sono i tributi compensabili con i crediti certificati verso la pubblica amministrazione.
 * Archivio 'TributiErario.cfg' (una riga per elemento, campi separati da ';'), caricato una volta e tenuto in
 * memoria.
 */
public class ListaTributiErario extends Lista {

	private static ListaTributiErario instance = new ListaTributiErario();
	private Hashtable<String, StrTributoErario> elenco = new Hashtable<String, StrTributoErario>();

	protected ListaTributiErario() {
	}

	private static ListaTributiErario getInstance() throws IOException {
		synchronized (instance) {
			if (instance.isLoadRequired()) {
				instance.open("TributiErario.cfg");
				// Filled locally and assigned only after a complete read, so an exception keeps
				// the earlier table.
				Hashtable<String, StrTributoErario> elenco = new Hashtable<String, StrTributoErario>();
				try {
					String sbuffer = "";
					while ((sbuffer = instance.getLine()) != null) {
						if (sbuffer.trim().isEmpty())
							continue;
						StrTributoErario elemento = new StrTributoErario(sbuffer);
						// Tributi usable with PA credits are stored under "PA/" + code. The same
						// code can then have both a normal and a PA entry without one replacing
						// the other. Duplicates within each group keep the last line read.
						elenco.put((elemento.getCreditiPA().equals(StrTributoErario.UTILIZZO_CREDITI_PA) ? "PA/" : "") + elemento.getCodTributo(), elemento);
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

	/** Il tributo indicato, o null se non previsto (esclusi i tributi per i crediti PA). */
	public static StrTributoErario getTributo(String codTributo) throws IOException {
		// Only the plain key is looked up, so the "PA/" entries are never returned here.
		return getInstance().elenco.get(codTributo.trim());
	}

	/** Il tributo per i crediti verso la pubblica amministrazione, o null se non previsto. */
	public static StrTributoErario getTributoCreditiPA(String codTributo) throws IOException {
		return getInstance().elenco.get("PA/" + codTributo.trim());
	}
}
