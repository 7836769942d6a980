/*
 * Maps the INAIL field names to codes "033" to "038", continuing where CodiceDatiINPDAP ends at
 * "032".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceDatiINAIL {

	/**
	 * Dati INAIL
	 */
	qualifica("033"),
	posizioneAssicurativaTerritoriale("034"),
	dataInizio("035"),
	dataFine("036"),
	codiceComune("037"),
	personaleViaggiante("038");
	

	private String value;

	private CodiceDatiINAIL(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
