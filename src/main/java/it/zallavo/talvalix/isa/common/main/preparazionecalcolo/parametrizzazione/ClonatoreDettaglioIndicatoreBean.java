/*
 * Expands one parametric DettaglioIndicatoreBean into one clone per row of its datiEsterni. For
 * each row, clonaDettaglioIndicatore clones the bean and its variables, then rewrites each
 * variable's text fields. splitItems cuts a value into text and ${...} tokens, and each token is
 * replaced by what the TokenElaborator chosen for it returns, given that row's map. A clone or
 * token failure on any row propagates, and no list is returned.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorSelector;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaborator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Clona un DettaglioIndicatoreBean, e restituisce una lista di più
 * DettaglioIndicatoreBean
 *
 */
public class ClonatoreDettaglioIndicatoreBean {

	DettaglioIndicatoreBean dettaglioIndicatoreBean;

	public ClonatoreDettaglioIndicatoreBean(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
		this.dettaglioIndicatoreBean = dettaglioIndicatoreBean;
	}

	/**
	 * Makes one clone per entry of datiEsterni, in row order: three rows give three clones, and an
	 * empty list gives an empty result.
	 */
	public List<DettaglioIndicatoreBean> clonaDettaglioIndicatoreToLista() throws CloneNotSupportedException, TokenException {
		List<DettaglioIndicatoreBean> listaIndicatori = new ArrayList<>();
		for (int i = 0; i < dettaglioIndicatoreBean.getDatiEsterni().size(); i++) {
			listaIndicatori.add(clonaDettaglioIndicatore(i));
		}
		return listaIndicatori;
	}

	private DettaglioIndicatoreBean clonaDettaglioIndicatore(int i) throws CloneNotSupportedException, TokenException {
		DettaglioIndicatoreBean nuovo = dettaglioIndicatoreBean.clone();
		// clono anche tutte le variabili
		List<VariabileBean> listaVariabili = new ArrayList<>();
		// The variables are cloned into a new list that is set on nuovo, so the setters below
		// write to the copies and not to the objects the template's list refers to.
		for (VariabileBean variabileBean : nuovo.getListaVariabili()) {
			listaVariabili.add((VariabileBean) variabileBean.clone());
		}
		
		nuovo.setListaVariabili(listaVariabili);
		// This is row i of the external data, cast unchecked to a String map; the same map serves
		// every field of every variable in this clone.
		Map<String, String> mappa = (Map) nuovo.getDatiEsterni().get(i);
		// Fields are rewritten in a fixed order: variabileDiAppoggio, descrizione, nome, famiglia,
		// codice, formula. Each elaborator receives the variable, so one that reads it sees the
		// earlier fields already substituted.
		for (VariabileBean variabile : nuovo.getListaVariabili()) {
	        // Only values containing ${ are rebuilt, and splitItems trims them first; if the
	        // elaborator for ${cod} returns 7, then Var_${cod} becomes Var_7.
	        if (variabile.getVariabileDiAppoggio() != null && variabile.getVariabileDiAppoggio().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getVariabileDiAppoggio());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			// The elaborator is chosen from the token text, the variable and the row
	        			// map; a TokenException here aborts the whole list.
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}
	        	variabile.setVariabileDiAppoggio(buff.toString());
	        }
	        if (variabile.getDescrizione() != null && variabile.getDescrizione().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getDescrizione());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}	        	
	        	variabile.setDescrizione(buff.toString());
	        }
	        
	        if (variabile.getNome() != null && variabile.getNome().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getNome());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}	        	
	        	variabile.setNome(buff.toString());
	        }
	        if (variabile.getFamiglia() != null && variabile.getFamiglia().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getFamiglia());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}	        	
	        	variabile.setFamiglia(buff.toString());
	        }
	        
	        if (variabile.getCodice() != null && variabile.getCodice().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getCodice());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}	        	
	        	variabile.setCodice(buff.toString());
	        }
	        
	        if (variabile.getFormula() != null && variabile.getFormula().contains("${")) {
	        	List<String> listaItems = splitItems(variabile.getFormula());
	        	StringBuffer buff = new StringBuffer();
	        	for (String item : listaItems) {
	        		if (item.contains("${")) {	        			
	        			TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(item, variabile, mappa);
	        			buff.append(te.elabora());
	        		} else {	        			
	        			buff.append(item);
	        		}
				}	        	
	        	variabile.setFormula(buff.toString());
	        }	        
	        
		}
		return nuovo;
	}
	
	/**
	 * Divide la riga in parti di testo e token ${...}.
	 * Duplicato di {@link ItemSplitter#splitItems(String)}.
	 */
	private static List<String> splitItems(String riga) {
    	String token;
    	List<String> listaItems = new ArrayList<String>();
    	// Only the whole line is trimmed, so inner text keeps its spaces; a null line would throw
    	// NullPointerException here, which the callers' null checks avoid.
    	riga = riga.trim();
    	while (riga.length() > 0) {
    		String prima = null;
    		token = null;
    		int indexofP = riga.indexOf("${");
    		// Searching from the opening ${ keeps an earlier } in plain text; when indexofP is -1,
    		// String.indexOf starts at 0.
    		int indexofS = riga.indexOf("}", indexofP);
    		// No complete token remains, so the rest becomes one text item; setting both indexes
    		// to -1 makes the token null and the substring below empty.
    		if (indexofP == -1 || indexofS == -1) {
    			prima = riga;
    			riga = "";
    			indexofP = indexofS = -1;
    		}
    		// Text before a token is added only when the token does not start the line, so ${a}b
    		// gives ${a} then b, without an empty item.
    		if (indexofP > 0) {
    			prima = riga.substring(0, riga.indexOf("${"));
    		}
    		token = indexofS > indexofP ? riga.substring(indexofP, indexofS + 1) : null;
    		// Moves past the "}" closing the token, or to the whole line when there is none. In
    		// that case prima has already taken all the text and riga is empty.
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
