/*
 * Carries the five text values of a product-document-list request, written in the propOrder
 * sequence and each null when absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetProductDocumentListType", propOrder = {
    "acmtype",
    "login",
    "pwd",
    "qDate",
    "keyCode"
})
public class GetProductDocumentListType {

    // With no @XmlElement here, FIELD access binds these as elements named exactly acmtype, login
    // and pwd, so renaming a field renames its XML element.
    protected String acmtype;
    protected String login;
    protected String pwd;
    // The XML names q-date and key-code differ from the field names. q-date is kept as unparsed
    // text.
    @XmlElement(name = "q-date")
    protected String qDate;
    @XmlElement(name = "key-code")
    protected String keyCode;

    public String getAcmtype() {
        return acmtype;
    }

    public void setAcmtype(String value) {
        this.acmtype = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    public String getQDate() {
        return qDate;
    }

    public void setQDate(String value) {
        this.qDate = value;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String value) {
        this.keyCode = value;
    }
}
