/*
 * Registers the types of this message package with JAXB. Two factory methods create empty
 * NotificaEsitoType and NotificaEsitoCommittenteType beans. createNotificaEsito wraps a
 * NotificaEsitoType as the root element NotificaEsito, so it can be marshalled on its own. The
 * shared QName and the XmlElementDecl on that method name the same namespace and local part.
 */
package it.wki.external.xml.fattele.message;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.xml.fattele.message package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every wrapper returned by createNotificaEsito reuses this one immutable name, so it must
     * stay equal to the XmlElementDecl annotation below.
     */
    private final static QName _NotificaEsito_QNAME = new QName("http://www.fatturapa.gov.it/sdi/messaggi/v1.0", "NotificaEsito");

    public ObjectFactory() {
    }

    public NotificaEsitoType createNotificaEsitoType() {
        return new NotificaEsitoType();
    }

    public NotificaEsitoCommittenteType createNotificaEsitoCommittenteType() {
        return new NotificaEsitoCommittenteType();
    }

    @XmlElementDecl(namespace = "http://www.fatturapa.gov.it/sdi/messaggi/v1.0", name = "NotificaEsito")
    public JAXBElement<NotificaEsitoType> createNotificaEsito(NotificaEsitoType value) {
        // A null scope makes this a global element rather than one local to another type; the
        // value is wrapped as passed.
        return new JAXBElement<NotificaEsitoType>(_NotificaEsito_QNAME, NotificaEsitoType.class, null, value);
    }

}
