/*
 * JAXB binding for a contact record: names and company, then email, pec, fax, phone and mobile. It
 * also holds a postal address split into street, type, number, details, city, county, state or
 * province, postal code, country or region and postal box, plus codice-fiscale and p-iva. Every
 * field is an optional string that JAXB fills directly from the matching hyphenated element;
 * absent elements stay null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder lets the twenty child elements appear in any order. No field is required and
 * none is validated, so phone numbers, postal codes and email addresses are kept exactly as
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactType", propOrder = {})
public class ContactType {

    @XmlElement(name = "first-name")
    protected String firstName;
    @XmlElement(name = "last-name")
    protected String lastName;
    @XmlElement(name = "company")
    protected String company;
    @XmlElement(name = "email")
    protected String email;
    @XmlElement(name = "pec")
    protected String pec;
    @XmlElement(name = "fax")
    protected String fax;
    @XmlElement(name = "phone")
    protected String phone;
    @XmlElement(name = "mobile")
    protected String mobile;
    // The address is not parsed: street, address type, number and details are separate strings,
    // and joining them is left to callers.
    @XmlElement(name = "street")
    protected String street;
    @XmlElement(name = "address-type")
    protected String addressType;
    // A string, so non-numeric house numbers are kept as written.
    @XmlElement(name = "address-number")
    protected String addressNumber;
    @XmlElement(name = "address-details")
    protected String addressDetails;
    @XmlElement(name = "city")
    protected String city;
    @XmlElement(name = "county")
    protected String county;
    @XmlElement(name = "state-province")
    protected String stateProvince;
    // A string rather than a number, so leading zeros in postal codes are preserved.
    @XmlElement(name = "zip-postal-code")
    protected String zipPostalCode;
    @XmlElement(name = "country-region")
    protected String countryRegion;
    @XmlElement(name = "postal-box")
    protected String postalBox;
    // Bound from the codice-fiscale element and stored unchecked.
    @XmlElement(name = "codice-fiscale")
    protected String codiceFiscale;
    // The element name is p-iva while the field is pIva; JAXB matches the XML by the annotation,
    // not by the field name.
    @XmlElement(name = "p-iva")
    protected String pIva;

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

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String value) {
        this.addressType = value;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String value) {
        this.county = value;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String value) {
        this.stateProvince = value;
    }

    public String getZipPostalCode() {
        return zipPostalCode;
    }

    public void setZipPostalCode(String value) {
        this.zipPostalCode = value;
    }

    public String getCountryRegion() {
        return countryRegion;
    }

    public void setCountryRegion(String value) {
        this.countryRegion = value;
    }

    public String getPostalBox() {
        return postalBox;
    }

    public void setPostalBox(String value) {
        this.postalBox = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    // The accessor is named getPIva for the pIva field. With field access JAXB ignores this name,
    // so it only matters to Java callers and bean tools.
    public String getPIva() {
        return pIva;
    }

    public void setPIva(String value) {
        this.pIva = value;
    }

}
