package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Firma della dichiarazione da parte di chi trasmette (intermediario) Dati
 * relativi al soggetto che appone la firma digitale sul documento informatico
 *
 *
 * <p>
 * Java class for Firma_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Firma_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Firma" type="{}SiNo_Type"/&gt;
 *         &lt;element name="CodiceFiscale" type="{}CodiceFiscale_Type"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "firma",
    "codiceFiscale"
})
public class FirmaType {

    // The schema requires Firma, but the annotation does not mark it as required, so a null value
    // is simply omitted when marshalled.
    @XmlElement(name = "Firma")
    protected Byte firma;
    // CodiceFiscale is also required by the schema, yet nothing here rejects null.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    /**
     * Gets the value of the firma property.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getFirma() {
        // This may return null if the field was never set or the element was missing.
        return firma;
    }

    /**
     * Sets the value of the firma property.
     *
     * @param value allowed object is {@link Byte }
     *
     */
    public void setFirma(Byte value) {
        this.firma = value;
    }

    /**
     * Gets the value of the codiceFiscale property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Sets the value of the codiceFiscale property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

}
