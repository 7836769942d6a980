package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Profilo bancario del cliente
 * 
 * <p>
 * Classe Java per Banca complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="Banca">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc}DescrizioneBanca" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc}IBAN" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Banca", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", propOrder = {
        "descrizioneBanca", "iban" })
public class Banca {

    // Both fields are optional JAXBElement wrappers; null means the element is not sent.
    @XmlElementRef(name = "DescrizioneBanca", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizioneBanca;
    // The Java field is named iban, but the XML element is IBAN, and propOrder refers to the field
    // name.
    @XmlElementRef(name = "IBAN", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> iban;

    /**
     * Recupera il valore della proprietà descrizioneBanca.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getDescrizioneBanca() {
        return descrizioneBanca;
    }

    /**
     * Imposta il valore della proprietà descrizioneBanca.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setDescrizioneBanca(JAXBElement<String> value) {
        this.descrizioneBanca = value;
    }

    /**
     * Recupera il valore della proprietà iban.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getIBAN() {
        // Accessor names keep the upper-case element name, so bean tools see the property as IBAN.
        return iban;
    }

    /**
     * Imposta il valore della proprietà iban.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setIBAN(JAXBElement<String> value) {
        // The wrapper's QName must be IBAN in the DownloadDoc namespace to marshal correctly.
        this.iban = value;
    }
}
