/*
 * Result of the profile login: one Cookies element holding the list of entries the service
 * returns.
 */
package it.wki.sispac.carrier.external.ipsoasite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginResult", namespace = "http://wki.it/profile/", propOrder = {"cookies"})
public class LoginResult {

    @XmlElement(name = "Cookies", namespace = "http://wki.it/profile/")
    protected ArrayOfAnyType cookies;

    // Null when the response carries no Cookies element, so check it before calling getAnyType.
    public ArrayOfAnyType getCookies() {
        return cookies;
    }

    public void setCookies(ArrayOfAnyType value) {
        this.cookies = value;
    }
}
