package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD SEZIONE
					"CREDITI DI IMPOSTA PER ALTRI IMMOBILI DISTRUTTI O DANNEGGIATI DAL SISMA"
 * 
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

    // Boxed Byte, so null means the element is absent. A value outside -128..127 in the XML cannot
    // be held in this type.
    @XmlElement(name = "Impresa_Professione")
    protected Byte impresaProfessione;
    // The same element set shown in CreditoImmobileSismaAbruzzoType, plus the Impresa_Professione
    // and Rateazione elements.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // The instalment number is kept as text. Any leading zeros in the XML survive unchanged.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "TotaleCredito")
    protected String totaleCredito;
    @XmlElement(name = "Rateazione")
    protected String rateazione;

    /**
     * Recupera il valore della proprietà impresaProfessione.
     * 
     * {@link Byte }
     *     
     */
    public Byte getImpresaProfessione() {
        return impresaProfessione;
    }

    /**
     * Definisce il valore della proprietà impresaProfessione.
     * 
     * {@link Byte }
     *     
     */
    public void setImpresaProfessione(Byte value) {
        // Autoboxing lets a byte literal be passed. Null omits the element.
        this.impresaProfessione = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * {@link String }
     *     
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Definisce il valore della proprietà codiceFiscale.
     * 
     * {@link String }
     *     
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà numeroRata.
     * 
     * {@link String }
     *     
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * Definisce il valore della proprietà numeroRata.
     * 
     * {@link String }
     *     
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Recupera il valore della proprietà totaleCredito.
     * 
     * {@link String }
     *     
     */
    public String getTotaleCredito() {
        return totaleCredito;
    }

    /**
     * Definisce il valore della proprietà totaleCredito.
     * 
     * {@link String }
     *     
     */
    public void setTotaleCredito(String value) {
        this.totaleCredito = value;
    }

    /**
     * Recupera il valore della proprietà rateazione.
     * 
     * {@link String }
     *     
     */
    public String getRateazione() {
        return rateazione;
    }

    /**
     * Definisce il valore della proprietà rateazione.
     * 
     * {@link String }
     *     
     */
    public void setRateazione(String value) {
        this.rateazione = value;
    }

}
