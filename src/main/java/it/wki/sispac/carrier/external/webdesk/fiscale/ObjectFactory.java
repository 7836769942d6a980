/*
 * Creates the types of the fiscal declarations service (family members and their events, charges
 * with attachments, import results) and JAXBElement wrappers that tie each field to its element
 * name and owning type. The class does not extend WSService04's factory. It makes its own
 * Credential instances and forwards the three credential element creators to a shared WSService04
 * factory instance, so those wrappers come out exactly as WSService04 builds them. All other
 * element declarations are scoped to one type, so local names such as CodiceFiscale can repeat
 * across Familiare, FamiliareInserito and FamiliareEscluso.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the DichiarazioniFiscali service's types and of the optional elements they wrap; the
 * credential is the one WSService04 shares with it, its elements declared by WSService04's factory.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Used for every QName this class builds itself; the delegated credential elements take their
     * namespace from the WSService04 factory.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";
    /**
     * Created once when the class is initialised and shared by all instances; the three credential
     * methods below only call through it.
     */
    private final static it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory CREDENTIALS = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();

    public ObjectFactory() {
    }

    /**
     * Returns the WSService04 Credential type, so the same credential object can be used with this
     * service and with WSService04.
     */
    public Credential createCredential() {
        return new Credential();
    }

    public OneriInfoAllegato createOneriInfoAllegato() {
        return new OneriInfoAllegato();
    }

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
     * The attachment's file name, valid only inside OneriInfoAllegato.
     */
    @XmlElementDecl(namespace = NS, name = "NomeFile", scope = OneriInfoAllegato.class)
    public JAXBElement<String> createOneriInfoAllegatoNomeFile(String value) {
        return new JAXBElement<String>(new QName(NS, "NomeFile"), String.class, OneriInfoAllegato.class, value);
    }

    /**
     * Familiare is the scope of the CodiceFiscale, Cognome, Nome and Eventi declarations below.
     */
    public Familiare createFamiliare() {
        return new Familiare();
    }

    public FamiliareEvento createFamiliareEvento() {
        return new FamiliareEvento();
    }

    public ArrayOfFamiliareEvento createArrayOfFamiliareEvento() {
        return new ArrayOfFamiliareEvento();
    }

    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = Familiare.class)
    public JAXBElement<String> createFamiliareCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, Familiare.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Cognome", scope = Familiare.class)
    public JAXBElement<String> createFamiliareCognome(String value) {
        return new JAXBElement<String>(new QName(NS, "Cognome"), String.class, Familiare.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = Familiare.class)
    public JAXBElement<String> createFamiliareNome(String value) {
        return new JAXBElement<String>(new QName(NS, "Nome"), String.class, Familiare.class, value);
    }

    /**
     * Wraps a family member's whole list of events as one Eventi element; each FamiliareEvento in
     * it is a separate object made by createFamiliareEvento.
     */
    @XmlElementDecl(namespace = NS, name = "Eventi", scope = Familiare.class)
    public JAXBElement<ArrayOfFamiliareEvento> createFamiliareEventi(ArrayOfFamiliareEvento value) {
        return new JAXBElement<ArrayOfFamiliareEvento>(new QName(NS, "Eventi"), ArrayOfFamiliareEvento.class, Familiare.class, value);
    }

    /**
     * The event date is passed as a String and placed in the element unchanged; no date parsing or
     * formatting happens here.
     */
    @XmlElementDecl(namespace = NS, name = "DataEvento", scope = FamiliareEvento.class)
    public JAXBElement<String> createFamiliareEventoDataEvento(String value) {
        return new JAXBElement<String>(new QName(NS, "DataEvento"), String.class, FamiliareEvento.class, value);
    }

    public ArrayOfFamiliare createArrayOfFamiliare() {
        return new ArrayOfFamiliare();
    }

    public NucleoFamiliare createNucleoFamiliare() {
        return new NucleoFamiliare();
    }

    /**
     * The household's members travel as one Nucleo list inside NucleoFamiliare.
     */
    @XmlElementDecl(namespace = NS, name = "Nucleo", scope = NucleoFamiliare.class)
    public JAXBElement<ArrayOfFamiliare> createNucleoFamiliareNucleo(ArrayOfFamiliare value) {
        return new JAXBElement<ArrayOfFamiliare>(new QName(NS, "Nucleo"), ArrayOfFamiliare.class, NucleoFamiliare.class, value);
    }

    /**
     * An import result splits members into two lists, Inseriti and Esclusi, each with its own
     * element name within NucleoFamiliareImportResult.
     */
    @XmlElementDecl(namespace = NS, name = "Inseriti", scope = NucleoFamiliareImportResult.class)
    public JAXBElement<ArrayOfFamiliareInserito> createNucleoFamiliareImportResultInseriti(ArrayOfFamiliareInserito value) {
        return new JAXBElement<ArrayOfFamiliareInserito>(new QName(NS, "Inseriti"), ArrayOfFamiliareInserito.class, NucleoFamiliareImportResult.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Esclusi", scope = NucleoFamiliareImportResult.class)
    public JAXBElement<ArrayOfFamiliareEscluso> createNucleoFamiliareImportResultEsclusi(ArrayOfFamiliareEscluso value) {
        return new JAXBElement<ArrayOfFamiliareEscluso>(new QName(NS, "Esclusi"), ArrayOfFamiliareEscluso.class, NucleoFamiliareImportResult.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = FamiliareInserito.class)
    public JAXBElement<String> createFamiliareInseritoCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, FamiliareInserito.class, value);
    }

    /**
     * Excluded members are identified by CodiceFiscale only, scoped to FamiliareEscluso so it does
     * not clash with the same name in FamiliareInserito.
     */
    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = FamiliareEscluso.class)
    public JAXBElement<String> createFamiliareEsclusoCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, FamiliareEscluso.class, value);
    }

    /**
     * The reasons for exclusion use WSService04's ArrayOfstring, a list of plain strings, rather
     * than a type of this package.
     */
    @XmlElementDecl(namespace = NS, name = "Motivi", scope = FamiliareEscluso.class)
    public JAXBElement<it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring> createFamiliareEsclusoMotivi(it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring value) {
        return new JAXBElement<it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring>(new QName(NS, "Motivi"), it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring.class, FamiliareEscluso.class, value);
    }
    /**
     * Onere is the scope of the Descrizione and CodiceAllegato declarations below.
     */
    public Onere createOnere() {
        return new Onere();
    }

    public ArrayOfOnere createArrayOfOnere() {
        return new ArrayOfOnere();
    }

    public OneriResult createOneriResult() {
        return new OneriResult();
    }

    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = Onere.class)
    public JAXBElement<String> createOnereDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, Onere.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceAllegato", scope = Onere.class)
    public JAXBElement<String> createOnereCodiceAllegato(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceAllegato"), String.class, Onere.class, value);
    }

    /**
     * The charges reach the caller as one Oneri list inside OneriResult.
     */
    @XmlElementDecl(namespace = NS, name = "Oneri", scope = OneriResult.class)
    public JAXBElement<ArrayOfOnere> createOneriResultOneri(ArrayOfOnere value) {
        return new JAXBElement<ArrayOfOnere>(new QName(NS, "Oneri"), ArrayOfOnere.class, OneriResult.class, value);
    }
}
