/*
 * Binds the filter of a registry request: six optional text criteria plus two enum-valued choices,
 * in any order and each null when absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Filter of the WebDesk customer list: the fields a customer must match, its activation state and
 * its customer type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterWebdeskType", propOrder = {})
public class FilterWebdeskType {

    @XmlElement(name = "codice-fiscale")
    protected String codiceFiscale;
    @XmlElement(name = "company")
    protected String company;
    @XmlElement(name = "first-name")
    protected String firstName;
    @XmlElement(name = "internal-code")
    protected String internalCode;
    @XmlElement(name = "last-name")
    protected String lastName;
    @XmlElement(name = "partita-iva")
    protected String partitaIva;
    // The element text must equal a constant name exactly, e.g. <active>QUALIFIED_ONLY</active>,
    // because no XmlEnumValue renames the constants.
    @XmlElement(name = "active")
    protected FilterWebdeskType.Active active;
    @XmlElement(name = "customer-type")
    protected FilterWebdeskType.CustomerType customerType;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCompany() {
        return company;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public FilterWebdeskType.Active getActive() {
        return active;
    }

    public FilterWebdeskType.CustomerType getCustomerType() {
        return customerType;
    }

    // Anonymous enum types, usable only as the content of the active and customer-type elements,
    // whose XML values are the constant names themselves.
    @XmlType(name = "")
    @XmlEnum
    public enum Active {
        ALL, DISABLED_ONLY, NOT_ACTIVATED_ONLY, QUALIFIED_ONLY
    }

    @XmlType(name = "")
    @XmlEnum
    public enum CustomerType {
        LEGAL_PERSON, NONE, PHYSICAL_PERSON
    }
}
