package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}GetStatusResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStatusResult"
})
@XmlRootElement(name = "GetStatusResponse", namespace = "http://wki.weboffice.eu/services/04")
public class GetStatusResponse {

    // Optional in the response: after unmarshalling, check this for null first, then the wrapper's
    // nil flag, before reading the result.
    @XmlElementRef(name = "GetStatusResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ReportContatoriResult03> getStatusResult;

    /**
     * Recupera il valore della proprietà getStatusResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ReportContatoriResult03 }{@code >}
     *     
     */
    public JAXBElement<ReportContatoriResult03> getGetStatusResult() {
        // May return null, or a wrapper whose value is null when the service sent nil.
        return getStatusResult;
    }

    /**
     * Imposta il valore della proprietà getStatusResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ReportContatoriResult03 }{@code >}
     *     
     */
    public void setGetStatusResult(JAXBElement<ReportContatoriResult03> value) {
        // Used mainly by the unmarshaller; the cast performs no check.
        this.getStatusResult = ((JAXBElement<ReportContatoriResult03> ) value);
    }

}
