package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Cell element carrying plain text.
 */
public class LabelContainer extends CellElementContainer {

	String testo;

	/**
	 * @return the testo
	 */
	public String getTesto() {
		return testo;
	}

	/**
	 * @param testo
	 *            the testo to set
	 */
	public void setTesto(String testo) {
		this.testo = testo;
	}

}
