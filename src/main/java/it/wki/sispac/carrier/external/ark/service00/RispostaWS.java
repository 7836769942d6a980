/*
 * Two-element outcome type: JAXB reads and writes the fields directly, CodiceErrore before
 * DescrizioneErrore, and the accessors store and return values unchanged.
 */
package it.wki.sispac.carrier.external.ark.service00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RispostaWS complex type.
 * Outcome of a call: error code (0 on success) and description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", propOrder = {
    "codiceErrore",
    "descrizioneErrore"
})
public class RispostaWS {

    // A primitive int: when the element is absent it stays 0, the same as an explicit 0.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;

    public int getCodiceErrore() {
        return codiceErrore;
    }

    public void setCodiceErrore(int value) {
        this.codiceErrore = value;
    }

    public String getDescrizioneErrore() {
        return descrizioneErrore;
    }

    public void setDescrizioneErrore(String value) {
        this.descrizioneErrore = value;
    }

}
