/*
 * Holds one employee's registry entry as five text values that JAXB reads and writes straight from
 * the fields, since field access is declared; the getters and setters only serve Java callers.
 */
package it.wki.external.webdesk.anagraficadipendente;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order on marshalling to employeeCode, taxCode, surname, eMail, name,
 * so reordering the Java fields leaves the XML order unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryEmployeeType", propOrder = {
    "employeeCode",
    "taxCode",
    "surname",
    "eMail",
    "name"
})
public class RegistryEmployeeType {

    @XmlElement(name = "employeeCode")
    protected String employeeCode;
    @XmlElement(name = "taxCode")
    protected String taxCode;
    @XmlElement(name = "surname")
    protected String surname;
    // The element is named eMail with that exact case, and the accessors built on it are getEMail
    // and setEMail.
    @XmlElement(name = "eMail")
    protected String eMail;
    @XmlElement(name = "name")
    protected String name;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String value) {
        this.employeeCode = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String value) {
        this.eMail = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
