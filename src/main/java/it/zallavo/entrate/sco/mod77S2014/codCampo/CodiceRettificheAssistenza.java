/*
 * Assigns each constant a consecutive code from "121" to "146", read through value(). Apart from
 * the two month constants, entries come in Dich/Con pairs with the Dich code first.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceRettificheAssistenza {
	
	mese1("121"),
	
	/**
	 * Before mese2, each Dich code is even and its Con partner odd: "122" and "123".
	 */
	impostaTrattenuta_SaldoIRPEFDich("122"),
	
	impostaTrattenuta_SaldoIRPEFCon("123"),

	impostaTrattenuta_primaRataIRPEFDich("124"),
	
	impostaTrattenuta_primaRataIRPEFCon("125"),
	
	importoTrattenuto_addRegionaleDich("126"),
	
	importoTrattenuto_addRegionaleCon("127"),
	
	importoTrattenuto_saldoAddComunDich("128"),
	
	importoTrattenuto_saldoAddComunCon("129"),
	
	importoTrattenuto_accontoAddComunDich("130"),
	
	importoTrattenuto_accontoAddComunCon("131"),
	
	impostaTrattenuta_tassSeparataDich("132"),
	
	impostaTrattenuta_tassSeparataCon("133"),
	
	importoTrattenuto_premiProdDich("134"),
	
	importoTrattenuto_premiProdCon("135"),
	
	cedolareSeccaDich("136"),
	
	cedolareSeccaCon("137"),
	
	primaRata_cedolareSeccaDich("138"),
	
	primaRata_cedolareSeccaCon("139"),
	
	contributoSolidarietaDich("140"),
	
	contributoSolidarietaCon("141"),
	
	/**
	 * mese2 takes "142", which shifts the parity: the following Dich codes are odd ("143", "145")
	 * and their Con partners even. Parity alone therefore cannot tell Dich from Con.
	 */
	mese2("142"),
	
	impostaTrattenuta_SecondaRata_accontoIRPEFDich("143"),
	
	impostaTrattenuta_SecondaRata_accontoIRPEFCon("144"),
	
	impostaTrattenuta_SecondaRata_cedolareSeccaDich("145"),
	
	impostaTrattenuta_SecondaRata_cedolareSeccaCon("146");


	private String value;

	private CodiceRettificheAssistenza(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
