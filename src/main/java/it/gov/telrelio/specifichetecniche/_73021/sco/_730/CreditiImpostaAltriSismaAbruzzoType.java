package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Altri_Sisma_Abruzzo_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Altri_Sisma_Abruzzo_Type", propOrder = {
    "impresaProfessione",
    "codiceFiscale",
    "numeroRata",
    "totaleCredito",
    "rateazione"
})
public class CreditiImpostaAltriSismaAbruzzoType {

    // The element name contains an underscore, Impresa_Professione, unlike the field name;
    // renaming the annotation breaks XML compatibility.
    @XmlElement(name = "Impresa_Professione")
    protected Byte impresaProfessione;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "TotaleCredito")
    protected String totaleCredito;
    @XmlElement(name = "Rateazione")
    protected String rateazione;

    /**
     * Recupera il valore della proprietà impresaProfessione.
     *
     * @return possible object is
     *     {@link Byte }
     *
     */
    public Byte getImpresaProfessione() {
        // May be null; check it before unboxing.
        return impresaProfessione;
    }

    /**
     * Imposta il valore della proprietà impresaProfessione.
     *
     * @param value allowed object is
     *     {@link Byte }
     *
     */
    public void setImpresaProfessione(Byte value) {
        this.impresaProfessione = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCodiceFiscale() {
        // The fiscal code is plain text with no format check in this class.
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà numeroRata.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * Imposta il valore della proprietà numeroRata.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Recupera il valore della proprietà totaleCredito.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotaleCredito() {
        return totaleCredito;
    }

    /**
     * Imposta il valore della proprietà totaleCredito.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotaleCredito(String value) {
        this.totaleCredito = value;
    }

    /**
     * Recupera il valore della proprietà rateazione.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRateazione() {
        return rateazione;
    }

    /**
     * Imposta il valore della proprietà rateazione.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRateazione(String value) {
        // No relation between rateazione, numeroRata and totaleCredito is enforced here.
        this.rateazione = value;
    }

}
