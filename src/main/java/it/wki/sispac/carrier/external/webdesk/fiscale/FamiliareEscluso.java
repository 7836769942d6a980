/*
 * JAXB binding for a family member that the service left out: its fiscal code and the reasons,
 * both optional elements wrapped in JAXBElement.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FamiliareEscluso complex type: a member of a family unit left out, with the reasons.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamiliareEscluso", propOrder = { "codiceFiscale", "motivi" })
public class FamiliareEscluso {

    // Identifies the excluded member; it is null when the answer has no CodiceFiscale element.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    // The reasons come as an ArrayOfstring from the wsservice04 package; unwrap it with getValue()
    // once the field is known to be non-null.
    @XmlElementRef(name = "Motivi", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfstring> motivi;

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    public JAXBElement<ArrayOfstring> getMotivi() {
        return motivi;
    }

    public void setMotivi(JAXBElement<ArrayOfstring> value) {
        this.motivi = value;
    }
}
