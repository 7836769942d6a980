/*
 * Holds a title and a list of RAP indicator beans for subclasses to build on.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori;

import java.util.ArrayList;
import java.util.List;

/**
 * Elenco titolato di indicatori della tabella RAP; la lista parte vuota.
 */
public abstract class AbstractElencoIndicatoriRapOutputBean {

	String titolo;
	/**
	 * The list starts empty, so the getter returns a list until null is passed to the setter; the
	 * getter returns the live list, so callers can add to it in place.
	 */
	List<IndicatoreRapOutputBean> listaIndicatori = new ArrayList<IndicatoreRapOutputBean>();

	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	public List<IndicatoreRapOutputBean> getListaIndicatori() {
		return listaIndicatori;
	}
	public void setListaIndicatori(List<IndicatoreRapOutputBean> listaIndicatori) {
		this.listaIndicatori = listaIndicatori;
	}
}
