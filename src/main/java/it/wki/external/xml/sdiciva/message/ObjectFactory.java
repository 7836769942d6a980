/*
 * Registers the types of this file-outcome package with JAXB. Four factory methods create empty
 * EsitoFileType, ListaErroriType, ErroreType and RifArchivioType beans. createEsitoFile wraps an
 * EsitoFileType under the root element name EsitoFile, so it can be marshalled as a document. The
 * QName below and the XmlElementDecl on that method carry the same namespace and name.
 */
package it.wki.external.xml.sdiciva.message;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.xml.sdiciva.message package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Shared by every element built in createEsitoFile; keep it in step with the namespace and
     * name in that method's XmlElementDecl.
     */
    private final static QName _EsitoFile_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/xsd/file/v2.0", "EsitoFile");

    public ObjectFactory() {
    }

    public EsitoFileType createEsitoFileType() {
        return new EsitoFileType();
    }

    public ListaErroriType createListaErroriType() {
        return new ListaErroriType();
    }

    public ErroreType createErroreType() {
        return new ErroreType();
    }

    public RifArchivioType createRifArchivioType() {
        return new RifArchivioType();
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/file/v2.0", name = "EsitoFile")
    public JAXBElement<EsitoFileType> createEsitoFile(EsitoFileType value) {
        // The null scope declares EsitoFile as a global element, so it can stand as a document
        // root.
        return new JAXBElement<EsitoFileType>(_EsitoFile_QNAME, EsitoFileType.class, null, value);
    }

}
