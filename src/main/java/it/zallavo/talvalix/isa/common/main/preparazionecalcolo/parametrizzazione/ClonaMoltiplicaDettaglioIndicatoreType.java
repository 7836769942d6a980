/*
 * Copies a DettaglioIndicatoreType, including its variables and its alert and suggestion texts,
 * and resolves "${...}" tokens through the whole nested structure. newDettaglioIndicatoreType
 * hands the nested parts to ClonaMoltiplicaVariabileType and ClonaMoltiplicaTestoCondizionaleType.
 * moltiplica walks the same parts in the same shape, so both steps reach every level. The two
 * classes call each other: a variable may carry its own dettaglio, which is copied and resolved by
 * recursion back into this class.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.Map;

public class ClonaMoltiplicaDettaglioIndicatoreType {

	public static DettaglioIndicatoreType newDettaglioIndicatoreType(DettaglioIndicatoreType oldDettaglio) {
		DettaglioIndicatoreType newDettaglio = new DettaglioIndicatoreType();
		newDettaglio.setCodiceIndicatore(oldDettaglio.getCodiceIndicatore());
		newDettaglio.setFamigliaIndicatore(oldDettaglio.getFamigliaIndicatore());
		newDettaglio.setPrefissoTelematico(oldDettaglio.getPrefissoTelematico());
		newDettaglio.setTestoDettaglioCalcolo(oldDettaglio.getTestoDettaglioCalcolo());
		newDettaglio.setTestoDettaglioIndicatore(oldDettaglio.getTestoDettaglioIndicatore());
		newDettaglio.setTitolo(oldDettaglio.getTitolo());
		
		// tipoReddito is rebuilt as a new Integer of the same value. When it is null the setter is
		// not called, and the fresh bean keeps its default.
		if (oldDettaglio.getTipoReddito() != null) {
			newDettaglio.setTipoReddito(new Integer(oldDettaglio.getTipoReddito().intValue()));
		}
		
		if (oldDettaglio.getVariabile() != null) {
			// Relies on getVariabile() of a freshly built bean returning a modifiable list,
			// because the copies are added to that list rather than set.
			newDettaglio.getVariabile().addAll(ClonaMoltiplicaVariabileType.newVariabileType(oldDettaglio.getVariabile()));
		}
		
		if (oldDettaglio.getTestoAlert() != null) {
			// The alert and the suggestion are each copied into their own new
			// TestoCondizionaleType, so resolving one later does not alter the other or the
			// source.
			newDettaglio.setTestoAlert(ClonaMoltiplicaTestoCondizionaleType.newTestoCondizionaleType(oldDettaglio.getTestoAlert()));
		}
		
		if (oldDettaglio.getTestoSuggerimento() != null) {
			newDettaglio.setTestoSuggerimento(ClonaMoltiplicaTestoCondizionaleType.newTestoCondizionaleType(oldDettaglio.getTestoSuggerimento()));
		}
		
		return newDettaglio;
	}
	
	/**
	 * The six text fields are resolved first, with this dettaglio as the context, then the
	 * variables, then the alert and then the suggestion, each mutated in place.
	 */
	public static void moltiplica(DettaglioIndicatoreType dettaglio, Object contenitore, Map<String, String> mappa) throws TokenException {
		
		if (dettaglio.getCodiceIndicatore() != null && dettaglio.getCodiceIndicatore().contains("${")) {
			dettaglio.setCodiceIndicatore(ClonaMoltiplicaStringType.moltiplica(dettaglio.getCodiceIndicatore(), dettaglio, mappa));
		}
		
		if (dettaglio.getFamigliaIndicatore() != null && dettaglio.getFamigliaIndicatore().contains("${")) {
			dettaglio.setFamigliaIndicatore(ClonaMoltiplicaStringType.moltiplica(dettaglio.getFamigliaIndicatore(), dettaglio, mappa));
		}
		
		if (dettaglio.getPrefissoTelematico() != null && dettaglio.getPrefissoTelematico().contains("${")) {
			dettaglio.setPrefissoTelematico(ClonaMoltiplicaStringType.moltiplica(dettaglio.getPrefissoTelematico(), dettaglio, mappa));
		}
		
		if (dettaglio.getTestoDettaglioCalcolo() != null && dettaglio.getTestoDettaglioCalcolo().contains("${")) {
			dettaglio.setTestoDettaglioCalcolo(ClonaMoltiplicaStringType.moltiplica(dettaglio.getTestoDettaglioCalcolo(), dettaglio, mappa));
		}
		
		if (dettaglio.getTestoDettaglioIndicatore() != null && dettaglio.getTestoDettaglioIndicatore().contains("${")) {
			dettaglio.setTestoDettaglioIndicatore(ClonaMoltiplicaStringType.moltiplica(dettaglio.getTestoDettaglioIndicatore(), dettaglio, mappa));
		}
		
		if (dettaglio.getTitolo() != null && dettaglio.getTitolo().contains("${")) {
			dettaglio.setTitolo(ClonaMoltiplicaStringType.moltiplica(dettaglio.getTitolo(), dettaglio, mappa));
		}
		
		if (dettaglio.getVariabile() != null) {
			// The dettaglio itself, not the received contenitore, is passed on as the container of
			// its variables.
			ClonaMoltiplicaVariabileType.moltiplica(dettaglio.getVariabile(), dettaglio, mappa);
		}
		
		if (dettaglio.getTestoAlert() != null) {
			ClonaMoltiplicaTestoCondizionaleType.moltiplica(dettaglio.getTestoAlert(), dettaglio, mappa);
		}
		
		if (dettaglio.getTestoSuggerimento() != null) {
			ClonaMoltiplicaTestoCondizionaleType.moltiplica(dettaglio.getTestoSuggerimento(), dettaglio, mappa);
		}
	}
	
}
