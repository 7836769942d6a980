/*
 * Carries the identity of the subject the cadastral answer is about: six text elements bound by
 * field, each left null when its element is missing from the document.
 */
package it.wki.external.cerved.cadastral;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Several names recur in OwnerType, but this is a separate type with its own element order, a
 * birth date the owner lacks and no realChangeInformation or legalFormCode, so values pass between
 * the two only by copying field by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonalInformationType", propOrder = {
    "surnameOrCompany",
    "birthPlace",
    "taxCode",
    "name",
    "birthDate",
    "birthPlaceCode"
})
public class PersonalInformationType {

    @XmlElement(name = "surnameOrCompany")
    protected String surnameOrCompany;
    @XmlElement(name = "birthPlace")
    protected String birthPlace;
    @XmlElement(name = "taxCode")
    protected String taxCode;
    @XmlElement(name = "name")
    protected String name;
    // The birth date stays as the raw element text; no date type or format is applied, so any
    // parsing is left to the caller.
    @XmlElement(name = "birthDate")
    protected String birthDate;
    @XmlElement(name = "birthPlaceCode")
    protected String birthPlaceCode;

    public String getSurnameOrCompany() {
        return surnameOrCompany;
    }

    public void setSurnameOrCompany(String value) {
        this.surnameOrCompany = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    public String getBirthPlaceCode() {
        return birthPlaceCode;
    }

    public void setBirthPlaceCode(String value) {
        this.birthPlaceCode = value;
    }

}
