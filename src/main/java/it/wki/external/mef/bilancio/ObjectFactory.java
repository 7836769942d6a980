/*
 * Registry that JAXB scans to create BilancioType objects and to declare the global Bilancio
 * element.
 */
package it.wki.external.mef.bilancio;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Bilancio_QNAME = new QName("", "Bilancio");

    public BilancioType createBilancioType() {
        return new BilancioType();
    }

    @XmlElementDecl(namespace = "", name = "Bilancio")
    public JAXBElement<BilancioType> createBilancio(BilancioType value) {
        // A null scope makes this a global element declaration, so the wrapped value marshals as
        // Bilancio with an empty namespace URI.
        return new JAXBElement<BilancioType>(_Bilancio_QNAME, BilancioType.class, null, value);
    }

}
