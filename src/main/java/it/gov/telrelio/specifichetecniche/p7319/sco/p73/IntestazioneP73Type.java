package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intestazione_P73_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Intestazione_P73_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceFornitura" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TotaleDocRichiesti" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TotaleDocForniti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TotaleDocScartati" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TotaleDocNonReperiti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_P73_Type", propOrder = {"codiceFornitura", "totaleDocRichiesti",
        "totaleDocForniti", "totaleDocScartati", "totaleDocNonReperiti"})
public class IntestazioneP73Type {

    // The propOrder in @XmlType fixes the order in which these five elements are written, so
    // reordering fields alone does not change the XML, but editing propOrder does.
    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    // Only CodiceFornitura and TotaleDocRichiesti are marked required; JAXB does not reject a null
    // here on its own, so callers must set both before marshalling if the output is validated
    // against the schema.
    @XmlElement(name = "TotaleDocRichiesti", required = true)
    protected String totaleDocRichiesti;
    // The three totals below are optional, so a null value simply omits the element rather than
    // writing an empty one.
    @XmlElement(name = "TotaleDocForniti")
    protected String totaleDocForniti;
    @XmlElement(name = "TotaleDocScartati")
    protected String totaleDocScartati;
    @XmlElement(name = "TotaleDocNonReperiti")
    protected String totaleDocNonReperiti;

    /**
     * Gets the value of the codiceFornitura property.
     *
     *
     */
    public String getCodiceFornitura() {
        // All totals are kept as String, so no numeric parsing, range check or overflow happens in
        // this class; "0" and "" are passed through unchanged.
        return codiceFornitura;
    }

    /**
     * Sets the value of the codiceFornitura property.
     *
     *
     */
    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    /**
     * Gets the value of the totaleDocRichiesti property.
     *
     *
     */
    public String getTotaleDocRichiesti() {
        return totaleDocRichiesti;
    }

    /**
     * Sets the value of the totaleDocRichiesti property.
     *
     *
     */
    public void setTotaleDocRichiesti(String value) {
        this.totaleDocRichiesti = value;
    }

    /**
     * Gets the value of the totaleDocForniti property.
     *
     *
     */
    public String getTotaleDocForniti() {
        return totaleDocForniti;
    }

    /**
     * Sets the value of the totaleDocForniti property.
     *
     *
     */
    public void setTotaleDocForniti(String value) {
        this.totaleDocForniti = value;
    }

    /**
     * Gets the value of the totaleDocScartati property.
     *
     *
     */
    public String getTotaleDocScartati() {
        return totaleDocScartati;
    }

    /**
     * Sets the value of the totaleDocScartati property.
     *
     *
     */
    public void setTotaleDocScartati(String value) {
        this.totaleDocScartati = value;
    }

    /**
     * Gets the value of the totaleDocNonReperiti property.
     *
     *
     */
    public String getTotaleDocNonReperiti() {
        return totaleDocNonReperiti;
    }

    /**
     * Sets the value of the totaleDocNonReperiti property.
     *
     *
     */
    public void setTotaleDocNonReperiti(String value) {
        this.totaleDocNonReperiti = value;
    }

}
