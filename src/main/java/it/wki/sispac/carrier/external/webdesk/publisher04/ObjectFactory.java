/*
 * Builds the objects and JAXBElements for an upload to the publisher service. UploadRequest03
 * carries the descriptive strings, the CodiceFiliale/DescrizioneFiliale pair and the CentriDiCosto
 * list. UploadData carries the byte content, and UpdCentroDiCosto entries are gathered in
 * ArrayOfUpdCentroDiCosto. Credential and filter calls are not answered here. They are forwarded
 * to one static wsservice04 factory, so callers get those objects from that registry whichever
 * package they code against. Every other element method builds a fresh JAXBElement in the WebSuite
 * namespace, scoped to the type that carries it.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the publisher service's types and of the optional elements they wrap. The credential
 * and the customer filter are the ones WSService04 shares with it, their elements declared by
 * WSService04's factory. The element factories keep the names of the service's contracts that
 * declare them (UploadRequest, UploadRequest02, CdCDipendenteGW); here they sit on the types that
 * carry them.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Private and thus redeclared by each subclass that needs it. Every QName in this class is
     * built from this one URI.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";
    /**
     * Built once when this class is initialised and used by all instances, including those of
     * subclasses that extend this factory. Each delegating method below returns exactly what this
     * instance returns.
     */
    private final static it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory SHARED = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();

    public ObjectFactory() {
    }

    public UploadRequest03 createUploadRequest03() {
        return new UploadRequest03();
    }

    public UploadData createUploadData() {
        return new UploadData();
    }

    public UpdCentroDiCosto createUpdCentroDiCosto() {
        return new UpdCentroDiCosto();
    }

    public ArrayOfUpdCentroDiCosto createArrayOfUpdCentroDiCosto() {
        return new ArrayOfUpdCentroDiCosto();
    }

    /**
     * Delegates instead of constructing, so the Credential returned is the wsservice04 type
     * imported above. Its Studio, Login and Password elements also come from that factory's
     * declarations.
     */
    public Credential createCredential() {
        return SHARED.createCredential();
    }

    public JAXBElement<String> createCredentialStudio(String value) {
        return SHARED.createCredentialStudio(value);
    }

    public JAXBElement<String> createCredentialLogin(String value) {
        return SHARED.createCredentialLogin(value);
    }

    public JAXBElement<String> createCredentialPassword(String value) {
        return SHARED.createCredentialPassword(value);
    }

    /**
     * The customer filter and its two selection forms are taken from wsservice04 as well. The
     * SelezionaPer elements wrap the objects that createFiltroClienteFiscale and
     * createFiltroClienteCodice return.
     */
    public CustomersFilter createCustomersFilter() {
        return SHARED.createCustomersFilter();
    }

    public FiltroClienteFiscale createFiltroClienteFiscale() {
        return SHARED.createFiltroClienteFiscale();
    }

    public FiltroClienteCodice createFiltroClienteCodice() {
        return SHARED.createFiltroClienteCodice();
    }

    public JAXBElement<String> createFiltroClienteFiscaleCodiceFiscale(String value) {
        return SHARED.createFiltroClienteFiscaleCodiceFiscale(value);
    }

    public JAXBElement<String> createFiltroClienteCodiceCodiceMnemonico(String value) {
        return SHARED.createFiltroClienteCodiceCodiceMnemonico(value);
    }

    public JAXBElement<FiltroClienteFiscale> createCustomersFilterSelezionaPerDatiFiscali(FiltroClienteFiscale value) {
        return SHARED.createCustomersFilterSelezionaPerDatiFiscali(value);
    }

    public JAXBElement<FiltroClienteCodice> createCustomersFilterSelezionaPerCodice(FiltroClienteCodice value) {
        return SHARED.createCustomersFilterSelezionaPerCodice(value);
    }

    /**
     * All the request's strings are local to UploadRequest03. A null value still gives a
     * JAXBElement with isNil() true, which JAXB marshals as an element marked xsi:nil instead of
     * leaving it out.
     */
    @XmlElementDecl(namespace = NS, name = "DestinationFileName", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestDestinationFileName(String value) {
        return new JAXBElement<String>(new QName(NS, "DestinationFileName"), String.class, UploadRequest03.class, value);
    }

    /**
     * A hash can be taken with CarrierUtils.md5OfFile or md5Of. Both return the 16-byte MD5 digest
     * as 32 lowercase hex characters.
     */
    @XmlElementDecl(namespace = NS, name = "Md5Hash", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestMd5Hash(String value) {
        return new JAXBElement<String>(new QName(NS, "Md5Hash"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ContentType", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestContentType(String value) {
        return new JAXBElement<String>(new QName(NS, "ContentType"), String.class, UploadRequest03.class, value);
    }

    /**
     * Descrizione is declared twice in this class, here for UploadRequest03 and below for
     * UpdCentroDiCosto. The equal QNames are allowed because JAXB tells the two declarations apart
     * by scope.
     */
    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "GruppoId", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestGruppoId(String value) {
        return new JAXBElement<String>(new QName(NS, "GruppoId"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ModelloId", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestModelloId(String value) {
        return new JAXBElement<String>(new QName(NS, "ModelloId"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ModelloDescrizione", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestModelloDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "ModelloDescrizione"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "SottoModelloId", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestSottoModelloId(String value) {
        return new JAXBElement<String>(new QName(NS, "SottoModelloId"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "SottoModelloDescrizione", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequestSottoModelloDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "SottoModelloDescrizione"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceFiliale", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequest02CodiceFiliale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiliale"), String.class, UploadRequest03.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "DescrizioneFiliale", scope = UploadRequest03.class)
    public JAXBElement<String> createUploadRequest02DescrizioneFiliale(String value) {
        return new JAXBElement<String>(new QName(NS, "DescrizioneFiliale"), String.class, UploadRequest03.class, value);
    }

    /**
     * CentriDiCosto takes the whole ArrayOfUpdCentroDiCosto wrapper, not single entries. The
     * entries go inside that wrapper, each one made by createUpdCentroDiCosto and filled through
     * the two element methods below.
     */
    @XmlElementDecl(namespace = NS, name = "CentriDiCosto", scope = UploadRequest03.class)
    public JAXBElement<ArrayOfUpdCentroDiCosto> createUploadRequest02CentriDiCosto(ArrayOfUpdCentroDiCosto value) {
        return new JAXBElement<ArrayOfUpdCentroDiCosto>(new QName(NS, "CentriDiCosto"), ArrayOfUpdCentroDiCosto.class, UploadRequest03.class, value);
    }

    /**
     * Codice and Descrizione here are scoped to UpdCentroDiCosto, so they belong to each entry of
     * the list and not to the request itself.
     */
    @XmlElementDecl(namespace = NS, name = "Codice", scope = UpdCentroDiCosto.class)
    public JAXBElement<String> createCdCDipendenteGWCodice(String value) {
        return new JAXBElement<String>(new QName(NS, "Codice"), String.class, UpdCentroDiCosto.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = UpdCentroDiCosto.class)
    public JAXBElement<String> createUpdCentroDiCostoDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, UpdCentroDiCosto.class, value);
    }

    /**
     * Content holds the raw bytes, and JAXB writes a byte[] as base64Binary text. The XML
     * therefore grows by about four thirds: 3 bytes become 4 characters, and 300 bytes become 400.
     */
    @XmlElementDecl(namespace = NS, name = "Content", scope = UploadData.class)
    public JAXBElement<byte[]> createUploadDataContent(byte[] value) {
        return new JAXBElement<byte[]>(new QName(NS, "Content"), byte[].class, UploadData.class, value);
    }
}
