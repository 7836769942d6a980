/*
 * Binds the secure block used by LdapAuthenticationType; its only child is a certificates element
 * that wraps a repeating list of file strings.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LdapSecureType", propOrder = {})
public class LdapSecureType {

    @XmlElement(name = "certificates")
    protected LdapSecureType.Certificates certificates;

    public LdapSecureType.Certificates getCertificates() {
        return certificates;
    }

    public void setCertificates(LdapSecureType.Certificates value) {
        this.certificates = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Certificates {

        // Repeating file elements are collected in document order; with none present the field can
        // stay null until getFile is first called.
        @XmlElement(name = "file")
        protected List<String> file;

        // Creates an empty list on first call, so it never returns null; it returns the live list
        // and there is no setter, so callers add or remove entries on it directly.
        public List<String> getFile() {
            if (file == null) {
                file = new ArrayList<String>();
            }
            return this.file;
        }
    }
}
