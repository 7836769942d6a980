/*
 * Service endpoint interface for WSDichiarazioniFiscaliService: a port obtained from JAX-WS
 * implements its six operations, each bound to its own SOAP action in the service's target
 * namespace. Every call takes a Credential first. The family and expense exports and the family
 * import also name the customer by internal code, mnemonic code and CustomerType, while the
 * expense export and ConfermaAcquisizione add a year passed as a String. InformazioniAllegato
 * returns the id that ScaricaAllegato takes, so an attachment is fetched in two calls. Each
 * operation throws its own checked fault exception, and each of these carries a WebSuiteWSFault.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSDichiarazioniFiscaliService service. Only the operations the Carrier calls are
 * declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01", name = "IWSDichiarazioniFiscaliService")
@XmlSeeAlso({
    // Listing both ObjectFactory classes makes JAXB bind whatever they reference when it builds
    // the context for this interface, both in this package and in wsservice04, whose Credential,
    // CustomerType and WebSuiteWSFault the operations use.
    ObjectFactory.class,
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSDichiarazioniFiscaliService {

    /**
     * The id, file name and size of the attachment with the given code.
     */
    @WebMethod(operationName = "InformazioniAllegato", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/InformazioniAllegato")
    @WebResult(name = "InformazioniAllegatoResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public OneriInfoAllegato informazioniAllegato(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceAllegato", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceAllegato)
        throws IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * The bytes of the attachment with the given id.
     */
    @WebMethod(operationName = "ScaricaAllegato", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/ScaricaAllegato")
    @WebResult(name = "ScaricaAllegatoResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public byte[] scaricaAllegato(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "idAllegato", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String idAllegato)
        throws IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage
    ;


    /**
     * The family unit of the customer with the code and kind; all its members, or those not yet acquired.
     */
    @WebMethod(operationName = "EsportaNucleoFamiliarePerCodice", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/EsportaNucleoFamiliarePerCodice")
    @WebResult(name = "EsportaNucleoFamiliarePerCodiceResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public NucleoFamiliare esportaNucleoFamiliarePerCodice(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceInterno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceInterno,
        @WebParam(name = "codiceMnemonico", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceMnemonico,
        @WebParam(name = "tipoSoggetto", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        CustomerType tipoSoggetto,
        @WebParam(name = "soloAttivi", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Boolean soloAttivi,
        @WebParam(name = "trasferisciTutti", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Boolean trasferisciTutti)
        throws IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Writes the family unit of the customer with the code and kind; answers the members written and those left out.
     */
    @WebMethod(operationName = "ImportaNucleoFamiliarePerCodice", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/ImportaNucleoFamiliarePerCodice")
    @WebResult(name = "ImportaNucleoFamiliarePerCodiceResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public NucleoFamiliareImportResult importaNucleoFamiliarePerCodice(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceInterno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceInterno,
        @WebParam(name = "codiceMnemonico", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceMnemonico,
        @WebParam(name = "tipoSoggetto", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        CustomerType tipoSoggetto,
        @WebParam(name = "sostituisci", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Boolean sostituisci,
        @WebParam(name = "nucleo", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        NucleoFamiliare nucleo)
        throws IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * The deductible expenses of the year of the customer with the code and kind; all of them, or those not yet acquired.
     */
    @WebMethod(operationName = "EsportaOneriPerCodice", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/EsportaOneriPerCodice")
    @WebResult(name = "EsportaOneriPerCodiceResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public OneriResult esportaOneriPerCodice(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceInterno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceInterno,
        @WebParam(name = "codiceMnemonico", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceMnemonico,
        @WebParam(name = "tipoSoggetto", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        CustomerType tipoSoggetto,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String anno,
        @WebParam(name = "soloAttivi", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Boolean soloAttivi,
        @WebParam(name = "trasferisciTutti", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Boolean trasferisciTutti)
        throws IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Confirms that the data of the module (ONERI, FAMILIARI) of the customer with the internal code were acquired.
     */
    @WebMethod(operationName = "ConfermaAcquisizione", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/ConfermaAcquisizione")
    public void confermaAcquisizione(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceInterno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceInterno,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String anno,
        @WebParam(name = "modulo", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String modulo)
        throws IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage
    ;
}
