/*
 * Declares the contract of a SOAP web service for a JAX-WS runtime. Each method call is marshalled
 * by JAXB into its request wrapper element and sent with its SOAPAction, and the result child of
 * the response wrapper is unwrapped into the return value. Every operation except keepAlive takes
 * a Credential first; keepAlive takes only a String token. Customer data goes in as Customer or
 * ArrayOfCustomer beans and activity data as ArrayOfAttivita. Each method declares its own checked
 * exception, raised when the service replies with a SOAP fault whose detail is a WebSuiteWSFault.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The target namespace and name tie this interface to a WSDL port type. Every operation, wrapper
 * and parameter below uses the same namespace. Each action URI is that namespace followed by
 * /IWSService04/ and the operation name, as in .../IWSService04/Authenticate. Changing any of
 * these strings changes what is sent, and requests would then no longer match the operations the
 * service defines.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/services/04", name = "IWSService04")
@XmlSeeAlso({
    // Listing ObjectFactory adds its element factories and the types it references to the JAXB
    // context. Wrapper and data beans that appear only indirectly in the signatures, such as the
    // RequestWrapper and ResponseWrapper classes, can then still be marshalled and unmarshalled.
    ObjectFactory.class
})
public interface IWSService04 {


    // Sends an Authenticate element with a single child, study, and returns the text of
    // AuthenticateResult as a String. The name on the wire comes from @WebParam and not from the
    // Java parameter, so renaming the parameter is harmless but editing the annotation value
    // changes the message. The element is study here and in most customer operations, but studio
    // in getStatus and getVariazioneAbilitazioni and Studio in insertAttivita and
    // verificaCodiceMigrazione. XML names are case-sensitive, so each must stay as declared for
    // its own operation.
    @WebMethod(operationName = "Authenticate", action = "http://wki.weboffice.eu/services/04/IWSService04/Authenticate")
    @WebResult(name = "AuthenticateResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "Authenticate", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.Authenticate")
    @ResponseWrapper(localName = "AuthenticateResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.AuthenticateResponse")
    public String authenticate(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study)
        throws IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "KeepAlive", action = "http://wki.weboffice.eu/services/04/IWSService04/KeepAlive")
    @WebResult(name = "KeepAliveResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "KeepAlive", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.KeepAlive")
    @ResponseWrapper(localName = "KeepAliveResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.KeepAliveResponse")
    public Boolean keepAlive(
        @WebParam(name = "token", targetNamespace = "http://wki.weboffice.eu/services/04")
        String token)
        throws IWSService04KeepAliveWebSuiteWSFaultFaultFaultMessage
    ;

    // The request wrapper carries five children in this order: the credential, a Filters bean, a
    // SortingSearch bean, and the two Integer values page and nRecord. The whole
    // StudioCustomerListResult bean is returned as the result, not a single field of it. page and
    // nRecord are boxed, so callers can pass null. How a null is written into the request is
    // decided by the generated StudioCustomerList wrapper class, not by this declaration.
    @WebMethod(operationName = "StudioCustomerList", action = "http://wki.weboffice.eu/services/04/IWSService04/StudioCustomerList")
    @WebResult(name = "StudioCustomerListResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "StudioCustomerList", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerList")
    @ResponseWrapper(localName = "StudioCustomerListResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerListResponse")
    public StudioCustomerListResult studioCustomerList(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "filter", targetNamespace = "http://wki.weboffice.eu/services/04")
        Filters filter,
        @WebParam(name = "sorting", targetNamespace = "http://wki.weboffice.eu/services/04")
        SortingSearch sorting,
        @WebParam(name = "page", targetNamespace = "http://wki.weboffice.eu/services/04")
        Integer page,
        @WebParam(name = "nRecord", targetNamespace = "http://wki.weboffice.eu/services/04")
        Integer nRecord)
        throws IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult
     */
    @WebMethod(operationName = "InsertCustomers", action = "http://wki.weboffice.eu/services/04/IWSService04/InsertCustomers")
    @WebResult(name = "InsertCustomersResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "InsertCustomers", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomers")
    @ResponseWrapper(localName = "InsertCustomersResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResponse")
    public InsertCustomersResult insertCustomers(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "customers", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfCustomer customers,
        @WebParam(name = "faultIfExist", targetNamespace = "http://wki.weboffice.eu/services/04")
        Boolean faultIfExist)
        throws IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage
    ;

    // Inserts a single customer, wrapped under the element customer, and returns the String found
    // in InsertCustomerResult. By contrast, insertCustomers above takes an ArrayOfCustomer plus a
    // Boolean faultIfExist and returns a whole InsertCustomersResult bean. Each operation declares
    // a different exception type, so callers must catch the one that belongs to the method they
    // call. For all of them the detail is read through getFaultInfo.
    @WebMethod(operationName = "InsertCustomer", action = "http://wki.weboffice.eu/services/04/IWSService04/InsertCustomer")
    @WebResult(name = "InsertCustomerResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "InsertCustomer", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomer")
    @ResponseWrapper(localName = "InsertCustomerResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomerResponse")
    public String insertCustomer(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/services/04")
        Customer customer)
        throws IWSService04InsertCustomerWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer
     */
    @WebMethod(operationName = "UpdateCustomer", action = "http://wki.weboffice.eu/services/04/IWSService04/UpdateCustomer")
    @WebResult(name = "UpdateCustomerResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "UpdateCustomer", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.UpdateCustomer")
    @ResponseWrapper(localName = "UpdateCustomerResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.UpdateCustomerResponse")
    public UnmanagedCustomer updateCustomer(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "customerData", targetNamespace = "http://wki.weboffice.eu/services/04")
        Customer customerData)
        throws IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.ReportContatoriResult03
     */
    @WebMethod(operationName = "GetStatus", action = "http://wki.weboffice.eu/services/04/IWSService04/GetStatus")
    @WebResult(name = "GetStatusResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "GetStatus", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.GetStatus")
    @ResponseWrapper(localName = "GetStatusResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.GetStatusResponse")
    public ReportContatoriResult03 getStatus(
        @WebParam(name = "studio", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential studio,
        @WebParam(name = "cliente", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfCustomersFilter2 cliente,
        @WebParam(name = "adempimenti", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfint adempimenti,
        @WebParam(name = "verificaStati", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfint verificaStati,
        @WebParam(name = "dettaglio", targetNamespace = "http://wki.weboffice.eu/services/04")
        Boolean dettaglio)
        throws IWSService04GetStatusWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.VariazioneOutput
     */
    @WebMethod(operationName = "GetVariazioneAbilitazioni", action = "http://wki.weboffice.eu/services/04/IWSService04/GetVariazioneAbilitazioni")
    @WebResult(name = "GetVariazioneAbilitazioniResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "GetVariazioneAbilitazioni", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.GetVariazioneAbilitazioni")
    @ResponseWrapper(localName = "GetVariazioneAbilitazioniResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.GetVariazioneAbilitazioniResponse")
    public VariazioneOutput getVariazioneAbilitazioni(
        @WebParam(name = "studio", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential studio,
        @WebParam(name = "DataUltimoAggiornamento", targetNamespace = "http://wki.weboffice.eu/services/04")
        String dataUltimoAggiornamento)
        throws IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage
    ;

    // This method has no @WebResult and returns void, so no value is taken from the
    // InsertAttivitaResponse wrapper. Success shows only as a normal return, and failure as the
    // declared fault exception. All four element names start with a capital letter: Studio,
    // CustomerFilter, Attivita and Sovrascrivi. Unlike getStatus, which takes an
    // ArrayOfCustomersFilter2, this operation takes a single CustomersFilter. Passing the wrong
    // filter type will not compile, so the two cannot be mixed by mistake.
    @WebMethod(operationName = "InsertAttivita", action = "http://wki.weboffice.eu/services/04/IWSService04/InsertAttivita")
    @RequestWrapper(localName = "InsertAttivita", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertAttivita")
    @ResponseWrapper(localName = "InsertAttivitaResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InsertAttivitaResponse")
    public void insertAttivita(
        @WebParam(name = "Studio", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential studio,
        @WebParam(name = "CustomerFilter", targetNamespace = "http://wki.weboffice.eu/services/04")
        CustomersFilter customerFilter,
        @WebParam(name = "Attivita", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfAttivita attivita,
        @WebParam(name = "Sovrascrivi", targetNamespace = "http://wki.weboffice.eu/services/04")
        Boolean sovrascrivi)
        throws IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2
     */
    @WebMethod(operationName = "VerificaCodiceMigrazione", action = "http://wki.weboffice.eu/services/04/IWSService04/VerificaCodiceMigrazione")
    @WebResult(name = "VerificaCodiceMigrazioneResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "VerificaCodiceMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazione")
    @ResponseWrapper(localName = "VerificaCodiceMigrazioneResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneResponse")
    public VerificaCodiceMigrazioneXSD2 verificaCodiceMigrazione(
        @WebParam(name = "Studio", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential studio,
        @WebParam(name = "CodiceMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04")
        String codiceMigrazione)
        throws IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage
    ;

    // Element name casing is mixed within this one request: study and customer are lower case,
    // while CodiceMigrazione and Attivita are capitalised. CodiceMigrazione is the same element
    // name that verificaCodiceMigrazione uses for its code parameter. The result is a String. The
    // plural variant below sends an ArrayOfCustomer with the same code and activity list, and
    // returns the same InsertCustomersResult type as insertCustomers, so both multi-customer
    // inserts can share result handling.
    @WebMethod(operationName = "InserisciCustomerMigrazione", action = "http://wki.weboffice.eu/services/04/IWSService04/InserisciCustomerMigrazione")
    @WebResult(name = "InserisciCustomerMigrazioneResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "InserisciCustomerMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InserisciCustomerMigrazione")
    @ResponseWrapper(localName = "InserisciCustomerMigrazioneResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InserisciCustomerMigrazioneResponse")
    public String inserisciCustomerMigrazione(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/services/04")
        Customer customer,
        @WebParam(name = "CodiceMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04")
        String codiceMigrazione,
        @WebParam(name = "Attivita", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfAttivita attivita)
        throws IWSService04InserisciCustomerMigrazioneWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * 
     * @return
     *     returns it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult
     */
    @WebMethod(operationName = "InserisciCustomersMigrazione", action = "http://wki.weboffice.eu/services/04/IWSService04/InserisciCustomersMigrazione")
    @WebResult(name = "InserisciCustomersMigrazioneResult", targetNamespace = "http://wki.weboffice.eu/services/04")
    @RequestWrapper(localName = "InserisciCustomersMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InserisciCustomersMigrazione")
    @ResponseWrapper(localName = "InserisciCustomersMigrazioneResponse", targetNamespace = "http://wki.weboffice.eu/services/04", className = "it.wki.sispac.carrier.external.webdesk.wsservice04.InserisciCustomersMigrazioneResponse")
    public InsertCustomersResult inserisciCustomersMigrazione(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/04")
        Credential study,
        @WebParam(name = "customers", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfCustomer customers,
        @WebParam(name = "CodiceMigrazione", targetNamespace = "http://wki.weboffice.eu/services/04")
        String codiceMigrazione,
        @WebParam(name = "Attivita", targetNamespace = "http://wki.weboffice.eu/services/04")
        ArrayOfAttivita attivita)
        throws IWSService04InserisciCustomersMigrazioneWebSuiteWSFaultFaultFaultMessage
    ;

}
