/*
 * Holds an error identifier, code and description, bound by JAXB through field access in a
 * namespace declared on the type itself rather than taken from the package.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RispostaWS complex type.
 * Outcome part of the pay slip types (arkws/1/0/0).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
    "idError",
    "codiceErrore",
    "descrizioneErrore"
})
public class RispostaWS {

    // The element name idError starts in lowercase, unlike its siblings. XML names are
    // case-sensitive, so it must stay exactly like this to match.
    @XmlElement(name = "idError")
    protected String idError;
    // Primitive, so a response without CodiceErrore leaves 0, the same as one that states 0.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;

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
}
