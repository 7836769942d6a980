/*
 * Maps each field name of this section to a code string from "490" to "514", read back through
 * value(). Two slots use letter prefixes instead of plain digits: "A96"/"B96" and "A97"/"B97"
 * stand where "496" and "497" would be, so the codes are not always numeric.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceAltroTfr {

	/**
	 * Altro TFR
	 */
	retribuzione_media("490"),
	aliquota1("491"),
	erogazione_ante1974("492"),
	tot_imponibile_rapporti_cessati("493"),
	reddito_riferimento("494"),
	vedere_istruzioni("495"),
	aliquota2("A96"),
	clausola2("B96"),
	aliquota3("A97"),
	clausola3("B97"),
	riduzioni("498"),
	totale_imponibile("499"),
	imposta_complessiva("500"),
	detrazioni_imposta("501"),
	detrazioni_dec200308("502"),
	ritenute_operate_prec("503"),
	ritenute_sospese_prec("504"),
	ritenute_operate2013("505"),
	ritenute_sospese2013("506"),
	importo_tassazione_anno2013("507"),
	importo_tassazione_anniPrec("508"),
	compensazioni("509"),
	compensazioni_ritenute("510"),
	rivalutazioniTFR("511"),
	cf_dipendente_deceduto("512"),
	cf_avente_diritto("513"),
	quota_indennita_erogate("514");
	

	private String value;

	private CodiceAltroTfr(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
