/*
 * Maps each archive format to its lowercase attribute text and back again.
 */
package it.wki.sispac.carrier.xml.util;

/**
 * Formato dell'archivio indicato nell'attributo format dell'elemento compressed-file.
 */
public enum ArchiveFormat {

	ZIP("zip"),
	GZIP("gzip");

	private final String value;

	ArchiveFormat(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching ignores case, so "ZIP" and "Zip" both give ZIP; unknown text or null matches
	 * nothing and throws IllegalArgumentException carrying that text.
	 */
	public static ArchiveFormat fromValue(String v) {
		for (ArchiveFormat c : ArchiveFormat.values()) {
			if (c.value.equalsIgnoreCase(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
