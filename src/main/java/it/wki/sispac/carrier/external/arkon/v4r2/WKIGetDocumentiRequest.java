package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WKI_GetDocumentiRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKI_GetDocumentiRequest", propOrder = {
    "codiceStudio",
    "anno",
    "codiceModello",
    "codiceSottoModello",
    "isEstrazioneFull"
})
public class WKIGetDocumentiRequest {

    @XmlElement(name = "CodiceStudio")
    protected String codiceStudio;
    // Primitive int, so an unset year is sent as 0.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "CodiceModello")
    protected String codiceModello;
    @XmlElement(name = "CodiceSottoModello")
    protected String codiceSottoModello;
    // The field already starts with "is", so the generated getter is isIsEstrazioneFull; renaming
    // the field would change both the accessor and the XML binding. It is a primitive boolean, so
    // false is always sent when unset.
    @XmlElement(name = "IsEstrazioneFull")
    protected boolean isEstrazioneFull;

    /**
     * Gets the value of the codiceStudio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    /**
     * Sets the value of the codiceStudio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceStudio(String value) {
        this.codiceStudio = value;
    }

    /**
     * Gets the value of the anno property.
     * 
     */
    public int getAnno() {
        return anno;
    }

    /**
     * Sets the value of the anno property.
     * 
     */
    public void setAnno(int value) {
        this.anno = value;
    }

    /**
     * Gets the value of the codiceModello property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceModello() {
        return codiceModello;
    }

    /**
     * Sets the value of the codiceModello property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceModello(String value) {
        this.codiceModello = value;
    }

    /**
     * Gets the value of the codiceSottoModello property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceSottoModello() {
        return codiceSottoModello;
    }

    /**
     * Sets the value of the codiceSottoModello property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceSottoModello(String value) {
        this.codiceSottoModello = value;
    }

    /**
     * Gets the value of the isEstrazioneFull property.
     * 
     */
    public boolean isIsEstrazioneFull() {
        return isEstrazioneFull;
    }

    /**
     * Sets the value of the isEstrazioneFull property.
     * 
     */
    public void setIsEstrazioneFull(boolean value) {
        this.isEstrazioneFull = value;
    }

}
