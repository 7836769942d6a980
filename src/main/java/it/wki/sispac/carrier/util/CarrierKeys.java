package it.wki.sispac.carrier.util;

/**
 * Chiavi e certificati che il Carrier tiene nel proprio archivio cifrato ({@link SafeStore}): per
 * ciascuno le risorse del classpath (impronta e archivio) e gli algoritmi con cui e' cifrato.
 */
public enum CarrierKeys {

	/** Chiave privata per l'autenticazione SFTP. */
	WKIKEYSFTP("keys/wkikeysftp.hash", "keys/wkikeysftp.store");

	private final String hashResource;
	private final String storeResource;

	CarrierKeys(String hashResource, String storeResource) {
		this.hashResource = hashResource;
		this.storeResource = storeResource;
	}

	public String getHashResource() {
		return hashResource;
	}

	public String getStoreResource() {
		return storeResource;
	}

	/**
	 * Same algorithms for every constant: PBKDF2 derives the key, which is used as AES in CBC mode
	 * with PKCS5 padding.
	 */
	public String getKeyFactoryAlgorithm() {
		return "PBKDF2WithHmacSHA256";
	}

	public String getKeyAlgorithm() {
		return "AES";
	}

	public String getCipherTransformation() {
		return "AES/CBC/PKCS5Padding";
	}
}
