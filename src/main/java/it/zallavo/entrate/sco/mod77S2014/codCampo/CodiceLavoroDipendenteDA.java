/*
 * Pairs each constant with a three-digit code, consecutive from "000" to "022" in declaration
 * order, so ordinal and numeric code agree. For example, codSede is ordinal 20 with code "020".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceLavoroDipendenteDA {
	
	cfSostituto("000"),
	
	cfDipendente("001"),
	
	cognomeDipendente("002"),
	
	nomeDipendente("003"),
	
	sessoDipendente("004"),
	
	dataNascitaDipendente("005"),
	
	comuneNascita("006"),
	
	provinciaNascita("007"),
	
	previdenzaComplementare("008"),
	
	dataIscrizioneFondo("009"),
	
	categorieParticolari("010"),
	
	eventiEccezionali("011"),
	
	/**
	 * The date-named constants occupy "012" to "019". Only the 1_1 dates have a codComune entry;
	 * 31_12_2013 has only comune and provincia.
	 */
	comune1_1_2013("012"),
	
	provincia1_1_2013("013"),
	
	codComune1_1_2013("014"),
	
	comune31_12_2013("015"),
	
	provincia31_12_2013("016"),
	
	comune1_1_2014("017"),
	
	provincia1_1_2014("018"),
	
	codComune1_1_2014("019"),
	
	codSede("020"),
	
	codStatoEstero("021"),
	
	datiRappresentante("022");

	private String value;

	private CodiceLavoroDipendenteDA(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
