package it.zallavo.entrate.sco.util;

/**
 * XPath expressions over the telematic message; the tm prefix must be bound by the namespace
 * context given to the reader.
 */
public interface MessagePathExpr {

	// EXPR INTESTAZIONE
	/**
	 * Path intestazione
	 */
	public static final String pathExprIntestazione = "//tm:Messaggio/tm:Intestazione";
	/**
	 * Path codice fiscale intestaioz
	 */
	public static final String pathExprCf = pathExprIntestazione + "/tm:CodiceFiscaleFornitore/text()";
	/**
	 * Path spazio telematico
	 */
	public static final String pathExprSpazioTelem = pathExprIntestazione + "/tm:SpazioServizioTelematico/text()";
	/**
	 * Path contenuto
	 */
	public static final String pathContenuto = "//tm:Messaggio/tm:Contenuto";
	/**
	 * Path codice fornitura
	 */
	public static final String pathExprCodiceFornitura = pathContenuto + "/@CodiceFornitura";
	
	// NODE ATTRIBUT
	/**
	 * Identificativo
	 */
	public static final String attrIdentificativo = "identificativo";

}
