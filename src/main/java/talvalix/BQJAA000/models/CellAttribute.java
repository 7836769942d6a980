/*
 * Declares size and row/column insertion and removal operations for a store of per-cell table
 * attributes.
 */
package talvalix.BQJAA000.models;

import java.awt.Dimension;

public interface CellAttribute {

	  public void addColumn();

	  public void addRow();

	  public void setSize(Dimension size);

	  public Dimension getSize();

	  public void insertRow(int index);

	  public void removeRow(int index);
}
