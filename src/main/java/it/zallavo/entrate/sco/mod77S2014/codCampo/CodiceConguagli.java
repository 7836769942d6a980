/*
 * Maps each conguagli field name to a code from "201" to "220" with no gaps, read back through
 * value(). The range starts right after CodiceConguagliAssistenza ends at "200". Constant names
 * are not the codes, so callers need value() rather than name().
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceConguagli {

	/**
	 * Conguagli
	 */
	irpef_28febbraio("201"),
	irpef_28febbraio2013("202"),
	irpef_da_versare("203"),
	tot_reddito_conguagliato_1("204"),
	tot_reddito_conguagliato_2("205"),
	cf_conguagli("206"),
	casella_causa1("207"),
	casella_causa2("208"),
	reddito_conguagliato("209"),
	straordinario_conguagliato("210"),
	ritenute("211"),
	ritenute_sospese("212"),
	imposta_sostitutiva("213"),
	imposta_sospesa("214"),
	addizionale_reg("215"),
	addizionale_reg_sospesa("216"),
	addizionale_com_acconto2013("217"),
	addizionale_com_saldo2013("218"),
	addizionale_com_saldoSospesa("219"),
	addizionale_com_accontoSospesa("220");
	

	private String value;

	private CodiceConguagli(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
