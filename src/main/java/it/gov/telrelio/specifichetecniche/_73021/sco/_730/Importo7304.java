package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato "Importo" per i quadri del modello 730-4
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importo_730-4", propOrder = {
    "importoDichiarante",
    "importoConiuge",
    "importoTotale"
})
public class Importo7304 {

    /**
     * Importo per il dichiarante
     * 
     */
    @XmlElement(name = "ImportoDichiarante")
    protected String importoDichiarante;
    /**
     * Importo per il coniuge
     * 
     */
    @XmlElement(name = "ImportoConiuge")
    protected String importoConiuge;
    /**
     * Importo totale
     * 
     */
    @XmlElement(name = "ImportoTotale", required = true)
    protected String importoTotale;

    /**
     * Recupera il valore dei importo dichiarante
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImportoDichiarante() {
        // Amounts are kept as Strings exactly as they appear in the XML. No parsing, rounding or
        // sign handling is done here, so callers must convert the text themselves.
        return importoDichiarante;
    }

    /**
     * Imposta il valore dei importo dichiarante
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImportoDichiarante(String value) {
        // Null omits ImportoDichiarante, for example when only a total is given.
        this.importoDichiarante = value;
    }

    /**
     * Recupera il valore dei importo coniuge
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImportoConiuge() {
        // Null means there is no spouse share.
        return importoConiuge;
    }

    /**
     * Imposta il valore dei importo coniuge
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImportoConiuge(String value) {
        // Null omits ImportoConiuge.
        this.importoConiuge = value;
    }

    /**
     * Recupera il valore dei importo totale
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImportoTotale() {
        // ImportoTotale is the only required child. Nothing here checks that it equals the
        // declarant share plus the spouse share, nor does anything derive it from them.
        return importoTotale;
    }

    /**
     * Imposta il valore dei importo totale
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImportoTotale(String value) {
        // The value is not checked against the other two shares. Null leaves the required element
        // missing.
        this.importoTotale = value;
    }

}
