package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the XML type Primo_Modulo_PL_Type through its fields, not its getters. The propOrder
 * list fixes the element order on output, so a renamed field must be renamed there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_PL_Type", propOrder = {
    "prospetto",
    "prospettoRideterminato"
})
public class PrimoModuloPLType {

    // Marked required, yet nothing here checks it. A null value stays null until it is marshalled
    // or validated against the schema.
    @XmlElement(name = "Prospetto", required = true)
    protected PrimoModuloPLType.Prospetto prospetto;
    // Optional element. When the field is null, nothing is written for it.
    @XmlElement(name = "ProspettoRideterminato")
    protected PrimoModuloPLType.ProspettoRideterminato prospettoRideterminato;

    /**
     * Gets the value of the prospetto property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType.Prospetto }
     *     
     */
    public PrimoModuloPLType.Prospetto getProspetto() {
        return prospetto;
    }

    /**
     * Sets the value of the prospetto property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType.Prospetto }
     *     
     */
    public void setProspetto(PrimoModuloPLType.Prospetto value) {
        this.prospetto = value;
    }

    /**
     * Gets the value of the prospettoRideterminato property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType.ProspettoRideterminato }
     *     
     */
    public PrimoModuloPLType.ProspettoRideterminato getProspettoRideterminato() {
        return prospettoRideterminato;
    }

    /**
     * Sets the value of the prospettoRideterminato property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType.ProspettoRideterminato }
     *     
     */
    public void setProspettoRideterminato(PrimoModuloPLType.ProspettoRideterminato value) {
        this.prospettoRideterminato = value;
    }

    /**
     * Extends ProspettoType, so its four inherited elements are written before these six. Anonymous
     * type, listed in the XmlSeeAlso of ProspettoType.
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

        // All six elements are optional. The getters may return null, and a null is simply left out
        // when marshalling.
        @XmlElement(name = "Addizionali")
        protected AddizionaliType addizionali;
        @XmlElement(name = "CedolareSecca")
        protected CedolareSeccaType cedolareSecca;
        // Nested anonymous type. It is the only place where the liquidation results are kept.
        @XmlElement(name = "LiquidazioneImposte")
        protected PrimoModuloPLType.Prospetto.LiquidazioneImposte liquidazioneImposte;
        @XmlElement(name = "AltriDati")
        protected AltriDatiType altriDati;
        @XmlElement(name = "CredImpEstero")
        protected CredImpEsteroType credImpEstero;
        // Field name and element name differ. propOrder uses the field name, datiCreditiF24, not the
        // XML name.
        @XmlElement(name = "DatiCreditiF24")
        protected CreditiF24Type datiCreditiF24;

        /**
         * Gets the value of the addizionali property.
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
         * Sets the value of the addizionali property.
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
         * Gets the value of the cedolareSecca property.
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
         * Sets the value of the cedolareSecca property.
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
         * Gets the value of the liquidazioneImposte property.
         * 
         * @return
         *     possible object is
         *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte }
         *     
         */
        public PrimoModuloPLType.Prospetto.LiquidazioneImposte getLiquidazioneImposte() {
            return liquidazioneImposte;
        }

        /**
         * Sets the value of the liquidazioneImposte property.
         * 
         * @param value
         *     allowed object is
         *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte }
         *     
         */
        public void setLiquidazioneImposte(PrimoModuloPLType.Prospetto.LiquidazioneImposte value) {
            this.liquidazioneImposte = value;
        }

        /**
         * Gets the value of the altriDati property.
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
         * Sets the value of the altriDati property.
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
         * Gets the value of the credImpEstero property.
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
         * Sets the value of the credImpEstero property.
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
         * Gets the value of the datiCreditiF24 property.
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
         * Sets the value of the datiCreditiF24 property.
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
         * Every child element is optional, so any field may be null after unmarshalling. The propOrder
         * list fixes the output sequence, and it must hold exactly the names of the bound fields. Adding a
         * field without listing it here makes context creation fail.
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

            // Uses the base EsitoLiquidazioneType, with no extra code element. The regional and municipal
            // results use the subclasses declared below.
            @XmlElement(name = "EsitoIrpef")
            protected EsitoLiquidazioneType esitoIrpef;
            // The subclass adds CodAddReg to the inherited result fields.
            @XmlElement(name = "EsitoAddRegionale")
            protected PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale esitoAddRegionale;
            // The subclass adds CodiceAddCom to the inherited result fields.
            @XmlElement(name = "EsitoAddComunale")
            protected PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale esitoAddComunale;
            // Installment amounts are kept as strings. Any number formatting is left to whoever fills
            // them.
            @XmlElement(name = "PrimaRataAccIrpef")
            protected String primaRataAccIrpef;
            @XmlElement(name = "SecondaRataAccIrpef")
            protected String secondaRataAccIrpef;
            // AccontoTassSep and ImpostaSostitutiva share DebitoType. A change to that type affects both
            // elements.
            @XmlElement(name = "AccontoTassSep")
            protected DebitoType accontoTassSep;
            // Each of its two children is required once this element is present.
            @XmlElement(name = "AccontoAddComunale")
            protected PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale accontoAddComunale;
            @XmlElement(name = "ImpostaSostitutiva")
            protected DebitoType impostaSostitutiva;
            // Shares EsitoLiquidazioneType with EsitoIrpef, so a change to that type affects both.
            @XmlElement(name = "EsitoCedolareSecca")
            protected EsitoLiquidazioneType esitoCedolareSecca;
            // Strings, like the IRPEF installments. No numeric check is made when they are set.
            @XmlElement(name = "PrimaRataAccCedolare")
            protected String primaRataAccCedolare;
            @XmlElement(name = "SecondaRataAccCedolare")
            protected String secondaRataAccCedolare;

            /**
             * Gets the value of the esitoIrpef property.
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
             * Sets the value of the esitoIrpef property.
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
             * Gets the value of the esitoAddRegionale property.
             * 
             * @return
             *     possible object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale }
             *     
             */
            public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale getEsitoAddRegionale() {
                return esitoAddRegionale;
            }

            /**
             * Sets the value of the esitoAddRegionale property.
             * 
             * @param value
             *     allowed object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale }
             *     
             */
            public void setEsitoAddRegionale(PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale value) {
                this.esitoAddRegionale = value;
            }

            /**
             * Gets the value of the esitoAddComunale property.
             * 
             * @return
             *     possible object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale }
             *     
             */
            public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale getEsitoAddComunale() {
                return esitoAddComunale;
            }

            /**
             * Sets the value of the esitoAddComunale property.
             * 
             * @param value
             *     allowed object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale }
             *     
             */
            public void setEsitoAddComunale(PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale value) {
                this.esitoAddComunale = value;
            }

            /**
             * Gets the value of the primaRataAccIrpef property.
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
             * Sets the value of the primaRataAccIrpef property.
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
             * Gets the value of the secondaRataAccIrpef property.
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
             * Sets the value of the secondaRataAccIrpef property.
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
             * Gets the value of the accontoTassSep property.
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
             * Sets the value of the accontoTassSep property.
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
             * Gets the value of the accontoAddComunale property.
             * 
             * @return
             *     possible object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale }
             *     
             */
            public PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale getAccontoAddComunale() {
                return accontoAddComunale;
            }

            /**
             * Sets the value of the accontoAddComunale property.
             * 
             * @param value
             *     allowed object is
             *     {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale }
             *     
             */
            public void setAccontoAddComunale(PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale value) {
                this.accontoAddComunale = value;
            }

            /**
             * Gets the value of the impostaSostitutiva property.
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
             * Sets the value of the impostaSostitutiva property.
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
             * Gets the value of the esitoCedolareSecca property.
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
             * Sets the value of the esitoCedolareSecca property.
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
             * Gets the value of the primaRataAccCedolare property.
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
             * Sets the value of the primaRataAccCedolare property.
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
             * Gets the value of the secondaRataAccCedolare property.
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
             * Sets the value of the secondaRataAccCedolare property.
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
             * Adds one element after those inherited from EsitoLiquidazioneType. JAXB writes the fields of the
             * superclass before the ones declared here.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddCom"
            })
            public static class EsitoAddComunale
                extends EsitoLiquidazioneType
            {

                // Required, but not enforced in Java. A null stays unset until schema validation.
                @XmlElement(name = "CodiceAddCom", required = true)
                protected String codiceAddCom;

                /**
                 * Gets the value of the codiceAddCom property.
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
                 * Sets the value of the codiceAddCom property.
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
             * Adds one element after those inherited from EsitoLiquidazioneType. Superclass fields come first
             * in the output.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codAddReg"
            })
            public static class EsitoAddRegionale
                extends EsitoLiquidazioneType
            {

                // Required, but not enforced in Java. A null stays unset until schema validation.
                @XmlElement(name = "CodAddReg", required = true)
                protected String codAddReg;

                /**
                 * Gets the value of the codAddReg property.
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
                 * Sets the value of the codAddReg property.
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

            /**
             * Anonymous XML type, so it is reached only from its enclosing element. The two children are
             * written in propOrder order.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddComAcconto",
                "accontoAddCom"
            })
            public static class AccontoAddComunale {

                // Required by the schema, but the setter accepts null and stores it as it is.
                @XmlElement(name = "CodiceAddComAcconto", required = true)
                protected String codiceAddComAcconto;
                // The amount is held as text, so it is written without any numeric formatting or checking.
                @XmlElement(name = "AccontoAddCom", required = true)
                protected String accontoAddCom;

                /**
                 * Gets the value of the codiceAddComAcconto property.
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
                 * Sets the value of the codiceAddComAcconto property.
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
                 * Gets the value of the accontoAddCom property.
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
                 * Sets the value of the accontoAddCom property.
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

        }

    }

    /**
     * Extends ProspettoType and appends a single optional element after the four inherited ones.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "redditoAgevolazioniFiscali"
    })
    public static class ProspettoRideterminato
        extends ProspettoType
    {

        // Amount kept as a string, with no parsing. Null means the element is left out.
        @XmlElement(name = "RedditoAgevolazioniFiscali")
        protected String redditoAgevolazioniFiscali;

        /**
         * Gets the value of the redditoAgevolazioniFiscali property.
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
         * Sets the value of the redditoAgevolazioniFiscali property.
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
