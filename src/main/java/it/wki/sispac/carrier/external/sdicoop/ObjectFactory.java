/*
 * Registers the five bean types of a file-transmission service with JAXB and declares its four
 * global elements. The no-argument create methods build empty beans. Each annotated method wraps a
 * bean in a JAXBElement under its element name, so the bean can be marshalled as a document root
 * with that name.
 */
package it.wki.sispac.carrier.external.sdicoop;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _FileSdI_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "FileSdI");
    private final static QName _RispostaSdIFile_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "RispostaSdIFile");
    private final static QName _Esito_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "Esito");
    private final static QName _RispostaEsito_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "RispostaEsito");

    public ObjectFactory() {
    }

    public FileType createFileType() {
        return new FileType();
    }

    public RispostaFileType createRispostaFileType() {
        return new RispostaFileType();
    }

    public EsitoType createEsitoType() {
        return new EsitoType();
    }

    public RispostaEsitoType createRispostaEsitoType() {
        return new RispostaEsitoType();
    }

    public NotificaType createNotificaType() {
        return new NotificaType();
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", name = "FileSdI")
    public JAXBElement<FileType> createFileSdI(FileType value) {
        // A null scope makes the element global, and a null value gives an element marked nil
        // rather than an omitted one.
        return new JAXBElement<FileType>(_FileSdI_QNAME, FileType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", name = "RispostaSdIFile")
    public JAXBElement<RispostaFileType> createRispostaSdIFile(RispostaFileType value) {
        return new JAXBElement<RispostaFileType>(_RispostaSdIFile_QNAME, RispostaFileType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", name = "Esito")
    public JAXBElement<EsitoType> createEsito(EsitoType value) {
        return new JAXBElement<EsitoType>(_Esito_QNAME, EsitoType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", name = "RispostaEsito")
    public JAXBElement<RispostaEsitoType> createRispostaEsito(RispostaEsitoType value) {
        return new JAXBElement<RispostaEsitoType>(_RispostaEsito_QNAME, RispostaEsitoType.class, null, value);
    }

}
