/*
 * Copies and resolves lists of VariabileTestoType, the text variables held by a
 * TestoCondizionaleType. newListaVariabileTestoType returns a new list of new beans. moltiplica
 * rewrites "${" tokens in each element's codice, formula and testo in place.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.VariabileTestoType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClonaMoltiplicaListaVariabileTestoType {

	/**
	 * The result keeps the source order and size. An empty list gives an empty list, and a null
	 * list or a null element fails with NullPointerException.
	 */
	public static List<VariabileTestoType> newListaVariabileTestoType(List<VariabileTestoType> oldListaVariabileTesto) {
		List<VariabileTestoType> newListaVariabileTesto = new ArrayList<VariabileTestoType>();
		for (VariabileTestoType oldVariabileTesto : oldListaVariabileTesto) {
			VariabileTestoType newVariabileTesto = new VariabileTestoType();
			newVariabileTesto.setCodice(oldVariabileTesto.getCodice());
			newVariabileTesto.setFormula(oldVariabileTesto.getFormula());
			newVariabileTesto.setProgressivo(oldVariabileTesto.getProgressivo());
			newVariabileTesto.setTesto(oldVariabileTesto.getTesto());
			newListaVariabileTesto.add(newVariabileTesto);
		}
		return newListaVariabileTesto;
	}
	
	
	/**
	 * Only codice, formula and testo are resolved, and progressivo passes through unchanged. Each
	 * element is passed as its own context.
	 */
	public static void moltiplica(List<VariabileTestoType> listaVariabileTesto, Object contenitore, Map<String, String> mappa) throws TokenException {
		for (VariabileTestoType variabileTestoType : listaVariabileTesto) {
			
			if (variabileTestoType.getCodice() != null && variabileTestoType.getCodice().contains("${")) {
				variabileTestoType.setCodice(ClonaMoltiplicaStringType.moltiplica(variabileTestoType.getCodice(), variabileTestoType, mappa));
			}
			
			if (variabileTestoType.getFormula() != null && variabileTestoType.getFormula().contains("${")) {
				variabileTestoType.setFormula(ClonaMoltiplicaStringType.moltiplica(variabileTestoType.getFormula(), variabileTestoType, mappa));
			}
			
			if (variabileTestoType.getTesto() != null && variabileTestoType.getTesto().contains("${")) {
				variabileTestoType.setTesto(ClonaMoltiplicaStringType.moltiplica(variabileTestoType.getTesto(), variabileTestoType, mappa));
			}
			
				
		}
	}
	
	
}
