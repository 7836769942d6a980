/*
 * Binds one employee that the setup left out: an optional description and an optional list of
 * reasons, whose type is the string array WSService04 shares.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteGWScartato complex type: an employee not set up, with the reasons.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteGWScartato", propOrder = { "descrizione", "motivi" })
public class DipendenteGWScartato {

    // Null when Descrizione is absent, and a wrapper with a null value when it is nil.
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    // The reasons come as ArrayOfstring; unlike DipendenteScartato, no registration number is
    // carried here.
    @XmlElementRef(name = "Motivi", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfstring> motivi;

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    // Returns the wrapper; getValue gives the ArrayOfstring, which may itself be null.
    public JAXBElement<ArrayOfstring> getMotivi() {
        return motivi;
    }

    public void setMotivi(JAXBElement<ArrayOfstring> value) {
        this.motivi = value;
    }
}
