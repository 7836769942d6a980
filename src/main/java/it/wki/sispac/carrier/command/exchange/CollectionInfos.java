package it.wki.sispac.carrier.command.exchange;

import java.util.HashMap;
import java.util.Map;

/**
 * Informazioni raccolte durante uno scambio dati e condivise tra il comando e i connettori
 * (il suggerimento da mostrare all'utente, la data di aggiornamento del sistema remoto).
 */
public final class CollectionInfos {

	/**
	 * Created lazily, once per class loader. The same map is then shared by every command for the
	 * life of the process.
	 */
	private static CollectionInfos instance = null;

	private final Map<String, String> collectionInfo = new HashMap<String, String>();

	private CollectionInfos() {
	}

	public static synchronized CollectionInfos getInstance() {
		if (instance == null) {
			instance = new CollectionInfos();
		}
		return instance;
	}

	public Map<String, String> getCollectionInfo() {
		// Returns the live, unsynchronized map, so callers see and change the same entries without
		// locking.
		return collectionInfo;
	}
}
