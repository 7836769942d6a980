/*
 * Renames strings through a lookup table: map keys with cambiaChiavi, and set or list elements
 * with the two cambiaElementi overloads. Each method builds a new collection and only reads its
 * inputs. Names without a mapping pass through unchanged.
 */
package it.mef.talvalix.isa.a2019.lib.codici;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MappingSvc {

	public Map<String, Object> cambiaChiavi(
			Map<String, String> mappings, Map<String, Object> mappa) {
		Map<String, Object> mappaNuoveChiavi = new HashMap<>();
		
		Iterator<String> chiaviIter = mappa.keySet().iterator();
		
		while (chiaviIter.hasNext()) {
			String vecchiaChiave = chiaviIter.next();
			String nuovaChiave = mappings.get(vecchiaChiave);
			
			// A missing mapping, or one mapped to null, keeps the old key. Lookup is single-step,
			// so with A→B and B→C, A becomes B, not C. If two keys end up the same, the later put
			// wins, and HashMap iteration order decides which value that is. Example: {A→B}
			// applied to {A:1, C:2} gives {B:1, C:2}.
			if (nuovaChiave == null) {
				nuovaChiave = vecchiaChiave;
			}
			
			mappaNuoveChiavi.put(nuovaChiave, mappa.get(vecchiaChiave));
		}
		
		return mappaNuoveChiavi;
	}
	
	public Set<String> cambiaElementi(Map<String, String> mappings,
			Set<String> elementi) {
		Set<String> listaCambiata = new HashSet<String>();
		
		for (String elemento : elementi) {
			String cambiato = mappings.get(elemento);
			// Renamed values that coincide collapse into one, so the result may be smaller than
			// the input.
			if (cambiato != null) {
				listaCambiata.add(cambiato);
			} else {
				listaCambiata.add(elemento);
			}
		}
		
		return listaCambiata;
	}
	
	public List<String> cambiaElementi(Map<String, String> mappings,
			List<String> elementi) {
		List<String> listaCambiata = new ArrayList<String>();
		
		for (String elemento : elementi) {
			String cambiato = mappings.get(elemento);
			// Keeps the input order and length, duplicates included.
			if (cambiato != null) {
				listaCambiata.add(cambiato);
			} else {
				listaCambiata.add(elemento);
			}
		}
		
		return listaCambiata;
	}
	
}
