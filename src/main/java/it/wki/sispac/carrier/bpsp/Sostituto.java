/*
 * Holds five String fields, each tagged with an @IndField code; the class never assigns them and
 * has no setters, so each getter returns null unless something outside the class has set that
 * field.
 */
package it.wki.sispac.carrier.bpsp;

/**
 * Sostituto d'imposta del documento (campi SOS. del file .ind).
 */
public class Sostituto {

	@IndField(code = "SOS.id")
	private String id;
	@IndField(code = "SOS.codiceFiscale")
	private String codiceFiscale;
	@IndField(code = "SOS.partitaIva")
	private String partitaIva;
	@IndField(code = "SOS.denominazione")
	private String denominazione;

	public String getId() {
		return id;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getPartitaIva() {
		return partitaIva;
	}

	public String getDenominazione() {
		return denominazione;
	}


	@IndField(code = "SOS.mnemonicCode")
	private String mnemonicCode;

	public String getMnemonicCode() {
		return mnemonicCode;
	}
}
