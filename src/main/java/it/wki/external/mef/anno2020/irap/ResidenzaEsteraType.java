package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Residenza estera
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Estera_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "codiceStatoEstero",
    "statoFederato",
    "localitaEstero",
    "indirizzoEstero"
})
public class ResidenzaEsteraType {

    // The schema marks this element as required. The country code is a plain string with no check
    // on its format.
    @XmlElement(name = "CodiceStatoEstero", required = true)
    protected String codiceStatoEstero;
    // Optional. It is used only where the foreign country has federated states, and a null value
    // leaves the element out.
    @XmlElement(name = "StatoFederato")
    protected String statoFederato;
    // Optional, unlike CodiceStatoEstero and IndirizzoEstero. A null value means no LocalitaEstero
    // element is written.
    @XmlElement(name = "LocalitaEstero")
    protected String localitaEstero;
    // The schema marks this element as required, but a null value is only rejected when the schema
    // validates the output.
    @XmlElement(name = "IndirizzoEstero", required = true)
    protected String indirizzoEstero;

    /**
     * Codice dello Stato estero.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceStatoEstero() {
        return codiceStatoEstero;
    }

    /**
     * Imposta il valore della proprietà codiceStatoEstero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceStatoEstero(String value) {
        // Stored exactly as passed. Unlike the province codes, which use an enum, nothing here
        // restricts which values are allowed.
        this.codiceStatoEstero = value;
    }

    /**
     * Specificare, se del caso, lo "Stato federato" (es. California).
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatoFederato() {
        return statoFederato;
    }

    /**
     * Imposta il valore della proprietà statoFederato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatoFederato(String value) {
        this.statoFederato = value;
    }

    /**
     * Gets the value of the localitaEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalitaEstero() {
        return localitaEstero;
    }

    /**
     * Imposta il valore della proprietà localitaEstero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalitaEstero(String value) {
        this.localitaEstero = value;
    }

    /**
     * Gets the value of the indirizzoEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirizzoEstero() {
        return indirizzoEstero;
    }

    /**
     * Imposta il valore della proprietà indirizzoEstero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirizzoEstero(String value) {
        this.indirizzoEstero = value;
    }

}
