/*
 * Shared constants: the token pattern and delimiters, the property and external-data prefixes, and
 * the name parts used to load elaborators.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

public interface TokenElaboratorConstants {
	
	/**
	 * Matches "${", then a run without "{", then one or more "}", so tokens never nest.
	 */
	public static final String TOKEN_REGULAR_EXPRESSION = "\\$\\{[^\\{]*\\}+";
	public static final String TOKEN_PREFIX = "${";
	public static final String TOKEN_SUFFIX = "}";
	
	public static final String PROPERTY_PREFIX = "this.";
	public static final String FONTE_ESTERNA_PREFIX = "fonteEsterna.";
	
	public static final String TOKEN_ELABORATOR_PACKAGE = "it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators";
	public static final String PREFISSO_TOKEN_ELABORATOR_CLASS = "TokenElaborator";

}
