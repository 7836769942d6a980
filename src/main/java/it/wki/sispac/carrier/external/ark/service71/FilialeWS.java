/*
 * Carries a branch's code and description for registraCedolino. It mirrors the service63 class but
 * names the 1/0/0 namespace explicitly, since this package's default is 3/0/0.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FilialeWS complex type.
 * The branch of the company a pay slip belongs to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilialeWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
    "codice",
    "descrizione"
})
public class FilialeWS {

    // Both strings are optional in the XML, and null leaves the element out.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Descrizione")
    protected String descrizione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }
}
