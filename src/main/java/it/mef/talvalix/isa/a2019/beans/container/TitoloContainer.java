package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Holds a single title string.
 */
public class TitoloContainer extends TagContainer {

	String titolo;

	/**
	 * @return the titolo
	 */
	public String getTitolo() {
		return titolo;
	}

	/**
	 * @param titolo
	 *            the titolo to set
	 */
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
}
