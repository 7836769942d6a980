/*
 * Reads typed values out of a tree by dotted path. Each public getter walks the path with
 * navigator and converts the reached node; a NullPointerException, raised when a step yields null
 * that is then used, becomes a default (0, "", false or null). Other failures, such as an
 * unparseable value or an unsupported reader, propagate to the caller.
 */
package it.zallavo.entrate.sco.data;

import java.util.StringTokenizer;

public class Explorer {

	public static int getI(CompositeDataElement elem, String path) {
		try {
			return navigator(elem, path).I();
		} catch (NullPointerException ex) {
			return 0;
		}
	}

	public static String getS(CompositeDataElement elem, String path) {
		try {
			return navigator(elem, path).S();
		} catch (NullPointerException ex) {
			return "";
		}
	}

	public static float getF(CompositeDataElement elem, String path) {
		try {
			return navigator(elem, path).F();
		} catch (NullPointerException ex) {
			return 0f;
		}
	}

	public static boolean getB(CompositeDataElement elem, String path) {
		try {
			return navigator(elem, path).B();
		} catch (NullPointerException ex) {
			return false;
		}
	}

	public static long getL(CompositeDataElement elem, String path) {
		try {
			return navigator(elem, path).L();
		} catch (NullPointerException ex) {
			return 0l;
		}
	}

	public static CompositeDataElement getComposite(CompositeDataElement elem, String path) {
		try {
			// A path ending at a field raises ClassCastException, which is not caught.
			return (CompositeDataElement) navigator(elem, path);
		} catch (NullPointerException ex) {
			return null;
		}
	}

	// -------------------------------- private methods -----------------------------------------

	/**
	 * Lettura dell'albero 
	 */
	private static DataElement navigator (DataElement elem, String path) {
		// Segments split on "."; one that follows a segment beginning with "Lista" is read as a
		// list index, e.g. "Quadro.ListaRighi.2.Importo" does get("Quadro"), get("ListaRighi"),
		// get(2), get("Importo").
		StringTokenizer st = new StringTokenizer(path, ".");
		boolean isLista = false;
		while (st.hasMoreTokens()) {
			String str = st.nextToken();
			if (isLista) {
				try { 
					elem = elem.get(Integer.parseInt(str));
					isLista = false;
				}
				catch (NumberFormatException e) {
					// The getters do not catch this, so a non-numeric index segment reaches the
					// caller.
					throw new IllegalArgumentException("Path non corretto.");
				}
			}
			else {
				elem = elem.get(str);
			}
			// Checked after the step, so the flag covers only the next segment.
			if (str.startsWith("Lista")) isLista=true;
		}
		return elem;
	}

	/**
	 * Navigazione a ritroso fino al Documento
	 * */
	public static String getParents(DataElement de) {
		// Climbs until an element whose id is "Documento", which contributes "", so results start
		// with a dot: Documento, Quadro, Campo gives ".Quadro.Campo". A chain with no such
		// ancestor reaches a null parent and throws NullPointerException.
		String path = de.getId();
		if(de.getId().equals("Documento")) {
			return "";
		}
		return getParents(de.getParent()) + "." + path;
	}


}//end Explorer
