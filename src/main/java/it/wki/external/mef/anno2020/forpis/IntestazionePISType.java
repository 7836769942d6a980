package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Struttura dell'intestazione del file PIS
 *
 * <p>Java class for Intestazione_PIS_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto
 *
 * <pre>{@code
 * <complexType name="Intestazione_PIS_Type">
 *   <sequence>
 *     <element name="CodiceFornitura" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="TotaleDocRichiesti" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="TotaleDocForniti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="TotaleDocScartati" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="TotaleDocNonReperiti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_PIS_Type", propOrder = {
        "codiceFornitura",
        "totaleDocRichiesti",
        "totaleDocForniti",
        "totaleDocScartati",
        "totaleDocNonReperiti"
})
public class IntestazionePISType {

    // Every field here is a string, so totals such as TotaleDocRichiesti are not parsed or checked
    // as numbers; callers must convert them and handle bad input themselves.
    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    // TotaleDocRichiesti is required by the schema but stays null if absent, unless schema
    // validation is enabled.
    @XmlElement(name = "TotaleDocRichiesti", required = true)
    protected String totaleDocRichiesti;
    // The three totals below are optional in the schema and are null when absent from the input;
    // null and zero are not the same.
    @XmlElement(name = "TotaleDocForniti")
    protected String totaleDocForniti;
    @XmlElement(name = "TotaleDocScartati")
    protected String totaleDocScartati;
    @XmlElement(name = "TotaleDocNonReperiti")
    protected String totaleDocNonReperiti;

    /**
     * Gets the value of the codiceFornitura property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    /**
     * Sets the value of the codiceFornitura property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    /**
     * Gets the value of the totaleDocRichiesti property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotaleDocRichiesti() {
        return totaleDocRichiesti;
    }

    /**
     * Sets the value of the totaleDocRichiesti property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotaleDocRichiesti(String value) {
        this.totaleDocRichiesti = value;
    }

    /**
     * Gets the value of the totaleDocForniti property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotaleDocForniti() {
        return totaleDocForniti;
    }

    /**
     * Sets the value of the totaleDocForniti property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotaleDocForniti(String value) {
        this.totaleDocForniti = value;
    }

    /**
     * Gets the value of the totaleDocScartati property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotaleDocScartati() {
        return totaleDocScartati;
    }

    /**
     * Sets the value of the totaleDocScartati property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotaleDocScartati(String value) {
        this.totaleDocScartati = value;
    }

    /**
     * Gets the value of the totaleDocNonReperiti property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotaleDocNonReperiti() {
        return totaleDocNonReperiti;
    }

    /**
     * Sets the value of the totaleDocNonReperiti property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotaleDocNonReperiti(String value) {
        this.totaleDocNonReperiti = value;
    }

}
