/*
 * Checks a free-text notes value after trimming, one character at a time, and records
 * CARATTERI_NON_VALIDI_SCARTO on the validation service at the first character outside the
 * accepted ranges.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;

public class CampoNoteTrimmatoValidation extends AValidator {

	public CampoNoteTrimmatoValidation(ValidationService validationService) {
		super(validationService);
	}
	
	public boolean valida(Chiave chiave, TipoRecord tipoRecord, String codice, String descrizione, String valore) {
		// Trimming means leading and trailing spaces are never checked; valore must not be null.
		valore = valore.trim();
		int lunghezza = valore.length();
		for (int index = 0; index < lunghezza; index ++) {
			// An empty trimmed value skips the loop and passes; a supplementary code point is
			// above both ranges and fails.
			int unicode = valore.codePointAt(index);
			if (!controllaCarattere(unicode)) {
				// The error carries only the description, in a two-dimensional array, not the
				// rejected character.
				getValidationService().addValidationResul(
						chiave, tipoRecord, CodiceErroreValidazione.CARATTERI_NON_VALIDI_SCARTO
						, 
						new String[][]{ new String[]{ descrizione } }
						);
				return false;
			}
		}
		
		return true;
	}
	
	private boolean controllaCarattere(int unicode) {
		// Caratteri ammessi: da ' ' a ']' e da 'a' a '}'
		if (unicode >= 32 && unicode <= 93) { 
			return true; 
		}
		
		// 126 ('~') and everything above ASCII are rejected.
		if (unicode >= 97 && unicode <= 125) { 
			return true; 
		}
		
		return false;
	}

}
