/*
 * JAXB root element for the checkVatResponse answer: the country code and VAT number sent back,
 * the request date, the validity flag, and the nillable name and address, in that fixed order.
 */
package it.wki.sispac.carrier.external.agenziae.vies;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "countryCode",
    "vatNumber",
    "requestDate",
    "valid",
    "name",
    "address"
})
@XmlRootElement(name = "checkVatResponse")
public class CheckVatResponse {

    @XmlElement(required = true)
    protected String countryCode;
    @XmlElement(required = true)
    protected String vatNumber;
    // Bound to xs:date, so only a date part is expected; XMLGregorianCalendar keeps the fields as
    // they were sent.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar requestDate;
    // Primitive boolean: false both when the service says invalid and when the element is missing.
    protected boolean valid;
    // Nillable: the service can send an explicit nil, which unmarshals to null, so callers must
    // handle a null name and a null address.
    @XmlElement(nillable = true)
    protected String name;
    @XmlElement(nillable = true)
    protected String address;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String value) {
        this.vatNumber = value;
    }

    public XMLGregorianCalendar getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(XMLGregorianCalendar value) {
        this.requestDate = value;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }
}
