/*
 * Holds one employee record of the HRGT export as fourteen JAXB-bound strings: name, tax code,
 * nationality, birth data, address and business contacts. JAXB fills and reads the fields
 * directly, and propOrder fixes the order of the elements on output. The getter and setter pairs
 * only pass values through, with no checks or conversion.
 */
package it.wki.sispac.carrier.external.hrgt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>One employee's record of the HRGT export (structure ZHRS_GT_EXPORT_IT01): name, personal data,
 * business contacts and address.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZHRS_GT_EXPORT_IT01", propOrder = {
    "alnamlast",
    "alnamfirst",
    "taxcode",
    "nationality",
    "birthdate",
    "birthplace",
    "street",
    "houseno",
    "postalcode",
    "city",
    "businessphonenumber",
    "businessfaxnumber",
    "mobilebusinessnumber",
    "email"
})
public class ZHRSGTEXPORTIT01 {

    // No element is marked required, so any missing element just leaves its field null after
    // unmarshalling.
    @XmlElement(name = "ALNAM_LAST")
    protected String alnamlast;
    @XmlElement(name = "ALNAM_FIRST")
    protected String alnamfirst;
    @XmlElement(name = "TAX_CODE")
    protected String taxcode;
    @XmlElement(name = "NATIONALITY")
    protected String nationality;
    // Kept as text with no date parsing, so its format is whatever the service sends.
    @XmlElement(name = "BIRTH_DATE")
    protected String birthdate;
    @XmlElement(name = "BIRTH_PLACE")
    protected String birthplace;
    @XmlElement(name = "STREET")
    protected String street;
    // Kept as text like the rest, so letters and separators in the value are kept.
    @XmlElement(name = "HOUSE_NO")
    protected String houseno;
    // A string keeps leading zeros that a numeric type would drop.
    @XmlElement(name = "POSTAL_CODE")
    protected String postalcode;
    @XmlElement(name = "CITY")
    protected String city;
    // The three contact numbers are free text with no format check.
    @XmlElement(name = "BUSINESS_PHONE_NUMBER")
    protected String businessphonenumber;
    @XmlElement(name = "BUSINESS_FAX_NUMBER")
    protected String businessfaxnumber;
    @XmlElement(name = "MOBILE_BUSINESS_NUMBER")
    protected String mobilebusinessnumber;
    @XmlElement(name = "EMAIL")
    protected String email;

    // Accessor names follow the XML element names, not the field names; under field access JAXB
    // does not use them.
    public String getALNAMLAST() {
        return alnamlast;
    }

    public void setALNAMLAST(String value) {
        this.alnamlast = value;
    }

    public String getALNAMFIRST() {
        return alnamfirst;
    }

    public void setALNAMFIRST(String value) {
        this.alnamfirst = value;
    }

    public String getTAXCODE() {
        return taxcode;
    }

    public void setTAXCODE(String value) {
        this.taxcode = value;
    }

    public String getNATIONALITY() {
        return nationality;
    }

    public void setNATIONALITY(String value) {
        this.nationality = value;
    }

    // Returns the raw text, so a caller that needs a date must parse it.
    public String getBIRTHDATE() {
        return birthdate;
    }

    public void setBIRTHDATE(String value) {
        this.birthdate = value;
    }

    public String getBIRTHPLACE() {
        return birthplace;
    }

    public void setBIRTHPLACE(String value) {
        this.birthplace = value;
    }

    public String getSTREET() {
        return street;
    }

    public void setSTREET(String value) {
        this.street = value;
    }

    public String getHOUSENO() {
        return houseno;
    }

    public void setHOUSENO(String value) {
        this.houseno = value;
    }

    public String getPOSTALCODE() {
        return postalcode;
    }

    public void setPOSTALCODE(String value) {
        this.postalcode = value;
    }

    public String getCITY() {
        return city;
    }

    public void setCITY(String value) {
        this.city = value;
    }

    public String getBUSINESSPHONENUMBER() {
        return businessphonenumber;
    }

    public void setBUSINESSPHONENUMBER(String value) {
        this.businessphonenumber = value;
    }

    public String getBUSINESSFAXNUMBER() {
        return businessfaxnumber;
    }

    public void setBUSINESSFAXNUMBER(String value) {
        this.businessfaxnumber = value;
    }

    public String getMOBILEBUSINESSNUMBER() {
        return mobilebusinessnumber;
    }

    public void setMOBILEBUSINESSNUMBER(String value) {
        this.mobilebusinessnumber = value;
    }

    public String getEMAIL() {
        return email;
    }

    public void setEMAIL(String value) {
        this.email = value;
    }

}
