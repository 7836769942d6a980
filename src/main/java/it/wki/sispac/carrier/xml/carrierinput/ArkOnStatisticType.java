/*
 * Binds the ARKon statistics request as five flat elements in any order: the address, an optional
 * timeout, and the login, password and id-studio.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArkOnStatisticType complex type: the ARKon address and the studio's
 * credentials for the usage statistics.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnStatisticType", propOrder = {})
public class ArkOnStatisticType {

    // The four required elements are mandatory only in the schema derived from these annotations.
    // The timeout, the only optional element, is an Integer, so its absence stays null rather than
    // zero.
    @XmlElement(name = "url", required = true)
    protected String url;
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "login", required = true)
    protected String login;
    @XmlElement(name = "password", required = true)
    protected String password;
    @XmlElement(name = "id-studio", required = true)
    protected String idStudio;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(String value) {
        this.idStudio = value;
    }

}
