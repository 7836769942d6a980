/*
 * Registers the JAXB bindings for the v1.0 FatturaPA namespace. Each no-argument create method
 * returns a new, empty instance of one bound type. createFatturaElettronica wraps a filled
 * FatturaElettronicaType in the root element for marshalling. JAXB reads this @XmlRegistry class
 * and its @XmlElementDecl method when a context is built for this package.
 */
package it.wki.external.mef.fatturapa;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.mef.fatturapa package.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FatturaElettronica_QNAME = new QName("http://www.fatturapa.gov.it/sdi/fatturapa/v1.0", "FatturaElettronica");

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

    @XmlElementDecl(namespace = "http://www.fatturapa.gov.it/sdi/fatturapa/v1.0", name = "FatturaElettronica")
    public JAXBElement<FatturaElettronicaType> createFatturaElettronica(FatturaElettronicaType value) {
        // The null scope makes this a global element declaration. Marshalling this wrapper writes
        // the root under the v1.0 QName above.
        return new JAXBElement<FatturaElettronicaType>(_FatturaElettronica_QNAME, FatturaElettronicaType.class, null, value);
    }

}
