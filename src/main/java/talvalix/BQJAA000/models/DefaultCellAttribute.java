/*
 * Keeps per-cell foreground, background, font and horizontal alignment for a grid in four parallel
 * arrays indexed [row][column]. rowSize and columnSize give the logical size that getters and
 * single-cell setters check against. setSize allocates the arrays, and addRow, insertRow,
 * addColumn and removeRow rebuild them one row or column larger or smaller while keeping existing
 * cells. While there are no rows the arrays are null and only columnSize records the width.
 * Out-of-range reads return null, or JLabel.LEFT for alignment.
 */
package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

public class DefaultCellAttribute implements CellAttribute,
		ColoredCell, CellFont {

	/**
	 * Every bounds check uses this logical size instead of the array lengths, so each resize must
	 * update it together with the arrays.
	 */
	protected int rowSize;
	protected int columnSize;

	protected Color[][] foreground;
	protected Color[][] background;
	protected Font[][] font;
	protected int[][] hAlignment;

	public DefaultCellAttribute() {
		this(0, 0);
	}
	/**
	 * setSize reads width as columns and height as rows, which is why the arguments are swapped.
	 */
	public DefaultCellAttribute(int numRows, int numColumns) {
		setSize(new Dimension(numColumns, numRows));
	}

	/**
	 * Rebuilds each array one column wider and copies the old rows into the leading slots. New
	 * colour and font cells start null, and new alignment cells start at JLabel.LEFT. With no rows
	 * only columnSize grows, and addRow later uses it as the width.
	 */
	public void addColumn() {
		columnSize++;
		if(font==null) return ;
		Color[][] oldforeground = foreground;
		int numRows = oldforeground.length;
		int numColumns = oldforeground[0].length;
		foreground = new Color[numRows][numColumns + 1];
		// copy row contents so the widened rows are kept
		for(int r=0;r<numRows;r++) System.arraycopy(oldforeground[r], 0, foreground[r], 0, numColumns);

		Color[][] oldbackground = background;
		numRows = oldbackground.length;
		numColumns = oldbackground[0].length;
		background = new Color[numRows][numColumns + 1];
		for(int r=0;r<numRows;r++) System.arraycopy(oldbackground[r], 0, background[r], 0, numColumns);

		Font[][] oldfont = font;
		numRows = oldfont.length;
		numColumns = oldfont[0].length;
		font = new Font[numRows][numColumns + 1];
		for(int r=0;r<numRows;r++) System.arraycopy(oldfont[r], 0, font[r], 0, numColumns);

		int[][] oldHAlignment = hAlignment;
		numRows = oldHAlignment.length;
		numColumns = oldHAlignment[0].length;
		hAlignment = new int[numRows][numColumns + 1];
		
		for(int r=0;r<hAlignment.length;r++)
		{
			hAlignment[r][numColumns] = JLabel.LEFT;
		}
		
		
		for(int r=0;r<numRows;r++) System.arraycopy(oldHAlignment[r], 0, hAlignment[r], 0, numColumns);
	}

	/**
	 * The width comes from the arrays, or from columnSize when none exist yet, so a width set
	 * before the first row is kept. Old row arrays are moved, not copied, into the longer outer
	 * arrays.
	 */
	public void addRow() {
		int numRows = 0,numColumns = 0;
		if(font==null)
		{
			numRows = 0;
			numColumns = columnSize;
		} else 
		{
			numRows = font.length;
			numColumns = font[0].length;
		}
		rowSize = numRows + 1;
		Color[][] oldforeground = foreground;
		foreground = new Color[numRows + 1][numColumns];
		if(oldforeground!=null)System.arraycopy(oldforeground, 0, foreground, 0, numRows);

		Color[][] oldbackground = background;
		background = new Color[numRows + 1][numColumns];
		if(oldbackground!=null)System.arraycopy(oldbackground, 0, background, 0, numRows);

		Font[][] oldfont = font;
		font = new Font[numRows + 1][numColumns];
		if(oldfont!=null)System.arraycopy(oldfont, 0, font, 0, numRows);

		int[][] oldHAlignment = hAlignment;
		hAlignment = new int[numRows + 1][numColumns];
		if(oldHAlignment!=null)System.arraycopy(oldHAlignment, 0, hAlignment, 0, numRows); 	

		// The new row takes each column's alignment from the row above, and the very first row
		// starts at JLabel.LEFT. For example, with two rows, new row 2 copies row 1.
		for(int c=0;c<hAlignment[numRows].length;c++)
		{
			hAlignment[numRows][c] = numRows==0 ? JLabel.LEFT : hAlignment[numRows-1][c];
		}
	}

	public Color getBackground(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return null;
		} else {
			return background[row][column];
		}
	}

	public int getHorizontalAlignment(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return JLabel.LEFT;
		} else {
			return hAlignment[row][column];
		}
	}

	public Font getFont(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return null;
		} else {
			return font[row][column];
		}
	}

	public Color getForeground(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return null;
		} else {
			return foreground[row][column];
		}
	}

	public Dimension getSize() {
		return new Dimension(rowSize, columnSize);
	}

	/**
	 * row must lie in 0..current row count, and a value equal to the count appends at the end.
	 * Rows from index row onward move down one, and the new row has null colours and fonts. Does
	 * nothing while no rows exist.
	 */
	public void insertRow(int row) {
		if(font==null) return ;
		int numRows = font.length;
		int numColumns = font[0].length;

		rowSize = numRows + 1;
		Color[][] oldforeground = foreground;
		foreground = new Color[numRows + 1][numColumns];
		if(0<row) System.arraycopy(oldforeground, 0, foreground, 0, row);
		System.arraycopy(oldforeground, row, foreground, row + 1, numRows - row);

		Color[][] oldbackground = background;
		background = new Color[numRows + 1][numColumns];
		if(0<row) System.arraycopy(oldbackground, 0, background, 0, row);
		System.arraycopy(oldbackground, row, background, row + 1, numRows - row);

		Font[][] oldfont = font;
		font = new Font[numRows + 1][numColumns];
		if(0<row) System.arraycopy(oldfont, 0, font, 0, row);
		System.arraycopy(oldfont, row, font, row + 1, numRows - row);

		int[][] oldHAlignment = hAlignment;
		hAlignment = new int[numRows + 1][numColumns];
		if(0<row) System.arraycopy(oldHAlignment, 0, hAlignment, 0, row);

		// The prefix copy must run before this loop so that hAlignment[row-1] already holds the
		// row above. The copy below starts at row + 1, so it keeps the filled row. For example,
		// inserting at 2 in a 4-row grid fills row 2 from row 1 and moves old rows 2 and 3 to 3
		// and 4.
		for(int c=0;c<hAlignment[numRows].length;c++)
		{
			hAlignment[row][c] = row==0 ? JLabel.LEFT : hAlignment[row-1][c];
		}
		
		
		
		
		
		System.arraycopy(oldHAlignment, row, hAlignment, row + 1, numRows - row);
	}

	protected boolean isOutOfBounds(int[] rows, int[] columns) {
		for (int i = 0; i < rows.length; i++)
			if (rows[i] < 0 || rowSize <= rows[i])
				return true;
		for (int i = 0; i < columns.length; i++)
			if (columns[i] < 0 || columnSize <= columns[i])
				return true;
		return false;
	}

	protected boolean isOutOfBounds(int row, int column) {
		return ((row < 0 || rowSize <= row) ||
			(column < 0 || columnSize <= column));
	}

	/**
	 * row must be in range; otherwise no row is skipped and the copy loop writes past the shorter
	 * arrays, throwing ArrayIndexOutOfBoundsException. Removing the only row nulls the colour and
	 * font arrays and sets rowSize to 0.
	 */
	public void removeRow(int row) {
		if(font==null) return ;
		int numRows = font.length;
		int numColumns = font[0].length;
		if(numRows==1){
			font = null;
			foreground =  null;
			background =  null;
			rowSize=0;
		}else{
			Color[][] oldforeground = foreground;
			foreground = new Color[numRows - 1][numColumns];

			Color[][] oldbackground = background;
			background = new Color[numRows - 1][numColumns];

			Font[][] oldfont = font;
			font = new Font[numRows - 1][numColumns];

			int[][] oldHAlignment = hAlignment;
			hAlignment = new int[numRows - 1][numColumns];

			int j=0;
			for (int i = 0; i < numRows; i++) {
				if (row != i) {
					font[j]=oldfont[i];
					foreground[j]=oldforeground[i];
					background[j]=oldbackground[i];
					hAlignment[j]=oldHAlignment[i];
					j++;
				}
			}	        	
			rowSize = numRows - 1;
		}	        
	}

	/**
	 * If any index is out of range nothing changes. Otherwise every combination of the listed rows
	 * and columns is set, so rows {1,2} with columns {0,3} set four cells.
	 */
	public void setBackground(Color color, int[] rows, int[] columns) {
		if (isOutOfBounds(rows, columns)) {
			return;
		}
		setValues(background, color, rows, columns);
	}

	/**
	 * Each cell goes through the bounds-checked setter, so an out-of-range row is ignored without
	 * error.
	 */
	public void setBackground(Color color, int row) {
		if(background==null) return;
	    int nCols = background[0].length;
	    for (int col = 0; col < nCols; col++) {
	      setBackground(color, row, col);
	    }
	}

	public void setBackground(Color color, int row, int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		background[row][column] = color;
	  }

	public void setFont(Font newFont, int[] rows, int[] columns) {
		if (isOutOfBounds(rows, columns)) {
			return;
		}
		setValues(font, newFont, rows, columns);
	}

	public void setFont(Font newFont, int row) {
		if(font==null) return;
		int nCols = font[0].length;
		for (int col = 0; col < nCols; col++) {
			setFont(newFont, row, col);
		}
        }

	public void setFont(Font newFont, int row, int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		font[row][column] = newFont;
	}

	public void setForeground(Color color, int[] rows, int[] columns) {
		if (isOutOfBounds(rows, columns)) {
			return;
		}
		setValues(foreground, color, rows, columns);
	}

	public void setForeground(Color color, int row) {
		if(foreground==null) return;
	    int nCols = foreground[0].length;
	    for (int col = 0; col < nCols; col++) {
	      setForeground(color, row, col);
	    }
	}

	public void setForeground(Color color, int row, int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		foreground[row][column] = color;
	}

	public void setHorizontalAlignment(int horizontalAlignment, int row,
			int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		hAlignment[row][column] = horizontalAlignment;
	}

	/**
	 * Unlike the row-wide colour and font setters, this overload takes a column and sets it in
	 * every row.
	 */
	public void setHorizontalAlignment(int horizontalAlignment, int column) {
		if(hAlignment==null) return;
		int nRows = hAlignment.length;
	    	for (int row = 0; row < nRows; row++) {
			setHorizontalAlignment(horizontalAlignment, row, column);
	    	}
	    }

	/**
	 * Ignored once arrays exist; after that, the width changes only through addColumn.
	 */
	public void setNumColumns(int numColumns) {
		if(font==null) columnSize=numColumns;
	}

	/**
	 * Discards all previous cell values. A zero height leaves the arrays null even when the width
	 * is positive.
	 */
	public void setSize(Dimension size) {
		columnSize = size.width;
		rowSize = size.height;
		if(rowSize!=0){
			foreground = new Color[rowSize][columnSize];
			background = new Color[rowSize][columnSize];

			font = new Font[rowSize][columnSize];
			hAlignment = new int[rowSize][columnSize];
		}else{
			foreground = null;
			background = null;
			font = null;
			hAlignment = null;
		}
	}

	/**
	 * Callers bounds-check first. Because it takes Object[][], the int alignment array cannot be
	 * filled through it.
	 */
	protected void setValues(Object[][] target, Object value, int[] rows,
			int[] columns) {
		for (int i = 0; i < rows.length; i++) {
			int row = rows[i];
			for (int j = 0; j < columns.length; j++) {
				int column = columns[j];
				target[row][column] = value;
			}
		}
	}

}
