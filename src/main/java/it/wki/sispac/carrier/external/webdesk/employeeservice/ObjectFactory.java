/*
 * Builds the IdentificaDipendente request and the JAXBElement wrappers for the three elements
 * declared inside it. Each wrapper carries the element's QName, its type and IdentificaDipendente
 * as scope, which JAXB uses to place the value when marshalling and to map it back when
 * unmarshalling. The other create methods are inherited from the WSService04 factory this class
 * extends.
 */
package it.wki.sispac.carrier.external.webdesk.employeeservice;

import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSEmployeeService types. The service shares the WebSuite data contract of
 * WSService04 (credential, customer filter), whose factory this one extends; only
 * IdentificaDipendente and its elements are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    /**
     * Every QName in this class is built from this namespace, so it must match the service's
     * element namespace character for character or the elements will not be recognised.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    public IdentificaDipendente createIdentificaDipendente() {
        return new IdentificaDipendente();
    }

    /**
     * The scope limits this declaration to IdentificaDipendente content, so the same local name
     * can be declared for another type without a clash; a JAXBElement built with a null value
     * reports itself as nil.
     */
    @XmlElementDecl(namespace = NS, name = "SelezionaPerCodice", scope = IdentificaDipendente.class)
    public JAXBElement<FiltroClienteCodice> createIdentificaDipendenteSelezionaPerCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(new QName(NS, "SelezionaPerCodice"), FiltroClienteCodice.class, IdentificaDipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceFiscale", scope = IdentificaDipendente.class)
    public JAXBElement<String> createIdentificaDipendenteCodiceFiscale(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceFiscale"), String.class, IdentificaDipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Matricola", scope = IdentificaDipendente.class)
    public JAXBElement<String> createIdentificaDipendenteMatricola(String value) {
        return new JAXBElement<String>(new QName(NS, "Matricola"), String.class, IdentificaDipendente.class, value);
    }

}
