/*
 * Binds one company element of CompanyList: six optional text elements that JAXB reads and writes
 * through the fields. Nothing here checks or converts a value, so any format rule for these fields
 * is left to the code that fills or reads them.
 */
package it.wki.external.webdesk.genyainvoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in this order. Each of the six fields must be named here, and a name with
 * no matching field also makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyExtraInfoType", propOrder = {
    "code",
    "customerType",
    "regimeFiscale",
    "codiceDestinatario",
    "pec",
    "iban"
})
public class CompanyExtraInfoType {

    @XmlElement(name = "code")
    protected String code;
    @XmlElement(name = "customerType")
    protected String customerType;
    @XmlElement(name = "regimeFiscale")
    protected String regimeFiscale;
    @XmlElement(name = "codiceDestinatario")
    protected String codiceDestinatario;
    @XmlElement(name = "pec")
    protected String pec;
    // Plain String with no pattern or length check; the text is stored and written exactly as
    // given.
    @XmlElement(name = "iban")
    protected String iban;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String value) {
        this.customerType = value;
    }

    public String getRegimeFiscale() {
        return regimeFiscale;
    }

    public void setRegimeFiscale(String value) {
        this.regimeFiscale = value;
    }

    public String getCodiceDestinatario() {
        return codiceDestinatario;
    }

    public void setCodiceDestinatario(String value) {
        this.codiceDestinatario = value;
    }

    public String getPec() {
        return pec;
    }

    public void setPec(String value) {
        this.pec = value;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String value) {
        this.iban = value;
    }

}
