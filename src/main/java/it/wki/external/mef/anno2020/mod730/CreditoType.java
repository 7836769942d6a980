package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Four optional string values written in the order given by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Type", propOrder = {
        "nonRimborsabile",
        "credito",
        "creditoF24",
        "creditoRimborso"
})
public class CreditoType {

    // These fields are not cross-checked; for example, the F24 part and the refund part are not
    // required to add up to the credit.
    @XmlElement(name = "NonRimborsabile")
    protected String nonRimborsabile;
    // The value is stored as text exactly as read.
    @XmlElement(name = "Credito")
    protected String credito;
    @XmlElement(name = "CreditoF24")
    protected String creditoF24;
    @XmlElement(name = "CreditoRimborso")
    protected String creditoRimborso;

    /**
     * Recupera il valore della propriet nonRimborsabile.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNonRimborsabile() {
        // Returns null when the element was absent from the XML.
        return this.nonRimborsabile;
    }

    /**
     * Imposta il valore della propriet nonRimborsabile.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNonRimborsabile(String value) {
        this.nonRimborsabile = value;
    }

    /**
     * Recupera il valore della propriet credito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCredito() {
        return this.credito;
    }

    /**
     * Imposta il valore della propriet credito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCredito(String value) {
        this.credito = value;
    }

    /**
     * Recupera il valore della propriet creditoF24.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoF24() {
        return this.creditoF24;
    }

    /**
     * Imposta il valore della propriet creditoF24.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoF24(String value) {
        this.creditoF24 = value;
    }

    /**
     * Recupera il valore della propriet creditoRimborso.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoRimborso() {
        return this.creditoRimborso;
    }

    /**
     * Imposta il valore della propriet creditoRimborso.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoRimborso(String value) {
        this.creditoRimborso = value;
    }

}
