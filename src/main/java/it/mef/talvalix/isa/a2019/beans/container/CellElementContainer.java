package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Base for every element placed in a grid cell; adds only the position text to what TagContainer
 * holds.
 */
public class CellElementContainer extends TagContainer {

	String posizione;

	/**
	 * @return the posizione
	 */
	public String getPosizione() {
		return posizione;
	}

	/**
	 * @param posizione the posizione to set
	 */
	public void setPosizione(String posizione) {
		this.posizione = posizione;
	}

}
