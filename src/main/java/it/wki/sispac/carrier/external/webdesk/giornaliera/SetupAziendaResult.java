package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SetupAziendaResult complex type: the reasons the company's set-up was refused (none when it was taken).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetupAziendaResult", propOrder = { "motivi" })
public class SetupAziendaResult {

    // Check both the wrapper for null and isNil() before reading the reasons, since either can
    // stand for no Motivi.
    @XmlElementRef(name = "Motivi", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfstring> motivi;

    public JAXBElement<ArrayOfstring> getMotivi() {
        return motivi;
    }

    public void setMotivi(JAXBElement<ArrayOfstring> value) {
        this.motivi = value;
    }
}
