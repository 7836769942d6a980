/*
 * Maps the INPDAP field names to codes "015" to "032", read back through value(). The two
 * gestionePrevidenziale constants use "A19" and "B19" where "019" would fall, so no constant holds
 * "019" and not every code is numeric.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceDatiINPDAP {

	/**
	 * Dati INPDAP
	 */
	cf_amministrazione("015"),
	progressivoAzienda("016"),
	codiceIdentificativo("017"),
	gestionePensionistica("018"),
	gestionePrevidenziale("A19"),
	gestionePrevidenziale_codice("B19"),
	gestioneCredito("020"),
	gestioneENPDEM_ENAM("021"),
	annoRiferimento("022"),
	totImponibilePensionistico("023"),
	totContributiPensionistici("024"),
	totImponibiliTFS("025"),
	totContributiTFS("026"),
	totImponibileTFR("027"),
	totContributiTFR("028"),
	totImponibileGestioneCredito("029"),
	totContributoGestioneCredito("030"),
	totImponibileENPDEP_ENAM("031"),
	totContributiENPDEP_ENAM("032");
	

	private String value;

	private CodiceDatiINPDAP(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
