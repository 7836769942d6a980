/*
 * Supplies a Swing combo-box list model backed by a Vector. Items are kept either in arrival order
 * or, when built as sorted, in order of their trimmed toString text through a binary search in
 * addObject. Each insertion or removal made through its methods fires the matching list-data
 * event. Setting the selection fires a contents-changed event and the "repainting" property
 * change, and a stored initial value lets isChanged report whether the selection has moved away
 * from it.
 */
package talvalix.BQJAA000.models;

public class ComboBoxDoc extends javax.swing.AbstractListModel implements javax.swing.ComboBoxModel, java.io.Serializable {
	
	private static final long serialVersionUID = -3361998642212445574L;
	
	protected java.util.Vector objects;
	
	protected Object selectedObject;
	
	/**
	 * Created lazily by getPropertyChange; being transient it is also null after deserialization,
	 * which the lazy creation covers.
	 */
	protected transient java.beans.PropertyChangeSupport propertyChange;
	
	private boolean fieldRepainting = false;
	
	/**
	 * Set only by the constructors through the private setSorted, so a model stays sorted or
	 * unsorted for its whole life.
	 */
	private boolean fieldSorted = false;
	
	/**
	 * Baseline compared by isChanged; setValoreIniziale sets it together with the selection.
	 */
	private Object fieldValoreIniziale;
	
	public ComboBoxDoc() {
		objects = new java.util.Vector();
	}
	
	public ComboBoxDoc(Object[] items) {
		objects = new java.util.Vector();
		int i, c;
		for (i = 0, c = items.length; i < c; i++)
			addObject(items[i]);
	}
	
	public ComboBoxDoc(Object[] paramObject, boolean paramSorted) {
		objects = new java.util.Vector();
		// Sorting is switched on before the loop so each item goes through the binary-search
		// insert.
		setSorted(paramSorted);
		int i, c;
		for (i = 0, c = paramObject.length; i < c; i++)
			addObject(paramObject[i]);
	}
	
	/**
	 * Copies the Vector's items one by one rather than keeping the Vector itself, unlike
	 * addAllElement and addBigAllElement.
	 */
	public ComboBoxDoc(java.util.Vector v) {
		objects = new java.util.Vector();
		int i, c;
		for (i = 0, c = v.size(); i < c; i++)
			addObject(v.elementAt(i));
	}
	
	public ComboBoxDoc(java.util.Vector paramVector, boolean paramSorted) {
		objects = new java.util.Vector();
		setSorted(paramSorted);
		int i, c;
		for (i = 0, c = paramVector.size(); i < c; i++)
			addObject(paramVector.elementAt(i));
	}
	
	public ComboBoxDoc(boolean paramSorted) {
		objects = new java.util.Vector();
		setSorted(paramSorted);
	}
	
	/**
	 * An unsorted model adopts the given Vector itself as its list and fires one interval-added
	 * event spanning it.
	 */
	public void addAllElement(java.util.Vector paramElenco) {
		int i, last;
		if (!getSorted())
			objects = paramElenco;
		// A sorted model adds each item of paramElenco through addObject, keeping the order.
		if (getSorted() || (objects == null) || (objects.size() == 0)) {
			last = paramElenco.size() - 1;
			for (i = 0; i <= last; i++)
				addObject(paramElenco.elementAt(i));
		} else
			fireIntervalAdded(this, 0, objects.size() - 1);
	}
	
	/**
	 * Adopts the given Vector as the list whether or not the model is sorted, so its order is not
	 * checked, and fires one event spanning it; an empty or null Vector fires nothing.
	 */
	public void addBigAllElement(java.util.Vector paramElenco) {
		objects = paramElenco;
		if ((objects == null) || (objects.size() == 0))
			return;
		fireIntervalAdded(this, 0, objects.size() - 1);
	}
	
	/**
	 * Compares trimmed toString text with String.compareTo, so case matters, and an item equal to
	 * an existing one goes just before it. Example: inserting D into A, C, E starts at i=1; C is
	 * smaller, so First=2 and i=2; E is greater with First==Last, so D goes in at index 2, giving
	 * A, C, D, E.
	 */
	public void addObject(Object anObject) {
		if (getSorted() && (objects.size() > 0)) {
			// ricerca binaria della posizione di inserimento
			int First = 0, Last = objects.size() - 1, i = (Last + First) / 2;
			while (First <= Last) {
				if (objects.elementAt(i).toString().trim().equals(anObject.toString().trim())) {
					insertObjectAt(anObject, i);
					return;
				}
				if (objects.elementAt(i).toString().trim().compareTo(anObject.toString().trim()) > 0) {
					// At the lower edge of the range the item belongs at i itself; inserting A
					// into C, E stops at i=0.
					if ((Last == First) || (i == 0) || (First == i)) {
						insertObjectAt(anObject, i);
						return;
					} else
						Last = i - 1;
				} else {
					if (Last == First) {
						if (i + 1 != objects.size()) {
							insertObjectAt(anObject, i + 1);
							return;
						} else {
							// Reached when the item sorts after the last element; no return is
							// needed because First then passes Last and the loop ends.
							objects.addElement(anObject);
							fireIntervalAdded(this, objects.size() - 1, objects.size() - 1);
						}
						
					}
					First = i + 1;
				}
				i = (Last + First) / 2;
			}
		} else {
			objects.addElement(anObject);
			fireIntervalAdded(this, objects.size() - 1, objects.size() - 1);
		}
	}
	
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Out-of-range indexes yield null instead of throwing, so setSelectedIndex(-1) clears the
	 * selection.
	 */
	public Object getElementAt(int index) {
		if ((index >= 0) && (index < objects.size()))
			return objects.elementAt(index);
		else
			return null;
	}

	public java.util.Vector getElencoCombo() {
		return objects;
	}

	public int getIndexOf(Object anObject) {
		return objects.indexOf(anObject);
	}
	
	/**
	 * Scans from the end, so with duplicate descriptions the last match is returned.
	 */
	public Object getItemWithDescr(String Descr) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (objects.elementAt(i).toString().equals(Descr))
				return objects.elementAt(i);
		}
		return null;
	}
	
	/**
	 * Casts each element it reaches to Item, so a list holding other types throws
	 * ClassCastException; matching uses equals on the hide value.
	 */
	public Item getItemWithHide(Object Hide) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (((Item) objects.elementAt(i)).getItemHide().equals(Hide))
				return (Item) objects.elementAt(i);
		}
		return null;
	}
	
	/**
	 * Also casts each hide value to String before comparing.
	 */
	public Item getItemWithString(String Cod) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (((String) ((Item) objects.elementAt(i)).getItemHide()).equals(Cod))
				return (Item) objects.elementAt(i);
		}
		return null;
	}
	
	protected java.beans.PropertyChangeSupport getPropertyChange() {
		if (propertyChange == null)
			propertyChange = new java.beans.PropertyChangeSupport(this);
		return propertyChange;
	}
	
	public boolean getRepainting() {
		return fieldRepainting;
	}
	
	public Object getSelectedItem() {
		return selectedObject;
	}
	
	public int getSize() {
		return objects.size();
	}
	
	public boolean getSorted() {
		return fieldSorted;
	}
	
	public Object getValoreIniziale() {
		return fieldValoreIniziale;
	}
	
	public void insertObjectAt(Object anObject, int index) {
		objects.insertElementAt(anObject, index);
		fireIntervalAdded(this, index, index);
	}
	
	/**
	 * False when the initial value and the selection are both null or are equal by equals; true in
	 * every other case.
	 */
	public boolean isChanged() {
		if (getValoreIniziale() != null) {
			if (getSelectedItem() != null)
				if (getValoreIniziale().equals(getSelectedItem()))
					return false;
				else
					return true;
			else
				return true;
		} else if (getSelectedItem() != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Swaps in a fresh Vector instead of clearing the old one, so a Vector handed to addAllElement
	 * or addBigAllElement keeps its items; an empty model fires no event.
	 */
	public void removeAllObjects() {
		if (objects.size() == 0)
			return;
		else {
			int firstIndex = 0;
			int lastIndex = objects.size() - 1;
			objects = new java.util.Vector();
			fireIntervalRemoved(this, firstIndex, lastIndex);
		}
	}
	
	/**
	 * Removes only the first element equal to anObject; an absent one is ignored.
	 */
	public void removeObject(Object anObject) {
		int index = objects.indexOf(anObject);
		if (index != -1)
			removeObjectAt(index);
	}
	
	public void removeObjectAt(int index) {
		objects.removeElementAt(index);
		fireIntervalRemoved(this, index, index);
	}
	
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}
	
	/**
	 * Fires only when set to true, and PropertyChangeSupport skips equal old and new values, so
	 * repeated true settings notify once until it is set false again.
	 */
	public void setRepainting(boolean repainting) {
		boolean oldValue = fieldRepainting;
		fieldRepainting = repainting;
		if (repainting)
			firePropertyChange("repainting", new Boolean(oldValue), new Boolean(repainting));
	}
	
	public void setSelectedIndex(int index) {
		setSelectedItem(getElementAt(index));
	}
	
	/**
	 * The -1, -1 range is the Swing convention for a selection change rather than changed items.
	 */
	public void setSelectedItem(Object anObject) {
		selectedObject = anObject;
		fireContentsChanged(this, -1, -1);
		setRepainting(true);
	}
	
	private void setSorted(boolean Sorted) {
		fieldSorted = Sorted;
	}
	
	/**
	 * The selection is set before the baseline, so isChanged reports false right afterwards; an
	 * out-of-range index makes both null.
	 */
	public void setValoreIniziale(int index) {
		setSelectedItem(getElementAt(index));
		fieldValoreIniziale = getElementAt(index);
	}
	
	public void setValoreIniziale(Object newFieldValoreIniziale) {
		setSelectedItem(newFieldValoreIniziale);
		fieldValoreIniziale = newFieldValoreIniziale;
	}
	
}
