package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSGiornalieraWeb02 service. Only the operations the Carrier calls are declared; the
 * credential, the customer filter, the strings and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01", name = "IWSGiornalieraWeb02")
@XmlSeeAlso({
    // Listing ObjectFactory here puts its element declarations in the JAXB context built for this
    // port. The @XmlElementRef fields of the request and result classes are resolved against those
    // declarations. Every parameter is bound by its @WebParam name in the WSGiornalieraWeb02/01
    // namespace. The primitive anno, mese and notBlock are always sent, so leaving notBlock unset
    // means false. Each byte[] travels as base64 in the SOAP body. The action URIs must stay as
    // they are, since the service dispatches on them.
    ObjectFactory.class
})
public interface IWSGiornalieraWeb02 {

    /**
     * The company's daily attendance sheets of the month in the given state (all states with none), of the employees asked for (all with none), as a zip holding ggw.xml; unless notBlock, the sheets are kept from changes until their receipt is confirmed.
     */
    @WebMethod(operationName = "EsportaGiornaliera", action = "http://wki.weboffice.eu/WSGiornalieraWeb02/01/IWSGiornalieraWeb02/EsportaGiornaliera")
    @WebResult(name = "EsportaGiornalieraResult", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
    public byte[] esportaGiornaliera(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        Credential credential,
        @WebParam(name = "azienda", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        AziendaPerGiornaliera azienda,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        int anno,
        @WebParam(name = "mese", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        int mese,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        ArrayOfDipendenteToExport dipendenti,
        @WebParam(name = "stato", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        String stato,
        @WebParam(name = "notBlock", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        boolean notBlock)
        throws IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Confirms the receipt of the sheets of the month of the employees given.
     */
    @WebMethod(operationName = "ConfermaRicezione", action = "http://wki.weboffice.eu/WSGiornalieraWeb02/01/IWSGiornalieraWeb02/ConfermaRicezione")
    public void confermaRicezione(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        Credential credential,
        @WebParam(name = "azienda", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        AziendaPerGiornaliera azienda,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        int anno,
        @WebParam(name = "mese", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        int mese,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        ArrayOfDipendenteToExport dipendenti)
        throws IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Defines the reason codes the company's sheets may use; the reasons of a refusal come back.
     */
    @WebMethod(operationName = "SetupAzienda", action = "http://wki.weboffice.eu/WSGiornalieraWeb02/01/IWSGiornalieraWeb02/SetupAzienda")
    @WebResult(name = "SetupAziendaResult", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
    public SetupAziendaResult setupAzienda(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        Credential credential,
        @WebParam(name = "azienda", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        AziendaPerGiornaliera azienda,
        @WebParam(name = "causali", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        ArrayOfstring causali)
        throws IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Defines the company's employee whose sheets follow; those set up and those left out come back.
     */
    @WebMethod(operationName = "SetupDipendente", action = "http://wki.weboffice.eu/WSGiornalieraWeb02/01/IWSGiornalieraWeb02/SetupDipendente")
    @WebResult(name = "SetupDipendenteResult", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
    public SetupDipendentiResult setupDipendente(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        Credential credential,
        @WebParam(name = "azienda", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        AziendaPerGiornaliera azienda,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        MensileDipendenti dipendenti)
        throws IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Imports the month's sheets of the company's employees, zipped as ggw.xml; the count imported and the employees left out come back.
     */
    @WebMethod(operationName = "ImportaGiornaliera", action = "http://wki.weboffice.eu/WSGiornalieraWeb02/01/IWSGiornalieraWeb02/ImportaGiornaliera")
    @WebResult(name = "ImportaGiornalieraResult", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
    public RisultatoImportazione importaGiornaliera(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        Credential credential,
        @WebParam(name = "azienda", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        AziendaPerGiornaliera azienda,
        @WebParam(name = "giornaliera", targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01")
        byte[] giornaliera)
        throws IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage
    ;

}
