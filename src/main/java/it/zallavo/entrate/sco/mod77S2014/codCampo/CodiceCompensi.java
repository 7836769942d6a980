/*
 * Maps each compensi field name to a code string from "351" to "362" with no gaps, read back
 * through value() rather than name().
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceCompensi {

	/**
	 * Compensi assoggettati a tassazione separata
	 */
	totale_compensi_arretrati_detraibili("351"),
	totale_compensi_arretrati_non_detraibili("352"),
	tot_ritenute_operate("353"),
	tot_ritenute_sospese("354"),
	anno_apertura_successione("355"),
	compensi_arretrati_detraibili("356"),
	compensi_arretrati_non_detraibili("357"),
	ritenute_operate("358"),
	ritenute_sospese("359"),
	detrazioni("360"),
	periodo_imposta("361"),
	cf_sostitutoCTS("362");
	

	private String value;

	private CodiceCompensi(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
