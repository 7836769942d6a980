/*
 * Runs a schematron stylesheet, given by its path, over XML text, returning either result items or
 * one report string.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;

import java.util.List;

public interface GenericSchematronValidator {
	
	public List<ScoLiquidazioneItemSchematron> schematronValidate(String percorsoXslt, String contenuto) throws Exception;
	
	public String schematronValidationReport(String percorsoXslt, String contenuto) throws Exception;
	
}
