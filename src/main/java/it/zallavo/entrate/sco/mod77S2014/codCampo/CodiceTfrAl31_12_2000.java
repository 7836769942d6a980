/*
 * Gives each constant a fixed code via value(). The six period entries use paired letter codes
 * A35/B35, A36/B36 and A37/B37; the rest run consecutively from "438" to "453".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceTfrAl31_12_2000 {
	
	//Periodo di certificazione
	
	periodoComm_anni("A35"),
	
	/**
	 * Each B code repeats the digits of the A code above it, so A35 and B35 share 35.
	 */
	periodoComm_mesi("B35"),
	
	periodoConv_anni("A36"),
	
	periodoConv_mesi("B36"),
	
	tempoParziale_anni("A37"),
	
	tempoParziale_mesi("B37"),
	
	//Sogetti ai quali è stato liquidata l'indennità di fine rapporto
	
	percentuale("438"),
	
	maturato("439"),

	erogato2013("440"),
	
	titolo("441"),
	
	rate_numero("442"),
	
	rate_modalita("443"),
	
	erogato_anni_precedenti("444"),
	
	anno_ultima_erogazione("445"),
	
	destinato_fondo("446"),
	
	
	/**
	 * percentuale2 uses "447", nine codes after percentuale at "438"; the two are distinct
	 * entries.
	 */
	percentuale2("447"),
	
	riduzioni("448"),
	
	altre_ammontare_erogato2013("449"),
	
	altre_titolo("450"),

	altre_erogato_precedenti("451"),
	
	altre_anno_ultima_erogazione("452"),

	/**
	 * Last constant; a new entry after it would continue from "454".
	 */
	altre_cf_sostituto("453");

	private String value;

	private CodiceTfrAl31_12_2000(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
