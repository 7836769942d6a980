/*
 * Loads a resource's lines as plain strings kept in order by position, and reads them back as
 * integers addressed from one.
 */
package it.zallavo.entrate.dic.resources.v5;

import java.util.Vector;

public class ResourceLoaderRecLenght extends ResourceLoader{
	
	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 1808974649571542378L;

	public ResourceLoaderRecLenght() {
		super(new Vector<>());
	}

	@Override
	protected Object createValue(final String id) {
		return id;
	}
	
	public int numeroElementi() {
		return ((Vector<?>) resourceData).size();
	}
	
	/**
	 * Positions start at one, so index 1 reads element 0; a line that is not a plain integer makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int prendiValore(final int indice) {
		return Integer.parseInt((String) getValueAt(indice - 1));
	}

}
