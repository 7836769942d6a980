/*
 * Binds each constant to a fixed three-character code read through value(). Most codes are digits
 * from "701" to "719", but "709" and "717" are absent; in their place are letter-prefixed pairs
 * such as "C09"/"D09" and "C17"/"D17".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceFamiliariCarico {
	
	casella_coniuge("701"),
	
	cf_coniuge("702"),
	
	num_mesiAcarico_coniuge("703"),
	
	casella_primoFiglio("704"),
	
	casella_disabile("705"),
	
	cf_primoFiglio("706"),
	
	num_mesiAcarico_figlio("707"),
	
	minore_3anni("708"),
	
	/**
	 * This code and the next share the digits 09 with different leading letters, so comparisons
	 * must use the whole string.
	 */
	percentuale_detrazione1("C09"),
	
	percentuale_detrazione2("D09"),
	
	detrazione_affidamento("710"),
	
	casella_figlio("711"),
	
	casella_altroFamiliare("712"),
	
	casella_altroDisabile("713"),
	
	cf_altroFamiliare("714"),
	
	numero_altriMesiAcarico("715"),
	
	altro_minore3anni("716"),
	
	altra_percentuale_detrazione1("C17"),
	
	altra_percentuale_detrazione2("D17"),
	
	altra_detrazione("718"),
	
	detrazione_famiglieNumerose("719");

	private String value;

	private CodiceFamiliariCarico(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
