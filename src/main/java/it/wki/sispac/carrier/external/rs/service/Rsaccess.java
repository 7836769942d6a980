/*
 * Credential pair placed in GetTicketIdIn for RSWS1.getTicketId: a userCode and a password, each
 * sent as its own element.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rsaccess")
public class Rsaccess {

    /**
     * A null field leaves its element out, and this class neither checks nor encodes either value.
     */
    @XmlElement(name = "userCode")
    protected String userCode;
    @XmlElement(name = "password")
    protected String password;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String value) {
        this.userCode = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
