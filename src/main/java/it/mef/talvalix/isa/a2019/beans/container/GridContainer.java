package it.mef.talvalix.isa.a2019.beans.container;

import java.util.List;

public class GridContainer extends TagContainer {

	Integer occorrenze;
	Integer incremento;
	String intestazione;
	/**
	 * Unlike the lists in the other containers, every reference field here starts null and must be
	 * set before use.
	 */
	ColumnConstraintContainer columnConstraintContainer;
	ChildrenContainer childrenContainer;
	/**
	 * Set only through the setter; it is not created on construction.
	 */
	List<String> listTitoli;

	public ChildrenContainer getChildrenContainer() {
		return childrenContainer;
	}

	public void setChildrenContainer(ChildrenContainer childrenContainer) {
		this.childrenContainer = childrenContainer;
	}

	public List<String> getListTitoli() {
		return listTitoli;
	}

	public void setListTitoli(List<String> listTitoli) {
		this.listTitoli = listTitoli;
	}

	/**
	 * @return the occorrenze
	 */
	public Integer getOccorrenze() {
		return occorrenze;
	}

	/**
	 * @param occorrenze
	 *            the occorrenze to set
	 */
	public void setOccorrenze(Integer occorrenze) {
		this.occorrenze = occorrenze;
	}

	/**
	 * @return the incremento
	 */
	public Integer getIncremento() {
		return incremento;
	}

	/**
	 * @param incremento
	 *            the incremento to set
	 */
	public void setIncremento(Integer incremento) {
		this.incremento = incremento;
	}

	/**
	 * @return the columnConstraintContainer
	 */
	public ColumnConstraintContainer getColumnConstraintContainer() {
		return columnConstraintContainer;
	}

	/**
	 * @param columnConstraintContainer
	 *            the columnConstraintContainer to set
	 */
	public void setColumnConstraintContainer(ColumnConstraintContainer columnConstraintContainer) {
		this.columnConstraintContainer = columnConstraintContainer;
	}

	/**
	 * @return the intestazione
	 */
	public String getIntestazione() {
		return intestazione;
	}

	/**
	 * @param intestazione
	 *            the intestazione to set
	 */
	public void setIntestazione(String intestazione) {
		this.intestazione = intestazione;
	}

}
