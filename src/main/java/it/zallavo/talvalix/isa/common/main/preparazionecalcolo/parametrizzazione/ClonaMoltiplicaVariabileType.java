/*
 * Copies and resolves lists of VariabileType, the most nested part of the structure. Each variable
 * may carry a DatiTelematicoType and its own DettaglioIndicatoreType, which in turn holds further
 * variables. newVariabileType and moltiplica recurse through
 * ClonaMoltiplicaDettaglioIndicatoreType, so the depth of copying and resolution follows the depth
 * of the data. A dettaglio that reached itself again through its variables would recurse without
 * end.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.VariabileType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClonaMoltiplicaVariabileType {
	
	
	/**
	 * Builds one new bean per element, in source order. The seven string fields are assigned
	 * directly, while the integer flags and the nested beans are rebuilt.
	 */
	public static List<VariabileType> newVariabileType(List<VariabileType> oldListaVariabile) {
		List<VariabileType> newListaVariabile = new ArrayList<VariabileType>();
		for (VariabileType oldVariabileType: oldListaVariabile) {
			VariabileType newVariabileType = new VariabileType();
			newVariabileType.setCodice(oldVariabileType.getCodice());
			newVariabileType.setDescrizione(oldVariabileType.getDescrizione());
			newVariabileType.setFormula(oldVariabileType.getFormula());
			newVariabileType.setIsPresente(oldVariabileType.getIsPresente());
			newVariabileType.setIsPresenteElaborazione(oldVariabileType.getIsPresenteElaborazione());
			newVariabileType.setNome(oldVariabileType.getNome());
			newVariabileType.setVariabileDiAppoggio(oldVariabileType.getVariabileDiAppoggio());
			// isPunteggio and isUltCompPos are set only when non-null, each as a new Integer of
			// the same value.
			if (oldVariabileType.getIsPunteggio() != null) {
				newVariabileType.setIsPunteggio(new Integer(oldVariabileType.getIsPunteggio().intValue()));
			}
			if (oldVariabileType.getIsUltCompPos() != null) {
				newVariabileType.setIsUltCompPos(new Integer(oldVariabileType.getIsUltCompPos().intValue()));
			}
			
			if (oldVariabileType.getDatiTelematico() != null) {
				newVariabileType.setDatiTelematico(ClonaMoltiplicaDatiTelematicoType.newDatiTelematicoType(oldVariabileType.getDatiTelematico()));
			}

			if (oldVariabileType.getDettaglioVariabile() != null) {
				// The nested dettaglio is copied by recursion, and that copy passes its own
				// variables through this method again.
				newVariabileType.setDettaglioVariabile(ClonaMoltiplicaDettaglioIndicatoreType.newDettaglioIndicatoreType(oldVariabileType.getDettaglioVariabile()));
			}
			
			newListaVariabile.add(newVariabileType);
		}
		return newListaVariabile;
	}
	
	
	/**
	 * For each variable, the seven string fields are resolved in a fixed order with the variable
	 * as context. Each field is set back before the next is examined, so the bean already holds
	 * the resolved values of the earlier fields. The nested parts follow.
	 */
	public static void moltiplica(List<VariabileType> variabile, Object contenitore, Map<String, String> mappa) throws TokenException {
		for (VariabileType variabileType : variabile) {
			
			
			if (variabileType.getVariabileDiAppoggio() != null && variabileType.getVariabileDiAppoggio().contains("${")) {
				variabileType.setVariabileDiAppoggio(ClonaMoltiplicaStringType.moltiplica(variabileType.getVariabileDiAppoggio(), variabileType, mappa));
			}
			
			if (variabileType.getIsPresente() != null && variabileType.getIsPresente().contains("${")) {
				variabileType.setIsPresente(ClonaMoltiplicaStringType.moltiplica(variabileType.getIsPresente(), variabileType, mappa));
			}
			
			if (variabileType.getIsPresenteElaborazione() != null && variabileType.getIsPresenteElaborazione().contains("${")) {
				variabileType.setIsPresenteElaborazione(ClonaMoltiplicaStringType.moltiplica(variabileType.getIsPresenteElaborazione(), variabileType, mappa));
			}
			
			if (variabileType.getCodice() != null && variabileType.getCodice().contains("${")) {
				variabileType.setCodice(ClonaMoltiplicaStringType.moltiplica(variabileType.getCodice(), variabileType, mappa));
			}
			
			if (variabileType.getDescrizione() != null && variabileType.getDescrizione().contains("${")) {
				variabileType.setDescrizione(ClonaMoltiplicaStringType.moltiplica(variabileType.getDescrizione(), variabileType, mappa));
			}
			
			if (variabileType.getNome() != null && variabileType.getNome().contains("${")) {
				variabileType.setNome(ClonaMoltiplicaStringType.moltiplica(variabileType.getNome(), variabileType, mappa));
			}
			
			if (variabileType.getFormula() != null && variabileType.getFormula().contains("${")) {
				variabileType.setFormula(ClonaMoltiplicaStringType.moltiplica(variabileType.getFormula(), variabileType, mappa));
			}
			
			if (variabileType.getDatiTelematico() != null) {
				// The telematic data receives the container passed to this method, while the
				// dettaglio below receives the variable itself.
				ClonaMoltiplicaDatiTelematicoType.moltiplica(variabileType.getDatiTelematico(), contenitore, mappa);
			}
			
			if (variabileType.getDettaglioVariabile() != null) {
				// The recursion into the dettaglio also resolves its variables, its alert and its
				// suggestion.
				ClonaMoltiplicaDettaglioIndicatoreType.moltiplica(variabileType.getDettaglioVariabile(), variabileType, mappa);
			}
			
			
		}
	}
	
}
