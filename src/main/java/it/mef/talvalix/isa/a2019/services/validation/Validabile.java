/*
 * Lets an object expose the ValidationService that collects its validation results.
 */
package it.mef.talvalix.isa.a2019.services.validation;

public interface Validabile {

	public ValidationService getValidationService();
	
}
