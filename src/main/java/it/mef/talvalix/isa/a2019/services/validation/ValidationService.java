/*
 * Collects ValidationResult entries in one list that grows as callers report problems. Each
 * convenience overload builds a ValidationResult from its arguments and hands it to the
 * single-argument add method, which is the only place entries enter the list. Callers read the
 * list back directly, or ask whether any entry was recorded at all.
 */
package it.mef.talvalix.isa.a2019.services.validation;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.TipologiaGravitaValidationResult;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;

import java.util.ArrayList;
import java.util.List;

public class ValidationService {
	
	/**
	 * Assigned only in the constructor; getListaValidationResult returns this same list, so
	 * changes made through the returned reference show here.
	 */
	private List<ValidationResult> mListaValidationResult;
	
	public ValidationService() {
		mListaValidationResult = new ArrayList<ValidationResult>();
	}
	
	public void addValidationResul(Chiave chiave, TipoRecord tipoRecord, TipologiaGravitaValidationResult gravita, String codiceErrore, String messaggio) {
		addValidationResul(new ValidationResult(chiave, tipoRecord, gravita, codiceErrore, messaggio));
	}
	
	public void addValidationResul(Chiave chiave, TipoRecord tipoRecord, TipologiaGravitaValidationResult gravita, String codiceErrore, String messaggio, String[] ...param) {
		addValidationResul(new ValidationResult(chiave, tipoRecord, gravita, codiceErrore, messaggio, param));
	}
	
	public void addValidationResul(Chiave chiave, TipoRecord tipoRecord, CodiceErroreValidazione codiceErroreValidazione) {
		addValidationResul(new ValidationResult(chiave, tipoRecord, codiceErroreValidazione));
	}
	
	public void addValidationResul(Chiave chiave, TipoRecord tipoRecord, CodiceErroreValidazione codiceErroreValidazione, String[] ...param) {
		addValidationResul(new ValidationResult(chiave, tipoRecord, codiceErroreValidazione, param));
	}
	
	public void addValidationResul(ValidationResult result) {
		mListaValidationResult.add(result);
	}
	
	public List<ValidationResult> getListaValidationResult() {
		return mListaValidationResult;
	}
	
	
	/**
	 * True once at least one result has been added, duplicates included; an empty list gives
	 * false.
	 */
	public boolean presenzaValidationResult() {
		return mListaValidationResult.size()>0;
	}

	
}
