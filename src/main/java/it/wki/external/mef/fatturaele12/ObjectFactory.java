/*
 * Registers the JAXB bindings for one invoice schema namespace. Each no-argument create method
 * returns a new, empty instance of one bound type. createFatturaElettronica wraps a filled
 * FatturaElettronicaType in the root element so it can be marshalled. JAXB reads this @XmlRegistry
 * class and its @XmlElementDecl method when a context is built for the package.
 */
package it.wki.external.mef.fatturaele12;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.mef.fatturaele12 package.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FatturaElettronica_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2", "FatturaElettronica");

    public ObjectFactory() {
    }

    /**
     * Every instance starts with all fields unset. Callers fill the header and body before
     * wrapping the root.
     */
    public FatturaElettronicaType createFatturaElettronicaType() {
        return new FatturaElettronicaType();
    }

    public FatturaElettronicaHeaderType createFatturaElettronicaHeaderType() {
        return new FatturaElettronicaHeaderType();
    }

    public FatturaElettronicaBodyType createFatturaElettronicaBodyType() {
        return new FatturaElettronicaBodyType();
    }

    public CessionarioCommittenteType createCessionarioCommittenteType() {
        return new CessionarioCommittenteType();
    }

    public DatiAnagraficiCessionarioType createDatiAnagraficiCessionarioType() {
        return new DatiAnagraficiCessionarioType();
    }

    public IdFiscaleType createIdFiscaleType() {
        return new IdFiscaleType();
    }

    public DatiGeneraliType createDatiGeneraliType() {
        return new DatiGeneraliType();
    }

    public DatiGeneraliDocumentoType createDatiGeneraliDocumentoType() {
        return new DatiGeneraliDocumentoType();
    }

    public DatiRitenutaType createDatiRitenutaType() {
        return new DatiRitenutaType();
    }

    public DatiCassaPrevidenzialeType createDatiCassaPrevidenzialeType() {
        return new DatiCassaPrevidenzialeType();
    }

    public DatiBeniServiziType createDatiBeniServiziType() {
        return new DatiBeniServiziType();
    }

    public DettaglioLineeType createDettaglioLineeType() {
        return new DettaglioLineeType();
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2", name = "FatturaElettronica")
    public JAXBElement<FatturaElettronicaType> createFatturaElettronica(FatturaElettronicaType value) {
        // The null scope marks a global element rather than one local to a class. Marshalling this
        // wrapper writes the root under the QName above.
        return new JAXBElement<FatturaElettronicaType>(_FatturaElettronica_QNAME, FatturaElettronicaType.class, null, value);
    }

}
