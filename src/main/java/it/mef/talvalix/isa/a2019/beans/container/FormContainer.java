/*
 * Form bean holding a tipoReddito integer, a list of TitoloContainer titles and a list of grid
 * entries, all alongside the inherited tag data.
 */
package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

public class FormContainer extends TagContainer {

	Integer tipoReddito;
	List<TitoloContainer> listTitolo;
	/**
	 * Typed as Object, so any element type is accepted and readers must check types themselves.
	 */
	List<Object> listGridContainer = new ArrayList<>();

	/**
	 * Both lists start empty, so the getters return a non-null list unless a setter stores null.
	 */
	public FormContainer() {

		this.listTitolo = new ArrayList<TitoloContainer>();
	}

	/**
	 * Returns the live list, so additions made through it change this form.
	 */
	public List<TitoloContainer> getListTitolo() {
		return listTitolo;
	}

	public void setListTitolo(List<TitoloContainer> listTitolo) {
		this.listTitolo = listTitolo;
	}

	/**
	 * @return the tipoReddito
	 */
	public Integer getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * @param tipoReddito
	 *            the tipoReddito to set
	 */
	public void setTipoReddito(Integer tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	/**
	 * @return the listGridContainer
	 */
	public List<Object> getListGridContainer() {
		return listGridContainer;
	}

	/**
	 * @param listGridContainer
	 *            the listGridContainer to set
	 */
	public void setListGridContainer(List<Object> listGridContainer) {
		this.listGridContainer = listGridContainer;
	}

}
