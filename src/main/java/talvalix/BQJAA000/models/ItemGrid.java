package talvalix.BQJAA000.models;

import java.io.Serializable;
import java.util.Vector;

//Classe utilizzata per l'impostazione del dati nelle griglie...
public class ItemGrid implements Serializable {

	private static final long serialVersionUID = -1631959594229363156L;

	/**
	 * The hidden object travels with the row and is never part of the displayed cells.
	 */
	private Object fieldHideObject;

	private Vector fieldRowVector;

	/**
	 * The default instance ends with both fields null, so getRowVector returns null until it is
	 * set.
	 */
	public ItemGrid() {
		super();
		this.fieldRowVector = new Vector();
		this.fieldHideObject = new Object();
		fieldRowVector = null;
		fieldHideObject = null;
	}

	/**
	 * @param row
	 * @param hide
	 */
	public ItemGrid(Vector row, Object hide) {
		super();
		this.setRowVector(row);
		this.setHideObject(hide);
	}

	/**
	 * getHideObject
	 * @return
	 */
	public Object getHideObject() {
		return this.fieldHideObject;
	}

	/**
	 * getRowVector
	 * @return
	 */
	public Vector getRowVector() {
		return this.fieldRowVector;
	}

	/**
	 * setHideObject
	 * 
	 * @param HideObject
	 */
	public void setHideObject(Object HideObject) {
		this.fieldHideObject = HideObject;
	}

	/**
	 * setRowVector
	 * 
	 * @param RowVector
	 */
	public void setRowVector(Vector RowVector) {
		this.fieldRowVector = RowVector;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	@Override
	public String toString() {
		// Shows the first cell of the row; this throws if the row vector is null or empty.
		return this.fieldRowVector.elementAt(0).toString();
		
	}

}
