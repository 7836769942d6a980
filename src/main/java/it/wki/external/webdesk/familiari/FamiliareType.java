/*
 * Holds one FamiliareType entry bound by JAXB: four text elements, a repeated eventi element and a
 * Boolean. With FIELD access JAXB reads and writes the fields directly by reflection, so the
 * accessors are used only by Java callers. A caller building output sets the scalar values through
 * the setters and adds events to the list returned by getEventi.
 */
package it.wki.external.webdesk.familiari;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the six elements are written. It must name every bound field:
 * a missing or misspelled name makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamiliareType", propOrder = {
    "codiceFiscale",
    "cognome",
    "nome",
    "eventi",
    "residenteEstero",
    "relazioneParentela"
})
public class FamiliareType {

    @XmlElement(name = "codiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "cognome")
    protected String cognome;
    @XmlElement(name = "nome")
    protected String nome;
    @XmlElement(name = "eventi")
    protected List<EventiType> eventi;
    // This is a Boolean wrapper rather than a primitive, so null means the element is absent and
    // nothing is written, where a primitive would always emit false.
    @XmlElement(name = "residenteEstero")
    protected Boolean residenteEstero;
    @XmlElement(name = "relazioneParentela")
    protected String relazioneParentela;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String value) {
        this.cognome = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    // Creates the list on first call and returns the live list itself. There is no setter, so
    // callers add with getEventi().add(...). A list left empty marshals to no eventi elements.
    public List<EventiType> getEventi() {
        if (eventi == null) {
            eventi = new ArrayList<EventiType>();
        }
        return this.eventi;
    }

    public Boolean isResidenteEstero() {
        return residenteEstero;
    }

    public void setResidenteEstero(Boolean value) {
        this.residenteEstero = value;
    }

    public String getRelazioneParentela() {
        return relazioneParentela;
    }

    public void setRelazioneParentela(String value) {
        this.relazioneParentela = value;
    }

}
