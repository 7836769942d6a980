package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * Legame di un campo: la lista dei suoi parametri.
 */
public class LegameContainer {
	/**
	 * Starts empty; the getter hands out this list itself, so additions go straight into the
	 * container.
	 */
	List<ParametroContainer> listParametri = new ArrayList<ParametroContainer>();

	public List<ParametroContainer> getListParametri() {
		return listParametri;
	}

	public void setListParametri(List<ParametroContainer> listParametri) {
		this.listParametri = listParametri;
	}
}
