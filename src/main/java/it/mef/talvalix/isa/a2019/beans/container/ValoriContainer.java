package it.mef.talvalix.isa.a2019.beans.container;

import java.util.List;

/**
 * The element list starts null until set and is stored without copying.
 */
public class ValoriContainer {

	List<ElementoContainer> listaElementi;

	/**
	 * @return the listaElementi
	 */
	public List<ElementoContainer> getListaElementi() {
		return listaElementi;
	}

	/**
	 * @param listaElementi
	 *            the listaElementi to set
	 */
	public void setListaElementi(List<ElementoContainer> listaElementi) {
		this.listaElementi = listaElementi;
	}

}
