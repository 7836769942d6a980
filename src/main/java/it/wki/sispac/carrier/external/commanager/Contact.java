/*
 * JAXB bean for one party of a console message, made of twenty strings. propOrder lists every
 * field and fixes the order the elements are written in. A field added here must also be added to
 * propOrder, or JAXB rejects the class when its context is built. WkMessage uses it for behalf,
 * from and each entry of to.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Sender, recipient or payer of a console message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contact", namespace = "http://ws.commanager.wki.it/", propOrder = {"firstName", "lastName", "company", "addressType", "county", "street", "addressNumber", "addressDetails", "city", "stateOrProvince", "countryOrRegion", "zipOrPostalCode", "postalBox", "phone", "fax", "mobile", "email", "pec", "nationalIdNumber", "vatin"})
public class Contact {

    // No field is checked or trimmed, so any value passes through unchanged; a null field is left
    // out of the XML rather than sent empty.
    protected String firstName;
    protected String lastName;
    protected String company;
    // addressType through postalBox form the postal part. Even addressNumber and zipOrPostalCode
    // are strings, so leading zeros and letters survive and their format is left to the service.
    protected String addressType;
    protected String county;
    protected String street;
    protected String addressNumber;
    protected String addressDetails;
    protected String city;
    protected String stateOrProvince;
    protected String countryOrRegion;
    protected String zipOrPostalCode;
    protected String postalBox;
    // phone, fax, mobile, email and pec are free strings; nothing here checks that the one a given
    // message kind needs is filled.
    protected String phone;
    protected String fax;
    protected String mobile;
    protected String email;
    protected String pec;
    // nationalIdNumber and vatin are the last two elements written, as propOrder sets.
    protected String nationalIdNumber;
    protected String vatin;

    // With FIELD access JAXB reads and writes the fields directly, so logic added to these
    // accessors would not run during marshalling or unmarshalling.
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String value) {
        this.addressType = value;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String value) {
        this.county = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String value) {
        this.addressNumber = value;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String value) {
        this.addressDetails = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getStateOrProvince() {
        return stateOrProvince;
    }

    public void setStateOrProvince(String value) {
        this.stateOrProvince = value;
    }

    public String getCountryOrRegion() {
        return countryOrRegion;
    }

    public void setCountryOrRegion(String value) {
        this.countryOrRegion = value;
    }

    public String getZipOrPostalCode() {
        return zipOrPostalCode;
    }

    public void setZipOrPostalCode(String value) {
        this.zipOrPostalCode = value;
    }

    public String getPostalBox() {
        return postalBox;
    }

    public void setPostalBox(String value) {
        this.postalBox = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPec() {
        return pec;
    }

    public void setPec(String value) {
        this.pec = value;
    }

    public String getNationalIdNumber() {
        return nationalIdNumber;
    }

    public void setNationalIdNumber(String value) {
        this.nationalIdNumber = value;
    }

    public String getVatin() {
        return vatin;
    }

    public void setVatin(String value) {
        this.vatin = value;
    }
}
