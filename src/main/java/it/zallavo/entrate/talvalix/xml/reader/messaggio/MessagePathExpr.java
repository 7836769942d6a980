package it.zallavo.entrate.talvalix.xml.reader.messaggio;

/**
 * Fixed XPath expressions for the message layout; they rely on the prefix "tm" being bound in the
 * namespace context in use.
 */
public interface MessagePathExpr {
    
    /**
     * Path espression per l'intestazione del messaggio
     */
    String pathExprIntestazione  = "//tm:Messaggio/tm:Intestazione";
    
    /**
     * Path espression per il codice fiscale del fornitore
     */
    String pathExprCf            = "//tm:Messaggio/tm:Intestazione/tm:CodiceFiscaleFornitore/text()";
    
    /**
     * Path espression per lo spazio servizio telematico
     */
    String pathExprSpazioTelem   = "//tm:Messaggio/tm:Intestazione/tm:SpazioServizioTelematico/text()";
    
    /**
     * Path al tag Contenuto del messaggio
     */
    String pathContenuto = "//tm:Messaggio/tm:Contenuto";
    
    /**
     * Path al codice fornitura del messaggio
     */
    String pathExprCodiceFornitura = "//tm:Messaggio/tm:Contenuto/@CodiceFornitura";
    
    /**
     * Attributo identificativo all'interno del tag documento
     */
    String attrIdentificativo = "identificativo";

}
