/*
 * Creates the payroll household types exchanged with the service and the JAXBElement wrappers that
 * carry their fields' element names. JAXB reads the @XmlElementDecl methods to map each name,
 * within its scope type, to a Java type, so one local name such as Matricola can stand for
 * different fields in different types. ArrayOfDipendenteScartato is the one element declared with
 * no scope, so it can appear as a top-level element. The rest are valid only inside the type named
 * in their scope. The no-argument creators return fresh instances and keep no state, so one
 * factory can serve any number of calls.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSFamiliariPaghe02 types. The service shares the WebSuite data contract of
 * WSService04 (credential, customer filter, fault), whose factory this one extends; only the
 * payroll household types and their elements are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    /**
     * All element QNames here are built from this namespace; it must equal the namespace the
     * service uses, or the named elements will not bind.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    /**
     * Each no-argument creator returns a new, empty object; nothing is cached or shared between
     * calls.
     */
    public ArrayOfDipendente createArrayOfDipendente() {
        return new ArrayOfDipendente();
    }

    public ArrayOfDipendenteRequest createArrayOfDipendenteRequest() {
        return new ArrayOfDipendenteRequest();
    }

    /**
     * Overloaded by the next declaration of the same name: with no argument it returns the list
     * itself, with one argument it wraps a list as a top-level element.
     */
    public ArrayOfDipendenteScartato createArrayOfDipendenteScartato() {
        return new ArrayOfDipendenteScartato();
    }

    public ArrayOfInfoNucleoDipendente02 createArrayOfInfoNucleoDipendente02() {
        return new ArrayOfInfoNucleoDipendente02();
    }

    public ArrayOfFamiliarePaghe createArrayOfFamiliarePaghe() {
        return new ArrayOfFamiliarePaghe();
    }

    /**
     * Dipendente is the scope of the Cognome, EMail and Nome declarations below.
     */
    public Dipendente createDipendente() {
        return new Dipendente();
    }

    public DipendenteRequest createDipendenteRequest() {
        return new DipendenteRequest();
    }

    public DipendenteScartato createDipendenteScartato() {
        return new DipendenteScartato();
    }

    public FamiliarePaghe createFamiliarePaghe() {
        return new FamiliarePaghe();
    }

    public InfoNucleoDipendente02 createInfoNucleoDipendente02() {
        return new InfoNucleoDipendente02();
    }

    public FamPagheResult createFamPagheResult() {
        return new FamPagheResult();
    }

    public RisultatoImportazione createRisultatoImportazione() {
        return new RisultatoImportazione();
    }

    /**
     * The scope is null, so this element is global: it can be marshalled as a document root,
     * unlike the scoped wrappers that follow.
     */
    @XmlElementDecl(namespace = NS, name = "ArrayOfDipendenteScartato")
    public JAXBElement<ArrayOfDipendenteScartato> createArrayOfDipendenteScartato(ArrayOfDipendenteScartato value) {
        return new JAXBElement<ArrayOfDipendenteScartato>(new QName(NS, "ArrayOfDipendenteScartato"), ArrayOfDipendenteScartato.class, null, value);
    }

    /**
     * Cognome is also declared for FamiliarePaghe and InfoNucleoDipendente02; the scope class
     * keeps the three declarations apart when unmarshalling.
     */
    @XmlElementDecl(namespace = NS, name = "Cognome", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteCognome(String value) {
        return new JAXBElement<String>(new QName(NS, "Cognome"), String.class, Dipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "EMail", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteEMail(String value) {
        return new JAXBElement<String>(new QName(NS, "EMail"), String.class, Dipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteNome(String value) {
        return new JAXBElement<String>(new QName(NS, "Nome"), String.class, Dipendente.class, value);
    }

    /**
     * The request identifies an employee by Matricola or CodiceFiscale; each is wrapped
     * separately, and a null value produces a nil element rather than an omitted one.
     */
    @XmlElementDecl(namespace = NS, name = "Matricola", scope = DipendenteRequest.class)
    public JAXBElement<String> createDipendenteRequestMatricola(String value) {
        return new JAXBElement<String>(new QName(NS, "Matricola"), String.class, DipendenteRequest.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = DipendenteRequest.class)
    public JAXBElement<String> createDipendenteRequestCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, DipendenteRequest.class, value);
    }

    /**
     * DipendenteScartato uses the local name CF, not CodiceFiscale as the other types do, so the
     * QName must keep that exact spelling.
     */
    @XmlElementDecl(namespace = NS, name = "CF", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoCF(String value) {
        return new JAXBElement<String>(new QName(NS, "CF"), String.class, DipendenteScartato.class, value);
    }

    /**
     * Same local name as the DipendenteRequest declaration above; the two do not clash because
     * their scope classes differ.
     */
    @XmlElementDecl(namespace = NS, name = "Matricola", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoMatricola(String value) {
        return new JAXBElement<String>(new QName(NS, "Matricola"), String.class, DipendenteScartato.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, DipendenteScartato.class, value);
    }

    /**
     * Motivo and Descrizione are separate string elements of a rejected employee, each wrapped on
     * its own.
     */
    @XmlElementDecl(namespace = NS, name = "Motivo", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoMotivo(String value) {
        return new JAXBElement<String>(new QName(NS, "Motivo"), String.class, DipendenteScartato.class, value);
    }

    /**
     * The household member's fiscal code, scoped to FamiliarePaghe and distinct from the
     * employee-level CodiceFiscale of DipendenteRequest.
     */
    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = FamiliarePaghe.class)
    public JAXBElement<String> createFamiliarePagheCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, FamiliarePaghe.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Cognome", scope = FamiliarePaghe.class)
    public JAXBElement<String> createFamiliarePagheCognome(String value) {
        return new JAXBElement<String>(new QName(NS, "Cognome"), String.class, FamiliarePaghe.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = FamiliarePaghe.class)
    public JAXBElement<String> createFamiliarePagheNome(String value) {
        return new JAXBElement<String>(new QName(NS, "Nome"), String.class, FamiliarePaghe.class, value);
    }

    /**
     * InfoNucleoDipendente02 repeats the employee's name fields and adds the Familiari list below,
     * so it carries one employee together with that employee's family.
     */
    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = InfoNucleoDipendente02.class)
    public JAXBElement<String> createInfoNucleoDipendente02CodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, InfoNucleoDipendente02.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Cognome", scope = InfoNucleoDipendente02.class)
    public JAXBElement<String> createInfoNucleoDipendente02Cognome(String value) {
        return new JAXBElement<String>(new QName(NS, "Cognome"), String.class, InfoNucleoDipendente02.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = InfoNucleoDipendente02.class)
    public JAXBElement<String> createInfoNucleoDipendente02Nome(String value) {
        return new JAXBElement<String>(new QName(NS, "Nome"), String.class, InfoNucleoDipendente02.class, value);
    }

    /**
     * Wraps the whole ArrayOfFamiliarePaghe list in one Familiari element; an empty list and a
     * null value give different XML, an empty element versus a nil one.
     */
    @XmlElementDecl(namespace = NS, name = "Familiari", scope = InfoNucleoDipendente02.class)
    public JAXBElement<ArrayOfFamiliarePaghe> createInfoNucleoDipendente02Familiari(ArrayOfFamiliarePaghe value) {
        return new JAXBElement<ArrayOfFamiliarePaghe>(new QName(NS, "Familiari"), ArrayOfFamiliarePaghe.class, InfoNucleoDipendente02.class, value);
    }

    /**
     * FamPagheResult and RisultatoImportazione (below) both carry ArrayOfDipendenteScartato, under
     * the names NotIncluded and Scartati; only the QName and scope tell them apart.
     */
    @XmlElementDecl(namespace = NS, name = "NotIncluded", scope = FamPagheResult.class)
    public JAXBElement<ArrayOfDipendenteScartato> createFamPagheResultNotIncluded(ArrayOfDipendenteScartato value) {
        return new JAXBElement<ArrayOfDipendenteScartato>(new QName(NS, "NotIncluded"), ArrayOfDipendenteScartato.class, FamPagheResult.class, value);
    }

    /**
     * Same list type as the global ArrayOfDipendenteScartato element, but declared here under the
     * name Scartati and valid only inside RisultatoImportazione.
     */
    @XmlElementDecl(namespace = NS, name = "Scartati", scope = RisultatoImportazione.class)
    public JAXBElement<ArrayOfDipendenteScartato> createRisultatoImportazioneScartati(ArrayOfDipendenteScartato value) {
        return new JAXBElement<ArrayOfDipendenteScartato>(new QName(NS, "Scartati"), ArrayOfDipendenteScartato.class, RisultatoImportazione.class, value);
    }
}
