/*
 * Holds a key as an insertion-ordered map from field code to value, and compares two keys code by
 * code.
 */
package it.mef.talvalix.isa.a2019.lib.isa.chiave;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Chiave {

	private LinkedHashMap<String, String> mappaValori = new LinkedHashMap<>(); 

	/**
	 * Returns the previous value for that name, or null; re-adding a name overwrites its value but
	 * keeps its original position.
	 */
	public String addValore(String nome, String valore) {
		return mappaValori.put(nome, valore);
	}

	public String getValore(String codiceChiave) {
		return mappaValori.get(codiceChiave);
	}

	/**
	 * A null argument is never equal; otherwise the two keys must hold the same number of codes
	 * and matching values for each of this key's codes.
	 */
	public boolean uguale(Chiave altraChiave) {
		if (altraChiave == null) {
			return false;
		}
		List<String> listaCodiciChiave = new ArrayList<String>(mappaValori.keySet());
		List<String> listaValoriAltraChiave = new ArrayList<String>(altraChiave.mappaValori.keySet());
		if (listaValoriAltraChiave.size() != listaCodiciChiave.size()) {
			return false;
		}

		for (int index = 0; index < listaCodiciChiave.size(); index++) {
			String codiceChiave = listaCodiciChiave.get(index);

			String valore = mappaValori.get(codiceChiave);
			String valoreAltraChiave = altraChiave.mappaValori.get(codiceChiave);

			// Two null values count as equal; insertion order plays no part, since each code is
			// looked up by name in both maps.
			if (valore != null) {
				if (!valore.equals(valoreAltraChiave)) {
					return false;
				}
			} else if (valoreAltraChiave != null) {
				return false;
			}
		}
		return true;
	}

}
