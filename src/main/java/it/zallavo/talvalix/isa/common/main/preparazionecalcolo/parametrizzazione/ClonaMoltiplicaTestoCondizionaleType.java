/*
 * Copies and resolves a TestoCondizionaleType, which holds two DatiTelematicoType beans and a list
 * of text variables. Both methods only dispatch. Each non-null part goes to
 * ClonaMoltiplicaDatiTelematicoType or to ClonaMoltiplicaListaVariabileTestoType.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.TestoCondizionaleType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.Map;

public class ClonaMoltiplicaTestoCondizionaleType {

	/**
	 * datiTelematico and datiTelematicoValore are copied into two separate beans. The variable
	 * list is appended to the new bean's own list, which must be non-null and modifiable.
	 */
	public static TestoCondizionaleType newTestoCondizionaleType(TestoCondizionaleType oldTesto) {
		TestoCondizionaleType newTesto = new TestoCondizionaleType();
				
		if (oldTesto.getDatiTelematico() != null) {
			newTesto.setDatiTelematico(ClonaMoltiplicaDatiTelematicoType.newDatiTelematicoType(oldTesto.getDatiTelematico()));
		}
		
		if (oldTesto.getDatiTelematicoValore() != null) {
			newTesto.setDatiTelematicoValore(ClonaMoltiplicaDatiTelematicoType.newDatiTelematicoType(oldTesto.getDatiTelematicoValore()));
		}
		
		
		if (oldTesto.getVariabileTesto() != null) {
			newTesto.getVariabileTesto().addAll(ClonaMoltiplicaListaVariabileTestoType.newListaVariabileTestoType(oldTesto.getVariabileTesto()));
		}
		
		return newTesto;
	}
	
	/**
	 * Null parts are skipped, and the text itself is passed as context to its parts. A
	 * TokenException stops the walk, and the parts already handled stay rewritten.
	 */
	public static void moltiplica(TestoCondizionaleType testoCondizionale, Object contenitore, Map<String, String> mappa) throws TokenException {
		
		if (testoCondizionale.getDatiTelematico() != null) {
			ClonaMoltiplicaDatiTelematicoType.moltiplica(testoCondizionale.getDatiTelematico(), testoCondizionale, mappa);
		}
		
		if (testoCondizionale.getDatiTelematicoValore() != null) {
			ClonaMoltiplicaDatiTelematicoType.moltiplica(testoCondizionale.getDatiTelematicoValore(), testoCondizionale, mappa);
		}
		
		
		if (testoCondizionale.getVariabileTesto() != null) {
			ClonaMoltiplicaListaVariabileTestoType.moltiplica(testoCondizionale.getVariabileTesto(), testoCondizionale, mappa);
		}
				
	}
	
}
