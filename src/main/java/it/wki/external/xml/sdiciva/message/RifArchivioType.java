/*
 * Archive reference of an outcome message, made of a numeric archive id and its name, bound field
 * by field by JAXB.
 */
package it.wki.external.xml.sdiciva.message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RifArchivioType", propOrder = {
    "iDArchivio",
    "nomeArchivio"
})
public class RifArchivioType {

    // This is a primitive long, so when IDArchivio is absent the value reads as 0 and cannot be
    // told apart from a real id of 0.
    @XmlElement(name = "IDArchivio")
    protected long iDArchivio;
    @XmlElement(name = "NomeArchivio")
    protected String nomeArchivio;

    public long getIDArchivio() {
        return iDArchivio;
    }

    public void setIDArchivio(long value) {
        this.iDArchivio = value;
    }

    public String getNomeArchivio() {
        return nomeArchivio;
    }

    public void setNomeArchivio(String value) {
        this.nomeArchivio = value;
    }

}
