/*
 * Holds the reply to a site login: a code and description, the site URL, two ssckey values and a
 * wki-ticket, all plain strings accepted in any element order. code and description have no
 * @XmlElement, so their element names are the field names, while the other four map to hyphenated
 * names.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginWkiSiteResultType", propOrder = {})
public class LoginWkiSiteResultType {
    // code is a String here, unlike the long code of OperationResultType, so no numeric conversion
    // happens on unmarshal.
    protected String code;
    protected String description;
    @XmlElement(name = "site-url")
    protected String siteUrl;
    // The ssckey values and the wki-ticket are stored and returned unchanged; nothing here checks
    // or encodes them.
    @XmlElement(name = "ssckey-ao")
    protected String ssckeyAo;
    @XmlElement(name = "ssckey-fi")
    protected String ssckeyFi;
    @XmlElement(name = "wki-ticket")
    protected String wkiTicket;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String value) {
        this.siteUrl = value;
    }

    public String getSsckeyAo() {
        return ssckeyAo;
    }

    public void setSsckeyAo(String value) {
        this.ssckeyAo = value;
    }

    public String getSsckeyFi() {
        return ssckeyFi;
    }

    public void setSsckeyFi(String value) {
        this.ssckeyFi = value;
    }

    public String getWkiTicket() {
        return wkiTicket;
    }

    public void setWkiTicket(String value) {
        this.wkiTicket = value;
    }

}
