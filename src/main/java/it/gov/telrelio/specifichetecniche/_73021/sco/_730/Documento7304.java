package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Documento_730-4 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_730-4", propOrder = {"datiAnagraficiDichiarante", "sostituto",
        "soggettoAssFiscale7304", "altriDati", "datiContabili7304"})
public class Documento7304 {

    // The only element marked required in this type; the other four may be null both after
    // unmarshal and before marshal.
    @XmlElement(name = "DatiAnagraficiDichiarante", required = true)
    protected Documento7304.DatiAnagraficiDichiarante datiAnagraficiDichiarante;
    @XmlElement(name = "Sostituto")
    protected SostitutoType sostituto;
    // The XML name contains a hyphen that is not allowed in Java identifiers, hence the field name
    // soggettoAssFiscale7304; keep this string exact or the element will not bind.
    @XmlElement(name = "SoggettoAssFiscale730-4")
    protected Documento7304.SoggettoAssFiscale7304 soggettoAssFiscale7304;
    @XmlElement(name = "AltriDati")
    protected Documento7304.AltriDati altriDati;
    // Hyphenated XML name mapped to datiContabili7304; keep the string unchanged to keep binding.
    @XmlElement(name = "DatiContabili730-4")
    protected Documento7304.DatiContabili7304 datiContabili7304;

    /**
     * Recupera il valore della proprietà datiAnagraficiDichiarante.
     *
     * @return
     * possible object is
     * {@link Documento7304.DatiAnagraficiDichiarante }
     */
    public Documento7304.DatiAnagraficiDichiarante getDatiAnagraficiDichiarante() {
        // Null if the document carried no DatiAnagraficiDichiarante; the required flag does not
        // stop that.
        return datiAnagraficiDichiarante;
    }

    /**
     * Imposta il valore della proprietà datiAnagraficiDichiarante.
     *
     * @param value allowed object is
     *              {@link Documento7304.DatiAnagraficiDichiarante }
     */
    public void setDatiAnagraficiDichiarante(Documento7304.DatiAnagraficiDichiarante value) {
        this.datiAnagraficiDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà sostituto.
     *
     * @return
     * possible object is
     * {@link SostitutoType }
     */
    public SostitutoType getSostituto() {
        return sostituto;
    }

    /**
     * Imposta il valore della proprietà sostituto.
     *
     * @param value allowed object is
     *              {@link SostitutoType }
     */
    public void setSostituto(SostitutoType value) {
        this.sostituto = value;
    }

    /**
     * Recupera il valore della proprietà soggettoAssFiscale7304.
     *
     * @return
     * possible object is
     * {@link Documento7304.SoggettoAssFiscale7304 }
     */
    public Documento7304.SoggettoAssFiscale7304 getSoggettoAssFiscale7304() {
        return soggettoAssFiscale7304;
    }

    /**
     * Imposta il valore della proprietà soggettoAssFiscale7304.
     *
     * @param value allowed object is
     *              {@link Documento7304.SoggettoAssFiscale7304 }
     */
    public void setSoggettoAssFiscale7304(Documento7304.SoggettoAssFiscale7304 value) {
        this.soggettoAssFiscale7304 = value;
    }

    /**
     * Recupera il valore della proprietà altriDati.
     *
     * @return
     * possible object is
     * {@link Documento7304.AltriDati }
     */
    public Documento7304.AltriDati getAltriDati() {
        return altriDati;
    }

    /**
     * Imposta il valore della proprietà altriDati.
     *
     * @param value allowed object is
     *              {@link Documento7304.AltriDati }
     */
    public void setAltriDati(Documento7304.AltriDati value) {
        this.altriDati = value;
    }

    /**
     * Recupera il valore della proprietà datiContabili7304.
     *
     * @return
     * possible object is
     * {@link Documento7304.DatiContabili7304 }
     */
    public Documento7304.DatiContabili7304 getDatiContabili7304() {
        return datiContabili7304;
    }

    /**
     * Imposta il valore della proprietà datiContabili7304.
     *
     * @param value allowed object is
     *              {@link Documento7304.DatiContabili7304 }
     */
    public void setDatiContabili7304(Documento7304.DatiContabili7304 value) {
        this.datiContabili7304 = value;
    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"rettificativo", "integrativo", "annullamento",
            "spazioDisposizioneUtente", "situazioniParticolari"})
    public static class AltriDati {

        @XmlElement(name = "Rettificativo")
        protected String rettificativo;
        @XmlElement(name = "Integrativo")
        protected String integrativo;
        // Boxed so an absent Annullamento reads as null, not 0.
        @XmlElement(name = "Annullamento")
        protected Byte annullamento;
        @XmlElement(name = "SpazioDisposizioneUtente")
        protected String spazioDisposizioneUtente;
        @XmlElement(name = "SituazioniParticolari")
        protected String situazioniParticolari;

        /**
         * Recupera il valore della proprietà rettificativo.
         *
         * @return
         * possible object is
         * {@link String }
         */
        public String getRettificativo() {
            return rettificativo;
        }

        /**
         * Imposta il valore della proprietà rettificativo.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setRettificativo(String value) {
            this.rettificativo = value;
        }

        /**
         * Recupera il valore della proprietà integrativo.
         *
         * @return
         * possible object is
         * {@link String }
         */
        public String getIntegrativo() {
            return integrativo;
        }

        /**
         * Imposta il valore della proprietà integrativo.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setIntegrativo(String value) {
            this.integrativo = value;
        }

        /**
         * Recupera il valore della proprietà annullamento.
         *
         * @return
         * possible object is
         * {@link Byte }
         */
        public Byte getAnnullamento() {
            // Null when Annullamento is absent; check before unboxing.
            return annullamento;
        }

        /**
         * Imposta il valore della proprietà annullamento.
         *
         * @param value allowed object is
         *              {@link Byte }
         */
        public void setAnnullamento(Byte value) {
            this.annullamento = value;
        }

        /**
         * Recupera il valore della proprietà spazioDisposizioneUtente.
         *
         * @return
         * possible object is
         * {@link String }
         */
        public String getSpazioDisposizioneUtente() {
            return spazioDisposizioneUtente;
        }

        /**
         * Imposta il valore della proprietà spazioDisposizioneUtente.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSpazioDisposizioneUtente(String value) {
            this.spazioDisposizioneUtente = value;
        }

        /**
         * Recupera il valore della proprietà situazioniParticolari.
         *
         * @return
         * possible object is
         * {@link String }
         */
        public String getSituazioniParticolari() {
            return situazioniParticolari;
        }

        /**
         * Imposta il valore della proprietà situazioniParticolari.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSituazioniParticolari(String value) {
            this.situazioniParticolari = value;
        }

    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cfDichiarante"})
    public static class DatiAnagraficiDichiarante
            extends DatiAnagraficiType {

        // Element name is CFDichiarante with capital CF; accessors are getCFDichiarante and
        // setCFDichiarante, not getCfDichiarante.
        @XmlElement(name = "CFDichiarante", required = true)
        protected String cfDichiarante;

        /**
         * Recupera il valore della proprietà cfDichiarante.
         *
         * @return
         * possible object is
         * {@link String }
         */
        public String getCFDichiarante() {
            return cfDichiarante;
        }

        /**
         * Imposta il valore della proprietà cfDichiarante.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setCFDichiarante(String value) {
            this.cfDichiarante = value;
        }

    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ordinario7304", "integrativo7304"})
    public static class DatiContabili7304 {

        // The hyphen and underscore in the element name must stay exactly as written, or the
        // element will not bind to this field.
        @XmlElement(name = "Ordinario_730-4")
        protected Documento7304.DatiContabili7304 .Ordinario7304 ordinario7304;
        @XmlElement(name = "Integrativo_730-4")
        protected Documento7304.DatiContabili7304 .Integrativo7304 integrativo7304;

        /**
         * Recupera il valore della proprietà ordinario7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.DatiContabili7304 .Ordinario7304 }
         */
        public Documento7304.DatiContabili7304 .Ordinario7304 getOrdinario7304() {
            return ordinario7304;
        }

        /**
         * Imposta il valore della proprietà ordinario7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.DatiContabili7304 .Ordinario7304 }
         */
        public void setOrdinario7304(Documento7304.DatiContabili7304 .Ordinario7304 value) {
            this.ordinario7304 = value;
        }

        /**
         * Recupera il valore della proprietà integrativo7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.DatiContabili7304 .Integrativo7304 }
         */
        public Documento7304.DatiContabili7304 .Integrativo7304 getIntegrativo7304() {
            return integrativo7304;
        }

        /**
         * Imposta il valore della proprietà integrativo7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.DatiContabili7304 .Integrativo7304 }
         */
        public void setIntegrativo7304(Documento7304.DatiContabili7304 .Integrativo7304 value) {
            this.integrativo7304 = value;
        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"importiRimborsare"})
        public static class Integrativo7304 {

            // Marked required, but the field may still be null after unmarshal if the input lacks
            // it.
            @XmlElement(name = "ImportiRimborsare", required = true)
            protected ImportiRimborsare7304IntegrativoType importiRimborsare;

            /**
             * Recupera il valore della proprietà importiRimborsare.
             *
             * @return
             * possible object is
             * {@link ImportiRimborsare7304IntegrativoType }
             */
            public ImportiRimborsare7304IntegrativoType getImportiRimborsare() {
                return importiRimborsare;
            }

            /**
             * Imposta il valore della proprietà importiRimborsare.
             *
             * @param value allowed object is
             *              {@link ImportiRimborsare7304IntegrativoType }
             */
            public void setImportiRimborsare(ImportiRimborsare7304IntegrativoType value) {
                this.importiRimborsare = value;
            }

        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"importiTrattenere", "importiRimborsare", "conguaglio"})
        public static class Ordinario7304 {

            @XmlElement(name = "ImportiTrattenere")
            protected ImportiTrattenere7304Type importiTrattenere;
            // Same element name as in Integrativo7304 but a different Java type,
            // ImportiRimborsare7304Type; the two are not interchangeable.
            @XmlElement(name = "ImportiRimborsare")
            protected ImportiRimborsare7304Type importiRimborsare;
            @XmlElement(name = "Conguaglio")
            protected Documento7304.DatiContabili7304 .Ordinario7304 .Conguaglio conguaglio;

            /**
             * Recupera il valore della proprietà importiTrattenere.
             *
             * @return
             * possible object is
             * {@link ImportiTrattenere7304Type }
             */
            public ImportiTrattenere7304Type getImportiTrattenere() {
                return importiTrattenere;
            }

            /**
             * Imposta il valore della proprietà importiTrattenere.
             *
             * @param value allowed object is
             *              {@link ImportiTrattenere7304Type }
             */
            public void setImportiTrattenere(ImportiTrattenere7304Type value) {
                this.importiTrattenere = value;
            }

            /**
             * Recupera il valore della proprietà importiRimborsare.
             *
             * @return
             * possible object is
             * {@link ImportiRimborsare7304Type }
             */
            public ImportiRimborsare7304Type getImportiRimborsare() {
                return importiRimborsare;
            }

            /**
             * Imposta il valore della proprietà importiRimborsare.
             *
             * @param value allowed object is
             *              {@link ImportiRimborsare7304Type }
             */
            public void setImportiRimborsare(ImportiRimborsare7304Type value) {
                this.importiRimborsare = value;
            }

            /**
             * Recupera il valore della proprietà conguaglio.
             *
             * @return
             * possible object is
             * {@link Documento7304.DatiContabili7304 .Ordinario7304 .Conguaglio }
             */
            public Documento7304.DatiContabili7304 .Ordinario7304 .Conguaglio getConguaglio() {
                return conguaglio;
            }

            /**
             * Imposta il valore della proprietà conguaglio.
             *
             * @param value allowed object is
             *              {@link Documento7304.DatiContabili7304 .Ordinario7304 .Conguaglio }
             */
            public void setConguaglio(Documento7304.DatiContabili7304 .Ordinario7304 .Conguaglio value) {
                this.conguaglio = value;
            }


            /**
             * <p>
             * Classe Java per anonymous complex type.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"numeroRate", "importoRimborsare", "importoTrattenere"})
            public static class Conguaglio {

                @XmlElement(name = "NumeroRate")
                protected String numeroRate;
                @XmlElement(name = "ImportoRimborsare")
                protected String importoRimborsare;
                @XmlElement(name = "ImportoTrattenere")
                protected String importoTrattenere;

                /**
                 * Recupera il valore della proprietà numeroRate.
                 *
                 * @return
                 * possible object is
                 * {@link String }
                 */
                public String getNumeroRate() {
                    // Returned as text; null when NumeroRate is absent, and no parsing into a
                    // number is done.
                    return numeroRate;
                }

                /**
                 * Imposta il valore della proprietà numeroRate.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setNumeroRate(String value) {
                    this.numeroRate = value;
                }

                /**
                 * Recupera il valore della proprietà importoRimborsare.
                 *
                 * @return
                 * possible object is
                 * {@link String }
                 */
                public String getImportoRimborsare() {
                    return importoRimborsare;
                }

                /**
                 * Imposta il valore della proprietà importoRimborsare.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setImportoRimborsare(String value) {
                    this.importoRimborsare = value;
                }

                /**
                 * Recupera il valore della proprietà importoTrattenere.
                 *
                 * @return
                 * possible object is
                 * {@link String }
                 */
                public String getImportoTrattenere() {
                    return importoTrattenere;
                }

                /**
                 * Imposta il valore della proprietà importoTrattenere.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setImportoTrattenere(String value) {
                    this.importoTrattenere = value;
                }

            }

        }

    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"datiCaf7304", "datiProfessionista7304",
            "datiAssociazione7304", "datiAgenzia7304", "casellaSostituto"})
    public static class SoggettoAssFiscale7304 {

        @XmlElement(name = "DatiCaf730-4")
        protected Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 datiCaf7304;
        @XmlElement(name = "DatiProfessionista730-4")
        protected Documento7304.SoggettoAssFiscale7304 .DatiProfessionista7304 datiProfessionista7304;
        @XmlElement(name = "DatiAssociazione730-4")
        protected Documento7304.SoggettoAssFiscale7304 .DatiAssociazione7304 datiAssociazione7304;
        @XmlElement(name = "DatiAgenzia730-4")
        protected Documento7304.SoggettoAssFiscale7304 .DatiAgenzia7304 datiAgenzia7304;
        // Boxed Byte: null means CasellaSostituto was absent.
        @XmlElement(name = "CasellaSostituto")
        protected Byte casellaSostituto;

        /**
         * Recupera il valore della proprietà datiCaf7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 }
         */
        public Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 getDatiCaf7304() {
            return datiCaf7304;
        }

        /**
         * Imposta il valore della proprietà datiCaf7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 }
         */
        public void setDatiCaf7304(Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 value) {
            this.datiCaf7304 = value;
        }

        /**
         * Recupera il valore della proprietà datiProfessionista7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.SoggettoAssFiscale7304 .DatiProfessionista7304 }
         */
        public Documento7304.SoggettoAssFiscale7304 .DatiProfessionista7304 getDatiProfessionista7304() {
            return datiProfessionista7304;
        }

        /**
         * Imposta il valore della proprietà datiProfessionista7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.SoggettoAssFiscale7304 .DatiProfessionista7304 }
         */
        public void setDatiProfessionista7304(Documento7304.SoggettoAssFiscale7304 .DatiProfessionista7304 value) {
            this.datiProfessionista7304 = value;
        }

        /**
         * Recupera il valore della proprietà datiAssociazione7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.SoggettoAssFiscale7304 .DatiAssociazione7304 }
         */
        public Documento7304.SoggettoAssFiscale7304 .DatiAssociazione7304 getDatiAssociazione7304() {
            return datiAssociazione7304;
        }

        /**
         * Imposta il valore della proprietà datiAssociazione7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.SoggettoAssFiscale7304 .DatiAssociazione7304 }
         */
        public void setDatiAssociazione7304(Documento7304.SoggettoAssFiscale7304 .DatiAssociazione7304 value) {
            this.datiAssociazione7304 = value;
        }

        /**
         * Recupera il valore della proprietà datiAgenzia7304.
         *
         * @return
         * possible object is
         * {@link Documento7304.SoggettoAssFiscale7304 .DatiAgenzia7304 }
         */
        public Documento7304.SoggettoAssFiscale7304 .DatiAgenzia7304 getDatiAgenzia7304() {
            return datiAgenzia7304;
        }

        /**
         * Imposta il valore della proprietà datiAgenzia7304.
         *
         * @param value allowed object is
         *              {@link Documento7304.SoggettoAssFiscale7304 .DatiAgenzia7304 }
         */
        public void setDatiAgenzia7304(Documento7304.SoggettoAssFiscale7304 .DatiAgenzia7304 value) {
            this.datiAgenzia7304 = value;
        }

        /**
         * Recupera il valore della proprietà casellaSostituto.
         *
         * @return
         * possible object is
         * {@link Byte }
         */
        public Byte getCasellaSostituto() {
            return casellaSostituto;
        }

        /**
         * Imposta il valore della proprietà casellaSostituto.
         *
         * @param value allowed object is
         *              {@link Byte }
         */
        public void setCasellaSostituto(Byte value) {
            this.casellaSostituto = value;
        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"casellaTelreLio", "informazioni"})
        public static class DatiAgenzia7304 {

            // Primitive byte, unlike the other flags: an absent CasellaTelreLio unmarshals
            // as 0, so "absent" and an explicit 0 cannot be told apart, and 0 is always written on
            // marshal.
            @XmlElement(name = "CasellaTelreLio")
            protected byte casellaTelreLio;
            @XmlElement(name = "Informazioni")
            protected String informazioni;

            /**
             * Recupera il valore della proprietà casellaTelreLio.
             *
             */
            public byte getCasellaTelreLio() {
                // Never null; returns 0 when the element was missing from the input.
                return casellaTelreLio;
            }

            /**
             * Imposta il valore della proprietà casellaTelreLio.
             *
             */
            public void setCasellaTelreLio(byte value) {
                this.casellaTelreLio = value;
            }

            /**
             * Recupera il valore della proprietà informazioni.
             *
             * @return
             * possible object is
             * {@link String }
             */
            public String getInformazioni() {
                return informazioni;
            }

            /**
             * Imposta il valore della proprietà informazioni.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setInformazioni(String value) {
                this.informazioni = value;
            }

        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"domicilioAssociazione"})
        public static class DatiAssociazione7304
                extends DatiAssociazioniProfessionaleType {

            // required = true is not enforced at runtime; a null here is simply omitted when
            // marshalling.
            @XmlElement(name = "DomicilioAssociazione", required = true)
            protected DomicilioSoggAssFiscaleType domicilioAssociazione;

            /**
             * Recupera il valore della proprietà domicilioAssociazione.
             *
             * @return
             * possible object is
             * {@link DomicilioSoggAssFiscaleType }
             */
            public DomicilioSoggAssFiscaleType getDomicilioAssociazione() {
                return domicilioAssociazione;
            }

            /**
             * Imposta il valore della proprietà domicilioAssociazione.
             *
             * @param value allowed object is
             *              {@link DomicilioSoggAssFiscaleType }
             */
            public void setDomicilioAssociazione(DomicilioSoggAssFiscaleType value) {
                this.domicilioAssociazione = value;
            }

        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"domicilioCaf", "ufficioPerifericoCaf"})
        public static class DatiCaf7304
                extends DatiCAFType {

            @XmlElement(name = "DomicilioCaf")
            protected DomicilioSoggAssFiscaleType domicilioCaf;
            // Optional nested block; when present, it must contain DomicilioUffPeriferico.
            @XmlElement(name = "UfficioPerifericoCaf")
            protected Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf ufficioPerifericoCaf;

            /**
             * Recupera il valore della proprietà domicilioCaf.
             *
             * @return
             * possible object is
             * {@link DomicilioSoggAssFiscaleType }
             */
            public DomicilioSoggAssFiscaleType getDomicilioCaf() {
                return domicilioCaf;
            }

            /**
             * Imposta il valore della proprietà domicilioCaf.
             *
             * @param value allowed object is
             *              {@link DomicilioSoggAssFiscaleType }
             */
            public void setDomicilioCaf(DomicilioSoggAssFiscaleType value) {
                this.domicilioCaf = value;
            }

            /**
             * Recupera il valore della proprietà ufficioPerifericoCaf.
             *
             * @return
             * possible object is
             * {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf }
             */
            public Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf getUfficioPerifericoCaf() {
                return ufficioPerifericoCaf;
            }

            /**
             * Imposta il valore della proprietà ufficioPerifericoCaf.
             *
             * @param value allowed object is
             *              {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf }
             */
            public void setUfficioPerifericoCaf(Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf value) {
                this.ufficioPerifericoCaf = value;
            }


            /**
             * <p>
             * Classe Java per anonymous complex type.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"domicilioUffPeriferico"})
            public static class UfficioPerifericoCaf {

                @XmlElement(name = "DomicilioUffPeriferico", required = true)
                protected Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf .DomicilioUffPeriferico domicilioUffPeriferico;

                /**
                 * Recupera il valore della proprietà domicilioUffPeriferico.
                 *
                 * @return
                 * possible object is
                 * {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf .DomicilioUffPeriferico }
                 */
                public Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf .DomicilioUffPeriferico getDomicilioUffPeriferico() {
                    return domicilioUffPeriferico;
                }

                /**
                 * Imposta il valore della proprietà domicilioUffPeriferico.
                 *
                 * @param value allowed object is
                 *              {@link Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf .DomicilioUffPeriferico }
                 */
                public void setDomicilioUffPeriferico(Documento7304.SoggettoAssFiscale7304 .DatiCaf7304 .UfficioPerifericoCaf .DomicilioUffPeriferico value) {
                    this.domicilioUffPeriferico = value;
                }


                /**
                 * <p>
                 * Classe Java per anonymous complex type.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"codiceSedePeriferica"})
                public static class DomicilioUffPeriferico
                        extends DomicilioSoggAssFiscaleType {

                    // Optional code kept as String; no format check is applied here.
                    @XmlElement(name = "CodiceSedePeriferica")
                    protected String codiceSedePeriferica;

                    /**
                     * Recupera il valore della proprietà codiceSedePeriferica.
                     *
                     * @return
                     * possible object is
                     * {@link String }
                     */
                    public String getCodiceSedePeriferica() {
                        return codiceSedePeriferica;
                    }

                    /**
                     * Imposta il valore della proprietà codiceSedePeriferica.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setCodiceSedePeriferica(String value) {
                        this.codiceSedePeriferica = value;
                    }

                }

            }

        }


        /**
         * <p>
         * Classe Java per anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"domicilioProf"})
        public static class DatiProfessionista7304
                extends DatiProfessionistaType {

            // Like the other required flags, not enforced on set or on unmarshal.
            @XmlElement(name = "DomicilioProf", required = true)
            protected DomicilioSoggAssFiscaleType domicilioProf;

            /**
             * Recupera il valore della proprietà domicilioProf.
             *
             * @return
             * possible object is
             * {@link DomicilioSoggAssFiscaleType }
             */
            public DomicilioSoggAssFiscaleType getDomicilioProf() {
                return domicilioProf;
            }

            /**
             * Imposta il valore della proprietà domicilioProf.
             *
             * @param value allowed object is
             *              {@link DomicilioSoggAssFiscaleType }
             */
            public void setDomicilioProf(DomicilioSoggAssFiscaleType value) {
                this.domicilioProf = value;
            }

        }

    }

}
