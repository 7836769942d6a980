package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetti_Non_Residenti_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Non_Residenti_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
        "statoEsteroResidenza", "codiceStatoEstero", "codiceIdentificazioneEstero" })
public class SoggettiNonResidentiType {

    // All three elements are optional, and this class enforces no relation between them. Any
    // combination may be set or left null.
    @XmlElement(name = "StatoEsteroResidenza")
    protected String statoEsteroResidenza;
    // The code is kept as raw text with no check against a list of countries. It is also
    // independent of StatoEsteroResidenza.
    @XmlElement(name = "CodiceStatoEstero")
    protected String codiceStatoEstero;
    // This type lives in the common namespace, so its elements follow that namespace's
    // qualification rules.
    @XmlElement(name = "CodiceIdentificazioneEstero")
    protected String codiceIdentificazioneEstero;

    /**
     * Recupera il valore della proprietà statoEsteroResidenza.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStatoEsteroResidenza() {
        return statoEsteroResidenza;
    }

    /**
     * Imposta il valore della proprietà statoEsteroResidenza.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setStatoEsteroResidenza(String value) {
        this.statoEsteroResidenza = value;
    }

    /**
     * Recupera il valore della proprietà codiceStatoEstero.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceStatoEstero() {
        return codiceStatoEstero;
    }

    /**
     * Imposta il valore della proprietà codiceStatoEstero.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceStatoEstero(String value) {
        this.codiceStatoEstero = value;
    }

    /**
     * Recupera il valore della proprietà codiceIdentificazioneEstero.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceIdentificazioneEstero() {
        return codiceIdentificazioneEstero;
    }

    /**
     * Imposta il valore della proprietà codiceIdentificazioneEstero.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceIdentificazioneEstero(String value) {
        this.codiceIdentificazioneEstero = value;
    }

}
