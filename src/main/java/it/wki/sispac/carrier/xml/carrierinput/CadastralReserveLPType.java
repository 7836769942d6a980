/*
 * Binds the legal-person data of a cadastral reserve request as eight optional string elements in
 * any order. Missing elements leave their fields null. No field is parsed, so dates and codes keep
 * the exact text of the document.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralReserveLPType", propOrder = {})
public class CadastralReserveLPType {

    // Each field maps to a hyphenated element name. The order of elements in the input does not
    // matter because propOrder is empty.
    @XmlElement(name = "company")
    protected String company;
    @XmlElement(name = "registered-office")
    protected String registeredOffice;
    @XmlElement(name = "office-place-code")
    protected String officePlaceCode;
    @XmlElement(name = "office-district-code")
    protected String officeDistrictCode;
    // Kept as text, so its format is whatever the input used; binding neither parses nor checks
    // it.
    @XmlElement(name = "creation-date")
    protected String creationDate;
    @XmlElement(name = "tax-code")
    protected String taxCode;
    // Stored as a separate string next to tax-code; nothing here links the two values or checks
    // them against each other.
    @XmlElement(name = "tax-code-type")
    protected String taxCodeType;
    @XmlElement(name = "legal")
    protected String legal;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getRegisteredOffice() {
        return registeredOffice;
    }

    public void setRegisteredOffice(String value) {
        this.registeredOffice = value;
    }

    public String getOfficePlaceCode() {
        return officePlaceCode;
    }

    public void setOfficePlaceCode(String value) {
        this.officePlaceCode = value;
    }

    public String getOfficeDistrictCode() {
        return officeDistrictCode;
    }

    public void setOfficeDistrictCode(String value) {
        this.officeDistrictCode = value;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String value) {
        this.creationDate = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getTaxCodeType() {
        return taxCodeType;
    }

    public void setTaxCodeType(String value) {
        this.taxCodeType = value;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String value) {
        this.legal = value;
    }
}
