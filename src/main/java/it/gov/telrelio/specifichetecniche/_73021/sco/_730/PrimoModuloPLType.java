package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_PL_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_PL_Type", propOrder = {
    "prospetto",
    "prospettoRideterminato"
})
public class PrimoModuloPLType {

    // Prospetto is required, but that is checked only by schema validation; a null field here is
    // simply left out when marshalling.
    @XmlElement(name = "Prospetto", required = true)
    protected Prospetto prospetto;
    // ProspettoRideterminato is optional, so null means the element is absent.
    @XmlElement(name = "ProspettoRideterminato")
    protected ProspettoRideterminato prospettoRideterminato;

    /**
     * Recupera il valore della proprietà prospetto.
     * 
     * @return
     *     possible object is
     *     {@link Prospetto }
     *     
     */
    public Prospetto getProspetto() {
        return prospetto;
    }

    /**
     * Imposta il valore della proprietà prospetto.
     * 
     * @param value
     *     allowed object is
     *     {@link Prospetto }
     *     
     */
    public void setProspetto(Prospetto value) {
        this.prospetto = value;
    }

    /**
     * Recupera il valore della proprietà prospettoRideterminato.
     * 
     * @return
     *     possible object is
     *     {@link ProspettoRideterminato }
     *     
     */
    public ProspettoRideterminato getProspettoRideterminato() {
        return prospettoRideterminato;
    }

    /**
     * Imposta il valore della proprietà prospettoRideterminato.
     * 
     * @param value
     *     allowed object is
     *     {@link ProspettoRideterminato }
     *     
     */
    public void setProspettoRideterminato(ProspettoRideterminato value) {
        this.prospettoRideterminato = value;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "addizionali",
        "cedolareSecca",
        "liquidazioneImposte",
        "altriDati",
        "credImpEstero",
        "datiCreditiF24"
    })
    public static class Prospetto
        extends ProspettoType
    {

        // These elements come after the four inherited from ProspettoType in the XML, because JAXB
        // writes base-class content first.
        @XmlElement(name = "Addizionali")
        protected AddizionaliType addizionali;
        @XmlElement(name = "CedolareSecca")
        protected CedolareSeccaType cedolareSecca;
        // LiquidazioneImposte is the nested static class below, not a top-level type; it is
        // referenced through this class.
        @XmlElement(name = "LiquidazioneImposte")
        protected LiquidazioneImposte liquidazioneImposte;
        @XmlElement(name = "AltriDati")
        protected AltriDatiType altriDati;
        @XmlElement(name = "CredImpEstero")
        protected CredImpEsteroType credImpEstero;
        @XmlElement(name = "DatiCreditiF24")
        protected CreditiF24Type datiCreditiF24;

        /**
         * Recupera il valore della proprietà addizionali.
         * 
         * @return
         *     possible object is
         *     {@link AddizionaliType }
         *     
         */
        public AddizionaliType getAddizionali() {
            return addizionali;
        }

        /**
         * Imposta il valore della proprietà addizionali.
         * 
         * @param value
         *     allowed object is
         *     {@link AddizionaliType }
         *     
         */
        public void setAddizionali(AddizionaliType value) {
            this.addizionali = value;
        }

        /**
         * Recupera il valore della proprietà cedolareSecca.
         * 
         * @return
         *     possible object is
         *     {@link CedolareSeccaType }
         *     
         */
        public CedolareSeccaType getCedolareSecca() {
            return cedolareSecca;
        }

        /**
         * Imposta il valore della proprietà cedolareSecca.
         * 
         * @param value
         *     allowed object is
         *     {@link CedolareSeccaType }
         *     
         */
        public void setCedolareSecca(CedolareSeccaType value) {
            this.cedolareSecca = value;
        }

        /**
         * Recupera il valore della proprietà liquidazioneImposte.
         * 
         * @return
         *     possible object is
         *     {@link LiquidazioneImposte }
         *     
         */
        public LiquidazioneImposte getLiquidazioneImposte() {
            return liquidazioneImposte;
        }

        /**
         * Imposta il valore della proprietà liquidazioneImposte.
         * 
         * @param value
         *     allowed object is
         *     {@link LiquidazioneImposte }
         *     
         */
        public void setLiquidazioneImposte(LiquidazioneImposte value) {
            this.liquidazioneImposte = value;
        }

        /**
         * Recupera il valore della proprietà altriDati.
         * 
         * @return
         *     possible object is
         *     {@link AltriDatiType }
         *     
         */
        public AltriDatiType getAltriDati() {
            return altriDati;
        }

        /**
         * Imposta il valore della proprietà altriDati.
         * 
         * @param value
         *     allowed object is
         *     {@link AltriDatiType }
         *     
         */
        public void setAltriDati(AltriDatiType value) {
            this.altriDati = value;
        }

        /**
         * Recupera il valore della proprietà credImpEstero.
         * 
         * @return
         *     possible object is
         *     {@link CredImpEsteroType }
         *     
         */
        public CredImpEsteroType getCredImpEstero() {
            return credImpEstero;
        }

        /**
         * Imposta il valore della proprietà credImpEstero.
         * 
         * @param value
         *     allowed object is
         *     {@link CredImpEsteroType }
         *     
         */
        public void setCredImpEstero(CredImpEsteroType value) {
            this.credImpEstero = value;
        }

        /**
         * Recupera il valore della proprietà datiCreditiF24.
         * 
         * @return
         *     possible object is
         *     {@link CreditiF24Type }
         *     
         */
        public CreditiF24Type getDatiCreditiF24() {
            return datiCreditiF24;
        }

        /**
         * Imposta il valore della proprietà datiCreditiF24.
         * 
         * @param value
         *     allowed object is
         *     {@link CreditiF24Type }
         *     
         */
        public void setDatiCreditiF24(CreditiF24Type value) {
            this.datiCreditiF24 = value;
        }


        /**
         * <p>Classe Java per anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "esitoIrpef",
            "esitoAddRegionale",
            "esitoAddComunale",
            "primaRataAccIrpef",
            "secondaRataAccIrpef",
            "accontoTassSep",
            "accontoAddComunale",
            "impostaSostitutiva",
            "esitoCedolareSecca",
            "primaRataAccCedolare",
            "secondaRataAccCedolare"
        })
        public static class LiquidazioneImposte {

            // Amount-like values such as PrimaRataAccIrpef are kept as String, so no numeric
            // parsing or range check happens in this class.
            @XmlElement(name = "EsitoIrpef")
            protected EsitoLiquidazioneType esitoIrpef;
            // EsitoAddRegionale and EsitoAddComunale extend EsitoLiquidazioneType and add one
            // required code, written after the inherited content.
            @XmlElement(name = "EsitoAddRegionale")
            protected EsitoAddRegionale esitoAddRegionale;
            @XmlElement(name = "EsitoAddComunale")
            protected EsitoAddComunale esitoAddComunale;
            // A String field keeps its text exactly as read, with any leading zeros or formatting
            // unchanged.
            @XmlElement(name = "PrimaRataAccIrpef")
            protected String primaRataAccIrpef;
            @XmlElement(name = "SecondaRataAccIrpef")
            protected String secondaRataAccIrpef;
            @XmlElement(name = "AccontoTassSep")
            protected DebitoType accontoTassSep;
            // AccontoAddComunale is optional as a whole, but once present both of its elements are
            // marked required.
            @XmlElement(name = "AccontoAddComunale")
            protected AccontoAddComunale accontoAddComunale;
            @XmlElement(name = "ImpostaSostitutiva")
            protected DebitoType impostaSostitutiva;
            @XmlElement(name = "EsitoCedolareSecca")
            protected EsitoLiquidazioneType esitoCedolareSecca;
            @XmlElement(name = "PrimaRataAccCedolare")
            protected String primaRataAccCedolare;
            @XmlElement(name = "SecondaRataAccCedolare")
            protected String secondaRataAccCedolare;

            /**
             * Recupera il valore della proprietà esitoIrpef.
             * 
             * @return
             *     possible object is
             *     {@link EsitoLiquidazioneType }
             *     
             */
            public EsitoLiquidazioneType getEsitoIrpef() {
                return esitoIrpef;
            }

            /**
             * Imposta il valore della proprietà esitoIrpef.
             * 
             * @param value
             *     allowed object is
             *     {@link EsitoLiquidazioneType }
             *     
             */
            public void setEsitoIrpef(EsitoLiquidazioneType value) {
                this.esitoIrpef = value;
            }

            /**
             * Recupera il valore della proprietà esitoAddRegionale.
             * 
             * @return
             *     possible object is
             *     {@link EsitoAddRegionale }
             *     
             */
            public EsitoAddRegionale getEsitoAddRegionale() {
                return esitoAddRegionale;
            }

            /**
             * Imposta il valore della proprietà esitoAddRegionale.
             * 
             * @param value
             *     allowed object is
             *     {@link EsitoAddRegionale }
             *     
             */
            public void setEsitoAddRegionale(EsitoAddRegionale value) {
                this.esitoAddRegionale = value;
            }

            /**
             * Recupera il valore della proprietà esitoAddComunale.
             * 
             * @return
             *     possible object is
             *     {@link EsitoAddComunale }
             *     
             */
            public EsitoAddComunale getEsitoAddComunale() {
                return esitoAddComunale;
            }

            /**
             * Imposta il valore della proprietà esitoAddComunale.
             * 
             * @param value
             *     allowed object is
             *     {@link EsitoAddComunale }
             *     
             */
            public void setEsitoAddComunale(EsitoAddComunale value) {
                this.esitoAddComunale = value;
            }

            /**
             * Recupera il valore della proprietà primaRataAccIrpef.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPrimaRataAccIrpef() {
                return primaRataAccIrpef;
            }

            /**
             * Imposta il valore della proprietà primaRataAccIrpef.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPrimaRataAccIrpef(String value) {
                this.primaRataAccIrpef = value;
            }

            /**
             * Recupera il valore della proprietà secondaRataAccIrpef.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSecondaRataAccIrpef() {
                return secondaRataAccIrpef;
            }

            /**
             * Imposta il valore della proprietà secondaRataAccIrpef.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSecondaRataAccIrpef(String value) {
                this.secondaRataAccIrpef = value;
            }

            /**
             * Recupera il valore della proprietà accontoTassSep.
             * 
             * @return
             *     possible object is
             *     {@link DebitoType }
             *     
             */
            public DebitoType getAccontoTassSep() {
                return accontoTassSep;
            }

            /**
             * Imposta il valore della proprietà accontoTassSep.
             * 
             * @param value
             *     allowed object is
             *     {@link DebitoType }
             *     
             */
            public void setAccontoTassSep(DebitoType value) {
                this.accontoTassSep = value;
            }

            /**
             * Recupera il valore della proprietà accontoAddComunale.
             * 
             * @return
             *     possible object is
             *     {@link AccontoAddComunale }
             *     
             */
            public AccontoAddComunale getAccontoAddComunale() {
                return accontoAddComunale;
            }

            /**
             * Imposta il valore della proprietà accontoAddComunale.
             * 
             * @param value
             *     allowed object is
             *     {@link AccontoAddComunale }
             *     
             */
            public void setAccontoAddComunale(AccontoAddComunale value) {
                this.accontoAddComunale = value;
            }

            /**
             * Recupera il valore della proprietà impostaSostitutiva.
             * 
             * @return
             *     possible object is
             *     {@link DebitoType }
             *     
             */
            public DebitoType getImpostaSostitutiva() {
                return impostaSostitutiva;
            }

            /**
             * Imposta il valore della proprietà impostaSostitutiva.
             * 
             * @param value
             *     allowed object is
             *     {@link DebitoType }
             *     
             */
            public void setImpostaSostitutiva(DebitoType value) {
                this.impostaSostitutiva = value;
            }

            /**
             * Recupera il valore della proprietà esitoCedolareSecca.
             * 
             * @return
             *     possible object is
             *     {@link EsitoLiquidazioneType }
             *     
             */
            public EsitoLiquidazioneType getEsitoCedolareSecca() {
                return esitoCedolareSecca;
            }

            /**
             * Imposta il valore della proprietà esitoCedolareSecca.
             * 
             * @param value
             *     allowed object is
             *     {@link EsitoLiquidazioneType }
             *     
             */
            public void setEsitoCedolareSecca(EsitoLiquidazioneType value) {
                this.esitoCedolareSecca = value;
            }

            /**
             * Recupera il valore della proprietà primaRataAccCedolare.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPrimaRataAccCedolare() {
                return primaRataAccCedolare;
            }

            /**
             * Imposta il valore della proprietà primaRataAccCedolare.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPrimaRataAccCedolare(String value) {
                this.primaRataAccCedolare = value;
            }

            /**
             * Recupera il valore della proprietà secondaRataAccCedolare.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSecondaRataAccCedolare() {
                return secondaRataAccCedolare;
            }

            /**
             * Imposta il valore della proprietà secondaRataAccCedolare.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSecondaRataAccCedolare(String value) {
                this.secondaRataAccCedolare = value;
            }


            /**
             * <p>Classe Java per anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddComAcconto",
                "accontoAddCom"
            })
            public static class AccontoAddComunale {

                // Both fields are required only at the schema level; the setters still accept
                // null, and a null value is left out on marshal.
                @XmlElement(name = "CodiceAddComAcconto", required = true)
                protected String codiceAddComAcconto;
                @XmlElement(name = "AccontoAddCom", required = true)
                protected String accontoAddCom;

                /**
                 * Recupera il valore della proprietà codiceAddComAcconto.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCodiceAddComAcconto() {
                    return codiceAddComAcconto;
                }

                /**
                 * Imposta il valore della proprietà codiceAddComAcconto.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCodiceAddComAcconto(String value) {
                    this.codiceAddComAcconto = value;
                }

                /**
                 * Recupera il valore della proprietà accontoAddCom.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getAccontoAddCom() {
                    return accontoAddCom;
                }

                /**
                 * Imposta il valore della proprietà accontoAddCom.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setAccontoAddCom(String value) {
                    this.accontoAddCom = value;
                }

            }


            /**
             * <p>Classe Java per anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddCom"
            })
            public static class EsitoAddComunale
                extends EsitoLiquidazioneType
            {

                // CodiceAddCom is written after the elements inherited from EsitoLiquidazioneType.
                @XmlElement(name = "CodiceAddCom", required = true)
                protected String codiceAddCom;

                /**
                 * Recupera il valore della proprietà codiceAddCom.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCodiceAddCom() {
                    return codiceAddCom;
                }

                /**
                 * Imposta il valore della proprietà codiceAddCom.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCodiceAddCom(String value) {
                    this.codiceAddCom = value;
                }

            }


            /**
             * <p>Classe Java per anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codAddReg"
            })
            public static class EsitoAddRegionale
                extends EsitoLiquidazioneType
            {

                // CodAddReg is written after the elements inherited from EsitoLiquidazioneType.
                @XmlElement(name = "CodAddReg", required = true)
                protected String codAddReg;

                /**
                 * Recupera il valore della proprietà codAddReg.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCodAddReg() {
                    return codAddReg;
                }

                /**
                 * Imposta il valore della proprietà codAddReg.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCodAddReg(String value) {
                    this.codAddReg = value;
                }

            }

        }

    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "redditoAgevolazioniFiscali"
    })
    public static class ProspettoRideterminato
        extends ProspettoType
    {

        // This subtype adds a single optional field after the four inherited from ProspettoType.
        @XmlElement(name = "RedditoAgevolazioniFiscali")
        protected String redditoAgevolazioniFiscali;

        /**
         * Recupera il valore della proprietà redditoAgevolazioniFiscali.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRedditoAgevolazioniFiscali() {
            return redditoAgevolazioniFiscali;
        }

        /**
         * Imposta il valore della proprietà redditoAgevolazioniFiscali.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRedditoAgevolazioniFiscali(String value) {
            this.redditoAgevolazioniFiscali = value;
        }

    }

}
