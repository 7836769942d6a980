package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Frontespizio
 *
 * <p>
 * Java class for Frontespizio_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Frontespizio_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SoggettoFiscale" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}SoggettoFiscale_Type"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "soggettoFiscale"
})
@XmlSeeAlso({
    // @XmlSeeAlso lets the JAXB context find the subclass, so a FrontespizioType field can
    // unmarshal as FrontespizioIRAPType through xsi:type.
    FrontespizioIRAPType.class
})
public class FrontespizioType {

    // This is required by the schema, and subclasses inherit it as the first element, ahead of
    // their own sequence.
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscaleType soggettoFiscale;

    /**
     * Gets the value of the soggettoFiscale property.
     *
     * @return
     *     possible object is
     *     {@link SoggettoFiscaleType }
     *
     */
    public SoggettoFiscaleType getSoggettoFiscale() {
        // This is null when SoggettoFiscale was absent, since nothing validates it.
        return soggettoFiscale;
    }

    /**
     * Sets the value of the soggettoFiscale property.
     *
     * @param value
     *     allowed object is
     *     {@link SoggettoFiscaleType }
     *
     */
    public void setSoggettoFiscale(SoggettoFiscaleType value) {
        this.soggettoFiscale = value;
    }

}
