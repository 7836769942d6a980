/*
 * Binds url, login, password and id-post child elements in that fixed order; the first three are
 * marked required and id-post is optional.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Servizio web che riceve i documenti: indirizzo, credenziali e postazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndPointType", propOrder = {
    "url",
    "login",
    "password",
    "idPost"
})
public class EndPointType {

    // With no name given, the url, login and password elements take the field names unchanged.
    @XmlElement(required = true)
    protected String url;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // Only id-post needs an explicit name, because its XML form differs from the field name
    // idPost.
    @XmlElement(name = "id-post")
    protected String idPost;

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

    public String getIdPost() {
        return idPost;
    }

    public void setIdPost(String value) {
        this.idPost = value;
    }
}
