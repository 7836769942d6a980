/*
 * JAXB root element for the VIES checkVat request: the country code and the VAT number, marshalled
 * in that order.
 */
package it.wki.sispac.carrier.external.agenziae.vies;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "countryCode",
    "vatNumber"
})
@XmlRootElement(name = "checkVat")
public class CheckVat {

    // Both elements are required by the schema, but JAXB does not stop a null from being sent by
    // default, so the caller sets both.
    @XmlElement(required = true)
    protected String countryCode;
    @XmlElement(required = true)
    protected String vatNumber;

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
}
