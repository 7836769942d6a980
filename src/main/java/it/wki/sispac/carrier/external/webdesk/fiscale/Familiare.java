/*
 * JAXB binding of one family member: identity fields, the list of dated events, the kinship
 * relation and the flag for residence abroad. The fiscal code, names and events are JAXBElement
 * wrappers, so a missing element shows up as a null field. RelazioneParentela and ResidenteEstero
 * are plain elements and are null when absent.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Familiare complex type: a member of a family unit, with its events.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Familiare", propOrder = { "codiceFiscale", "cognome", "eventi", "nome", "relazioneParentela", "residenteEstero" })
public class Familiare {

    // The wrapper lets the element be left out entirely when the field is null.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    // The events reach the caller as an ArrayOfFamiliareEvento inside the wrapper; unwrap it with
    // getValue() after checking the field for null.
    @XmlElementRef(name = "Eventi", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfFamiliareEvento> eventi;
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;
    // Kept as free text; nothing here limits it to particular values.
    @XmlElement(name = "RelazioneParentela")
    protected String relazioneParentela;
    // A Boolean wrapper, so an absent element reads as null rather than false.
    @XmlElement(name = "ResidenteEstero")
    protected Boolean residenteEstero;

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    public JAXBElement<String> getCognome() {
        return cognome;
    }

    public void setCognome(JAXBElement<String> value) {
        this.cognome = value;
    }

    public JAXBElement<ArrayOfFamiliareEvento> getEventi() {
        return eventi;
    }

    public void setEventi(JAXBElement<ArrayOfFamiliareEvento> value) {
        this.eventi = value;
    }

    public JAXBElement<String> getNome() {
        return nome;
    }

    public void setNome(JAXBElement<String> value) {
        this.nome = value;
    }

    public String getRelazioneParentela() {
        return relazioneParentela;
    }

    public void setRelazioneParentela(String value) {
        this.relazioneParentela = value;
    }

    // Returns the Boolean as stored; assigning it to a boolean throws NullPointerException when
    // the element was absent.
    public Boolean isResidenteEstero() {
        return residenteEstero;
    }

    public void setResidenteEstero(Boolean value) {
        this.residenteEstero = value;
    }
}
