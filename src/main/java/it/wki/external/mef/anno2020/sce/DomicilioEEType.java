package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Domicilio_EE_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_EE_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "comune", "provincia", "codiceComune", "indirizzo", "cap", "dataVariazione" })
public class DomicilioEEType {

    // Only Comune is required. Every other element of this foreign-domicile type is optional and
    // may be null.
    @XmlElement(name = "Comune", required = true)
    protected String comune;
    // Provincia is optional here, unlike in Domicilio_Ita_Type. Code shared between the two types
    // must null-check it.
    @XmlElement(name = "Provincia")
    protected String provincia;
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    // Elements are written in propOrder order on output, so DataVariazione always comes last.
    @XmlElement(name = "Indirizzo")
    protected String indirizzo;
    // Cap is a String, so leading zeros are kept. A numeric type would drop them.
    @XmlElement(name = "Cap")
    protected String cap;
    // A plain String with no date parsing.
    @XmlElement(name = "DataVariazione")
    protected String dataVariazione;

    /**
     * Gets the value of the comune property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComune() {
        // Comune is the only element the schema guarantees. Unmarshalling does no validation, so
        // it can still be null.
        return comune;
    }

    /**
     * Sets the value of the comune property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComune(String value) {
        // Null leaves out the required Comune element, and the output becomes invalid against the
        // schema.
        this.comune = value;
    }

    /**
     * Gets the value of the provincia property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvincia() {
        return provincia;
    }

    /**
     * Sets the value of the provincia property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvincia(String value) {
        this.provincia = value;
    }

    /**
     * Gets the value of the codiceComune property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceComune() {
        return codiceComune;
    }

    /**
     * Sets the value of the codiceComune property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Gets the value of the indirizzo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirizzo() {
        return indirizzo;
    }

    /**
     * Sets the value of the indirizzo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirizzo(String value) {
        // Any text is accepted. Nothing here checks the address against the other fields.
        this.indirizzo = value;
    }

    /**
     * Gets the value of the cap property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCap() {
        return cap;
    }

    /**
     * Sets the value of the cap property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCap(String value) {
        this.cap = value;
    }

    /**
     * Gets the value of the dataVariazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataVariazione() {
        // This returns the raw text of DataVariazione, or null when the element is absent. An
        // empty element yields an empty string.
        return dataVariazione;
    }

    /**
     * Sets the value of the dataVariazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataVariazione(String value) {
        // The value is stored unchanged. No date format is checked before marshal.
        this.dataVariazione = value;
    }

}
