package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Attivita complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attivita", propOrder = {
    "atecoCode",
    "attivitaDescrizione",
    "attivitaPrevalente",
    "mnemonicCode"
})
public class Attivita {

    // The string fields are wrapped in JAXBElement, so absent (a null field) and nil stay separate
    // states. Callers build the wrapper with the namespace shown here.
    @XmlElementRef(name = "AtecoCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> atecoCode;
    @XmlElementRef(name = "AttivitaDescrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> attivitaDescrizione;
    // This plain Boolean has only two wire states. Null omits the element, and a nil value cannot
    // be sent.
    @XmlElement(name = "AttivitaPrevalente")
    protected Boolean attivitaPrevalente;
    // The wrapped MnemonicCode can be absent, nil or set. A caller must check the JAXBElement for
    // nil before reading its value.
    @XmlElementRef(name = "MnemonicCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<MnemonicCode> mnemonicCode;

    /**
     * Gets the value of the atecoCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAtecoCode() {
        return atecoCode;
    }

    /**
     * Sets the value of the atecoCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAtecoCode(JAXBElement<String> value) {
        this.atecoCode = value;
    }

    /**
     * Gets the value of the attivitaDescrizione property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAttivitaDescrizione() {
        return attivitaDescrizione;
    }

    /**
     * Sets the value of the attivitaDescrizione property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAttivitaDescrizione(JAXBElement<String> value) {
        this.attivitaDescrizione = value;
    }

    /**
     * Gets the value of the attivitaPrevalente property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAttivitaPrevalente() {
        return attivitaPrevalente;
    }

    /**
     * Sets the value of the attivitaPrevalente property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAttivitaPrevalente(Boolean value) {
        this.attivitaPrevalente = value;
    }

    /**
     * Gets the value of the mnemonicCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link MnemonicCode }{@code >}
     *     
     */
    public JAXBElement<MnemonicCode> getMnemonicCode() {
        return mnemonicCode;
    }

    /**
     * Sets the value of the mnemonicCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link MnemonicCode }{@code >}
     *     
     */
    public void setMnemonicCode(JAXBElement<MnemonicCode> value) {
        this.mnemonicCode = value;
    }

}
