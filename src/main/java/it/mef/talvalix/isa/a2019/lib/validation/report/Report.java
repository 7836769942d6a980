package it.mef.talvalix.isa.a2019.lib.validation.report;

import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;

import java.util.List;

/**
 * Tipologie di report: varia da caso a caso
 */
public interface Report {

	/**
	 * 
	 * @param validationResult
	 * @return lista validation result sotto forma di stringa
	 */
	List<String> creaReport(List<ValidationResult> validationResult);

}
