/*
 * Declares the calls the household service offers: reading households, writing them back,
 * importing employees and cancelling a read. Each call carries the shared Credential and
 * CustomersFilter. All calls except ImportaDipendenti also take a guid string that ties a read to
 * the later write or cancel. The household list type is both what the two reads return and what
 * Sincronizza takes, so data that is read can be edited and sent back in the same objects. Reads
 * and cancels select employees with ArrayOfDipendenteRequest, while imports send full Dipendente
 * records. The two reads share one fault exception; each other call has its own.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSFamiliariPaghe02 service. Only the operations the Carrier calls are declared; the
 * credential, the customer filter and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01", name = "IWSFamiliariPaghe02")
@XmlSeeAlso({
    // Makes JAXB bind this package's ObjectFactory into the context that the JAX-WS runtime builds
    // for the interface. Types reached only through it, and any element declarations it registers,
    // become known even when no method signature names them. The shared types from the other
    // package enter the context through the parameter types of the methods.
    ObjectFactory.class
})
public interface IWSFamiliariPaghe02 {

    /**
     * The households of the customer's employees asked for (all when none is asked); only those changed since the last read when soloModificati.
     */
    @WebMethod(operationName = "GetNucleo", action = "http://wki.weboffice.eu/WSFamiliariPaghe02/01/IWSFamiliariPaghe02/GetNucleo")
    @WebResult(name = "GetNucleoResult", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
    public ArrayOfInfoNucleoDipendente02 getNucleo(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        ArrayOfDipendenteRequest dipendenti,
        @WebParam(name = "soloModificati", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Boolean soloModificati)
        throws IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * As GetNucleo, one request after another within the same read (guid).
     */
    @WebMethod(operationName = "GetNucleoSequential", action = "http://wki.weboffice.eu/WSFamiliariPaghe02/01/IWSFamiliariPaghe02/GetNucleoSequential")
    @WebResult(name = "GetNucleoSequentialResult", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
    public ArrayOfInfoNucleoDipendente02 getNucleoSequential(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        ArrayOfDipendenteRequest dipendenti,
        @WebParam(name = "soloModificati", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Boolean soloModificati)
        throws IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Creates or updates the customer's employees; answers those left out.
     */
    @WebMethod(operationName = "ImportaDipendenti", action = "http://wki.weboffice.eu/WSFamiliariPaghe02/01/IWSFamiliariPaghe02/ImportaDipendenti")
    @WebResult(name = "ImportaDipendentiResult", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
    public RisultatoImportazione importaDipendenti(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        ArrayOfDipendente dipendenti,
        @WebParam(name = "attivaDipendenti", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Boolean attivaDipendenti)
        throws IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Writes the households of the customer's employees; answers those not included.
     */
    @WebMethod(operationName = "Sincronizza", action = "http://wki.weboffice.eu/WSFamiliariPaghe02/01/IWSFamiliariPaghe02/Sincronizza")
    @WebResult(name = "SincronizzaResult", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
    public FamPagheResult sincronizza(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        CustomersFilter customer,
        @WebParam(name = "nuclei", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        ArrayOfInfoNucleoDipendente02 nuclei)
        throws IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Cancels what the read (guid) acquired: the households read are again to be read.
     */
    @WebMethod(operationName = "AnnullaModifiche", action = "http://wki.weboffice.eu/WSFamiliariPaghe02/01/IWSFamiliariPaghe02/AnnullaModifiche")
    public void annullaModifiche(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01")
        ArrayOfDipendenteRequest dipendenti)
        throws IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage
    ;
}
