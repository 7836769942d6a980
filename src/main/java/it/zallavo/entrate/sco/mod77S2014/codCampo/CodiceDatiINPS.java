/*
 * Maps each constant to a fixed three-digit code, "001" to "014" in declaration order, one
 * distinct code per constant, which value() returns.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceDatiINPS {
	
	//Sezione 1 di 2
	
	matricolaAzienda("001"),
	
	entePensionisticoINPS("002"),
	
	entePensionisticoALTRO("003"),
	
	imponibilePrevidenziale("004"),
	
	imponibileIVS("005"),
	
	contributiLavoratore("006"),
	
	mesiUniEmens_tutti_Sez1("007"),
	
	mesiUniEmens_esclusioneDi_Sez1("008"),
	
	//Sezione 2 di 2
	
	compensi("009"),
	
	contibutiDovuti("010"),
	
	contributiAcarico("011"),
	
	contributiVersati("012"),
	
	mesiUniEmens_tutti_Sez2("013"),
	
	mesiUniEmens_esclusioneDi_Sez2("014");

	private String value;

	private CodiceDatiINPS(String value) {
		this.value = value;
	}

	/**
	 * Returns the code, not the constant name; valueOf expects the name, so valueOf("001") throws
	 * IllegalArgumentException.
	 */
	public String value() {
		return this.value;
	}
	
}
