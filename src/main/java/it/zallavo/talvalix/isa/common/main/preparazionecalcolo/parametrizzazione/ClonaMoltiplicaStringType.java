/*
 * Resolves the "${...}" tokens of a single string. splitItems cuts the trimmed string into literal
 * pieces and token pieces. moltiplica asks TokenElaboratorSelector for an elaborator for each
 * piece holding "${", joins the results, and copies literal pieces unchanged.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorSelector;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaborator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClonaMoltiplicaStringType {

	/**
	 * A token piece is rewrapped when the next piece is literal and starts with ".". For
	 * "${x}.campo", if elabora returns "T" the result is "${T}.campo". In every other case the
	 * elaborated text is appended bare.
	 */
	public static String moltiplica(String stringa, Object contenitore, Map<String, String> mappa) throws TokenException {
		List<String> listaItems = splitItems(stringa);
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < listaItems.size(); i++) {
			String item = listaItems.get(i);
			if (item.contains("${")) {
				TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item,contenitore, mappa);
				String testo = te.elabora();
				
				if (i < listaItems.size() - 1) {
					String itemSuccessivo = listaItems.get(i + 1);
					if (itemSuccessivo.startsWith(".") && !itemSuccessivo.contains("${")) {
						buff.append("${").append(testo).append("}");
					}
					else {
						buff.append(testo);
					}
				}
				else {
					buff.append(testo);					
				}
			}
			else {
				buff.append(item);				
			}
		}
		return buff.toString();
	}
		
	
	
	/**
	 * For example, "a${x}b" gives "a", "${x}", "b". A token ends at the first "}" after its "${",
	 * and text with no closing brace left becomes one literal piece, so "ab${x" stays whole.
	 */
	private static List<String> splitItems(String riga) {
		List<String> listaItems = new ArrayList<String>();
		// Trimming drops the leading and trailing blanks of the whole string, so the rebuilt
		// result lacks them too.
		riga = riga.trim();
		while (riga.length() > 0) {
			
			String prima = null;
			String token = null;
			int indexofP = riga.indexOf("${");
			int indexofS = riga.indexOf("}", indexofP);
			if (indexofP == -1 || indexofS == -1) {
				prima = riga;
				riga = "";
				indexofS = -1;
			}
			else if (indexofP > 0) {
				prima = riga.substring(0,riga.indexOf("${"));
			}
			token = indexofS > indexofP ? riga.substring(indexofP, indexofS + 1) : null;
			// Consumes through the "}" closing the token; with no "}" left, indexofS + 1 is 0 and only the
			// no-token branch above has emptied the line.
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
