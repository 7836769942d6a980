package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Same three fields as the combobox, textarea and textfield containers, but no shared parent
 * declares them, so a change here must be repeated there.
 */
public class CheckboxContainer extends CellElementContainer {

	String codice;
	Boolean output;
	/**
	 * Starts null and is set only through the setter.
	 */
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
	 * @return the output
	 */
	public Boolean getOutput() {
		return output;
	}

	/**
	 * @param output
	 *            the output to set
	 */
	public void setOutput(Boolean output) {
		this.output = output;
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
