package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NonRimborsabile" minOccurs="0"/>
 *         &lt;element name="Credito" minOccurs="0"/>
 *         &lt;element name="CreditoF24" minOccurs="0"/>
 *         &lt;element name="CreditoRimborso" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Type", propOrder = {
        "nonRimborsabile",
        "credito",
        "creditoF24",
        "creditoRimborso"
})
public class CreditoType {

    // Every element here is optional, and the four fields are written in propOrder order. This
    // class keeps no consistency between them.
    @XmlElement(name = "NonRimborsabile")
    protected String nonRimborsabile;
    // The element name Credito is also used in CreditoStatoType and Dati730IntegrativoType. Each
    // binding is matched only within its own parent type.
    @XmlElement(name = "Credito")
    protected String credito;
    // CreditoF24 and CreditoRimborso are independent. The class does not check that they add up to
    // Credito.
    @XmlElement(name = "CreditoF24")
    protected String creditoF24;
    @XmlElement(name = "CreditoRimborso")
    protected String creditoRimborso;

    /**
     * Recupera il valore della proprietà nonRimborsabile.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNonRimborsabile() {
        return nonRimborsabile;
    }

    /**
     * Imposta il valore della proprietà nonRimborsabile.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNonRimborsabile(String value) {
        this.nonRimborsabile = value;
    }

    /**
     * Recupera il valore della proprietà credito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCredito() {
        return credito;
    }

    /**
     * Imposta il valore della proprietà credito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCredito(String value) {
        this.credito = value;
    }

    /**
     * Recupera il valore della proprietà creditoF24.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoF24() {
        return creditoF24;
    }

    /**
     * Imposta il valore della proprietà creditoF24.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoF24(String value) {
        this.creditoF24 = value;
    }

    /**
     * Recupera il valore della proprietà creditoRimborso.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoRimborso() {
        return creditoRimborso;
    }

    /**
     * Imposta il valore della proprietà creditoRimborso.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoRimborso(String value) {
        this.creditoRimborso = value;
    }

}
