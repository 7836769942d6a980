package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Table model that keeps three lists in step, one entry per row: the table data, the ItemGrid list
 * and an array of editability flags. The row operations below update all three together.
 */
public class GridModel extends DefaultTableModel {

	private static final long serialVersionUID = 2749214524095756158L;

	/**
	 * One boolean array per row, indexed by column. A row or column that has no flag reads as not
	 * editable.
	 */
	private Vector<boolean[]> editable; 
	/**
	 * Holds the ItemGrid for each row at the same index as the table data. It is null when the
	 * model was built from plain data, and the item-aware methods then skip it.
	 */
	private Vector dataItem;
	protected DefaultCellAttribute cellAtt;

	public GridModel() {
		super();
		
		this.editable = new Vector<boolean[]>();
		this.dataItem = new Vector();
		this.cellAtt = new DefaultCellAttribute();
	}

	public GridModel(Object[][] data, Object[] colonne) {
		super(data, colonne);
		dataItem = null;
		editable = new Vector<boolean[]>();
		for (int r = 0; r < getRowCount(); r++)
			editable.addElement(new boolean[getColumnCount()]);
		cellAtt = new DefaultCellAttribute(getRowCount(), getColumnCount());

	}

	public GridModel(Object[] colonne, int nRighe) {
		super(colonne, nRighe);
	}
	
	public GridModel(ItemGrid[] data, Vector colonneTitolo) {
		super();
		setItemVector(data, colonneTitolo);
		cellAtt = new DefaultCellAttribute(getRowCount(), getColumnCount());
	}
	
	public GridModel(int righe, int colonne) {
		super(righe, colonne);
		dataItem = new Vector();
		editable = new Vector<boolean[]>();
		setNumRowsItem(righe);
		cellAtt = new DefaultCellAttribute(righe, colonne);
	}

	/**
	 * @param colonne
	 * @param numRighe
	 */
	public GridModel(Vector colonne, int numRighe) {
		super(colonne, numRighe);
		dataItem = new Vector();
		editable = new Vector<boolean[]>();
		setNumRowsItem(numRighe);
		cellAtt = new DefaultCellAttribute(getRowCount(), getColumnCount());
	}
	
	/**
	 * @param data
	 * @param colonne
	 */
	public GridModel(Vector data, Vector colonne) {
		super(data, colonne);
		dataItem = null;
		editable = new Vector<boolean[]>();
		for (int r = 0; r < getRowCount(); r++)
			editable.addElement(new boolean[getColumnCount()]);
		cellAtt = new DefaultCellAttribute(getRowCount(), getColumnCount());
	}
	
	/**
	 * @param newData 
	 */
	public void addAllElement(Object[] newData) {
		addAllElement(convertToVector(newData));
	}

	/**
	 * addAllElement
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - Null parameter : quando 'newData' è nullo;<br>
	 * 
	 * @param newData 
	 */
	public void addAllElement(ItemGrid[] newData) {
		if (newData == null)
			throw new IllegalArgumentException("addAllElement() - Null parameter");
		
		addAllElement(convertToVector(newData));
	}
	
	/**
	 * Sostituisce il contenuto della griglia; tutte le celle risultano non editabili.
	 * 
	 * @param newData
	 */
	public void addAllElement(Vector newData)  {
		// Empty input returns before anything is removed, so the current rows are kept.
		if (newData.size() == 0)
			return;
		
		int nCols = 1;
		int nRighe = newData.size();
		Vector<boolean[]> edits;
		
		// The column count is taken from the first row only. Every row then gets a flag array of
		// that width, all false.
		if (newData.elementAt(0) instanceof ItemGrid)
			nCols = ((ItemGrid) newData.elementAt(0)).getRowVector().size();
		else if (newData.elementAt(0) instanceof Vector) 
			nCols = ((Vector) newData.elementAt(0)).size();
		else
			nCols = (((Object[]) newData.elementAt(0)).length);
		
		edits = new Vector<boolean[]>(nRighe);
		for (int r = 0; r < nRighe; r ++) {
			edits.addElement(new boolean[nCols]);
		}
		addAllElement(newData, edits);
	}
	
	/**
	 * addAllElement
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - Null parameter : quando 'newData' è nullo;<br>
	 * 
	 * @param newData
	 * @param edits
	 */
	public void addAllElement(Vector newData, Vector<boolean[]> edits) {
		if (newData == null)
			throw new IllegalArgumentException("addAllElement() - Null parameter");
		
	    // All three lists are cleared first, so the new data replaces the old rows rather than
	    // being appended to them.
	    removeAllRows();
	    
	    int nRows = newData.size();
	    if (nRows == 0) {
			this.editable = edits;
			return;
		}

	    // For ItemGrid rows the given vector itself becomes the item list. The table data is built
	    // from each item's row vector.
	    if (newData.elementAt(0) instanceof ItemGrid) {
		    dataItem = newData;
	    	Vector dati = new Vector(nRows);
			for (int i = 0; i < nRows; i++) {
				dati.addElement(((ItemGrid) newData.elementAt(i)).getRowVector());
			}
			setDataVector(dati);
			
			int nCols =((Vector) dati.elementAt(0)).size();
			cellAtt = new DefaultCellAttribute(nRows, nCols);
	    	
		} else if (newData.elementAt(0) instanceof Vector) {
			int nCols =((Vector) newData.elementAt(0)).size();
	        setDataVector(newData);
			cellAtt = new DefaultCellAttribute(nRows, nCols);
	    } else {
			// Object array rows go through addRow one at a time, so the attributes and flags grow
			// with each row.
			for (int i = 0; i < nRows; i++) 
				addRow(((Object[]) newData.elementAt(i)));
		}
		// The given flags replace the old ones as they are; their size is not checked against the
		// row count.
		this.editable = edits;
		
    }

	/**
	 * @param rowData
	 */
	@Override
	public void addRow(Vector rowData) {
		// A row added without flags gets all its columns not editable.
		addRow(rowData, new boolean[getColumnCount()]);
	}
	
	/**
	 * @param rowData
	 * @param edits
	 */
	public void addRow(Vector rowData, boolean[] edits) {
		super.addRow(rowData);
		cellAtt.addRow();
		this.editable.addElement(edits);
	}
	
	/**
	 * @param row
	 */
	public void addRow(ItemGrid row) {
		addRow(row, new boolean[getColumnCount()]);
	}
	
	/**
	 * Aggiunge la riga; se 'row' è nullo viene aggiunto un ItemGrid vuoto.
	 * 
	 * @param row
	 * @param edits
	 */
	public void addRow(ItemGrid row, boolean[] edits) {
		// A null row is stored as an empty ItemGrid, so the item list and the table data keep the
		// same length.
		ItemGrid rowData = (row == null ? new ItemGrid() : row);
		if (dataItem != null)
			dataItem.addElement (rowData);
		addRow(rowData.getRowVector(), edits);
	}

	/**
	 * addRow
	 * 
	 * @param rowData
	 * @param background
	 * @param foreground
	 * @param font
	 */
	public void addRow(ItemGrid rowData, Color background, Color foreground,
			Font font) {
		addRow(rowData);

		// The colours and font apply to the row just appended, which is always the last index.
		cellAtt.setBackground(background, getRowCount() - 1);

		cellAtt.setForeground(foreground, getRowCount() - 1);

		cellAtt.setFont(font, getRowCount() - 1);

	}

	/**
	 * @return
	 */
	public DefaultCellAttribute getCellAttribute() {
		return this.cellAtt;
	}

	/**
	 * @return
	 */
	public Vector getDataItem() {
		return dataItem;
	}

	/**
	 * getItemRow
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - parametro errato : quando 'row' è fuori dall'intervallo;<br>
	 * 
	 * @param row
	 * @return 
	 */
	public ItemGrid getItemRow(int row) {
		// Before returning, the item's row vector is set to the current table row, so edits made
		// through the table show in the item.
		if ((row < 0) || (row > dataItem.size() - 1))
			throw new IllegalArgumentException("getItemRow() - parametro errato");
		
		((ItemGrid) dataItem.elementAt(row)).setRowVector((Vector) getRow(row));
	    return (ItemGrid) dataItem.elementAt(row);
	}

	/**
	 * getRow
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - parametro errato : quando 'row' è fuori dall'intervallo;<br>
	 * 
	 * @param row - indice della riga 
	 * @return 
	 */
	public Object getRow(int row) {
		// An out-of-range index throws IllegalArgumentException rather than the vector's own index
		// exception.
		if ((row < 0) || (row > dataVector.size() - 1))
			throw new IllegalArgumentException("getRow() - parametro errato");
		
		return dataVector.elementAt(row);
	}

	/**
	 * @param item
	 * @return
	 */
	public int getRowNumber(ItemGrid item) {
		// ItemGrid does not override equals, so this lookup matches the same instance only; it
		// returns -1 when the item is absent.
		return dataItem.indexOf(item);
	}

	/**
	 * @param row
	 * @param rowData
	 */
	public void insertRow(int row, ItemGrid rowData) {
		ItemGrid data = (rowData == null ? new ItemGrid() : rowData);
		if (data == null)
			data = new ItemGrid();
		dataItem.insertElementAt(data, row);
		// An inserted row starts with all its columns not editable.
		editable.insertElementAt(new boolean[getColumnCount()], row);
		insertRow(row, data.getRowVector());
	}
	
	/**
	 * @param row
	 * @param column
	 * @return
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		// A missing flag list, or a row or column out of range, reads as not editable instead of
		// throwing.
		if (editable == null)
			return false;
		else if ((row < 0) || (row > editable.size() - 1))
			return false;
		boolean [] tabella = editable.elementAt(row);
		if ((column < 0) || (column > tabella.length - 1))
			return false;
		return tabella[column];
	}
	
	/**
	 * @param row
	 * @param column
	 * @param editabile
	 */
	public void setCellEditable(int row, int column, boolean editabile) {
		// Out-of-range positions are ignored without error.
		if (editable == null)
			return;
		else if ((row < 0) || (row > editable.size() - 1))
			return ;
		boolean [] tabella = editable.elementAt(row);
		if ((column < 0) || (column > tabella.length - 1))
			return;
		tabella[column] = editabile;
	}
	
	/**
	 * Moves the rows in the inclusive range <code>startIndex</code> to <code>endIndex</code>
	 * to the <code>toIndex</code> position, both in the table data and in the item list,
	 * then sends a <code>tableChanged</code> notification to all the listeners.
	 *
	 * @param  startIndex the starting row to move
	 * @param  endIndex the ending row to move
	 * @param  toIndex the destination of the rows to move
	 */
	@Override
	public void moveRow(int startIndex, int endIndex, int toIndex) {
		
		int toIdx = toIndex;
		
		if (startIndex < 0 || startIndex >= getRowCount()) {
		    throw new ArrayIndexOutOfBoundsException(startIndex);
		} else if (endIndex < 0 || endIndex >= getRowCount()) {
		    throw new ArrayIndexOutOfBoundsException(endIndex);
		} else if (startIndex > endIndex) {
		    throw new ArrayIndexOutOfBoundsException();
		}
		// If the destination lies inside the moved range, nothing changes.
		if (startIndex <= toIdx && toIdx <= endIndex) {
		    return;
		}
	
		// Each pass removes row i and reinserts it at toIdx. When moving up, the destination
		// advances after each row. Example: rows 3..4 to 0 puts row 3 at 0, then row 4 at 1.
		boolean shift = toIdx < startIndex;
		for (int i = startIndex; i <= endIndex; i++) {
		    Vector aRow = dataVector.elementAt(i);
		    dataVector.removeElementAt(i);
		    dataVector.insertElementAt(aRow, toIdx);
		    // The item list follows the same moves when it exists. The editability flags and cell
		    // attributes are not moved.
		    if (dataItem != null) {
		    	 ItemGrid iRow = (ItemGrid) dataItem.elementAt(i);
		    	 dataItem.removeElementAt(i);
		    	 dataItem.insertElementAt(iRow, toIdx);
		    }
		    if (shift) {
		    	toIdx++;
		    }
		}
		fireTableDataChanged();
    }

	public void removeAllRows() {
		int nRighe = getRowCount();
	    // Index 0 is always removed, because each removal shifts the remaining rows down.
	    for (int r=0; r < nRighe; r++) {
	    	removeRow(0);
	    }
	    setNumRows(0);
	    if (dataItem != null)  {
	    	setNumRowsItem(0);
	    }
	    if (editable.size() > 0) 
	    	editable.setSize(0);
	}
	
	/**
	 * @param row
	 */
	@Override
	public void removeRow(int row) {
		super.removeRow(row);
		 // Each side list is trimmed only if it holds that row, so a list shorter than the table
		 // does not throw.
		 if ((dataItem != null) && (row < dataItem.size()))
			 dataItem.removeElementAt(row);
		 if ((cellAtt != null) && (row < cellAtt.getSize().width))
			 cellAtt.removeRow(row);
		 if ((editable != null) && (row < editable.size()))
			 editable.removeElementAt(row);
	}

	/**
	 * @param item
	 */
	public void removeRow(ItemGrid item) {
		if (getRowNumber(item) != -1)
			removeRow(getRowNumber(item));
	}

	/**
	 * @param newCellAtt
	 */
	public void setCellAttribute(DefaultCellAttribute newCellAtt) {
		int numColumns = getColumnCount();
		int numRows    = getRowCount();

		// The attributes are resized to the table's current rows and columns before they are
		// installed, and listeners get a full refresh.
		if ((newCellAtt.getSize().width != numColumns) || (newCellAtt.getSize().height != numRows)) {
			newCellAtt.setSize(new Dimension(numRows, numColumns));
		}
		cellAtt       = newCellAtt;
		fireTableDataChanged();
	}

	/**
	 * Replaces the current <code>columnIdentifiers</code> vector
	 * with <code>newIdentifiers</code> and updates the number of columns
	 * of the cell attributes.
	 */
	@Override
	public void setColumnIdentifiers(Vector newIdentifiers){
		super.setColumnIdentifiers(newIdentifiers);
		if (getCellAttribute() != null) {
			// Null identifiers mean zero attribute columns.
			if (newIdentifiers == null) {
				getCellAttribute().setNumColumns(0);
			} else {
				getCellAttribute().setNumColumns(newIdentifiers.size());
			}
		}
    }
	
	/**
	 * setDataVector
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - Null parameter : quando 'newData' è nullo;<br>
	 * 
	 * @param newData
	 */
	public void setDataVector(Vector newData)  {
		if (newData == null)
			throw new IllegalArgumentException("setDataVector() - Null parameter");
		
	    dataVector = new Vector(0);
	    dataVector = newData;
	    // Listeners are told that rows 0 to count-1 were inserted.
	    newRowsAdded(new TableModelEvent(this, 0, getRowCount() - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }
	
	/**
	 * setItemVector
	 * <br><br>
	 * Creazione della griglia a partire dall'array degli 'ItemGrid'.
	 * <br><br>
	 * CONDIZIONI DELLE EVENTUALI ECCEZIONI:<br>
	 * - Null parameter : quando 'newData' è nullo;<br>
	 * 
	 * @param newData
	 * @param colonneTitolo
	 */
	public void setItemVector(ItemGrid[] newData, Vector colonneTitolo) {
		if (newData == null)
			throw new IllegalArgumentException("setItemVector() - Null parameter");

		// The column identifiers are set before the column count is read, so the flag arrays get
		// the right width.
		dataVector = new Vector(0);
		dataItem = new Vector(0);
		setColumnIdentifiers(colonneTitolo);
		int nCols = getColumnCount();
		this.dataItem = convertToVector(newData);
	
		Vector newDataVector = new Vector(newData.length);
		this.editable = new Vector<boolean[]>(newData.length);
		// A null element in newData throws here when its row vector is read.
		for (int i = 0; i < this.dataItem.size(); i++) {
			newDataVector.addElement(newData[i].getRowVector());
			this.editable.addElement(new boolean[nCols]);
		}
		setDataVector(newDataVector, colonneTitolo);

	}
	
	
	/**
	 * @param newSize
	 */
	public void setNumRowsItem(int newSize) {
		// A negative size is ignored. Shrinking truncates both the item and flag lists. Growing
		// pads them with empty ItemGrids and all-false flags of the current column width.
		if ((newSize < 0) || (newSize == dataItem.size()))
			return;
		if (newSize <= dataItem.size()) {
			dataItem.setSize(newSize);
			editable.setSize(newSize);
		} else {
			int nCols = getColumnCount();
			while (dataItem.size() < newSize) {
				dataItem.addElement(new ItemGrid());
				editable.addElement(new boolean[nCols]);
			}
		}

	}

	/**
	 * @param rowData
	 * @param row
	 */
	public void updateRow(Object[] rowData, int row) {
		updateRow(convertToVector(rowData), row);
	}
	
	/**
	 * @param rowData
	 * @param row
	 */
	public void updateRow(Vector rowData, int row) {
		// An index past the end is ignored.
		if (row >= dataVector.size())
			return;
	    // A null row becomes an empty row. The row is then padded or cut to the column count; for
	    // example, 5 columns and 3 values get two nulls appended.
	    Vector vRow = (rowData == null ? new Vector(getColumnCount()) : rowData);
	    vRow.setSize(getColumnCount());
	    dataVector.setElementAt(vRow, row);
	    fireTableRowsUpdated(row, row);
	}
	
	/**
	 * @param item
	 */
	public void updateRow(ItemGrid item) {
		if (getRowNumber(item) != -1)
			updateRow(item, getRowNumber(item));
	}
	
	/**
	 * @param rowData
	 * @param row
	 */
	public void updateRow(ItemGrid rowData, int row) {
		// The row is updated only when the item list holds that index. The table row is then
		// replaced by the item's row vector.
		if ((dataItem != null) && (row < dataItem.size())) {
			dataItem.setElementAt(rowData, row);
			updateRow(rowData.getRowVector(), row);
		}
	}

}
