/*
 * Binds one Comunicazione_IVP_Type: a Frontespizio element, then a DatiContabili element, plus an
 * identificativo attribute on the enclosing element. JAXB fills and reads the fields directly, so
 * the setters serve code that builds a communication by hand.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Una comunicazione delle liquidazioni periodiche IVA della fornitura, individuata dall'attributo identificativo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comunicazione_IVP_Type", propOrder = {
    "frontespizio",
    "datiContabili"
})
public class ComunicazioneIVPType {

    // Marked required, yet the setter below accepts null, so nothing in this class enforces the
    // flag. A null element is not written on output.
    @XmlElement(name = "Frontespizio", required = true)
    protected FrontespizioIVPType frontespizio;
    @XmlElement(name = "DatiContabili", required = true)
    protected DatiContabiliIVPType datiContabili;
    // Attributes are not listed in propOrder, so this one has no position among the child
    // elements.
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    public FrontespizioIVPType getFrontespizio() {
        return frontespizio;
    }

    public void setFrontespizio(FrontespizioIVPType value) {
        this.frontespizio = value;
    }

    public DatiContabiliIVPType getDatiContabili() {
        return datiContabili;
    }

    public void setDatiContabili(DatiContabiliIVPType value) {
        this.datiContabili = value;
    }

    public String getIdentificativo() {
        return identificativo;
    }

    public void setIdentificativo(String value) {
        this.identificativo = value;
    }
}
