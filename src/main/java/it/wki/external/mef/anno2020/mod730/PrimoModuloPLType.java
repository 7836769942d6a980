package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper with one required Prospetto and one optional ProspettoRideterminato. The nested classes
 * below are anonymous schema types, declared with an empty XmlType name, so they have no global
 * type name and are only usable through these fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_PL_Type", propOrder = {
    "prospetto",
    "prospettoRideterminato"
})
public class PrimoModuloPLType {

    // required=true shapes the schema view only: the setter still accepts null, and a null
    // Prospetto is written without the element unless schema validation is switched on.
    @XmlElement(name = "Prospetto", required = true)
    protected Prospetto prospetto;
    // Optional; null leaves the element out.
    @XmlElement(name = "ProspettoRideterminato")
    protected ProspettoRideterminato prospettoRideterminato;

    /**
     * Legge la proprietà prospetto.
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
        // No null check, so a required element can be cleared here.
        this.prospetto = value;
    }

    /**
     * Legge la proprietà prospettoRideterminato.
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
     * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}ProspettoType">
     *       &lt;sequence>
     *         &lt;element name="Addizionali" type="{}AddizionaliType" minOccurs="0"/>
     *         &lt;element name="CedolareSecca" type="{}CedolareSeccaType" minOccurs="0"/>
     *         &lt;element name="LiquidazioneImposte" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="EsitoIrpef" type="{}EsitoLiquidazioneType" minOccurs="0"/>
     *                   &lt;element name="EsitoAddRegionale" minOccurs="0">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;extension base="{}EsitoLiquidazioneType">
     *                           &lt;sequence>
     *                             &lt;element name="CodAddReg" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                           &lt;/sequence>
     *                         &lt;/extension>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                   &lt;element name="EsitoAddComunale" minOccurs="0">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;extension base="{}EsitoLiquidazioneType">
     *                           &lt;sequence>
     *                             &lt;element name="CodiceAddCom" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                           &lt;/sequence>
     *                         &lt;/extension>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                   &lt;element name="PrimaRataAccIrpef" type="{}ImportoPositivoType" minOccurs="0"/>
     *                   &lt;element name="SecondaRataAccIrpef" type="{}ImportoPositivoType" minOccurs="0"/>
     *                   &lt;element name="AccontoTassSep" type="{}DebitoType" minOccurs="0"/>
     *                   &lt;element name="AccontoAddComunale" minOccurs="0">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                           &lt;sequence>
     *                             &lt;element name="CodiceAddComAcconto" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                             &lt;element name="AccontoAddCom" type="{}ImportoPositivoType"/>
     *                           &lt;/sequence>
     *                         &lt;/restriction>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                   &lt;element name="ImpostaSostitutiva" type="{}DebitoType" minOccurs="0"/>
     *                   &lt;element name="EsitoCedolareSecca" type="{}EsitoLiquidazioneType" minOccurs="0"/>
     *                   &lt;element name="PrimaRataAccCedolare" type="{}ImportoPositivoType" minOccurs="0"/>
     *                   &lt;element name="SecondaRataAccCedolare" type="{}ImportoPositivoType" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="AltriDati" type="{}AltriDatiType" minOccurs="0"/>
     *         &lt;element name="CredImpEstero" type="{}CredImpEsteroType" minOccurs="0"/>
     *         &lt;element name="DatiCreditiF24" type="{}CreditiF24Type" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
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

        // These six optional elements come after all ProspettoType content in the output, in
        // propOrder order.
        @XmlElement(name = "Addizionali")
        protected AddizionaliType addizionali;
        @XmlElement(name = "CedolareSecca")
        protected CedolareSeccaType cedolareSecca;
        // The element type is the nested LiquidazioneImposte class, an anonymous schema type, so
        // it is reachable only through this field.
        @XmlElement(name = "LiquidazioneImposte")
        protected LiquidazioneImposte liquidazioneImposte;
        @XmlElement(name = "AltriDati")
        protected AltriDatiType altriDati;
        @XmlElement(name = "CredImpEstero")
        protected CredImpEsteroType credImpEstero;
        // The element name is DatiCreditiF24 and the type is CreditiF24Type; the XML uses the
        // annotation name.
        @XmlElement(name = "DatiCreditiF24")
        protected CreditiF24Type datiCreditiF24;

        /**
         * Legge la proprietà addizionali.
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
         * Legge la proprietà cedolareSecca.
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
         * Legge la proprietà liquidazioneImposte.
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
            // Replaces the whole nested block; null drops LiquidazioneImposte from the output.
            this.liquidazioneImposte = value;
        }

        /**
         * Legge la proprietà altriDati.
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
         * Legge la proprietà credImpEstero.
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
         * Legge la proprietà datiCreditiF24.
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
         * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="EsitoIrpef" type="{}EsitoLiquidazioneType" minOccurs="0"/>
         *         &lt;element name="EsitoAddRegionale" minOccurs="0">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;extension base="{}EsitoLiquidazioneType">
         *                 &lt;sequence>
         *                   &lt;element name="CodAddReg" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *                 &lt;/sequence>
         *               &lt;/extension>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="EsitoAddComunale" minOccurs="0">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;extension base="{}EsitoLiquidazioneType">
         *                 &lt;sequence>
         *                   &lt;element name="CodiceAddCom" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *                 &lt;/sequence>
         *               &lt;/extension>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="PrimaRataAccIrpef" type="{}ImportoPositivoType" minOccurs="0"/>
         *         &lt;element name="SecondaRataAccIrpef" type="{}ImportoPositivoType" minOccurs="0"/>
         *         &lt;element name="AccontoTassSep" type="{}DebitoType" minOccurs="0"/>
         *         &lt;element name="AccontoAddComunale" minOccurs="0">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="CodiceAddComAcconto" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *                   &lt;element name="AccontoAddCom" type="{}ImportoPositivoType"/>
         *                 &lt;/sequence>
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="ImpostaSostitutiva" type="{}DebitoType" minOccurs="0"/>
         *         &lt;element name="EsitoCedolareSecca" type="{}EsitoLiquidazioneType" minOccurs="0"/>
         *         &lt;element name="PrimaRataAccCedolare" type="{}ImportoPositivoType" minOccurs="0"/>
         *         &lt;element name="SecondaRataAccCedolare" type="{}ImportoPositivoType" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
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

            // FIELD access and the propOrder above apply here too: the eleven children are written in
            // that order whatever order the fields are set in.
            @XmlElement(name = "EsitoIrpef")
            protected EsitoLiquidazioneType esitoIrpef;
            // Typed as the nested subclass, so the inherited EsitoLiquidazioneType content is written
            // first and CodAddReg after it.
            @XmlElement(name = "EsitoAddRegionale")
            protected EsitoAddRegionale esitoAddRegionale;
            // Nested subclass as well; CodiceAddCom follows the inherited content.
            @XmlElement(name = "EsitoAddComunale")
            protected EsitoAddComunale esitoAddComunale;
            // The schema calls this amount ImportoPositivoType, but it binds to String, so positivity
            // and number format are not checked in Java. Callers must supply the text form the schema
            // expects.
            @XmlElement(name = "PrimaRataAccIrpef")
            protected String primaRataAccIrpef;
            // Same String binding as the first instalment; no numeric check.
            @XmlElement(name = "SecondaRataAccIrpef")
            protected String secondaRataAccIrpef;
            // Shares DebitoType with impostaSostitutiva; the two differ only by element name and
            // position.
            @XmlElement(name = "AccontoTassSep")
            protected DebitoType accontoTassSep;
            // Nested type with two required children; the element as a whole is optional.
            @XmlElement(name = "AccontoAddComunale")
            protected AccontoAddComunale accontoAddComunale;
            @XmlElement(name = "ImpostaSostitutiva")
            protected DebitoType impostaSostitutiva;
            @XmlElement(name = "EsitoCedolareSecca")
            protected EsitoLiquidazioneType esitoCedolareSecca;
            // The ImportoPositivoType amount is again carried as a String.
            @XmlElement(name = "PrimaRataAccCedolare")
            protected String primaRataAccCedolare;
            // String binding; any value passes here.
            @XmlElement(name = "SecondaRataAccCedolare")
            protected String secondaRataAccCedolare;

            /**
             * Legge la proprietà esitoIrpef.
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
             * Legge la proprietà esitoAddRegionale.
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
             * Legge la proprietà esitoAddComunale.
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
             * Legge la proprietà primaRataAccIrpef.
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
                // Stored as given; an empty string is written as an empty element, while null drops
                // it.
                this.primaRataAccIrpef = value;
            }

            /**
             * Legge la proprietà secondaRataAccIrpef.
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
             * Legge la proprietà accontoTassSep.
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
             * Legge la proprietà accontoAddComunale.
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
             * Legge la proprietà impostaSostitutiva.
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
             * Legge la proprietà esitoCedolareSecca.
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
             * Legge la proprietà primaRataAccCedolare.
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
             * Legge la proprietà secondaRataAccCedolare.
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
             * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="CodiceAddComAcconto" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *         &lt;element name="AccontoAddCom" type="{}ImportoPositivoType"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddComAcconto",
                "accontoAddCom"
            })
            public static class AccontoAddComunale {

                // Required inside AccontoAddComunale: once the parent is present, the schema expects
                // this code. Nothing in this class enforces it.
                @XmlElement(name = "CodiceAddComAcconto", required = true)
                protected String codiceAddComAcconto;
                // Required ImportoPositivoType amount held as a String, so no positivity check happens
                // in Java.
                @XmlElement(name = "AccontoAddCom", required = true)
                protected String accontoAddCom;

                /**
                 * Legge la proprietà codiceAddComAcconto.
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
                    // Accepts null despite required=true; only validation at marshal time would reject
                    // the result.
                    this.codiceAddComAcconto = value;
                }

                /**
                 * Legge la proprietà accontoAddCom.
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
                    // The value is stored as given; no parsing or rounding takes place.
                    this.accontoAddCom = value;
                }

            }


            /**
             * <p>Classe Java per anonymous complex type.
             * 
             * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;extension base="{}EsitoLiquidazioneType">
             *       &lt;sequence>
             *         &lt;element name="CodiceAddCom" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *       &lt;/sequence>
             *     &lt;/extension>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddCom"
            })
            public static class EsitoAddComunale
                extends EsitoLiquidazioneType
            {

                // Required by the schema and written after every element inherited from
                // EsitoLiquidazioneType, because subclass content follows base content.
                @XmlElement(name = "CodiceAddCom", required = true)
                protected String codiceAddCom;

                /**
                 * Legge la proprietà codiceAddCom.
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
                    // No check here; null leaves out an element that the schema marks as required.
                    this.codiceAddCom = value;
                }

            }


            /**
             * <p>Classe Java per anonymous complex type.
             * 
             * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;extension base="{}EsitoLiquidazioneType">
             *       &lt;sequence>
             *         &lt;element name="CodAddReg" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *       &lt;/sequence>
             *     &lt;/extension>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codAddReg"
            })
            public static class EsitoAddRegionale
                extends EsitoLiquidazioneType
            {

                // Required code, placed after the inherited EsitoLiquidazioneType elements.
                @XmlElement(name = "CodAddReg", required = true)
                protected String codAddReg;

                /**
                 * Legge la proprietà codAddReg.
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
                    // Stored as given; the required rule is not enforced here.
                    this.codAddReg = value;
                }

            }

        }
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}ProspettoType">
     *       &lt;sequence>
     *         &lt;element name="RedditoAgevolazioniFiscali" type="{}ImportoType" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "redditoAgevolazioniFiscali"
    })
    public static class ProspettoRideterminato
        extends ProspettoType
    {

        // Its only own element, written after the inherited ProspettoType content. It is typed
        // ImportoType in the schema but held as a String without checks.
        @XmlElement(name = "RedditoAgevolazioniFiscali")
        protected String redditoAgevolazioniFiscali;

        /**
         * Legge la proprietà redditoAgevolazioniFiscali.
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
            // Null leaves the element out; an empty string writes an empty element.
            this.redditoAgevolazioniFiscali = value;
        }

    }

}
