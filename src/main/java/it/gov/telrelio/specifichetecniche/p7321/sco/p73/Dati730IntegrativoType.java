package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mapped by field access, so JAXB reads and writes the fields directly and the getters and setters
 * below play no part in marshalling. The propOrder fixes the element order on output: Rimborso is
 * always written before Credito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_730_Integrativo_Type", propOrder = {
    "rimborso",
    "credito"
})
public class Dati730IntegrativoType {

    // Optional element: a null field is left out when marshalling, and a document without Rimborso
    // unmarshals to null here.
    @XmlElement(name = "Rimborso")
    protected ElementoIntegrativoType rimborso;
    // Both children share one type, so only the element name tells a refund from a credit once
    // they are in XML.
    @XmlElement(name = "Credito")
    protected ElementoIntegrativoType credito;

    /**
     * Recupera il valore della propriet&agrave; rimborso.
     * 
     * @return
     *     possible object is
     *     {@link ElementoIntegrativoType }
     *     
     */
    public ElementoIntegrativoType getRimborso() {
        return rimborso;
    }

    /**
     * Imposta il valore della propriet&agrave; rimborso.
     * 
     * @param value
     *     allowed object is
     *     {@link ElementoIntegrativoType }
     *     
     */
    public void setRimborso(ElementoIntegrativoType value) {
        this.rimborso = value;
    }

    /**
     * Recupera il valore della propriet&agrave; credito.
     * 
     * @return
     *     possible object is
     *     {@link ElementoIntegrativoType }
     *     
     */
    public ElementoIntegrativoType getCredito() {
        return credito;
    }

    /**
     * Imposta il valore della propriet&agrave; credito.
     * 
     * @param value
     *     allowed object is
     *     {@link ElementoIntegrativoType }
     *     
     */
    public void setCredito(ElementoIntegrativoType value) {
        this.credito = value;
    }

}
