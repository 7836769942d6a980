package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.ArrayList;
import java.util.List;

/**
 * Legame di un campo del modello: id e parametri, in ordine.
 */
public class Legame {

	private String id;
	/**
	 * No setter: the list is created here and filled through the getter.
	 */
	private List<Parametro> parametri = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Parametro> getParametri() {
		return parametri;
	}
}
