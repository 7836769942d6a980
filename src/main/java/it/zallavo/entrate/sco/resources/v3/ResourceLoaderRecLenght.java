/*
 * Stores resource lines unchanged in a Vector and reads them back as integers by 1-based position,
 * so prendiValore(1) parses the first stored line.
 */
package it.zallavo.entrate.sco.resources.v3;

import java.util.Vector;

public class ResourceLoaderRecLenght extends ResourceLoader {
	private static final long serialVersionUID = 1808974649571542378L;


	public ResourceLoaderRecLenght() {
		super(new Vector<String>());
	}



	@Override
	protected Object createValue(String riga) {
		return riga;
	}


	public int numeroElementi() {
		return ((Vector<?>) resourceData).size();
	}

	public int prendiValore(int i) {
		return Integer.parseInt((String) getValueAt(i-1));
	}


}
