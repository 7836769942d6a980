/*
 * JAXB binding for the credential that CadastralSurveyType holds: a coupon and a security code,
 * both optional strings bound as child elements.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Marshalling writes coupon before security-code, following propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsoleCredentialType", propOrder = {"coupon", "securityCode"})
public class ConsoleCredentialType {

    @XmlElement(name = "coupon")
    protected String coupon;
    @XmlElement(name = "security-code")
    protected String securityCode;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String value) {
        this.coupon = value;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String value) {
        this.securityCode = value;
    }
}
