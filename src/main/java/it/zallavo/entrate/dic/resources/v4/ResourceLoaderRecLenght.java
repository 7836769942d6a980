package it.zallavo.entrate.dic.resources.v4;

import java.util.Vector;

/**
 * Record layout resource: each element is the length of one field, stored as text in a Vector in
 * file order.
 */
public class ResourceLoaderRecLenght extends ResourceLoader {
	private static final long serialVersionUID = 1808974649571542378L;

	public ResourceLoaderRecLenght() {
		super(new Vector<String>());
	}

	@Override
	protected Object createValue(final String value) {
		return value;
	}

	/**
	 * Restituisce la dimensione del record
	 * 
	 * @return la dimensione del record
	 */
	public int numeroElementi() {
		return ((Vector<String>) resourceData).size();
	}

	/**
	 * Restituisce la dimensione del campo alla posizione indicata
	 * 
	 * @param posizione
	 *            posizione del campo (a partire da 1)
	 * 
	 * @return la dimensione del campo
	 */
	public int prendiValore(final int posizione) {
		// Positions are 1-based; posizione 1 reads element 0. A non-numeric length throws
		// NumberFormatException.
		return Integer.parseInt((String) getValueAt(posizione - 1));
	}

}
