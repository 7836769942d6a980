package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding for the tax credits section of the first module. All eleven children are optional and
 * are written in propOrder sequence.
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

    // The field type is spelled CreditiImpostaFabbicatiType as it stands. Its element name is
    // CreditiImpostaFabbricati.
    @XmlElement(name = "CreditiImpostaFabbricati")
    protected CreditiImpostaFabbicatiType creditiImpostaFabbricati;
    // Uses the anonymous-type subclass, which adds two elements on top of
    // CreditiImpostaFondiPensioneType.
    @XmlElement(name = "CreditiImpostaFondiPensione")
    protected PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione creditiImpostaFondiPensione;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditiImpostaRedditiEsteri")
    protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
    // Uses the anonymous-type subclass, which adds ResiduoPrecedenteDichiarazione on top of
    // CreditoImmobileSismaAbruzzoType.
    @XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
    protected PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo creditoPrimaCasaSismaAbruzzo;
    // The element name is CreditoAltriSismaAbruzzo, but it is bound to
    // CreditiImpostaAltriSismaAbruzzoType.
    @XmlElement(name = "CreditoAltriSismaAbruzzo")
    protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditoIncrementoOccupazione")
    protected CreditoIncrementoOccupazioneType creditoIncrementoOccupazione;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditoErogazioniCultura")
    protected CreditoErogazioniCulturaType creditoErogazioniCultura;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditoNegoziazione")
    protected CreditoNegoziazioneType creditoNegoziazione;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditoErogazioniScuola")
    protected CreditoErogazioniScuolaType creditoErogazioniScuola;
    // Optional. When null, it is omitted.
    @XmlElement(name = "CreditoVideosorveglianza")
    protected CreditoVideosorveglianzaType creditoVideosorveglianza;
    // The last element. Any new field must be added to propOrder, or context creation fails.
    @XmlElement(name = "AltriCreditiImposta")
    protected AltriCreditiImpostaType altriCreditiImposta;

    /**
     * Retrieves the value of the creditiImpostaFabbricati property.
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
     * Sets the value of the creditiImpostaFabbricati property.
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
     * Retrieves the value of the creditiImpostaFondiPensione property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     *     
     */
    public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione getCreditiImpostaFondiPensione() {
        return creditiImpostaFondiPensione;
    }

    /**
     * Sets the value of the creditiImpostaFondiPensione property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     *     
     */
    public void setCreditiImpostaFondiPensione(PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione value) {
        this.creditiImpostaFondiPensione = value;
    }

    /**
     * Retrieves the value of the creditiImpostaRedditiEsteri property.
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
     * Sets the value of the creditiImpostaRedditiEsteri property.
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
     * Retrieves the value of the creditoPrimaCasaSismaAbruzzo property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
     *     
     */
    public PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo getCreditoPrimaCasaSismaAbruzzo() {
        return creditoPrimaCasaSismaAbruzzo;
    }

    /**
     * Sets the value of the creditoPrimaCasaSismaAbruzzo property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
     *     
     */
    public void setCreditoPrimaCasaSismaAbruzzo(PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo value) {
        this.creditoPrimaCasaSismaAbruzzo = value;
    }

    /**
     * Retrieves the value of the creditoAltriSismaAbruzzo property.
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
     * Sets the value of the creditoAltriSismaAbruzzo property.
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
     * Retrieves the value of the creditoIncrementoOccupazione property.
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
     * Sets the value of the creditoIncrementoOccupazione property.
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
     * Retrieves the value of the creditoErogazioniCultura property.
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
     * Sets the value of the creditoErogazioniCultura property.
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
     * Retrieves the value of the creditoNegoziazione property.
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
     * Sets the value of the creditoNegoziazione property.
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
     * Retrieves the value of the creditoErogazioniScuola property.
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
     * Sets the value of the creditoErogazioniScuola property.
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
     * Retrieves the value of the creditoVideosorveglianza property.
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
     * Sets the value of the creditoVideosorveglianza property.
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
     * Retrieves the value of the altriCreditiImposta property.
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
     * Sets the value of the altriCreditiImposta property.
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
     * The empty type name marks this as a binding for an anonymous schema type. The inherited elements
     * are written first, then these two.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residuoPrecedenteDichiarazione",
        "diCuiCompensatoF24"
    })
    public static class CreditiImpostaFondiPensione
        extends CreditiImpostaFondiPensioneType
    {

        // Optional amount, kept as text. When null, it is omitted.
        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;
        // Optional. It is written after ResiduoPrecedenteDichiarazione. Its value is not checked
        // against the residuo.
        @XmlElement(name = "DiCuiCompensatoF24")
        protected String diCuiCompensatoF24;

        /**
         * Retrieves the value of the residuoPrecedenteDichiarazione property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getResiduoPrecedenteDichiarazione() {
            return residuoPrecedenteDichiarazione;
        }

        /**
         * Sets the value of the residuoPrecedenteDichiarazione property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setResiduoPrecedenteDichiarazione(String value) {
            this.residuoPrecedenteDichiarazione = value;
        }

        /**
         * Retrieves the value of the diCuiCompensatoF24 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDiCuiCompensatoF24() {
            return diCuiCompensatoF24;
        }

        /**
         * Sets the value of the diCuiCompensatoF24 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDiCuiCompensatoF24(String value) {
            this.diCuiCompensatoF24 = value;
        }

    }

    /**
     * Anonymous-type binding. It adds one element after those inherited from
     * CreditoImmobileSismaAbruzzoType.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residuoPrecedenteDichiarazione"
    })
    public static class CreditoPrimaCasaSismaAbruzzo
        extends CreditoImmobileSismaAbruzzoType
    {

        // Optional. When null, it is omitted. The value is kept as a String and is not parsed.
        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;

        /**
         * Retrieves the value of the residuoPrecedenteDichiarazione property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getResiduoPrecedenteDichiarazione() {
            return residuoPrecedenteDichiarazione;
        }

        /**
         * Sets the value of the residuoPrecedenteDichiarazione property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setResiduoPrecedenteDichiarazione(String value) {
            this.residuoPrecedenteDichiarazione = value;
        }

    }

}
