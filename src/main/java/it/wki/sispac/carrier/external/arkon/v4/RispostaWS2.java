package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.CentroCostoWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.DittaWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.FilialeWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.TipoEsitoSchema2;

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
@XmlType(name = "RispostaWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {"idError", "codiceErrore", "descrizioneErrore", "descrizioneWarning", "esito"})
@XmlSeeAlso({FilialeWSSchema2.class, CedolinoWS.class, DittaWSSchema2.class, CentroCostoWSSchema2.class})
public class RispostaWS2 {

    // This is the same layout as RispostaWS, but bound to a different namespace. That lets both
    // types named "RispostaWS" sit in one JAXB context without a clash.
    protected String idError;
    // The element name carries no namespace of its own here, so it follows the package or schema
    // defaults, not the type namespace above.
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;
    @XmlElement(name = "DescrizioneWarning")
    protected String descrizioneWarning;
    // Uses TipoEsito, not TEsito, so a result read through this type cannot be assigned to a
    // RispostaWS result without converting it.
    @XmlElement(name = "Esito", required = true)
    @XmlSchemaType(name = "string")
    protected TipoEsitoSchema2 esito;

    /**
     * Restituisce il valore della proprietà idError.
     */
    public String getIdError() {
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
    public TipoEsitoSchema2 getEsito() {
        // Returns null when the Esito element was missing from the parsed XML.
        return esito;
    }

    /**
     * Imposta il valore della proprietà esito.
     */
    public void setEsito(TipoEsitoSchema2 value) {
        this.esito = value;
    }

}
