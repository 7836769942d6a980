/*
 * Maps each constant to a consecutive code from "401" to "413" via value().
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceTfr {
	
	indennita_acconti_anticipazioni("401"),
	
	acconti_precedenti("402"), 
	
	detrazione("403"), 
	
	tfr_ritenute_operate_anno("404"), 
	
	tfr_ritenute_sospese("405"), 
	
	tfr_ritenute_precedenti("406"), 
	
	tfr_ritenute_sospese_precedenti("407"),
	
	quota_indennita("408"),
	
	/**
	 * The date-named entries occupy "409" to "413".
	 */
	tfrMaturato_31_12_2000("409"),
	
	tfr_01_01_2001("410"),
	
	tfrVersato_31_12_2000("411"),
	
	tfr_dal01_01_2001al31_12_2006("412"),
	
	tfr_dal01_01_2007("413");
	
	/**
	 * Set once in the constructor and only read through value().
	 */
	private String value;

	private CodiceTfr(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
