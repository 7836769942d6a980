/*
 * Maps each field of the adjustment assistance section to a code from "147" to "200" with no gaps,
 * read back through value(). The range picks up after CodiceAltriDati stops at "146" and ends just
 * before CodiceConguagli starts at "201". After esito at "147", codes "148" to "195" come in pairs
 * for the same item: importoNonRimborsato on the even code and importoNonTrattenuto on the odd
 * code after it.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceConguagliAssistenza {

	/**
	 * Assistenza (Conguaglio contabile ed effettivo)
	 */
	esito("147"),
	importoNonRimborsato_SaldoIRPEFDich("148"),
	importoNonTrattenuto_SaldoIRPEFDich("149"),
	importoNonRimborsato_SaldoIRPEFCon("150"),
	importoNonTrattenuto_SaldoIRPEFCon("151"),
	importoNonRimborsato_primaRataIRPEFDich("152"),
	importoNonTrattenuto_primaRataIRPEFDich("153"),
	importoNonRimborsato_primaRataIRPEFCon("154"),
	importoNonTrattenuto_primaRataIRPEFCon("155"),
	importoNonRimborsato_addRegioneleDich("156"),
	importoNonTrattenuto_addRegioneleDich("157"),
	importoNonRimborsato_addRegioneleCon("158"),
	importoNonTrattenuto_addRegioneleCon("159"),
	importoNonRimborsato_addComunaleDich("160"),
	importoNonTrattenuto_addComunaleDich("161"),
	importoNonRimborsato_addComunaleCon("162"),
	importoNonTrattenuto_addComunaleCon("163"),
	importoNonRimborsato_saldoAddComunaleDich("164"),
	importoNonTrattenuto_saldoAddComunaleDich("165"),
	importoNonRimborsato_saldoAddComunaleCon("166"),
	importoNonTrattenuto_saldoAddComunaleCon("167"),
	importoNonRimborsato_secondaRataIRPEFDich("168"),
	importoNonTrattenuto_secondaRataIRPEFDich("169"),
	importoNonRimborsato_secondaRataIRPEFCon("170"),
	importoNonTrattenuto_secondaRataIRPEFCon("171"),
	importoNonRimborsato_accontoTassSeparataDich("172"),
	importoNonTrattenuto_accontoTassSeparataDich("173"),
	importoNonRimborsato_accontoTassSeparataCon("174"),
	importoNonTrattenuto_accontoTassSeparataCon("175"),
	importoNonRimborsato_impostaPremiProdDich("176"),
	importoNonTrattenuto_impostaPremiProdDich("177"),
	importoNonRimborsato_impostaPremiProdCon("178"),
	importoNonTrattenuto_impostaPremiProdCon("179"),
	importoNonRimborsato_cedolareSeccaDich("180"),
	importoNonTrattenuto_cedolareSeccaDich("181"),
	importoNonRimborsato_cedolareSeccaCon("182"),
	importoNonTrattenuto_cedolareSeccaCon("183"),
	importoNonRimborsato_primaRataCedolareSeccaDich("184"),
	importoNonTrattenuto_primaRataCedolareSeccaDich("185"),
	importoNonRimborsato_primaRataCedolareSeccaCon("186"),
	importoNonTrattenuto_primaRataCedolareSeccaCon("187"),
	importoNonRimborsato_secondaRataCedolareSeccaDich("188"),
	importoNonTrattenuto_secondaRataCedolareSeccaDich("189"),
	importoNonRimborsato_secondaRataCedolareSeccaCon("190"),
	importoNonTrattenuto_secondaRataCedolareSeccaCon("191"),
	importoNonRimborsato_contributoSolidarietaDich("192"),
	importoNonTrattenuto_contributoSolidarietaDich("193"),
	importoNonRimborsato_contributoSolidarietaCon("194"),
	importoNonTrattenuto_contributoSolidarietaCon("195"),
	/**
	 * The closing fields, "196" to "200", are single entries rather than pairs.
	 */
	assistenzaSostituto("196"),
	cf_CAF("197"),
	numeroIscrizioneAlbo("198"),
	dataIscrizione730_4("199"),
	dataIscrizione730_4rettifica("200");
	

	/**
	 * Assigned only in the private constructor, so each constant's code stays fixed. Enum.valueOf
	 * still expects the constant name, not this code.
	 */
	private String value;

	private CodiceConguagliAssistenza(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
