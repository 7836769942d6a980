package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AttivitaOut complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttivitaOut", propOrder = {
    "atecoCode",
    "attivitaPrevalente",
    "mnemonicCode"
})
public class AttivitaOut {

    // AtecoCode is wrapped in JAXBElement, so it can be absent, nil or set, and a null field is
    // not the same as a nil element.
    @XmlElementRef(name = "AtecoCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> atecoCode;
    // This plain Boolean is either omitted when null or sent with a value. Unlike the wrapped
    // fields, it cannot carry nil.
    @XmlElement(name = "AttivitaPrevalente")
    protected Boolean attivitaPrevalente;
    // MnemonicCode is wrapped in JAXBElement, so a caller must check for null and for nil before
    // reading the value.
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
