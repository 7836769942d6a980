/*
 * Common result of the version 3 calls, bound to schema type RispostaWS. TicketWS and
 * DocumentResultWS extend it, and appendChunk returns it directly, so every result carries the
 * same error code, description and outcome.
 */
package it.wki.sispac.carrier.external.ark.service71;

import it.wki.sispac.carrier.command.result.ArkResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RispostaWS complex type.
 * Outcome of a call: error code (0 on success), its description and the outcome.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", propOrder = {
    "idError",
    "codiceErrore",
    "descrizioneErrore",
    "esito"
})
public class RispostaWS1 implements ArkResult {

    @XmlElement(name = "idError")
    protected String idError;
    // Primitive, so an absent CodiceErrore reads as 0 and cannot be told apart from an explicit 0.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;
    // @XmlSchemaType string makes Esito travel as plain text, which is matched against TEsito's
    // values.
    @XmlElement(name = "Esito")
    @XmlSchemaType(name = "string")
    protected TEsito esito;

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

    public TEsito getEsito() {
        return esito;
    }

    public void setEsito(TEsito value) {
        this.esito = value;
    }

    // The ArkResult methods return the error code and description unchanged. Esito and idError are
    // not part of them, so a caller that needs the outcome reads getEsito.
    public int getCode() {
        return codiceErrore;
    }

    public String getDescription() {
        return descrizioneErrore;
    }
}
