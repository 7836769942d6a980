/*
 * Describes one owner attached to a building or land record: seven text elements bound by field
 * and written in the propOrder sequence. None is marked required, so any of them can be null after
 * unmarshalling when its element is absent.
 */
package it.wki.external.cerved.cadastral;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Marshalled owners emit their elements in exactly this order, which differs from the order used
 * for the same names in PersonalInformationType; each bound field must be listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OwnerType", propOrder = {
    "surnameOrCompany",
    "birthPlaceCode",
    "taxCode",
    "realChangeInformation",
    "name",
    "birthPlace",
    "legalFormCode"
})
public class OwnerType {

    @XmlElement(name = "surnameOrCompany")
    protected String surnameOrCompany;
    @XmlElement(name = "birthPlaceCode")
    protected String birthPlaceCode;
    // Kept as plain text, with no check on its length or format.
    @XmlElement(name = "taxCode")
    protected String taxCode;
    @XmlElement(name = "realChangeInformation")
    protected String realChangeInformation;
    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "birthPlace")
    protected String birthPlace;
    @XmlElement(name = "legalFormCode")
    protected String legalFormCode;

    public String getSurnameOrCompany() {
        return surnameOrCompany;
    }

    public void setSurnameOrCompany(String value) {
        this.surnameOrCompany = value;
    }

    public String getBirthPlaceCode() {
        return birthPlaceCode;
    }

    public void setBirthPlaceCode(String value) {
        this.birthPlaceCode = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getRealChangeInformation() {
        return realChangeInformation;
    }

    public void setRealChangeInformation(String value) {
        this.realChangeInformation = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    public String getLegalFormCode() {
        return legalFormCode;
    }

    public void setLegalFormCode(String value) {
        this.legalFormCode = value;
    }

}
