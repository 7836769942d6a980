/*
 * Top-level bean for one model: a nomeIsa string, a tipoReddito integer, activity code entries,
 * the forms tree and a precalcolate list of ModelContainer values. FormsContainer holds
 * FormContainer beans, each with titles and grid entries.
 */
package it.mef.talvalix.isa.a2019.beans.container;

import java.util.List;

public class ModelloContainer extends AbstractContainer {

	String nomeIsa;
	Integer tipoReddito;
	/**
	 * Unlike the lists in FormContainer, all fields here start null until a setter runs, so
	 * callers must check before iterating.
	 */
	List<CodiceAttivitaContainer> listCodiciAttivitaContainer;
	FormsContainer formsContainer;
	List<ModelContainer> precalcolate;

	public String getNomeIsa() {
		return nomeIsa;
	}

	public void setNomeIsa(String nomeIsa) {
		this.nomeIsa = nomeIsa;
	}

	public Integer getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(Integer tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public FormsContainer getFormsContainer() {
		return formsContainer;
	}

	public void setFormsContainer(FormsContainer formsContainer) {
		this.formsContainer = formsContainer;
	}

	/**
	 * @return the listCodiciAttivitaContainer
	 */
	public List<CodiceAttivitaContainer> getListCodiciAttivitaContainer() {
		return listCodiciAttivitaContainer;
	}

	/**
	 * @param listCodiciAttivitaContainer
	 *            the listCodiciAttivitaContainer to set
	 */
	public void setListCodiciAttivitaContainer(List<CodiceAttivitaContainer> listCodiciAttivitaContainer) {
		this.listCodiciAttivitaContainer = listCodiciAttivitaContainer;
	}

	public List<ModelContainer> getPrecalcolate() {
		return precalcolate;
	}

	public void setPrecalcolate(List<ModelContainer> precalcolate) {
		this.precalcolate = precalcolate;
	}

}
