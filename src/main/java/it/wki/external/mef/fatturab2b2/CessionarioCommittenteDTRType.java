package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Informazioni identificative del cessionario committente
 * 
 * <p>Java class for CessionarioCommittenteDTRType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CessionarioCommittenteDTRType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="IdentificativiFiscali" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v2.0}IdentificativiFiscaliITType"/&gt;
 *         &lt;element name="AltriDatiIdentificativi" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v2.0}AltriDatiIdentificativiType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CessionarioCommittenteDTRType", propOrder = {
    "identificativiFiscali",
    "altriDatiIdentificativi"
})
public class CessionarioCommittenteDTRType {

    // Required by the schema, so marshalling expects it set; JAXB itself does not reject a null
    // here unless schema validation is switched on, in which case the output fails.
    @XmlElement(name = "IdentificativiFiscali", required = true)
    protected IdentificativiFiscaliITType identificativiFiscali;
    // Optional element (minOccurs 0); when null, nothing is written and unmarshalling leaves it
    // null.
    @XmlElement(name = "AltriDatiIdentificativi")
    protected AltriDatiIdentificativiType altriDatiIdentificativi;

    /**
     * Gets the value of the identificativiFiscali property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificativiFiscaliITType }
     *     
     */
    public IdentificativiFiscaliITType getIdentificativiFiscali() {
        // May be null after unmarshalling a document that lacks the element, since no validation
        // is done in this class.
        return identificativiFiscali;
    }

    /**
     * Sets the value of the identificativiFiscali property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificativiFiscaliITType }
     *     
     */
    public void setIdentificativiFiscali(IdentificativiFiscaliITType value) {
        // Accepts null; the required element then goes missing from the marshalled XML.
        this.identificativiFiscali = value;
    }

    /**
     * Gets the value of the altriDatiIdentificativi property.
     * 
     * @return
     *     possible object is
     *     {@link AltriDatiIdentificativiType }
     *     
     */
    public AltriDatiIdentificativiType getAltriDatiIdentificativi() {
        // Null means the optional element was absent.
        return altriDatiIdentificativi;
    }

    /**
     * Sets the value of the altriDatiIdentificativi property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriDatiIdentificativiType }
     *     
     */
    public void setAltriDatiIdentificativi(AltriDatiIdentificativiType value) {
        this.altriDatiIdentificativi = value;
    }

}
