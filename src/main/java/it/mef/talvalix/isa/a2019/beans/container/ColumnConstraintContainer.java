/*
 * Holds a list of per-column grid constraint beans and gives indexed access to single entries.
 */
package it.mef.talvalix.isa.a2019.beans.container;

import java.util.List;

public class ColumnConstraintContainer {

	List<GridColumnConstraintsContainer> gridColumnConstraintsContainer;

	/**
	 * @return the gridColumnConstraintsContainer
	 */
	public List<GridColumnConstraintsContainer> getGridColumnConstraintsContainer() {
		return gridColumnConstraintsContainer;
	}

	/**
	 * Delegates to the list, so it throws NullPointerException while the list is unset (the field
	 * starts null) and IndexOutOfBoundsException for i outside 0 to size minus 1.
	 */
	public GridColumnConstraintsContainer get(int i) {
		return gridColumnConstraintsContainer.get(i);
	}

	/**
	 * @param gridColumnConstraintsContainer
	 *            the gridColumnConstraintsContainer to set
	 */
	public void setGridColumnConstraintsContainer(List<GridColumnConstraintsContainer> gridColumnConstraintsContainer) {
		this.gridColumnConstraintsContainer = gridColumnConstraintsContainer;
	}

}
