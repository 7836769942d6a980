package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.TEsito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>RispostaWS complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", propOrder = {"idError", "codiceErrore", "descrizioneErrore", "descrizioneWarning", "esito"})
@XmlSeeAlso({InfoLicenzaWS.class, DocumentResultWS.class, DocumentInfoWS.class, RicercaDocumentoWS.class, RicercaDocResultWS.class, InfoLicenzaArkON.class, AziendaWS.class, OperatoreWS.class, StatusDocResultWS.class, TicketWS.class})
public class RispostaWS {

    // This field has no @XmlElement, so the element takes the field name "idError" as written. Its
    // casing differs from the capitalised sibling elements.
    protected String idError;
    // This is a primitive, so the element is always emitted, with 0 when no error code has been
    // set.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;
    @XmlElement(name = "DescrizioneWarning")
    protected String descrizioneWarning;
    // Marked required, but a null value is still simply omitted by JAXB when marshalling. Setting
    // it is up to the code that builds the response.
    @XmlElement(name = "Esito", required = true)
    @XmlSchemaType(name = "string")
    protected TEsito esito;

    /**
     * Restituisce il valore della proprietà idError.
     */
    public String getIdError() {
        // This is a plain accessor. Null means the element was absent.
        return idError;
    }

    /**
     * Imposta il valore della proprietà idError.
     */
    public void setIdError(String value) {
        this.idError = value;
    }

    /**
     * Restituisce il valore della proprietà codiceErrore.
     */
    public int getCodiceErrore() {
        return codiceErrore;
    }

    /**
     * Imposta il valore della proprietà codiceErrore.
     */
    public void setCodiceErrore(int value) {
        this.codiceErrore = value;
    }

    /**
     * Restituisce il valore della proprietà descrizioneErrore.
     */
    public String getDescrizioneErrore() {
        return descrizioneErrore;
    }

    /**
     * Imposta il valore della proprietà descrizioneErrore.
     */
    public void setDescrizioneErrore(String value) {
        this.descrizioneErrore = value;
    }

    /**
     * Restituisce il valore della proprietà descrizioneWarning.
     */
    public String getDescrizioneWarning() {
        return descrizioneWarning;
    }

    /**
     * Imposta il valore della proprietà descrizioneWarning.
     */
    public void setDescrizioneWarning(String value) {
        this.descrizioneWarning = value;
    }

    /**
     * Restituisce il valore della proprietà esito.
     */
    public TEsito getEsito() {
        return esito;
    }

    /**
     * Imposta il valore della proprietà esito.
     */
    public void setEsito(TEsito value) {
        this.esito = value;
    }

}
