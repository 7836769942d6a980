/*
 * Binds the extra data added to a customer, sent as the extraInfo argument of
 * extendCustomer4GenyaInvoicing. It holds four optional strings, each wrapped in JAXBElement,
 * bound by field and written in propOrder. The type names its namespace itself, so its XML does
 * not rest on the package defaults.
 */
package it.wki.sispac.carrier.external.webdesk.genyainvoice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the CustomerExtraInfo4GenyaInvoicing complex type: what Genya Invoicing needs of a
 * customer beyond its registry data (tax regime, recipient code and certified mail for electronic
 * invoices, bank account).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerExtraInfo4GenyaInvoicing", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "regimeFiscale", "codiceDestinatario", "pec", "iban" })
public class CustomerExtraInfo4GenyaInvoicing {

    // All four fields follow one rule: null leaves the element out of the request, a JAXBElement
    // with nil set sends it as nil, and any other wrapper sends its value.
    @XmlElementRef(name = "RegimeFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> regimeFiscale;
    @XmlElementRef(name = "CodiceDestinatario", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceDestinatario;
    // The element is Pec with exactly that casing, since XML names are case-sensitive.
    @XmlElementRef(name = "Pec", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> pec;
    // Iban is passed through as given; nothing here checks its format.
    @XmlElementRef(name = "Iban", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> iban;

    public JAXBElement<String> getRegimeFiscale() {
        return regimeFiscale;
    }

    public void setRegimeFiscale(JAXBElement<String> value) {
        this.regimeFiscale = value;
    }

    public JAXBElement<String> getCodiceDestinatario() {
        return codiceDestinatario;
    }

    public void setCodiceDestinatario(JAXBElement<String> value) {
        this.codiceDestinatario = value;
    }

    public JAXBElement<String> getPec() {
        return pec;
    }

    public void setPec(JAXBElement<String> value) {
        this.pec = value;
    }

    public JAXBElement<String> getIban() {
        return iban;
    }

    public void setIban(JAXBElement<String> value) {
        this.iban = value;
    }
}
