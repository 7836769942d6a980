/*
 * Maps each constant to a consecutive code from "251" to "261", read through value().
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceProdLavoro {
	
	tot_redditi2013("251"),
	
	tot_ritenute_operate_pl("252"),
	
	tot_ritenute_sospese_pl("253"),
	
	casella_vedIstruzioni1("254"),
	
	redditiNonImpo1_art51("255"),
	
	cf_pl("256"),
	
	redditi_pl("257"),
	
	ritenute_operate_pl("258"),
	
	ritenute_operate_sospese_pl("259"),
	
	/**
	 * Codes 256 to 261 repeat the shape of 251 to 255 after an added cf_pl entry.
	 */
	casella_vedIstruzioni2("260"),
	
	redditiNonImpo2_art51("261");
	
	private String value;

	private CodiceProdLavoro(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
