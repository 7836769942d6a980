/*
 * Fixed namespace prefixes; getValue gives the literal prefix string the namespace contexts bind
 * to URIs.
 */
package it.zallavo.entrate.talvalix.xml.reader.namespaces;

/**
 * Default Prefixes.
 */
public enum DefaultPrefixes {

	PFX_CM("cm"),
	PFX_SC("sc"),
	PFX_TM("tm");
	
	private final String value;
	
	DefaultPrefixes(String value){
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}
}
