/*
 * Adds to Valore a minimum and a maximum held as boxed Integers, so either bound stays null until
 * its setter is called.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

/**
 * Intervallo di valori interi ammessi, estremi compresi.
 */
public class ValoreIntervallo extends Valore {

	private Integer valoreMin;
	private Integer valoreMax;

	public Integer getValoreMin() {
		return valoreMin;
	}

	public void setValoreMin(Integer valoreMin) {
		this.valoreMin = valoreMin;
	}

	public Integer getValoreMax() {
		return valoreMax;
	}

	public void setValoreMax(Integer valoreMax) {
		this.valoreMax = valoreMax;
	}
}
