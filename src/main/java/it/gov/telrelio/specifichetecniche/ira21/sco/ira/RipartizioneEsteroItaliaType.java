package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ripartizione estero Italia
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Estero_Italia_Type", propOrder = {
    "importo",
    "importoEstero",
    "importoItalia"
})
public class RipartizioneEsteroItaliaType {

    // The total, foreign and Italian shares are separate strings. Nothing here checks that
    // ImportoEstero plus ImportoItalia equals Importo.
    @XmlElement(name = "Importo")
    protected String importo;
    // All three elements are optional, and each can be left null independently of the others.
    @XmlElement(name = "ImportoEstero")
    protected String importoEstero;
    @XmlElement(name = "ImportoItalia")
    protected String importoItalia;

    /**
     * Gets the value of the importo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImporto() {
        // Returns the stored text, or null when the element is absent.
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImporto(String value) {
        // Stored unchanged, and a null value leaves out the Importo element.
        this.importo = value;
    }

    /**
     * Gets the value of the importoEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoEstero() {
        return importoEstero;
    }

    /**
     * Imposta il valore della proprietà importoEstero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoEstero(String value) {
        // Setting this does not recompute Importo or ImportoItalia.
        this.importoEstero = value;
    }

    /**
     * Gets the value of the importoItalia property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoItalia() {
        return importoItalia;
    }

    /**
     * Imposta il valore della proprietà importoItalia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoItalia(String value) {
        // No total is kept in step with the shares. For example, after setting ImportoEstero to
        // "300" and ImportoItalia to "700", Importo holds whatever was set before, and it reads
        // "1000" only if the caller sets it.
        this.importoItalia = value;
    }

}
