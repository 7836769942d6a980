/*
 * Accepts a trimmed decimal number written with a comma, such as "-12,5". It allows an optional
 * leading minus, needs at least one digit on each side of the first comma, and takes 2 to 18
 * characters in all.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

public class VirgolaMobileTrimmatoValidation extends AbstractValoreValidation {

	public VirgolaMobileTrimmatoValidation(ValidationService validationService) {
		super(validationService);
	}

	@Override
	protected boolean isValido(String codice, String valore) {

		valore = valore.trim();
		int lunghezza = valore.length();
		
		if (lunghezza > 18 || lunghezza < 2) {
			return false;
		}
		
		// Moves the earliest allowed comma position and the loop start one place right when a
		// minus sign is present.
		int aggiuntaPerMeno = 0;
		
		// An empty trimmed value or a lone minus is rejected above, before charAt is reached.
		char primo = valore.charAt(0);
		if (!Character.isDigit(primo) && primo != '-') {
			return false;
		}
		
		if (primo == '-') {
			aggiuntaPerMeno = 1;
			char secondo = valore.charAt(1);
			if (!Character.isDigit(secondo)) {
				return false;
			}
		}
		
		int indexVirgola = valore.indexOf(",");
		// Example: "12," has the comma at 2 > 3-2 and fails, ",5" has it at 0 < 1 and fails, and a
		// missing comma gives -1 and fails.
		if (indexVirgola < 1+aggiuntaPerMeno || indexVirgola > lunghezza - 2) {
			return false;
		}
		
		// Only the first comma is skipped, so a second comma fails here.
		for (int index = 1+aggiuntaPerMeno; index < lunghezza-1; index++) {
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
