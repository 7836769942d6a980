/*
 * Maps five child elements in fixed order: url, login, password and id-struttura are marked
 * required, and id-gruppo is optional. Every value is kept as a raw string, and no URL parsing or
 * other checking happens here.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Invio dei documenti a Remote Studio: indirizzo del servizio, credenziali dello studio,
 * struttura e gruppo a cui i documenti sono assegnati.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteStudioType", propOrder = {
    "url",
    "login",
    "password",
    "idStruttura",
    "idGruppo"
})
public class RemoteStudioType {

    // Required only in the schema sense: without schema validation a missing element leaves the
    // field null, so consumers must check.
    @XmlElement(required = true)
    protected String url;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // The hyphenated XML names come from the name attributes, so renaming idStruttura or idGruppo
    // in Java does not change the XML, but editing the name attribute does.
    @XmlElement(name = "id-struttura", required = true)
    protected String idStruttura;
    @XmlElement(name = "id-gruppo")
    protected String idGruppo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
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

    public String getIdStruttura() {
        return idStruttura;
    }

    public void setIdStruttura(String value) {
        this.idStruttura = value;
    }

    public String getIdGruppo() {
        return idGruppo;
    }

    public void setIdGruppo(String value) {
        this.idGruppo = value;
    }
}
