package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Crediti_Imposta_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Crediti_Imposta_Type", propOrder = {
        "creditiImpostaFabbricati",
        "creditiImpostaFondiPensione",
        "creditiImpostaRedditiEsteri",
        "creditoPrimaCasaSismaAbruzzo",
        "creditoAltriSismaAbruzzo",
        "creditoIncrementoOccupazione",
        "creditoErogazioniCultura",
        "creditoNegoziazione",
        "creditoErogazioniScuola",
        "creditoVideosorveglianza",
        "altriCreditiImposta"
})
public class PrimoModuloCreditiImpostaType {

    // Element names and field names differ in places, such as Fabbicati in the type name and
    // Credito versus Crediti. The XML name comes only from the annotation, so renaming a Java type
    // does not change the XML.
    @XmlElement(name = "CreditiImpostaFabbricati")
    protected CreditiImpostaFabbicatiType creditiImpostaFabbricati;
    // Uses the nested class declared below rather than CreditiImpostaFondiPensioneType itself, so
    // an instance of the plain base type cannot be assigned here.
    @XmlElement(name = "CreditiImpostaFondiPensione")
    protected CreditiImpostaFondiPensione creditiImpostaFondiPensione;
    @XmlElement(name = "CreditiImpostaRedditiEsteri")
    protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
    // This is also a nested subclass, which adds ResiduoPrecedenteDichiarazione to
    // CreditoImmobileSismaAbruzzoType. The plain base type is not accepted by the setter.
    @XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
    protected CreditoPrimaCasaSismaAbruzzo creditoPrimaCasaSismaAbruzzo;
    // Uses a separate top-level type, not the nested class, even though its name is close to the
    // field above.
    @XmlElement(name = "CreditoAltriSismaAbruzzo")
    protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
    @XmlElement(name = "CreditoIncrementoOccupazione")
    protected CreditoIncrementoOccupazioneType creditoIncrementoOccupazione;
    @XmlElement(name = "CreditoErogazioniCultura")
    protected CreditoErogazioniCulturaType creditoErogazioniCultura;
    @XmlElement(name = "CreditoNegoziazione")
    protected CreditoNegoziazioneType creditoNegoziazione;
    @XmlElement(name = "CreditoErogazioniScuola")
    protected CreditoErogazioniScuolaType creditoErogazioniScuola;
    @XmlElement(name = "CreditoVideosorveglianza")
    protected CreditoVideosorveglianzaType creditoVideosorveglianza;
    // Optional, like the other credits. Null omits the element, and output order follows
    // propOrder.
    @XmlElement(name = "AltriCreditiImposta")
    protected AltriCreditiImpostaType altriCreditiImposta;

    /**
     * Legge la proprietà creditiImpostaFabbricati.
     * 
     * @return
     *     possible object is
     *     {@link CreditiImpostaFabbicatiType }
     *     
     */
    public CreditiImpostaFabbicatiType getCreditiImpostaFabbricati() {
        return creditiImpostaFabbricati;
    }

    /**
     * Imposta il valore della proprietà creditiImpostaFabbricati.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditiImpostaFabbicatiType }
     *     
     */
    public void setCreditiImpostaFabbricati(CreditiImpostaFabbicatiType value) {
        this.creditiImpostaFabbricati = value;
    }

    /**
     * Legge la proprietà creditiImpostaFondiPensione.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     *     
     */
    public CreditiImpostaFondiPensione getCreditiImpostaFondiPensione() {
        return creditiImpostaFondiPensione;
    }

    /**
     * Imposta il valore della proprietà creditiImpostaFondiPensione.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     *     
     */
    public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensione value) {
        this.creditiImpostaFondiPensione = value;
    }

    /**
     * Legge la proprietà creditiImpostaRedditiEsteri.
     * 
     * @return
     *     possible object is
     *     {@link CreditiImpostaRedditiEsteriType }
     *     
     */
    public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
        return creditiImpostaRedditiEsteri;
    }

    /**
     * Imposta il valore della proprietà creditiImpostaRedditiEsteri.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditiImpostaRedditiEsteriType }
     *     
     */
    public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
        this.creditiImpostaRedditiEsteri = value;
    }

    /**
     * Legge la proprietà creditoPrimaCasaSismaAbruzzo.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
     *     
     */
    public CreditoPrimaCasaSismaAbruzzo getCreditoPrimaCasaSismaAbruzzo() {
        return creditoPrimaCasaSismaAbruzzo;
    }

    /**
     * Imposta il valore della proprietà creditoPrimaCasaSismaAbruzzo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
     *     
     */
    public void setCreditoPrimaCasaSismaAbruzzo(CreditoPrimaCasaSismaAbruzzo value) {
        this.creditoPrimaCasaSismaAbruzzo = value;
    }

    /**
     * Legge la proprietà creditoAltriSismaAbruzzo.
     * 
     * @return
     *     possible object is
     *     {@link CreditiImpostaAltriSismaAbruzzoType }
     *     
     */
    public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
        return creditoAltriSismaAbruzzo;
    }

    /**
     * Imposta il valore della proprietà creditoAltriSismaAbruzzo.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditiImpostaAltriSismaAbruzzoType }
     *     
     */
    public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
        this.creditoAltriSismaAbruzzo = value;
    }

    /**
     * Legge la proprietà creditoIncrementoOccupazione.
     * 
     * @return
     *     possible object is
     *     {@link CreditoIncrementoOccupazioneType }
     *     
     */
    public CreditoIncrementoOccupazioneType getCreditoIncrementoOccupazione() {
        return creditoIncrementoOccupazione;
    }

    /**
     * Imposta il valore della proprietà creditoIncrementoOccupazione.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditoIncrementoOccupazioneType }
     *     
     */
    public void setCreditoIncrementoOccupazione(CreditoIncrementoOccupazioneType value) {
        this.creditoIncrementoOccupazione = value;
    }

    /**
     * Legge la proprietà creditoErogazioniCultura.
     * 
     * @return
     *     possible object is
     *     {@link CreditoErogazioniCulturaType }
     *     
     */
    public CreditoErogazioniCulturaType getCreditoErogazioniCultura() {
        return creditoErogazioniCultura;
    }

    /**
     * Imposta il valore della proprietà creditoErogazioniCultura.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditoErogazioniCulturaType }
     *     
     */
    public void setCreditoErogazioniCultura(CreditoErogazioniCulturaType value) {
        this.creditoErogazioniCultura = value;
    }

    /**
     * Legge la proprietà creditoNegoziazione.
     * 
     * @return
     *     possible object is
     *     {@link CreditoNegoziazioneType }
     *     
     */
    public CreditoNegoziazioneType getCreditoNegoziazione() {
        return creditoNegoziazione;
    }

    /**
     * Imposta il valore della proprietà creditoNegoziazione.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditoNegoziazioneType }
     *     
     */
    public void setCreditoNegoziazione(CreditoNegoziazioneType value) {
        this.creditoNegoziazione = value;
    }

    /**
     * Legge la proprietà creditoErogazioniScuola.
     * 
     * @return
     *     possible object is
     *     {@link CreditoErogazioniScuolaType }
     *     
     */
    public CreditoErogazioniScuolaType getCreditoErogazioniScuola() {
        return creditoErogazioniScuola;
    }

    /**
     * Imposta il valore della proprietà creditoErogazioniScuola.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditoErogazioniScuolaType }
     *     
     */
    public void setCreditoErogazioniScuola(CreditoErogazioniScuolaType value) {
        this.creditoErogazioniScuola = value;
    }

    /**
     * Legge la proprietà creditoVideosorveglianza.
     * 
     * @return
     *     possible object is
     *     {@link CreditoVideosorveglianzaType }
     *     
     */
    public CreditoVideosorveglianzaType getCreditoVideosorveglianza() {
        return creditoVideosorveglianza;
    }

    /**
     * Imposta il valore della proprietà creditoVideosorveglianza.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditoVideosorveglianzaType }
     *     
     */
    public void setCreditoVideosorveglianza(CreditoVideosorveglianzaType value) {
        this.creditoVideosorveglianza = value;
    }

    /**
     * Legge la proprietà altriCreditiImposta.
     * 
     * @return
     *     possible object is
     *     {@link AltriCreditiImpostaType }
     *     
     */
    public AltriCreditiImpostaType getAltriCreditiImposta() {
        return altriCreditiImposta;
    }

    /**
     * Imposta il valore della proprietà altriCreditiImposta.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriCreditiImpostaType }
     *     
     */
    public void setAltriCreditiImposta(AltriCreditiImpostaType value) {
        this.altriCreditiImposta = value;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "residuoPrecedenteDichiarazione"
    })
    public static class CreditoPrimaCasaSismaAbruzzo
        extends CreditoImmobileSismaAbruzzoType
    {

        // The amount is kept as raw text, with no numeric conversion or validation.
        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;

        /**
         * Legge la proprietà residuoPrecedenteDichiarazione.
         * 
         */
        public String getResiduoPrecedenteDichiarazione() {
            return residuoPrecedenteDichiarazione;
        }

        /**
         * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
         * 
         */
        public void setResiduoPrecedenteDichiarazione(String value) {
            this.residuoPrecedenteDichiarazione = value;
        }

    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "residuoPrecedenteDichiarazione",
            "diCuiCompensatoF24"
    })
    public static class CreditiImpostaFondiPensione
        extends CreditiImpostaFondiPensioneType
    {

        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;
        // Stored independently of the residual amount. Nothing here checks how the two values
        // relate to each other.
        @XmlElement(name = "DiCuiCompensatoF24")
        protected String diCuiCompensatoF24;

        /**
         * Legge la proprietà residuoPrecedenteDichiarazione.
         * 
         */
        public String getResiduoPrecedenteDichiarazione() {
            return residuoPrecedenteDichiarazione;
        }

        /**
         * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
         * 
         */
        public void setResiduoPrecedenteDichiarazione(String value) {
            this.residuoPrecedenteDichiarazione = value;
        }

        /**
         * Legge la proprietà diCuiCompensatoF24.
         * 
         */
        public String getDiCuiCompensatoF24() {
            return diCuiCompensatoF24;
        }

        /**
         * Imposta il valore della proprietà diCuiCompensatoF24.
         * 
         */
        public void setDiCuiCompensatoF24(String value) {
            this.diCuiCompensatoF24 = value;
        }

    }

}
