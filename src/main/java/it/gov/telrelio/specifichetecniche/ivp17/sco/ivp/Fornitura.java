/*
 * Holds the Intestazione element followed by any number of Comunicazione elements. The empty
 * @XmlType name makes this an anonymous type, and element order follows propOrder.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Radice della fornitura IVP 2017: l'intestazione e le comunicazioni, nell'ordine del documento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "comunicazione"
})
public class Fornitura {

    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneIVPType intestazione;
    @XmlElement(name = "Comunicazione", required = true)
    protected List<ComunicazioneIVPType> comunicazione;

    public IntestazioneIVPType getIntestazione() {
        return intestazione;
    }

    public void setIntestazione(IntestazioneIVPType value) {
        this.intestazione = value;
    }

    // Lazily created and returned live. JAXB appends each Comunicazione in document order, and
    // because there is no setter, code building output adds to this same list.
    public List<ComunicazioneIVPType> getComunicazione() {
        if (comunicazione == null) {
            comunicazione = new ArrayList<ComunicazioneIVPType>();
        }
        return this.comunicazione;
    }
}
