package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A subclass registered through XmlSeeAlso inherits these three elements, which come before any
 * elements the subclass adds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Immobile_Sisma_Abruzzo_Type", propOrder = {
        "codiceFiscale",
        "numeroRata",
        "totaleCredito"
})
@XmlSeeAlso({
        PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo.class
})
public class CreditoImmobileSismaAbruzzoType {

    // This is stored as free text with no check of length or format.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // The value is not constrained to any range, and a non-numeric value is kept as it is.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "TotaleCredito")
    protected String totaleCredito;

    /**
     * Recupera il valore della propriet codiceFiscale.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCodiceFiscale() {
        return this.codiceFiscale;
    }

    /**
     * Imposta il valore della propriet codiceFiscale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della propriet numeroRata.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumeroRata() {
        return this.numeroRata;
    }

    /**
     * Imposta il valore della propriet numeroRata.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Recupera il valore della propriet totaleCredito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotaleCredito() {
        return this.totaleCredito;
    }

    /**
     * Imposta il valore della propriet totaleCredito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotaleCredito(String value) {
        this.totaleCredito = value;
    }

}
