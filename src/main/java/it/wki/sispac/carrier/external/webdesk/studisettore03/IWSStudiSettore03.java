/*
 * JAX-WS service endpoint interface through which the Carrier reads, acknowledges and writes a
 * customer's sector study on WebDesk. A proxy for it comes from
 * WSStudiSettore03.getBasicHttpBindingIWSStudiSettore031(). Each call names its target by
 * credential, customer filter, year and study code, all bound as elements of the service
 * namespace. importStudiSettore keeps only the states listed in stati and returns the fields
 * inside RisultatoImportStudiSettore, while exportStudiSettore sends the fields in dati. Import
 * and export turn a SOAP fault into their own checked exception holding a WebSuiteWSFault;
 * confermaRicevutaPratica declares none, so a fault there surfaces as an unchecked JAX-WS
 * exception.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSStudiSettore03 service. Only the operations the Carrier calls are declared; the
 * credential, the customer filter and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01", name = "IWSStudiSettore03")
@XmlSeeAlso({
    // Listing this factory makes JAXB add it, and every class it registers, to the context built
    // for the port. The JAXBElement-typed fields of the reply, such as those of
    // ImportStudiSettore2, bind only against element declarations known to that context, so
    // dropping this entry can leave replies that cannot be read.
    ObjectFactory.class
})
public interface IWSStudiSettore03 {

    /**
     * The fields of the customer's sector study of the year, if its state is one of those asked.
     */
    @WebMethod(operationName = "ImportStudiSettore", action = "http://wki.weboffice.eu/WSStudiSettore03/01/IWSStudiSettore03/ImportStudiSettore")
    @WebResult(name = "ImportStudiSettoreResult", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
    public RisultatoImportStudiSettore importStudiSettore(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        Credential study,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        CustomersFilter customer,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String anno,
        @WebParam(name = "codiceStudioSettore", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String codiceStudioSettore,
        @WebParam(name = "stati", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        ArrayOfint stati)
        throws IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Confirms (or, with annulla, withdraws) the receipt of the sector study read by ImportStudiSettore.
     */
    @WebMethod(operationName = "ConfermaRicevutaPratica", action = "http://wki.weboffice.eu/WSStudiSettore03/01/IWSStudiSettore03/ConfermaRicevutaPratica")
    public void confermaRicevutaPratica(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        Credential study,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        CustomersFilter customer,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String anno,
        @WebParam(name = "codiceStudioSettore", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String codiceStudioSettore,
        @WebParam(name = "annulla", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        boolean annulla)
    ;

    /**
     * Writes the fields of the customer's sector study of the year.
     */
    @WebMethod(operationName = "ExportStudiSettore", action = "http://wki.weboffice.eu/WSStudiSettore03/01/IWSStudiSettore03/ExportStudiSettore")
    public void exportStudiSettore(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        Credential study,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        CustomersFilter customer,
        @WebParam(name = "dati", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        ArrayOfDettaglioStudioSettore02 dati,
        @WebParam(name = "anno", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String anno,
        @WebParam(name = "codiceStudioSettore", targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01")
        String codiceStudioSettore)
        throws IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage
    ;

}
