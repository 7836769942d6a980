/*
 * Declares per-cell font and horizontal alignment access, settable for a single cell or for rows
 * and columns given as arrays.
 */
package talvalix.BQJAA000.models;

import java.awt.Font;

public interface CellFont {

	  public void setFont(Font f, int[] rows, int[] columns);

	  public void setFont(Font f, int row, int column);

	  public Font getFont(int row, int column);

	  public void setHorizontalAlignment(int align, int row, int column);

	  public int getHorizontalAlignment(int row, int column);
}
