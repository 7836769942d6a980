package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * The single grid list starts empty, while the nested lists start null until set.
 */
public class GridMultipliContainer extends TagContainer {

	List<GridContainer> listGridContainer = new ArrayList<>();
	/**
	 * Each inner list is its own group of grids; nothing here keeps it in line with
	 * listGridContainer or occorrenze.
	 */
	List<List<GridContainer>> listeMultiple;
	String codiceIntestazione;
	Integer occorrenze;

	/**
	 * @return the listGridContainer
	 */
	public List<GridContainer> getListGridContainer() {
		return listGridContainer;
	}

	/**
	 * @param listGridContainer
	 *            the listGridContainer to set
	 */
	public void setListGridContainer(List<GridContainer> listGridContainer) {
		this.listGridContainer = listGridContainer;
	}

	/**
	 * @return the listeMultiple
	 */
	public List<List<GridContainer>> getListeMultiple() {
		return listeMultiple;
	}

	/**
	 * @param listeMultiple
	 *            the listeMultiple to set
	 */
	public void setListeMultiple(List<List<GridContainer>> listeMultiple) {
		this.listeMultiple = listeMultiple;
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
	 * @return the codiceIntestazione
	 */
	public String getCodiceIntestazione() {
		return codiceIntestazione;
	}

	/**
	 * @param codiceIntestazione
	 *            the codiceIntestazione to set
	 */
	public void setCodiceIntestazione(String codiceIntestazione) {
		this.codiceIntestazione = codiceIntestazione;
	}

}
