/*
 * Splits a line into plain-text pieces and complete ${...} tokens, in order: "a ${x} b" gives "a
 * ", "${x}", " b", while "a ${x" stays one text piece and a blank line gives an empty list.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import java.util.ArrayList;
import java.util.List;

public class ItemSplitter {

	public static List<String> splitItems(String riga) {
    	String token;
    	List<String> listaItems = new ArrayList<String>();
    	riga = riga.trim();
    	while (riga.length() > 0) {
    		String prima = null;
    		token = null;
    		int indexofP = riga.indexOf("${");
    		int indexofS = riga.indexOf("}", indexofP);
    		if (indexofP == -1 || indexofS == -1) {
    			prima = riga;
    			riga = "";
    			indexofS = -1;
    		} else if (indexofP > 0) {
    			prima = riga.substring(0, riga.indexOf("${"));
    		}
    		token = indexofS > indexofP ? riga.substring(indexofP, indexofS + 1) : null;
    		// Moves past the closing }, or starts at index 0 of the now empty line when no token
    		// was found.
    		riga = riga.substring(indexofS + 1);
    		if (prima != null) {
    			listaItems.add(prima);
    		}
    		if (token != null) {
    			listaItems.add(token);
    		}
    	}
    	return listaItems;		
	}
}
