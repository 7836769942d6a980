/*
 * Adds a lower and an upper bound to ElementoContainer, for a range of allowed values.
 */
package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Intervallo di valori ammessi, estremi come testo.
 */
public class ElementoIntervalloContainer extends ElementoContainer {
	/**
	 * The bounds stay text; nothing here parses them or checks that the minimum is not above the
	 * maximum.
	 */
	String valoreMin;
	String valoreMax;

	public String getValoreMin() {
		return valoreMin;
	}

	public void setValoreMin(String valoreMin) {
		this.valoreMin = valoreMin;
	}

	public String getValoreMax() {
		return valoreMax;
	}

	public void setValoreMax(String valoreMax) {
		this.valoreMax = valoreMax;
	}
}
