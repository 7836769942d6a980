/*
 * Creates the two Genya Invoicing types of the customer service and the JAXBElement wrappers for
 * their string fields. Each wrapper pairs a value with its element name and owning type. JAXB uses
 * that pairing to put the value in the right place when marshalling and to map it back when
 * reading a reply. Other create methods are inherited from the WSService04 factory this class
 * extends.
 */
package it.wki.sispac.carrier.external.webdesk.genyainvoice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSCustomerServiceGenyaInvoice types. The service shares the WebSuite data contract
 * of WSService04 (credential, customer filter, fault), whose factory this one extends; only the
 * Genya Invoicing types and their elements are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    /**
     * Every QName below uses this namespace; it must match the service's element namespace
     * exactly.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    public CustomerExtraInfo4GenyaInvoicing createCustomerExtraInfo4GenyaInvoicing() {
        return new CustomerExtraInfo4GenyaInvoicing();
    }

    public CustomerServiceGenyaInvoicingOutput createCustomerServiceGenyaInvoicingOutput() {
        return new CustomerServiceGenyaInvoicingOutput();
    }

    /**
     * The four customer fields RegimeFiscale, CodiceDestinatario, Pec and Iban are each a separate
     * string element scoped to CustomerExtraInfo4GenyaInvoicing; a null value yields a nil
     * element.
     */
    @XmlElementDecl(namespace = NS, name = "RegimeFiscale", scope = CustomerExtraInfo4GenyaInvoicing.class)
    public JAXBElement<String> createCustomerExtraInfo4GenyaInvoicingRegimeFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "RegimeFiscale"), String.class, CustomerExtraInfo4GenyaInvoicing.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceDestinatario", scope = CustomerExtraInfo4GenyaInvoicing.class)
    public JAXBElement<String> createCustomerExtraInfo4GenyaInvoicingCodiceDestinatario(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceDestinatario"), String.class, CustomerExtraInfo4GenyaInvoicing.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Pec", scope = CustomerExtraInfo4GenyaInvoicing.class)
    public JAXBElement<String> createCustomerExtraInfo4GenyaInvoicingPec(String value) {
        return new JAXBElement<String>(new QName(NS, "Pec"), String.class, CustomerExtraInfo4GenyaInvoicing.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Iban", scope = CustomerExtraInfo4GenyaInvoicing.class)
    public JAXBElement<String> createCustomerExtraInfo4GenyaInvoicingIban(String value) {
        return new JAXBElement<String>(new QName(NS, "Iban"), String.class, CustomerExtraInfo4GenyaInvoicing.class, value);
    }

    /**
     * The only field declared for the output type, InternalCode, scoped so it can't be confused
     * with a same-named element of another type.
     */
    @XmlElementDecl(namespace = NS, name = "InternalCode", scope = CustomerServiceGenyaInvoicingOutput.class)
    public JAXBElement<String> createCustomerServiceGenyaInvoicingOutputInternalCode(String value) {
        return new JAXBElement<String>(new QName(NS, "InternalCode"), String.class, CustomerServiceGenyaInvoicingOutput.class, value);
    }
}
