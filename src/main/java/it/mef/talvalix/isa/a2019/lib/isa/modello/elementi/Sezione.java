/*
 * Element holding two int counters and never-null mutable lists of Titolo and Riga children that
 * the getters return directly.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

import java.util.ArrayList;
import java.util.List;

/**
 * Livello elementi
 *
 */
public class Sezione extends AElementiBase {

	/**
	 * Protected, so subclasses read and write it directly; it is 0 until setOccorrenze is called.
	 */
	protected int occorrenze;

	/**
	 * Also protected and 0 by default until setIncremento is called.
	 */
	protected int incremento;
	
	private List<Titolo> titoli = new ArrayList<>();

	private List<Riga> righe = new ArrayList<>();

	public int getOccorrenze() {
		return occorrenze;
	}
	
	public void setOccorrenze(int valore) {
		occorrenze = valore;
	}

	public int getIncremento() {
		return incremento;
	}

	public void setIncremento(int valore) {
		incremento = valore;
	}
	

	public List<Titolo> getTitoli() {
		return titoli;
	}

	public List<Riga> getRighe() {
		return righe;
	}

}
