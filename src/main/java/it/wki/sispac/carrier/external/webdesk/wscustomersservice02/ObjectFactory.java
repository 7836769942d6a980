/*
 * Extends the wsservice04 registry with CustomerModules, its list, and the ArrayOfguid it uses for
 * Modules. EmailList and Modules are declared here for CustomerModules. The customer fields are
 * not declared here; their create methods return what the inherited createCustomer methods build.
 */
package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfAddress;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSCustomersService02 types. The service shares the WebSuite data contract of
 * WSService04, whose factory this one extends; only CustomerModules and its elements are declared
 * here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";
    /**
     * The name is cached for EmailList only. Modules builds its QName on each call, which gives an
     * equal name.
     */
    private final static QName _CustomerModulesEmailList_QNAME = new QName(NS, "EmailList");

    public ObjectFactory() {
    }

    public CustomerModules createCustomerModules() {
        return new CustomerModules();
    }

    @XmlElementDecl(namespace = NS, name = "EmailList", scope = CustomerModules.class)
    public JAXBElement<ArrayOfstring> createCustomerModulesEmailList(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_CustomerModulesEmailList_QNAME, ArrayOfstring.class, CustomerModules.class, value);
    }

    /**
     * These seven methods forward to the inherited Customer element methods, so each JAXBElement
     * keeps the name and scope that method gives it. This class declares no element for these
     * fields under CustomerModules.
     */
    public JAXBElement<ArrayOfAddress> createCustomerModulesAddresses(ArrayOfAddress value) {
        return createCustomerAddresses(value);
    }

    public JAXBElement<String> createCustomerModulesMnemonicCode(String value) {
        return createCustomerMnemonicCode(value);
    }

    public JAXBElement<String> createCustomerModulesFirstName(String value) {
        return createCustomerFirstName(value);
    }

    public JAXBElement<String> createCustomerModulesLastName(String value) {
        return createCustomerLastName(value);
    }

    public JAXBElement<String> createCustomerModulesCodiceFiscale(String value) {
        return createCustomerCodiceFiscale(value);
    }

    public JAXBElement<String> createCustomerModulesPartitaIva(String value) {
        return createCustomerPartitaIva(value);
    }

    public JAXBElement<String> createCustomerModulesCompany(String value) {
        return createCustomerCompany(value);
    }

    /**
     * Modules takes the whole ArrayOfguid. It is created here, filled, then wrapped with
     * createCustomerModulesModules.
     */
    public ArrayOfguid createArrayOfguid() {
        return new ArrayOfguid();
    }

    public ArrayOfCustomerModules createArrayOfCustomerModules() {
        return new ArrayOfCustomerModules();
    }

    @XmlElementDecl(namespace = NS, name = "Modules", scope = CustomerModules.class)
    public JAXBElement<ArrayOfguid> createCustomerModulesModules(ArrayOfguid value) {
        return new JAXBElement<ArrayOfguid>(new QName(NS, "Modules"), ArrayOfguid.class, CustomerModules.class, value);
    }

}
