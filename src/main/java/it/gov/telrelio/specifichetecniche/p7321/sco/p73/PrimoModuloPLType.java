package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contiene il prospetto di liquidazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_PL_Type", propOrder = {
    "prospetto",
    "prospettoRideterminato"
})
public class PrimoModuloPLType {

    // required = true shapes the schema JAXB would generate but is not checked at runtime: a null
    // prospetto is simply omitted on output, so callers must set it.
    @XmlElement(name = "Prospetto", required = true)
    protected Prospetto prospetto;
    // Optional: null when there is no rideterminazione block, and a null value writes no element.
    @XmlElement(name = "ProspettoRideterminato")
    protected ProspettoRideterminato prospettoRideterminato;

    /**
     * Prospetto IRPEF
     * 
     * @return
     *     possible object is
     *     {@link Prospetto }
     *     
     */
    public Prospetto getProspetto() {
        // Returns the held instance itself, not a copy, so changes made through it alter this
        // object.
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
        // Stores the reference as given; the same Prospetto instance placed in two parents would
        // be written under both.
        this.prospetto = value;
    }

    /**
     * Prospetto IRPEF in caso di rideterminazione del reddito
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
        // Passing null drops ProspettoRideterminato from the next marshalled document.
        this.prospettoRideterminato = value;
    }


    /**
     * Prospetto IRPEF
     * 
     * <p>Classe Java per anonymous complex type.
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

        // Prospetto extends ProspettoType, so its XML starts with the four inherited elements
        // (RiepilogoRedditi, ImpostaLorda, DetrazioniCrediti, ImpostaNetta) and only then carries
        // these six, in propOrder sequence. All six are optional and stay null when their element
        // is missing.
        @XmlElement(name = "Addizionali")
        protected AddizionaliType addizionali;
        @XmlElement(name = "CedolareSecca")
        protected CedolareSeccaType cedolareSecca;
        
        // LiquidazioneImposte and AltriDati are the nested anonymous types defined further down,
        // not top-level types of this package.
        @XmlElement(name = "LiquidazioneImposte")
        protected LiquidazioneImposte liquidazioneImposte;
        
        @XmlElement(name = "AltriDati")
        protected AltriDati altriDati;
        @XmlElement(name = "CredImpEstero")
        protected CredImpEsteroType credImpEstero;
        // propOrder refers to Java field names, not element names, so renaming a field here means
        // updating propOrder to match.
        @XmlElement(name = "DatiCreditiF24")
        protected CreditiF24Type datiCreditiF24;

        /**
         * Addizionali di spettanza di regioni e comuni
         * 
         * @return
         *     possible object is
         *     {@link AddizionaliType }
         *     
         */
        public AddizionaliType getAddizionali() {
            // Returns null when Addizionali was absent; callers must check before reading into it.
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
         * Cedolare secca sulle locazioni e opzione “sconto in fattura”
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
         * Liquidazione IRPEF
         * 
         * @return
         *     possible object is
         *     {@link LiquidazioneImposte }
         *     
         */
        public LiquidazioneImposte getLiquidazioneImposte() {
            // Null unless the element was present or a caller set it; readers walking down to
            // nested outcomes must check each level for null.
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
         * Altri dati rilevanti ai fini della liquidazione dell’imposta
         * 
         * @return
         *     possible object is
         *     {@link AltriDati }
         *     
         */
        public AltriDati getAltriDati() {
            return altriDati;
        }

        /**
         * Imposta il valore della proprietà altriDati.
         * 
         * @param value
         *     allowed object is
         *     {@link AltriDati }
         *     
         */
        public void setAltriDati(AltriDati value) {
            this.altriDati = value;
        }

        /**
         * Eventuale credito derivante da imposte sul reddito pagate all’estero relative a redditi già inclusi nella dichiarazione
         * 
         * @return
         *     possible object is
         *     {@link CredImpEsteroType }
         *     
         */
        public CredImpEsteroType getCredImpEstero() {
            // Optional credit block; null means no CredImpEstero element was read or will be
            // written.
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
         * Dati relativi al pagamento dei crediti utilizzati per il versamento delle imposte differite tramite F24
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
         * Liquidazione delle imposte.
         * 
         * <p>Classe Java per anonymous complex type.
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
        public static class LiquidazioneImposte
            
        {
        	// FIELD access means JAXB reads and writes these fields directly, so logic added to
        	// the setters below never runs while unmarshalling. propOrder above must list every
        	// field by its Java name, and a field missing from it makes creating the JAXBContext
        	// fail.
        	@XmlElement(name = "EsitoIrpef")
            protected EsitoLiquidazioneType esitoIrpef;
        	
	        // Typed as the EsitoAddRegionale subclass, which adds CodAddReg to the plain outcome
	        // fields.
	        @XmlElement(name = "EsitoAddRegionale")
	        protected EsitoAddRegionale esitoAddRegionale;
	        
	        // Typed as EsitoAddComunale, which adds CodiceAddCom to the same outcome fields.
	        @XmlElement(name = "EsitoAddComunale")
	        protected EsitoAddComunale esitoAddComunale;
	        
	        // Instalment amounts are stored as the raw element text: nothing here parses, rounds
	        // or checks them, and an absent element leaves the field null.
	        @XmlElement(name = "PrimaRataAccIrpef")
            protected String primaRataAccIrpef;

            @XmlElement(name = "SecondaRataAccIrpef")
            protected String secondaRataAccIrpef;

            // accontoTassSep and impostaSostitutiva share DebitoType, so changing that class
            // changes both elements.
            @XmlElement(name = "AccontoTassSep")
            protected DebitoType accontoTassSep;
            
            // Single optional block; null when the document has no AccontoAddComunale, in which
            // case nothing is written for it.
            @XmlElement(name = "AccontoAddComunale")
            protected AccontoAddComunale accontoAddComunale;
        	
            @XmlElement(name = "ImpostaSostitutiva")
            protected DebitoType impostaSostitutiva;
                        
            // Same type as esitoIrpef. EsitoAddRegionale and EsitoAddComunale extend that type, so
            // all four outcome elements share its inherited fields.
            @XmlElement(name = "EsitoCedolareSecca")
            protected EsitoLiquidazioneType esitoCedolareSecca;
                       
            // Cedolare instalments, like the IRPEF ones above, are raw text left null when absent.
            @XmlElement(name = "PrimaRataAccCedolare")
            protected String primaRataAccCedolare;

            @XmlElement(name = "SecondaRataAccCedolare")
            protected String secondaRataAccCedolare;
            
            
			/**
			 * @return the esitoIrpef
			 */
			public EsitoLiquidazioneType getEsitoIrpef() {
				return esitoIrpef;
			}

			/**
			 * @param esitoIrpef the esitoIrpef to set
			 */
			public void setEsitoIrpef(EsitoLiquidazioneType esitoIrpef) {
				this.esitoIrpef = esitoIrpef;
			}

			/**
			 * @return the esitoAddRegionale
			 */
			public EsitoAddRegionale getEsitoAddRegionale() {
				return esitoAddRegionale;
			}

			/**
			 * @param esitoAddRegionale the esitoAddRegionale to set
			 */
			public void setEsitoAddRegionale(EsitoAddRegionale esitoAddRegionale) {
				this.esitoAddRegionale = esitoAddRegionale;
			}

			/**
			 * @return the esitoAddComunale
			 */
			public EsitoAddComunale getEsitoAddComunale() {
				return esitoAddComunale;
			}

			/**
			 * @param esitoAddComunale the esitoAddComunale to set
			 */
			public void setEsitoAddComunale(EsitoAddComunale esitoAddComunale) {
				this.esitoAddComunale = esitoAddComunale;
			}

			/**
			 * @return the primaRataAccIrpef
			 */
			public String getPrimaRataAccIrpef() {
				// Returns the text exactly as unmarshalled; callers that need a number must parse
				// it themselves and handle null.
				return primaRataAccIrpef;
			}

			/**
			 * @param primaRataAccIrpef the primaRataAccIrpef to set
			 */
			public void setPrimaRataAccIrpef(String primaRataAccIrpef) {
				this.primaRataAccIrpef = primaRataAccIrpef;
			}

			/**
			 * @return the secondaRataAccIrpef
			 */
			public String getSecondaRataAccIrpef() {
				return secondaRataAccIrpef;
			}

			/**
			 * @param secondaRataAccIrpef the secondaRataAccIrpef to set
			 */
			public void setSecondaRataAccIrpef(String secondaRataAccIrpef) {
				this.secondaRataAccIrpef = secondaRataAccIrpef;
			}

			/**
			 * @return the accontoTassSep
			 */
			public DebitoType getAccontoTassSep() {
				return accontoTassSep;
			}

			/**
			 * @param accontoTassSep the accontoTassSep to set
			 */
			public void setAccontoTassSep(DebitoType accontoTassSep) {
				this.accontoTassSep = accontoTassSep;
			}

			/**
			 * @return the accontoAddComunale
			 */
			public AccontoAddComunale getAccontoAddComunale() {
				return accontoAddComunale;
			}

			/**
			 * @param accontoAddComunale the accontoAddComunale to set
			 */
			public void setAccontoAddComunale(AccontoAddComunale accontoAddComunale) {
				this.accontoAddComunale = accontoAddComunale;
			}

			/**
			 * @return the impostaSostitutiva
			 */
			public DebitoType getImpostaSostitutiva() {
				return impostaSostitutiva;
			}

			/**
			 * @param impostaSostitutiva the impostaSostitutiva to set
			 */
			public void setImpostaSostitutiva(DebitoType impostaSostitutiva) {
				this.impostaSostitutiva = impostaSostitutiva;
			}

			/**
			 * @return the esitoCedolareSecca
			 */
			public EsitoLiquidazioneType getEsitoCedolareSecca() {
				return esitoCedolareSecca;
			}

			/**
			 * @param esitoCedolareSecca the esitoCedolareSecca to set
			 */
			public void setEsitoCedolareSecca(EsitoLiquidazioneType esitoCedolareSecca) {
				this.esitoCedolareSecca = esitoCedolareSecca;
			}

			/**
			 * @return the primaRataAccCedolare
			 */
			public String getPrimaRataAccCedolare() {
				return primaRataAccCedolare;
			}

			/**
			 * @param primaRataAccCedolare the primaRataAccCedolare to set
			 */
			public void setPrimaRataAccCedolare(String primaRataAccCedolare) {
				this.primaRataAccCedolare = primaRataAccCedolare;
			}

			/**
			 * @return the secondaRataAccCedolare
			 */
			public String getSecondaRataAccCedolare() {
				return secondaRataAccCedolare;
			}

			/**
			 * @param secondaRataAccCedolare the secondaRataAccCedolare to set
			 */
			public void setSecondaRataAccCedolare(String secondaRataAccCedolare) {
				this.secondaRataAccCedolare = secondaRataAccCedolare;
			}

			// Anonymous nested type. Since accontoAddComunale is a single field, one instance at
			// most is held. Both child elements are marked required, but JAXB does not enforce
			// that on its own: a null field is just left out of the output, so callers must set
			// both before marshalling.
			@XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddComAcconto",
                "accontoAddCom"
            })
            public static class AccontoAddComunale
            {

                // CodiceAddComAcconto always precedes AccontoAddCom in the output because of
                // propOrder, whatever order the setters are called in.
                @XmlElement(name = "CodiceAddComAcconto", required = true)
                protected String codiceAddComAcconto;
                @XmlElement(name = "AccontoAddCom", required = true)
                protected String accontoAddCom;
                /**
                 * @return the codiceAddComAcconto
                 */
                public String getCodiceAddComAcconto() {
                    return codiceAddComAcconto;
                }
                /**
                 * @param codiceAddComAcconto the codiceAddComAcconto to set
                 */
                public void setCodiceAddComAcconto(String codiceAddComAcconto) {
                    this.codiceAddComAcconto = codiceAddComAcconto;
                }
                /**
                 * @return the accontoAddCom
                 */
                public String getAccontoAddCom() {
                    return accontoAddCom;
                }
                /**
                 * @param accontoAddCom the accontoAddCom to set
                 */
                public void setAccontoAddCom(String accontoAddCom) {
                    this.accontoAddCom = accontoAddCom;
                }
            }
            
            // Extends EsitoLiquidazioneType, so the inherited elements are written first and
            // CodAddReg follows them. propOrder here names only the field declared in this class;
            // the inherited ones take the order set by the parent.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codAddReg"
            })
            public static class EsitoAddRegionale
            	extends EsitoLiquidazioneType
            {

                // Required in the schema yet null until set; if left unset, no CodAddReg element
                // is written.
                @XmlElement(name = "CodAddReg", required = true)
                protected String codAddReg;

				/**
				 * @return the codAddReg
				 */
				public String getCodAddReg() {
					return codAddReg;
				}

				/**
				 * @param codAddReg the codAddReg to set
				 */
				public void setCodAddReg(String codAddReg) {
					this.codAddReg = codAddReg;
				}
            }
            
            
            // Same pattern as EsitoAddRegionale: inherited EsitoLiquidazioneType elements come
            // first, then CodiceAddCom. Being anonymous, this type cannot be referred to by name
            // from other schema types.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "codiceAddCom"
            })
            public static class EsitoAddComunale
            	extends EsitoLiquidazioneType
            {

                // Taken as given: nothing here checks the length or content of the code.
                @XmlElement(name = "CodiceAddCom", required = true)
                protected String codiceAddCom;

				/**
				 * @return the codiceAddCom
				 */
				public String getCodiceAddCom() {
					return codiceAddCom;
				}

				/**
				 * @param codiceAddCom the codiceAddCom to set
				 */
				public void setCodiceAddCom(String codiceAddCom) {
					this.codiceAddCom = codiceAddCom;
				}
            }
        }


        /**
         * Altri dati rilevanti ai fini della liquidazione dell’imposta
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "residuoCreditoErogazioneCultura",
            "residuoCreditoPrimaCasa",
            "residuoCreditoOccupazione",
            "residuoCreditoSisma",
            "residuoCreditoFondiPensione",
            "residuoCreditoMediazioni",
            "totSpeseSanitarieRateizzate",
            "redditoAgevolazioniFiscali",
            "redditoComplessivoAcconto",
            "rigoDifferenzaAcconto",
            "accontiCompensatiIntern",
            "redditiFondiariNonImponibili",
            "redditoAbitazionePrincipalePertinenze",
            "residuoDeduzioneSommeRestituite",
            "residuoErogazioniScuola",
            "residuoCreditoNegoziazione",
            "residuoCreditoVideosorveglianza",
            "residuoOnlus",
            "residuoErogazioniSportive",
            "residuoBonificaAmbientale",
            "residuoMonopattini",
            "creditoErogazioniSportive",
            "rataBonificaAmbientale",
            "creditoErogazioneCultura"
        })
        public static class AltriDati
            extends AltriDatiType
        {

            // AltriDati extends AltriDatiType, so the inherited elements are written before these
            // 24, which follow propOrder. Twenty of them are kept as raw String text; only
            // accontiCompensatiIntern, residuoOnlus and the two credit elements are structured
            // types.
            @XmlElement(name = "ResiduoCreditoErogazioneCultura")
            protected String residuoCreditoErogazioneCultura;
            @XmlElement(name = "ResiduoCreditoPrimaCasa")
            protected String residuoCreditoPrimaCasa;
            @XmlElement(name = "ResiduoCreditoOccupazione")
            protected String residuoCreditoOccupazione;
            @XmlElement(name = "ResiduoCreditoSisma")
            protected String residuoCreditoSisma;
            @XmlElement(name = "ResiduoCreditoFondiPensione")
            protected String residuoCreditoFondiPensione;
            @XmlElement(name = "ResiduoCreditoMediazioni")
            protected String residuoCreditoMediazioni;
            @XmlElement(name = "TotSpeseSanitarieRateizzate")
            protected String totSpeseSanitarieRateizzate;
            @XmlElement(name = "RedditoAgevolazioniFiscali")
            protected String redditoAgevolazioniFiscali;
            // Kept as text; no arithmetic with other fields happens in this class.
            @XmlElement(name = "RedditoComplessivoAcconto")
            protected String redditoComplessivoAcconto;
            @XmlElement(name = "RigoDifferenzaAcconto")
            protected String rigoDifferenzaAcconto;
            // One of the few structured elements in this block; null when absent, like the text
            // fields.
            @XmlElement(name = "AccontiCompensatiIntern")
            protected AcoontiCompensatiInternType accontiCompensatiIntern;
            @XmlElement(name = "RedditiFondiariNonImponibili")
            protected String redditiFondiariNonImponibili;
            @XmlElement(name = "RedditoAbitazionePrincipalePertinenze")
            protected String redditoAbitazionePrincipalePertinenze;
            @XmlElement(name = "ResiduoDeduzioneSommeRestituite")
            protected String residuoDeduzioneSommeRestituite;
            @XmlElement(name = "ResiduoErogazioniScuola")
            protected String residuoErogazioniScuola;
            @XmlElement(name = "ResiduoCreditoNegoziazione")
            protected String residuoCreditoNegoziazione;
            @XmlElement(name = "ResiduoCreditoVideosorveglianza")
            protected String residuoCreditoVideosorveglianza;
            // Structured element; a null value omits ResiduoOnlus entirely rather than writing an
            // empty one.
            @XmlElement(name = "ResiduoOnlus")
            protected ResiduoOnlusType residuoOnlus;
            @XmlElement(name = "ResiduoErogazioniSportive")
            protected String residuoErogazioniSportive;
            @XmlElement(name = "ResiduoBonificaAmbientale")
            protected String residuoBonificaAmbientale;
            @XmlElement(name = "ResiduoMonopattini")
            protected String residuoMonopattini;
            // Uses CredErogazioneCulturaType, the same type as creditoErogazioneCultura, so both
            // elements share one structure and any change to that class reaches both.
            @XmlElement(name = "CreditoErogazioniSportive")
            protected CredErogazioneCulturaType creditoErogazioniSportive;
            // Output order is fixed by propOrder, not by where a field is declared; a new field
            // must be inserted there at the position the schema requires.
            @XmlElement(name = "RataBonificaAmbientale")
            protected String rataBonificaAmbientale;
            @XmlElement(name = "CreditoErogazioneCultura")
            protected CredErogazioneCulturaType creditoErogazioneCultura;
           

            // These accessors only read and write the field; JAXB bypasses them, so they serve
            // callers building or reading the object by hand.
            public String getResiduoCreditoErogazioneCultura() {
				return residuoCreditoErogazioneCultura;
			}
			public void setResiduoCreditoErogazioneCultura(String residuoCreditoErogazioneCultura) {
				this.residuoCreditoErogazioneCultura = residuoCreditoErogazioneCultura;
			}
			public String getResiduoCreditoPrimaCasa() {
				return residuoCreditoPrimaCasa;
			}
			public void setResiduoCreditoPrimaCasa(String residuoCreditoPrimaCasa) {
				this.residuoCreditoPrimaCasa = residuoCreditoPrimaCasa;
			}
			public String getResiduoCreditoOccupazione() {
				return residuoCreditoOccupazione;
			}
			public void setResiduoCreditoOccupazione(String residuoCreditoOccupazione) {
				this.residuoCreditoOccupazione = residuoCreditoOccupazione;
			}
			public String getResiduoCreditoSisma() {
				return residuoCreditoSisma;
			}
			public void setResiduoCreditoSisma(String residuoCreditoSisma) {
				this.residuoCreditoSisma = residuoCreditoSisma;
			}
			public String getResiduoCreditoFondiPensione() {
				return residuoCreditoFondiPensione;
			}
			public void setResiduoCreditoFondiPensione(String residuoCreditoFondiPensione) {
				this.residuoCreditoFondiPensione = residuoCreditoFondiPensione;
			}
			public String getResiduoCreditoMediazioni() {
				return residuoCreditoMediazioni;
			}
			public void setResiduoCreditoMediazioni(String residuoCreditoMediazioni) {
				this.residuoCreditoMediazioni = residuoCreditoMediazioni;
			}
			public String getTotSpeseSanitarieRateizzate() {
				return totSpeseSanitarieRateizzate;
			}
			public void setTotSpeseSanitarieRateizzate(String totSpeseSanitarieRateizzate) {
				this.totSpeseSanitarieRateizzate = totSpeseSanitarieRateizzate;
			}
			public String getRedditoAgevolazioniFiscali() {
				return redditoAgevolazioniFiscali;
			}
			public void setRedditoAgevolazioniFiscali(String redditoAgevolazioniFiscali) {
				this.redditoAgevolazioniFiscali = redditoAgevolazioniFiscali;
			}
			public String getRedditoComplessivoAcconto() {
				return redditoComplessivoAcconto;
			}
			public void setRedditoComplessivoAcconto(String redditoComplessivoAcconto) {
				this.redditoComplessivoAcconto = redditoComplessivoAcconto;
			}
			public String getRigoDifferenzaAcconto() {
				return rigoDifferenzaAcconto;
			}
			public void setRigoDifferenzaAcconto(String rigoDifferenzaAcconto) {
				this.rigoDifferenzaAcconto = rigoDifferenzaAcconto;
			}
			public AcoontiCompensatiInternType getAccontiCompensatiIntern() {
				return accontiCompensatiIntern;
			}
			public void setAccontiCompensatiIntern(AcoontiCompensatiInternType accontiCompensatiIntern) {
				this.accontiCompensatiIntern = accontiCompensatiIntern;
			}
			public String getRedditiFondiariNonImponibili() {
				return redditiFondiariNonImponibili;
			}
			public void setRedditiFondiariNonImponibili(String redditiFondiariNonImponibili) {
				this.redditiFondiariNonImponibili = redditiFondiariNonImponibili;
			}
			public String getRedditoAbitazionePrincipalePertinenze() {
				return redditoAbitazionePrincipalePertinenze;
			}
			public void setRedditoAbitazionePrincipalePertinenze(String redditoAbitazionePrincipalePertinenze) {
				this.redditoAbitazionePrincipalePertinenze = redditoAbitazionePrincipalePertinenze;
			}

			public String getResiduoDeduzioneSommeRestituite() {
				return residuoDeduzioneSommeRestituite;
			}

			public void setResiduoDeduzioneSommeRestituite(String residuoDeduzioneSommeRestituite) {
				this.residuoDeduzioneSommeRestituite = residuoDeduzioneSommeRestituite;
			}

			public String getResiduoErogazioniScuola() {
				return residuoErogazioniScuola;
			}

			public void setResiduoErogazioniScuola(String residuoErogazioniScuola) {
				this.residuoErogazioniScuola = residuoErogazioniScuola;
			}
			/**
             * @return the residuoCreditoNegoziazione
             */
            public String getResiduoCreditoNegoziazione() {
                return residuoCreditoNegoziazione;
            }
            /**
             * @param residuoCreditoNegoziazione the residuoCreditoNegoziazione to set
             */
            public void setResiduoCreditoNegoziazione(String residuoCreditoNegoziazione) {
                this.residuoCreditoNegoziazione = residuoCreditoNegoziazione;
            }
            /**
             * @return the residuoCreditoVideosorveglianza
             */
            public String getResiduoCreditoVideosorveglianza() {
                return residuoCreditoVideosorveglianza;
            }
            /**
             * @param residuoCreditoVideosorveglianza the residuoCreditoVideosorveglianza to set
             */
            public void setResiduoCreditoVideosorveglianza(
                String residuoCreditoVideosorveglianza) {
                this.residuoCreditoVideosorveglianza = residuoCreditoVideosorveglianza;
            }
            /**
             * @return the residuoOnlus
             */
            public ResiduoOnlusType getResiduoOnlus() {
                return residuoOnlus;
            }
            /**
             * @param residuoOnlus the residuoOnlus to set
             */
            public void setResiduoOnlus(ResiduoOnlusType residuoOnlus) {
                this.residuoOnlus = residuoOnlus;
            }
            /**
             * @return the residuoErogazioniSportive
             */
            public String getResiduoErogazioniSportive() {
                return residuoErogazioniSportive;
            }
            /**
             * @param residuoErogazioniSportive the residuoErogazioniSportive to set
             */
            public void setResiduoErogazioniSportive(String residuoErogazioniSportive) {
                this.residuoErogazioniSportive = residuoErogazioniSportive;
            }
            /**
             * @return the residuoBonificaAmbientale
             */
            public String getResiduoBonificaAmbientale() {
                return residuoBonificaAmbientale;
            }
            /**
             * @param residuoBonificaAmbientale the residuoBonificaAmbientale to set
             */
            public void setResiduoBonificaAmbientale(String residuoBonificaAmbientale) {
                this.residuoBonificaAmbientale = residuoBonificaAmbientale;
            }
            /**
             * @return the residuoMonopattini
             */
            public String getResiduoMonopattini() {
                return residuoMonopattini;
            }
            /**
             * @param residuoMonopattini the residuoMonopattini to set
             */
            public void setResiduoMonopattini(String residuoMonopattini) {
                this.residuoMonopattini = residuoMonopattini;
            }
            /**
             * @return the creditoErogazioniSportive
             */
            public CredErogazioneCulturaType getCreditoErogazioniSportive() {
                // Returns the held CredErogazioneCulturaType instance, so edits through it change
                // this object.
                return creditoErogazioniSportive;
            }
            /**
             * @param creditoErogazioniSportive the creditoErogazioniSportive to set
             */
            public void setCreditoErogazioniSportive(
                CredErogazioneCulturaType creditoErogazioniSportive) {
                this.creditoErogazioniSportive = creditoErogazioniSportive;
            }
            /**
             * @return the rataBonificaAmbientale
             */
            public String getRataBonificaAmbientale() {
                return rataBonificaAmbientale;
            }
            /**
             * @param rataBonificaAmbientale the rataBonificaAmbientale to set
             */
            public void setRataBonificaAmbientale(String rataBonificaAmbientale) {
                this.rataBonificaAmbientale = rataBonificaAmbientale;
            }
            /**
             * @return the creditoErogazioneCultura
             */
            public CredErogazioneCulturaType getCreditoErogazioneCultura() {
                return creditoErogazioneCultura;
            }
            /**
             * @param creditoErogazioneCultura the creditoErogazioneCultura to set
             */
            public void setCreditoErogazioneCultura(
                CredErogazioneCulturaType creditoErogazioneCultura) {
                this.creditoErogazioneCultura = creditoErogazioneCultura;
            }

        }

    }


    /**
     * Prospetto IRPEF in caso di rideterminazione del reddito
     * 
     * <p>Classe Java per anonymous complex type.
     * 
     * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{}Prospetto_Type"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="RedditoAgevolazioniFiscali" type="{&lt;http://www.telrelio.gov.it/specifichetecniche/730/730-3&gt;}Importo_Type" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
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

        // ProspettoRideterminato also extends ProspettoType, so this single element follows the
        // four inherited ones. It is the only element added here, unlike the six of Prospetto.
        @XmlElement(name = "RedditoAgevolazioniFiscali")
        protected String redditoAgevolazioniFiscali;

        /**
         * Reddito complessivo rideterminato per il calcolo delle agevolazioni fiscali
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRedditoAgevolazioniFiscali() {
            // Null when the element was absent; the getter does no defaulting.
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
            // Value kept as plain text with no check of its format; null removes the element from
            // the output.
            this.redditoAgevolazioniFiscali = value;
        }

    }

}
