package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * The row list starts empty, never null, unless a caller passes null to the setter.
 */
public class ChildrenContainer extends AbstractContainer {

	List<RowContainer> listRighe = new ArrayList<>();

	/**
	 * @return the listRighe
	 */
	public List<RowContainer> getListRighe() {
		return listRighe;
	}

	/**
	 * @param listRighe
	 *            the listRighe to set
	 */
	public void setListRighe(List<RowContainer> listRighe) {
		// Stores the given list as is, so later changes the caller makes to it show up here.
		this.listRighe = listRighe;
	}

}
