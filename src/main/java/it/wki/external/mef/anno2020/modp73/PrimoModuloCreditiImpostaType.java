package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Primo_Modulo_Crediti_Imposta_Type complex type.</p>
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

    // The class name CreditiImpostaFabbicatiType is spelled as it stands and must match the
    // generated type it refers to.
    @XmlElement(name = "CreditiImpostaFabbricati")
    protected CreditiImpostaFabbicatiType creditiImpostaFabbricati;
    // Three of these fields use nested anonymous types declared inside this class, not the
    // top-level types of the same name.
    @XmlElement(name = "CreditiImpostaFondiPensione")
    protected PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione creditiImpostaFondiPensione;
    @XmlElement(name = "CreditiImpostaRedditiEsteri")
    protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
    @XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
    protected PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo creditoPrimaCasaSismaAbruzzo;
    @XmlElement(name = "CreditoAltriSismaAbruzzo")
    protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
    @XmlElement(name = "CreditoIncrementoOccupazione")
    protected PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione creditoIncrementoOccupazione;
    @XmlElement(name = "CreditoErogazioniCultura")
    protected CreditoErogazioniCulturaType creditoErogazioniCultura;
    @XmlElement(name = "CreditoNegoziazione")
    protected CreditoNegoziazioneType creditoNegoziazione;
    @XmlElement(name = "CreditoErogazioniScuola")
    protected CreditoErogazioniScuolaType creditoErogazioniScuola;
    @XmlElement(name = "CreditoVideosorveglianza")
    protected CreditoVideosorveglianzaType creditoVideosorveglianza;
    // Each credit is optional; a null field leaves its element out of the output.
    @XmlElement(name = "AltriCreditiImposta")
    protected AltriCreditiImpostaType altriCreditiImposta;

    /**
     * Gets the value of the creditiImpostaFabbricati property.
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
     * Gets the value of the creditiImpostaFondiPensione property.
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
     * Gets the value of the creditiImpostaRedditiEsteri property.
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
     * Gets the value of the creditoPrimaCasaSismaAbruzzo property.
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
     * Gets the value of the creditoAltriSismaAbruzzo property.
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
     * Gets the value of the creditoIncrementoOccupazione property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione }
     *     
     */
    public PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione getCreditoIncrementoOccupazione() {
        return creditoIncrementoOccupazione;
    }

    /**
     * Sets the value of the creditoIncrementoOccupazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione }
     *     
     */
    public void setCreditoIncrementoOccupazione(PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione value) {
        this.creditoIncrementoOccupazione = value;
    }

    /**
     * Gets the value of the creditoErogazioniCultura property.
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
     * Gets the value of the creditoNegoziazione property.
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
     * Gets the value of the creditoErogazioniScuola property.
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
     * Gets the value of the creditoVideosorveglianza property.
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
     * Gets the value of the altriCreditiImposta property.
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
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residuoPrecedenteDichiarazione",
        "diCuiCompensatoF24"
    })
    public static class CreditiImpostaFondiPensione
        extends CreditiImpostaFondiPensioneType
    {

        // This field shares its element name with fields in the sibling nested classes, but each
        // class keeps its own copy.
        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;
        @XmlElement(name = "DiCuiCompensatoF24")
        protected String diCuiCompensatoF24;

        /**
         * Gets the value of the residuoPrecedenteDichiarazione property.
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
         * Gets the value of the diCuiCompensatoF24 property.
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
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residuoPrecedenteDichiarazione",
        "diCuiCompensatoF24"
    })
    public static class CreditoIncrementoOccupazione {

        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;
        @XmlElement(name = "DiCuiCompensatoF24")
        protected String diCuiCompensatoF24;

        /**
         * Gets the value of the residuoPrecedenteDichiarazione property.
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
         * Gets the value of the diCuiCompensatoF24 property.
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
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residuoPrecedenteDichiarazione"
    })
    public static class CreditoPrimaCasaSismaAbruzzo
        extends CreditoImmobileSismaAbruzzoType
    {

        @XmlElement(name = "ResiduoPrecedenteDichiarazione")
        protected String residuoPrecedenteDichiarazione;

        /**
         * Gets the value of the residuoPrecedenteDichiarazione property.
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
