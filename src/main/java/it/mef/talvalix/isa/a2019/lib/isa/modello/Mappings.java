/*
 * Keeps two string maps, id to codice and codice to id, both empty at first; callers must fill
 * each side themselves, as nothing here keeps them in step.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.HashMap;
import java.util.Map;

public class Mappings {
	private Map<String, String> mMappaIdCodice;
	private Map<String, String> mMappaCodiceId;

	public Mappings() {
		mMappaIdCodice = new HashMap<String, String>();
		mMappaCodiceId = new HashMap<String, String>();
	}

	public Map<String, String> getMappaIdCodice() {
		return mMappaIdCodice;
	}

	public Map<String, String> getMappaCodiceId() {
		return mMappaCodiceId;
	}

}
