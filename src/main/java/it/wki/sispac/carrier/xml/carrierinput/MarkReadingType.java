/*
 * Binds the XML type MarkReadingType: login, pwd, id-object and operator-code strings, all
 * optional and marshalled in that order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkReadingType", propOrder = {
    "login",
    "pwd",
    "idObject",
    "operatorCode"
})
public class MarkReadingType {

    // login and pwd carry no @XmlElement, so field access maps them to child elements with the
    // same names as the fields.
    protected String login;
    protected String pwd;
    // The hyphenated element names need an explicit mapping because they cannot be Java
    // identifiers, so idObject and operatorCode are named here.
    @XmlElement(name = "id-object")
    protected String idObject;
    @XmlElement(name = "operator-code")
    protected String operatorCode;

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

    public String getIdObject() {
        return idObject;
    }

    public void setIdObject(String value) {
        this.idObject = value;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String value) {
        this.operatorCode = value;
    }
}
