package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Like the input cell containers but without the output flag.
 */
public class ModellCellContainer extends CellElementContainer {

	String codice;
	ModelContainer modelContainer;

	/**
	 * @return the codice
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * @param codice
	 *            the codice to set
	 */
	public void setCodice(String codice) {
		this.codice = codice;
	}

	/**
	 * @return the modelContainer
	 */
	public ModelContainer getModelContainer() {
		return modelContainer;
	}

	/**
	 * @param modelContainer
	 *            the modelContainer to set
	 */
	public void setModelContainer(ModelContainer modelContainer) {
		this.modelContainer = modelContainer;
	}

}
