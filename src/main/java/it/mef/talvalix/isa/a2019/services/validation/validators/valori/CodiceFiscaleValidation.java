/*
 * Validates a fiscal code value and checks its length against the person type derived from the
 * declaration model. isValido accepts blank input and otherwise delegates to the two
 * CodiceFiscaleUtility checks. verificaCongruenzaConModelloDichiarazione is a separate entry point
 * that records its own incongruence error.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaPersona;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.cfutility.CodiceFiscaleUtility;

public class CodiceFiscaleValidation extends AbstractValoreValidation {

	public CodiceFiscaleValidation(ValidationService validationService) {
		super(validationService);
	}

	@Override
	protected boolean isValido(String codice, String valore) {
		// A blank or all-space code counts as valid, so this check never flags a missing code.
		if (valore.trim().length() == 0) {
			return true;
		}
		
		// Passes if either the natural-person or the non-natural-person form is accepted.
		return CodiceFiscaleUtility.isCFPersonaFisicaCoretto(valore) || CodiceFiscaleUtility.isCFPersonaNonFisicaCoretto(valore);
	}
	
	public boolean verificaCongruenzaConModelloDichiarazione(
			Chiave chiave, String codiceFiscale, String modelloDichiarazione
			) {
		ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(modelloDichiarazione);
		TipologiaPersona tipologiaPersona = modDicWrapper.getTipoPersona();
		
		int lunghezzaCF = codiceFiscale.trim().length();
		boolean congruenzaOk = true; 
		
		// Only these two person types are length-checked; any other type leaves congruenzaOk true.
		// Example: a trimmed 11-character code with PERSONA_FISICA fails, since 11 != 16.
		switch (tipologiaPersona) {
			case PERSONA_FISICA:
				if (lunghezzaCF != 16) {
					congruenzaOk = false;
				}
				break;
			case PERSONA_GIURIDICA:
				if (lunghezzaCF != 11) {
					congruenzaOk = false;
				}
				break;
			default:
				break;
		}
		
		if (!congruenzaOk) {
			// The record type is null, and the parameters carry the untrimmed code and the model's
			// description.
			getValidationService().addValidationResul(
					chiave
					, null
					, CodiceErroreValidazione.INCONGRUENZA_CODICE_FISCALE_MODELLO_DICHIARAZIONE
					, 
					new String[]{
							codiceFiscale							
					}, 
					new String[]{
							modDicWrapper.getDescrizione()
					}
					);
			return false;
		}
		return true;
	}
	
}
