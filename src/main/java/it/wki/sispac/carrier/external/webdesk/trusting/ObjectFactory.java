/*
 * Supplies JAXB with this package's own Credential, TrustedOperator and ArrayOfTrustedOperator,
 * and with the string elements local to Credential and TrustedOperator. Unlike the factories that
 * extend the wsservice04 registry, this one stands alone, and its Credential is the class of this
 * package.
 */
package it.wki.sispac.carrier.external.webdesk.trusting;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the trusting service's types and of the optional elements they wrap.
 */
@XmlRegistry
public class ObjectFactory {

    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";
    /**
     * The element names are built once and reused by every call. QName compares by namespace and
     * local part, so these equal names built fresh in the other factories.
     */
    private final static QName _Studio_QNAME = new QName(NS, "Studio");
    private final static QName _Login_QNAME = new QName(NS, "Login");
    private final static QName _Password_QNAME = new QName(NS, "Password");
    private final static QName _Nome_QNAME = new QName(NS, "Nome");
    private final static QName _Cognome_QNAME = new QName(NS, "Cognome");

    public ObjectFactory() {
    }

    /**
     * Nothing is imported, so Credential resolves to this package's class. It is a different type
     * from the wsservice04 Credential that the other factories return.
     */
    public Credential createCredential() {
        return new Credential();
    }

    public TrustedOperator createTrustedOperator() {
        return new TrustedOperator();
    }

    public ArrayOfTrustedOperator createArrayOfTrustedOperator() {
        return new ArrayOfTrustedOperator();
    }

    @XmlElementDecl(namespace = NS, name = "Studio", scope = Credential.class)
    public JAXBElement<String> createCredentialStudio(String value) {
        return new JAXBElement<String>(_Studio_QNAME, String.class, Credential.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Login", scope = Credential.class)
    public JAXBElement<String> createCredentialLogin(String value) {
        return new JAXBElement<String>(_Login_QNAME, String.class, Credential.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Password", scope = Credential.class)
    public JAXBElement<String> createCredentialPassword(String value) {
        return new JAXBElement<String>(_Password_QNAME, String.class, Credential.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = TrustedOperator.class)
    public JAXBElement<String> createTrustedOperatorNome(String value) {
        return new JAXBElement<String>(_Nome_QNAME, String.class, TrustedOperator.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Cognome", scope = TrustedOperator.class)
    public JAXBElement<String> createTrustedOperatorCognome(String value) {
        return new JAXBElement<String>(_Cognome_QNAME, String.class, TrustedOperator.class, value);
    }

    /**
     * The operator's Login reuses _Login_QNAME from the credential. Only the scope separates the
     * two Login elements.
     */
    @XmlElementDecl(namespace = NS, name = "Login", scope = TrustedOperator.class)
    public JAXBElement<String> createTrustedOperatorLogin(String value) {
        return new JAXBElement<String>(_Login_QNAME, String.class, TrustedOperator.class, value);
    }
}
