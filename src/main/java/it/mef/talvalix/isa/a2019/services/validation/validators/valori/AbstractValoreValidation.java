/*
 * Template for single-value checks: valida asks the subclass's isValido and, on false, records
 * VALORE_NON_VALIDO_SCARTO on the shared ValidationService with the description and the raw value
 * as parameters, then returns false.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;

public abstract class AbstractValoreValidation extends AValidator {

	public AbstractValoreValidation(ValidationService validationService) {
		super(validationService);
	}
	
	public boolean valida(Chiave chiave, TipoRecord tipoRecord, String codice, String descrizione, String valore) {
		if (!isValido(codice, valore)) {
			getValidationService().addValidationResul(
					chiave, tipoRecord, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO
					, 
					new String[]{ descrizione }, 
					new String[]{ valore }
					);
			return false;
		}
		return true;
	}

	/**
	 * Receives the value exactly as passed to valida, untrimmed, so each subclass decides whether
	 * to trim and how to treat empty input.
	 */
	protected abstract boolean isValido(String codice, String valore);

}
