package it.wki.sispac.carrier.external.wkisdirest;

/**
 * Formato del file fattura inviato: xml semplice, firmato CAdES (.p7m) o firmato XAdES.
 */
public enum AttachmentFormat {
    /**
     * CADES wraps the XML in a signed .p7m envelope. XADES keeps the signature inside the XML
     * itself.
     */
    PlainXml, CADES, XADES
}
