/*
 * Associates each constant with a fixed code from value(). The six period constants use paired
 * letter codes A20/B20, A21/B21 and A22/B22, and the remaining constants run consecutively from
 * "423" to "434".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceIndennita {
	
	//Periodo di certificazione
	
	periodoComm_anni("A20"),
	
	/**
	 * Each B code repeats the digits of the A code above it.
	 */
	periodoComm_mesi("B20"),
	
	periodoConv_anni("A21"),
	
	periodoConv_mesi("B21"),
	
	tempoParziale_anni("A22"),
	
	tempoParziale_mesi("B22"),
	
	//Sogetti ai quali è stato liquidata l'indennità di fine rapporto
	
	percentuale("423"),
	
	ammontare_erogato2013("424"),

	titolo("425"),
	
	rate_numero("426"),
	
	rate_modalita("427"),
	
	erogato_anni_precedenti("428"),
	
	anno_ultima_erogazione("429"),
	
	altre_ammontare_erogato2013("430"),
	
	altre_titolo("431"),

	altre_erogato_anni_precedenti("432"),
	
	altre_anno_ultima_erogazione("433"),

	altre_cf_sostituto("434");

	private String value;

	/**
	 * Each constant passes its code here once, when the enum class initializes.
	 */
	private CodiceIndennita(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
