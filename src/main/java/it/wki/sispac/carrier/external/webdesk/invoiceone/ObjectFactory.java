/*
 * Creates the InvoiceOne types for invoice states and status-update results, and JAXBElement
 * wrappers that tie their string fields to element names. The class does not extend WSService04's
 * factory. It makes its own Credential instances and forwards the credential element creators to a
 * shared WSService04 factory. Each element it declares itself is scoped to InvoiceState or
 * AggiornaStatoFatturaResult, so InvoiceId can appear in both.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the InvoiceOne service's types and of the optional elements they wrap; the credential
 * is the one WSService04 shares with it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Used only for the QNames this class builds; the delegated credential wrappers take their
     * namespace from WSService04's factory.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";
    /** The credential's elements are declared by WSService04's factory. */
    private final static it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory CREDENTIALS = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();

    public ObjectFactory() {
    }

    /**
     * Returns the WSService04 Credential type, so one credential object serves this service and
     * WSService04 alike.
     */
    public Credential createCredential() {
        return new Credential();
    }

    public InvoiceState createInvoiceState() {
        return new InvoiceState();
    }

    public ArrayOfInvoiceState createArrayOfInvoiceState() {
        return new ArrayOfInvoiceState();
    }

    public AggiornaStatoFatturaResult createAggiornaStatoFatturaResult() {
        return new AggiornaStatoFatturaResult();
    }

    public ArrayOfAggiornaStatoFatturaResult createArrayOfAggiornaStatoFatturaResult() {
        return new ArrayOfAggiornaStatoFatturaResult();
    }

    /**
     * A plain call-through with no declaration here, so the resulting wrapper is identical to one
     * built by WSService04's factory.
     */
    public JAXBElement<String> createCredentialStudio(String value) {
        return CREDENTIALS.createCredentialStudio(value);
    }

    public JAXBElement<String> createCredentialLogin(String value) {
        return CREDENTIALS.createCredentialLogin(value);
    }

    public JAXBElement<String> createCredentialPassword(String value) {
        return CREDENTIALS.createCredentialPassword(value);
    }

    /**
     * InvoiceState's three string fields are wrapped separately; the local names in these QNames
     * must match the service's element names exactly, spelling included.
     */
    @XmlElementDecl(namespace = NS, name = "InvoiceId", scope = InvoiceState.class)
    public JAXBElement<String> createInvoiceStateInvoiceId(String value) {
        return new JAXBElement<String>(new QName(NS, "InvoiceId"), String.class, InvoiceState.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "SidStatusCode", scope = InvoiceState.class)
    public JAXBElement<String> createInvoiceStateSidStatusCode(String value) {
        return new JAXBElement<String>(new QName(NS, "SidStatusCode"), String.class, InvoiceState.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "SidStatusMesagge", scope = InvoiceState.class)
    public JAXBElement<String> createInvoiceStateSidStatusMesagge(String value) {
        return new JAXBElement<String>(new QName(NS, "SidStatusMesagge"), String.class, InvoiceState.class, value);
    }

    /**
     * InvoiceId is declared again here; scope AggiornaStatoFatturaResult keeps it separate from
     * the InvoiceState declaration when JAXB reads a reply.
     */
    @XmlElementDecl(namespace = NS, name = "InvoiceId", scope = AggiornaStatoFatturaResult.class)
    public JAXBElement<String> createAggiornaStatoFatturaResultInvoiceId(String value) {
        return new JAXBElement<String>(new QName(NS, "InvoiceId"), String.class, AggiornaStatoFatturaResult.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Mesagge", scope = AggiornaStatoFatturaResult.class)
    public JAXBElement<String> createAggiornaStatoFatturaResultMesagge(String value) {
        return new JAXBElement<String>(new QName(NS, "Mesagge"), String.class, AggiornaStatoFatturaResult.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ResultCode", scope = AggiornaStatoFatturaResult.class)
    public JAXBElement<String> createAggiornaStatoFatturaResultResultCode(String value) {
        return new JAXBElement<String>(new QName(NS, "ResultCode"), String.class, AggiornaStatoFatturaResult.class, value);
    }
}
