package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Documento_P73_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Documento_P73_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Frontespizio" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}Frontespizio730_Type"/&gt;
 *         &lt;element name="DatiContabili" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}DatiContabiliType" minOccurs="0"/&gt;
 *         &lt;element name="EsitiContabili" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="Conguaglio" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}ConguaglioType" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_P73_Type", propOrder = {
    "frontespizio",
    "datiContabili",
    "esitiContabili"
})
public class DocumentoP73Type {

    // Frontespizio is the only mandatory child, yet the setter takes null and nothing checks it
    // before marshalling.
    @XmlElement(name = "Frontespizio", required = true)
    protected Frontespizio730Type frontespizio;
    @XmlElement(name = "DatiContabili")
    protected DatiContabiliType datiContabili;
    // The EsitiContabili wrapper can be present while its Conguaglio is null. Two cases must be
    // told apart: no EsitiContabili element, and an empty one.
    @XmlElement(name = "EsitiContabili")
    protected EsitiContabili esitiContabili;

    /**
     * Gets the value of the frontespizio property.
     *
     * @return
     *     possible object is
     *     {@link Frontespizio730Type }
     *
     */
    public Frontespizio730Type getFrontespizio() {
        // Null only if the input had no Frontespizio or it was never set. Callers should check for
        // null even though the schema requires the element.
        return frontespizio;
    }

    /**
     * Sets the value of the frontespizio property.
     *
     * @param value
     *     allowed object is
     *     {@link Frontespizio730Type }
     *
     */
    public void setFrontespizio(Frontespizio730Type value) {
        this.frontespizio = value;
    }

    /**
     * Gets the value of the datiContabili property.
     *
     * @return
     *     possible object is
     *     {@link DatiContabiliType }
     *
     */
    public DatiContabiliType getDatiContabili() {
        return datiContabili;
    }

    /**
     * Sets the value of the datiContabili property.
     *
     * @param value
     *     allowed object is
     *     {@link DatiContabiliType }
     *
     */
    public void setDatiContabili(DatiContabiliType value) {
        this.datiContabili = value;
    }

    /**
     * Gets the value of the esitiContabili property.
     *
     * @return
     *     possible object is
     *     {@link EsitiContabili }
     *
     */
    public EsitiContabili getEsitiContabili() {
        // Returns the wrapper, not the Conguaglio itself. A null here means the whole
        // EsitiContabili element was absent.
        return esitiContabili;
    }

    /**
     * Sets the value of the esitiContabili property.
     *
     * @param value
     *     allowed object is
     *     {@link EsitiContabili }
     *
     */
    public void setEsitiContabili(EsitiContabili value) {
        this.esitiContabili = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="Conguaglio" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}ConguaglioType" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "conguaglio"
    })
    public static class EsitiContabili {

        @XmlElement(name = "Conguaglio")
        protected ConguaglioType conguaglio;

        /**
         * Gets the value of the conguaglio property.
         *
         * @return
         *     possible object is
         *     {@link ConguaglioType }
         *
         */
        public ConguaglioType getConguaglio() {
            // Null when EsitiContabili was empty, since Conguaglio is optional.
            return conguaglio;
        }

        /**
         * Sets the value of the conguaglio property.
         *
         * @param value
         *     allowed object is
         *     {@link ConguaglioType }
         *
         */
        public void setConguaglio(ConguaglioType value) {
            this.conguaglio = value;
        }

    }

}
