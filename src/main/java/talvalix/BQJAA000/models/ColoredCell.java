/*
 * Declares per-cell background and foreground colours, each settable for a single cell or for rows
 * and columns given as arrays, read back per cell.
 */
package talvalix.BQJAA000.models;

import java.awt.Color;

public interface ColoredCell {

	  public void setBackground(Color c, int[] rows, int[] columns);

	  public void setBackground(Color c, int row, int column);

	  public void setForeground(Color c, int[] rows, int[] columns);

	  public void setForeground(Color c, int row, int column);

	  public Color getBackground(int row, int column);

	  public Color getForeground(int row, int column);
}
