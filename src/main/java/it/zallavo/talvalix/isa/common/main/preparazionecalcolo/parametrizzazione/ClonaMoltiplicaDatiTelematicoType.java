/*
 * Copies a DatiTelematicoType field by field and resolves "${...}" tokens inside its five string
 * fields. The two steps are separate. newDatiTelematicoType builds a fresh bean and leaves any
 * token untouched. moltiplica rewrites the fields of whatever instance it is given, in place. Each
 * field that contains "${" goes to ClonaMoltiplicaStringType.moltiplica, with the bean itself as
 * the context object and the shared mappa.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.DatiTelematicoType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.Map;

public class ClonaMoltiplicaDatiTelematicoType {

	/**
	 * Copies descrizione, note, progressivo, tipo and valore into a new bean. A null argument
	 * fails with NullPointerException on the first getter, and null fields stay null.
	 */
	public static DatiTelematicoType newDatiTelematicoType(DatiTelematicoType oldTelematico) {
		DatiTelematicoType newTelematico = new DatiTelematicoType();
		newTelematico.setDescrizioneControlloTelematico(oldTelematico.getDescrizioneControlloTelematico());
		newTelematico.setNoteControlloTelematico(oldTelematico.getNoteControlloTelematico());
		newTelematico.setProgressivoTelematico(oldTelematico.getProgressivoTelematico());
		newTelematico.setTipoTelematico(oldTelematico.getTipoTelematico());
		newTelematico.setValoreTelematico(oldTelematico.getValoreTelematico());
		return newTelematico;
	}
	
	/**
	 * Fields are handled in order and each is set back as soon as it is resolved, so if a later
	 * field throws TokenException the earlier ones stay rewritten. Fields that are null or hold no
	 * "${" are left as they are.
	 */
	public static void moltiplica(DatiTelematicoType datiTelematico, Object contenitore, Map<String, String> mappa) throws TokenException {
		if (datiTelematico.getDescrizioneControlloTelematico() != null && datiTelematico.getDescrizioneControlloTelematico().contains("${")) {
			datiTelematico.setDescrizioneControlloTelematico(ClonaMoltiplicaStringType.moltiplica(datiTelematico.getDescrizioneControlloTelematico(), datiTelematico, mappa));
		}
		
		if (datiTelematico.getNoteControlloTelematico() != null && datiTelematico.getNoteControlloTelematico().contains("${")) {
			datiTelematico.setNoteControlloTelematico(ClonaMoltiplicaStringType.moltiplica(datiTelematico.getNoteControlloTelematico(), datiTelematico, mappa));
		}
		
		if (datiTelematico.getProgressivoTelematico() != null && datiTelematico.getProgressivoTelematico().contains("${")) {
			datiTelematico.setProgressivoTelematico(ClonaMoltiplicaStringType.moltiplica(datiTelematico.getProgressivoTelematico(), datiTelematico, mappa));
		}
		
		if (datiTelematico.getTipoTelematico() != null && datiTelematico.getTipoTelematico().contains("${")) {
			datiTelematico.setTipoTelematico(ClonaMoltiplicaStringType.moltiplica(datiTelematico.getTipoTelematico(), datiTelematico, mappa));
		}
		
		if (datiTelematico.getValoreTelematico() != null && datiTelematico.getValoreTelematico().contains("${")) {
			datiTelematico.setValoreTelematico(ClonaMoltiplicaStringType.moltiplica(datiTelematico.getValoreTelematico(), datiTelematico, mappa));
		}
		
	}
	
	
}
