package it.wki.sispac.carrier.util;

/**
 * Keys kept in the SafeStore: each names its hash and store resources on the class path and the
 * algorithms that open the store.
 */
public enum CarrierKeys {

	/** Private key for SFTP public-key authentication. */
	WKIKEYSFTP("wkikeysftp");

	private final String name;

	private CarrierKeys(String name) {
		this.name = name;
	}

	public String getHashResource() {
		return "keys/" + name + ".hash";
	}

	public String getStoreResource() {
		return "keys/" + name + ".store";
	}

	public String getKeyFactoryAlgorithm() {
		return "PBKDF2WithHmacSHA1";
	}

	public String getKeyAlgorithm() {
		return "AES";
	}

	public String getCipherTransformation() {
		return "AES/CBC/PKCS5Padding";
	}
}
