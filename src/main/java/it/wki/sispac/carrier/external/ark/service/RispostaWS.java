/*
 * Base outcome type that other types extend, as CedolinoWS does, so its elements come first in
 * their XML. JAXB binds the fields directly, in propOrder order, and the accessors store and
 * return values unchanged.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RispostaWS complex type.
 * Outcome of a call: error code (0 on success), its description and the outcome (OK/KO).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", propOrder = {
    "idError",
    "codiceErrore",
    "descrizioneErrore",
    "esito"
})
public class RispostaWS {

    // IdError is text, separate from the numeric CodiceErrore; a null value leaves the element
    // out.
    @XmlElement(name = "IdError")
    protected String idError;
    // Being a primitive, a missing CodiceErrore unmarshals as 0 and cannot be told apart from an
    // explicit 0; it is also always written on output.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;
    @XmlElement(name = "Esito")
    protected String esito;

    public String getIdError() {
        return idError;
    }

    public void setIdError(String value) {
        this.idError = value;
    }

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

    public String getEsito() {
        return esito;
    }

    public void setEsito(String value) {
        this.esito = value;
    }

}
