package it.wki.external.mef.importatore;

import it.wki.external.mef.fatturapa11.FatturaElettronicaType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the import context: an invoice to import whose FatturaElettronica root carries no
 * namespace. Its content is read with the FatturaPA 1.1 types, whose child elements are
 * unqualified as well.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FatturaElettronica_QNAME = new QName("", "FatturaElettronica");

    public ObjectFactory() {
    }

    public FatturaElettronicaType createFatturaElettronicaType() {
        return new FatturaElettronicaType();
    }

    @XmlElementDecl(namespace = "", name = "FatturaElettronica")
    public JAXBElement<FatturaElettronicaType> createFatturaElettronica(FatturaElettronicaType value) {
        return new JAXBElement<FatturaElettronicaType>(_FatturaElettronica_QNAME, FatturaElettronicaType.class, null, value);
    }

}
