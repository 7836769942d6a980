/*
 * Maps each assistance field name to a three-digit code from "001" to "120", read back through
 * value(). Constants come in groups that share a prefix, usually a Dich variant followed by a Con
 * variant. Up to "101" the numbering leaves one code unused between most groups; for example, no
 * constant holds "006", "010", "015" or "019". Codes "001" to "039" also appear in
 * CodiceDatiFiscali, and "101" to "120" in CodiceAltriDati, so a bare code string does not
 * identify one constant across these enums.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceAssistenza {

	/**
	 * Assistenza
	 */
	saldoIrpefDich_mese("001"),
	saldoIrpefDich_importoRimborsato("002"),
	saldoIrpefDich_impostaTrattenuta("003"),
	saldoIrpefDich_interessi("004"),
	saldoIrpefDich_importoEffettTrattenuto("005"),
	/**
	 * "006" is skipped between the Dich and Con saldo groups.
	 */
	saldoIrpefCon_importoRimborsato("007"),
	saldoIrpefCon_impostaTrattenuta("008"),
	saldoIrpefCon_interessi("009"),
	primaRataAccontoIrpefDich_impostaTrattenuta("011"),
	primaRataAccontoIrpefDich_interessi("012"),
	primaRataAccontoIrpefDich_importoRimborsato("013"),
	primaRataAccontoIrpefDich_importoEffettTrattenuto("014"),
	primaRataAccontoIrpefCon_impostaTrattenuta("016"),
	primaRataAccontoIrpefCon_interessi("017"),
	primaRataAccontoIrpefCon_importoRimborsato("018"),
	/**
	 * The addizionaleReg groups place codRegione after a gap. Dich uses "025" with "024" unused,
	 * and Con uses "030" with "029" unused.
	 */
	addizionaleRegDich_importoRimborsato("020"),
	addizionaleRegDich_importoTrattenuto("021"),
	addizionaleRegDich_interessi("022"),
	addizionaleRegDich_importoEffettTrattenuto("023"),
	addizionaleRegDich_codRegione("025"),
	addizionaleRegCon_importoRimborsato("026"),
	addizionaleRegCon_importoTrattenuto("027"),
	addizionaleRegCon_interessi("028"),
	addizionaleRegCon_codRegione("030"),
	/**
	 * The saldoAddCom and accontoAddCom groups follow the same layout with codComune, at "036",
	 * "041", "047" and "052". Each of these codes follows one unused code.
	 */
	saldoAddComDich_importoRimborsato("031"),
	saldoAddComDich_importoTrattenuto("032"),
	saldoAddComDich_interessi("033"),
	saldoAddComDich_importoEffettTrattenuto("034"),
	saldoAddComDich_codComune("036"),
	saldoAddComCon_importoRimborsato("037"),
	saldoAddComCon_importoTrattenuto("038"),
	saldoAddComCon_interessi("039"),
	saldoAddComCon_codComune("041"),
	accontoAddComDich_importoRimborsato("042"),
	accontoAddComDich_importoTrattenuto("043"),
	accontoAddComDich_interessi("044"),
	accontoAddComDich_importoEffettTrattenuto("045"),
	accontoAddComDich_codComune("047"),
	accontoAddComCon_importoRimborsato("048"),
	accontoAddComCon_importoTrattenuto("049"),
	accontoAddComCon_interessi("050"),
	accontoAddComCon_codComune("052"),
	accontoTassSeparataDich_impostaTrattenuta("053"),
	accontoTassSeparataDich_interessi("054"),
	accontoTassSeparataDich_importoRimborsato("055"),
	accontoTassSeparataDich_importoEffettTrattenuto("056"),
	accontoTassSeparataCon_impostaTrattenuta("058"),
	accontoTassSeparataCon_interessi("059"),
	accontoTassSeparataCon_importoRimborsato("060"),
	impostaPremiProdDich_importoRimborsato("062"),
	impostaPremiProdDich_importoTrattenuto("063"),
	impostaPremiProdDich_interessi("064"),
	impostaPremiProdDich_importoEffettTrattenuto("065"),
	impostaPremiProdCon_importoRimborsato("067"),
	impostaPremiProdCon_importoTrattenuto("068"),
	impostaPremiProdCon_interessi("069"),
	cedolareSeccaDich_impostaTrattenuta("071"),
	cedolareSeccaDich_interessi("072"),
	cedolareSeccaDich_importoRimborsato("073"),
	cedolareSeccaDich_importoEffettTrattenuto("074"),
	cedolareSeccaCon_impostaTrattenuta("076"),
	cedolareSeccaCon_interessi("077"),
	cedolareSeccaCon_importoRimborsato("078"),
	primoAccontoCedolareSeccaDich_impostaTrattenuta("080"),
	primoAccontoCedolareSeccaDich_interessi("081"),
	primoAccontoCedolareSeccaDich_importoRimborsato("082"),
	primoAccontoCedolareSeccaDich_importoEffettTrattenuto("083"),
	primoAccontoCedolareSeccaCon_impostaTrattenuta("085"),
	primoAccontoCedolareSeccaCon_interessi("086"),
	primoAccontoCedolareSeccaCon_importoRimborsato("087"),
	contributoSolidarietaDich_impostaTrattenuta("089"),
	contributoSolidarietaDich_interessi("090"),
	contributoSolidarietaDich_importoRimborsato("091"),
	contributoSolidarietaDich_importoEffettTrattenuto("092"),
	contributoSolidarietaCon_impostaTrattenuta("094"),
	contributoSolidarietaCon_interessi("095"),
	contributoSolidarietaCon_importoRimborsato("096"),
	/**
	 * After "097" is skipped, contributoSolidarietaCon continues with four more fields, "098" to
	 * "101", beyond its three amounts.
	 */
	contributoSolidarietaCon_tipoConguaglio("098"),
	contributoSolidarietaCon_rettificativo("099"),
	contributoSolidarietaCon_integrativo("100"),
	contributoSolidarietaCon_mod730("101"),
	/**
	 * From "102" the numbering runs without gaps to "120". Both second-instalment groups add a
	 * minorAcconto field to their Dich and Con variants.
	 */
	secondaRataAccontoIrpefDich_mese("102"),
	secondaRataAccontoIrpefDich_impostaTrattenuta("103"),
	secondaRataAccontoIrpefDich_interessi("104"),
	secondaRataAccontoIrpefDich_importoRimborsato("105"),
	secondaRataAccontoIrpefDich_importoEffettTrattenuto("106"),
	secondaRataAccontoIrpefDich_minorAcconto("107"),
	secondaRataAccontoIrpefCon_impostaTrattenuta("108"),
	secondaRataAccontoIrpefCon_interessi("109"),
	secondaRataAccontoIrpefCon_importoRimborsato("110"),
	secondaRataAccontoIrpefCon_minorAcconto("111"),
	secondoAccontoCedolareSeccaDich_impostaTrattenuta("112"),
	secondoAccontoCedolareSeccaDich_interessi("113"),
	secondoAccontoCedolareSeccaDich_importoRimborsato("114"),
	secondoAccontoCedolareSeccaDich_importoEffettTrattenuto("115"),
	secondoAccontoCedolareSeccaDich_minorAcconto("116"),
	secondoAccontoCedolareSeccaCon_impostaTrattenuta("117"),
	secondoAccontoCedolareSeccaCon_interessi("118"),
	secondoAccontoCedolareSeccaCon_importoRimborsato("119"),
	secondoAccontoCedolareSeccaCon_minorAcconto("120");
	

	/**
	 * Assigned once in the private constructor; nothing in the enum changes it afterwards.
	 */
	private String value;

	private CodiceAssistenza(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
