/*
 * Binds the XML type LdapAuthenticationType with JAXB field access, so JAXB reads and writes the
 * fields directly and the accessors only read or replace them. It holds three string elements
 * named a, b and c, an optional integer port and an optional secure block of type LdapSecureType,
 * which carries its own certificate file list.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LdapAuthenticationType", propOrder = {})
public class LdapAuthenticationType {

    // The empty propOrder declares no fixed sequence for the five child elements, and any element
    // missing from the input leaves its field null.
    @XmlElement(name = "a")
    protected String a;
    @XmlElement(name = "b")
    protected String b;
    @XmlElement(name = "c")
    protected String c;
    // Boxed Integer, so an absent port stays null instead of becoming 0; callers must check for
    // null before unboxing it.
    @XmlElement(name = "port")
    protected Integer port;
    @XmlElement(name = "secure")
    protected LdapSecureType secure;

    public String getA() {
        return a;
    }

    public void setA(String value) {
        this.a = value;
    }

    public String getB() {
        return b;
    }

    public void setB(String value) {
        this.b = value;
    }

    public String getC() {
        return c;
    }

    public void setC(String value) {
        this.c = value;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer value) {
        this.port = value;
    }

    public LdapSecureType getSecure() {
        return secure;
    }

    public void setSecure(LdapSecureType value) {
        this.secure = value;
    }

}
