/*
 * Binds the VIES check options of an input request: a regional code, a tax code and an optional
 * timeout, each read as a plain element value.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder lets the three elements appear in any order. Any element that is absent
 * leaves its field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AEViesType", propOrder = {})
public class AEViesType {

    @XmlElement(name = "regional-code")
    protected String regionalCode;
    @XmlElement(name = "tax-code")
    protected String taxCode;
    @XmlElement(name = "timeout")
    protected Integer timeout;

    public String getRegionalCode() {
        return regionalCode;
    }

    public void setRegionalCode(String value) {
        this.regionalCode = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
