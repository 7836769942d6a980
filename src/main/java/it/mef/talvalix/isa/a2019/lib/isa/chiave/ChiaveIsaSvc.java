/*
 * Describes the fields that make up a declaration key and builds Chiave instances from raw values.
 * An instance maps six field codes, taken from CodiceCampo names, to positional components from
 * Costanti, and the LinkedHashMap keeps them in registration order for the list getters. The
 * static creaChiave methods need no instance and fill a Chiave with five of those codes; CHIPROGR
 * is registered with a position but is not set by them.
 */
package it.mef.talvalix.isa.a2019.lib.isa.chiave;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChiaveIsaSvc {

	/**
	 * Filled once in the constructor and not changed afterwards by any method here.
	 */
	private LinkedHashMap<String, ComponentePosizionaleRecord> mMappaComponentePosizionale = new LinkedHashMap<String, ComponentePosizionaleRecord>();

	public ChiaveIsaSvc() {
		mMappaComponentePosizionale.put(CodiceCampo.CHICFDIC.name(), Costanti.COMP_CHICFDIC);
		mMappaComponentePosizionale.put(CodiceCampo.Y0100101.name(), Costanti.COMP_Y0100101);
		mMappaComponentePosizionale.put(CodiceCampo.CHIANNOM.name(), Costanti.COMP_CHIANNOM);
		mMappaComponentePosizionale.put(CodiceCampo.CHIPROGR.name(), Costanti.COMP_CHIPROGR);
		mMappaComponentePosizionale.put(CodiceCampo.CHIMODIC.name(), Costanti.COMP_CHIMODIC);
		mMappaComponentePosizionale.put(CodiceCampo.CHICOMOD.name(), Costanti.COMP_CHICOMOD);
	}

	/**
	 * Both list getters return fresh copies, so callers may change them without touching the map.
	 */
	public List<String> getListaCodiciCampo() {
		return new ArrayList<String>(mMappaComponentePosizionale.keySet());
	}

	public List<ComponentePosizionaleRecord> getListaComponentePosizionaleRecord() {
		return new ArrayList<ComponentePosizionaleRecord>(mMappaComponentePosizionale.values());
	}

	/**
	 * Throws instead of returning null for any code outside the six registered in the constructor.
	 */
	public ComponentePosizionaleRecord getComponentePosizionaleRecord(String codiceCampoChiave) {
		ComponentePosizionaleRecord comp = mMappaComponentePosizionale.get(codiceCampoChiave);
		if (comp == null) {
			throw new IllegalArgumentException("Il codice campo passato non appartiene alla chiave: "+codiceCampoChiave);
		}
		return comp;
	}

	/**
	 * Reads the CHICFDIC and Y0100101 values from the data map by their CodiceCampo names; a
	 * missing entry puts null in the key, and a value that is not a String throws
	 * ClassCastException.
	 */
	public static Chiave creaChiave(String modelloDichiarazione, String anno, String codiceModello, Map<String, Object> dati) { 
		String cfDichiarante = (String)dati.get(CodiceCampo.CHICFDIC.name());
		String codiceAttivita = (String)dati.get(CodiceCampo.Y0100101.name());
		return creaChiave(cfDichiarante, codiceAttivita, modelloDichiarazione, anno, codiceModello);
	}

	/**
	 * Insertion order here fixes the order Chiave keeps; Chiave.uguale looks codes up by name, so
	 * that order does not change equality.
	 */
	public static Chiave creaChiave(String cfDichiarante, String codiceAttivita, String modelloDichiarazione, String anno, String codiceModello) {
		Chiave chiave = new Chiave();
		chiave.addValore(CodiceCampo.CHICFDIC.name(), cfDichiarante);
		chiave.addValore(CodiceCampo.Y0100101.name(), codiceAttivita);
		chiave.addValore(CodiceCampo.CHIANNOM.name(), anno);
		chiave.addValore(CodiceCampo.CHIMODIC.name(), modelloDichiarazione);
		chiave.addValore(CodiceCampo.CHICOMOD.name(), codiceModello);
		return chiave;
	}

}
