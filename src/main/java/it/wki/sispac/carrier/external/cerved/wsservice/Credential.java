/*
 * Holds the pair passed as the first argument to both VisureCatastaliWS calls. JAXB writes coupon
 * before securityCode as the propOrder fixes, and the accessors keep both strings unchanged.
 */
package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Coupon and security code that authorise a call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "credential", propOrder = { "coupon", "securityCode" })
public class Credential {

    protected String coupon;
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
