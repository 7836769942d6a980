/*
 * Ties six constants to consecutive codes "414" to "419", returned by value(); valueOf takes the
 * constant name, not the code.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceRappLavoro {
	
	dataInizio_rapportoLavoro("414"),
	
	dataCessazione_rapportoLavoro("415"),
	
	quota_eccedente("416"),
	
	giorni_sospensione("417"),
	
	tempo_determinato("418"),
	
	cf_operazioni_straordinarie("419");

	private String value;

	private CodiceRappLavoro(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
