/*
 * JAXB bean for the detail of the SSO service's SSOWSException fault: a code and a message,
 * marshalled in that order. SSOWSException_Exception carries it as faultInfo when getToken fails
 * with this fault.
 */
package it.wki.sispac.carrier.external.commanager.autologin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSOWSException", namespace = "http://www.wki.it/2010/12/sso", propOrder = {"code", "message"})
public class SSOWSException {

    protected String code;
    protected String message;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
