package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ReportContatoreCliente03 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportContatoreCliente03", propOrder = {
    "codiceAteco"
})
public class ReportContatoreCliente03
    extends ReportContatoreCliente02
{

    // Only element added at this level; it is written after every element of
    // ReportContatoreCliente02 and ReportContatoreCliente.
    @XmlElementRef(name = "CodiceAteco", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceAteco;

    /**
     * Recupera il valore della proprietà codiceAteco.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceAteco() {
        // Null when the response uses the 02 or base shape of the report.
        return codiceAteco;
    }

    /**
     * Imposta il valore della proprietà codiceAteco.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceAteco(JAXBElement<String> value) {
        this.codiceAteco = value;
    }

}
