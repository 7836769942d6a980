package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ReportContatoriResult03 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportContatoriResult03", propOrder = {
    "clienti"
})
public class ReportContatoriResult03 {

    // Either the wrapper or its value may be null when no customers are returned; handle both
    // before reading the list.
    @XmlElementRef(name = "Clienti", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfReportContatoreCliente03> clienti;

    /**
     * Recupera il valore della proprietà clienti.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfReportContatoreCliente03 }{@code >}
     *     
     */
    public JAXBElement<ArrayOfReportContatoreCliente03> getClienti() {
        // Items in the list are typed as ReportContatoreCliente03, so they expose all three levels
        // of fields.
        return clienti;
    }

    /**
     * Imposta il valore della proprietà clienti.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfReportContatoreCliente03 }{@code >}
     *     
     */
    public void setClienti(JAXBElement<ArrayOfReportContatoreCliente03> value) {
        this.clienti = value;
    }

}
