/*
 * Declares the JAX-WS port for the employee registry service. Each method becomes a SOAP operation
 * whose action, result element and parameter element names are fixed by its annotations, all in
 * the WSAnagraficaDipendenti/01 namespace. getAnagrafica and getAnagraficaSequential share one
 * signature and one fault type, and both take the session guid that sincronizzaAnagrafica and
 * annullaModifichePerAnagraficaDipendenti also receive. importaDipendenti takes no guid. Every
 * operation also takes the Credential and CustomersFilter types from the wsservice04 package, and
 * a service fault reaches the caller as that operation's checked exception, which carries the
 * WebSuiteWSFault detail.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSAnagraficaDipendenti service. Only the operations the Carrier calls are declared; the
 * credential, the customer filter and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01", name = "IWSAnagraficaDipendenti")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context built for this port, so whatever it
    // declares is known when messages are bound. The @XmlElementRef fields typed JAXBElement in
    // this package, such as those in Dipendente, rely on such element declarations to marshal and
    // unmarshal.
    ObjectFactory.class
})
public interface IWSAnagraficaDipendenti {

    /**
     * The registry data of the customer's employees asked for (all of them with no request), opening the session guid; with onlyChanged, only those changed since they were last read.
     */
    @WebMethod(operationName = "GetAnagrafica", action = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01/IWSAnagraficaDipendenti/GetAnagrafica")
    @WebResult(name = "GetAnagraficaResult", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
    public ArrayOfInfoAnagraficaDipendente getAnagrafica(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        ArrayOfDipendenteRequest dipendenti,
        @WebParam(name = "onlyChanged", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        boolean onlyChanged)
        throws IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * As GetAnagrafica, within the session guid already opened.
     */
    @WebMethod(operationName = "GetAnagraficaSequential", action = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01/IWSAnagraficaDipendenti/GetAnagraficaSequential")
    @WebResult(name = "GetAnagraficaSequentialResult", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
    public ArrayOfInfoAnagraficaDipendente getAnagraficaSequential(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        ArrayOfDipendenteRequest dipendenti,
        @WebParam(name = "onlyChanged", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        boolean onlyChanged)
        throws IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Creates the employees in the customer's registry; those left out come back with the reason.
     */
    @WebMethod(operationName = "ImportaDipendenti", action = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01/IWSAnagraficaDipendenti/ImportaDipendenti")
    @WebResult(name = "ImportaDipendentiResult", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
    public RisultatoImportazione importaDipendenti(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        ArrayOfDipendente dipendenti,
        @WebParam(name = "attivaDipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        boolean attivaDipendenti)
        throws IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Writes the registry data of the customer's employees; those left out come back with the reason.
     */
    @WebMethod(operationName = "SincronizzaAnagrafica", action = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01/IWSAnagraficaDipendenti/SincronizzaAnagrafica")
    @WebResult(name = "SincronizzaAnagraficaResult", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
    public DatiAnagraficiResult sincronizzaAnagrafica(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        ArrayOfInfoAnagraficaDipendente dipendenti)
        throws IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Withdraws what the session guid read, for the employees asked for (all of them with no request), so they are read again as changed.
     */
    @WebMethod(operationName = "AnnullaModifichePerAnagraficaDipendenti", action = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01/IWSAnagraficaDipendenti/AnnullaModifichePerAnagraficaDipendenti")
    public void annullaModifichePerAnagraficaDipendenti(
        @WebParam(name = "guid", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        String guid,
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        CustomersFilter customer,
        @WebParam(name = "dipendenti", targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01")
        ArrayOfDipendenteRequest dipendenti)
        throws IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage
    ;

}
