/*
 * Creates the daily attendance sheet types and JAXBElement wrappers for their fields, extending
 * the WSService04 factory and reusing its FiltroClienteCodice and ArrayOfstring types. The types
 * cover three steps: selecting a company (AziendaPerGiornaliera), setting up company and employees
 * (SetupAziendaResult, SetupDipendentiResult with imported and rejected lists), and exporting or
 * importing employees (DipendenteToExport, RisultatoImportazione). Every element declaration is
 * scoped to one type, so names such as Motivi, Scartati and Descrizione repeat across types
 * without clashing.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSGiornalieraWeb02 types. The service shares the WebSuite data contract of
 * WSService04 (credential, customer filter, strings, fault), whose factory this one extends; only
 * the daily attendance sheet types and their elements are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    /**
     * Used for every QName in this class; the value must equal the service's element namespace.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    /**
     * The no-argument creators keep no state; each call returns a new, empty object.
     */
    public ArrayOfDipendenteGWImportato createArrayOfDipendenteGWImportato() {
        return new ArrayOfDipendenteGWImportato();
    }

    public ArrayOfDipendenteGWScartato createArrayOfDipendenteGWScartato() {
        return new ArrayOfDipendenteGWScartato();
    }

    /**
     * This package has its own DipendenteScartato and list, separate from those of the payroll
     * household package even though the names match.
     */
    public ArrayOfDipendenteScartato createArrayOfDipendenteScartato() {
        return new ArrayOfDipendenteScartato();
    }

    public ArrayOfDipendenteToExport createArrayOfDipendenteToExport() {
        return new ArrayOfDipendenteToExport();
    }

    /**
     * AziendaPerGiornaliera is the scope of the SelezionaPerCodice declaration below.
     */
    public AziendaPerGiornaliera createAziendaPerGiornaliera() {
        return new AziendaPerGiornaliera();
    }

    public DipendenteGWImportato createDipendenteGWImportato() {
        return new DipendenteGWImportato();
    }

    public DipendenteGWScartato createDipendenteGWScartato() {
        return new DipendenteGWScartato();
    }

    public DipendenteScartato createDipendenteScartato() {
        return new DipendenteScartato();
    }

    public DipendenteToExport createDipendenteToExport() {
        return new DipendenteToExport();
    }

    public MensileDipendenti createMensileDipendenti() {
        return new MensileDipendenti();
    }

    public RisultatoImportazione createRisultatoImportazione() {
        return new RisultatoImportazione();
    }

    public SetupAziendaResult createSetupAziendaResult() {
        return new SetupAziendaResult();
    }

    public SetupDipendentiResult createSetupDipendentiResult() {
        return new SetupDipendentiResult();
    }

    /**
     * Selects the company through WSService04's FiltroClienteCodice, wrapped under the name
     * SelezionaPerCodice inside AziendaPerGiornaliera.
     */
    @XmlElementDecl(namespace = NS, name = "SelezionaPerCodice", scope = AziendaPerGiornaliera.class)
    public JAXBElement<FiltroClienteCodice> createAziendaPerGiornalieraSelezionaPerCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(new QName(NS, "SelezionaPerCodice"), FiltroClienteCodice.class, AziendaPerGiornaliera.class, value);
    }

    /**
     * The exported employee is identified by the element CF, the only field declared for
     * DipendenteToExport.
     */
    @XmlElementDecl(namespace = NS, name = "CF", scope = DipendenteToExport.class)
    public JAXBElement<String> createDipendenteToExportCF(String value) {
        return new JAXBElement<String>(new QName(NS, "CF"), String.class, DipendenteToExport.class, value);
    }

    /**
     * An imported employee carries only its Matricola among its wrapped fields.
     */
    @XmlElementDecl(namespace = NS, name = "Matricola", scope = DipendenteGWImportato.class)
    public JAXBElement<String> createDipendenteGWImportatoMatricola(String value) {
        return new JAXBElement<String>(new QName(NS, "Matricola"), String.class, DipendenteGWImportato.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = DipendenteGWScartato.class)
    public JAXBElement<String> createDipendenteGWScartatoDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, DipendenteGWScartato.class, value);
    }

    /**
     * A rejected employee's reasons are a list of strings under Motivi, while DipendenteScartato
     * below uses a single Motivo string.
     */
    @XmlElementDecl(namespace = NS, name = "Motivi", scope = DipendenteGWScartato.class)
    public JAXBElement<ArrayOfstring> createDipendenteGWScartatoMotivi(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(new QName(NS, "Motivi"), ArrayOfstring.class, DipendenteGWScartato.class, value);
    }

    /**
     * SetupDipendentiResult holds two lists, ListaImportati and Scartati, each wrapped under its
     * own name; a null list gives a nil element.
     */
    @XmlElementDecl(namespace = NS, name = "ListaImportati", scope = SetupDipendentiResult.class)
    public JAXBElement<ArrayOfDipendenteGWImportato> createSetupDipendentiResultListaImportati(ArrayOfDipendenteGWImportato value) {
        return new JAXBElement<ArrayOfDipendenteGWImportato>(new QName(NS, "ListaImportati"), ArrayOfDipendenteGWImportato.class, SetupDipendentiResult.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Scartati", scope = SetupDipendentiResult.class)
    public JAXBElement<ArrayOfDipendenteGWScartato> createSetupDipendentiResultScartati(ArrayOfDipendenteGWScartato value) {
        return new JAXBElement<ArrayOfDipendenteGWScartato>(new QName(NS, "Scartati"), ArrayOfDipendenteGWScartato.class, SetupDipendentiResult.class, value);
    }

    /**
     * Motivi is declared a second time for SetupAziendaResult; a different scope makes it a
     * separate declaration from the one for DipendenteGWScartato.
     */
    @XmlElementDecl(namespace = NS, name = "Motivi", scope = SetupAziendaResult.class)
    public JAXBElement<ArrayOfstring> createSetupAziendaResultMotivi(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(new QName(NS, "Motivi"), ArrayOfstring.class, SetupAziendaResult.class, value);
    }

    /**
     * DipendenteScartato takes three string elements (Descrizione, Matricola, Motivo), each
     * wrapped on its own.
     */
    @XmlElementDecl(namespace = NS, name = "Descrizione", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoDescrizione(String value) {
        return new JAXBElement<String>(new QName(NS, "Descrizione"), String.class, DipendenteScartato.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Matricola", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoMatricola(String value) {
        return new JAXBElement<String>(new QName(NS, "Matricola"), String.class, DipendenteScartato.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Motivo", scope = DipendenteScartato.class)
    public JAXBElement<String> createDipendenteScartatoMotivo(String value) {
        return new JAXBElement<String>(new QName(NS, "Motivo"), String.class, DipendenteScartato.class, value);
    }

    /**
     * Scartati is also declared for SetupDipendentiResult with a different list type; the scope
     * decides which type JAXB builds when it reads the element.
     */
    @XmlElementDecl(namespace = NS, name = "Scartati", scope = RisultatoImportazione.class)
    public JAXBElement<ArrayOfDipendenteScartato> createRisultatoImportazioneScartati(ArrayOfDipendenteScartato value) {
        return new JAXBElement<ArrayOfDipendenteScartato>(new QName(NS, "Scartati"), ArrayOfDipendenteScartato.class, RisultatoImportazione.class, value);
    }

}
