/*
 * Accepts an untrimmed, fixed-width 18-character decimal field. It must start with a space or
 * minus, then a digit, then only digits apart from one comma that sits from position 2 up to 16.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

public class VirgolaMobileValidation extends AbstractValoreValidation {

	public VirgolaMobileValidation(ValidationService validationService) {
		super(validationService);
	}

	@Override
	protected boolean isValido(String codice, String valore) {

		int lunghezza = valore.length();
		if (lunghezza != 18) {
			return false;
		}
		
		char primo = valore.charAt(0);
		// Spazio o segno meno
		if (primo != ' ' && primo != '-') {
			return false;
		}
		
		char secondo = valore.charAt(1);
		if (!Character.isDigit(secondo)) {
			return false;
		}
		
		int indexVirgola = valore.indexOf(",");
		if (indexVirgola == -1) {
			return false;
		}
		
		// A second comma fails here. A comma at position 17 passes this loop but is caught by the
		// check on ultimo.
		for (int index = 2; index < lunghezza; index++) {
			if (index != indexVirgola) {
				char temp = valore.charAt(index);
				if (!Character.isDigit(temp)) {
					return false;
				}
			}
		}
		
		char ultimo = valore.charAt(lunghezza-1);
		if (!Character.isDigit(ultimo)) {
			return false;
		}
		
		return true;
	}

}
