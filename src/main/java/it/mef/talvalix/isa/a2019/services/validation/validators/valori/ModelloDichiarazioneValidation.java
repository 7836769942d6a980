/*
 * Accepts a declaration model value only when NumeriUtil sees it as numeric and between 1 and 10,
 * with failures reported by the inherited valida.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.lib.util.numeri.NumeriUtil;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

public class ModelloDichiarazioneValidation extends AbstractValoreValidation {

	public ModelloDichiarazioneValidation(ValidationService validationService) {
		super(validationService);
	}

	@Override
	protected boolean isValido(String codice, String valore) {
		// Short-circuit order gives the range check only numeric text.
		return 
			NumeriUtil.isNumeric(valore) 
			&&
			NumeriUtil.isBetweenDouble(valore, 1D, 10D);
	}
	
}
