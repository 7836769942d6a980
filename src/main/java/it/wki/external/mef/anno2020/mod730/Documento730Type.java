package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Documento_730_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_730_Type", propOrder = {
        "dichiarazioneDich",
        "dichiarazioneCon",
        "altriDati",
        "sostituto",
        "mod730DipendentiSenzaSostituto",
        "soggettoAssFiscaleDoc",
        "documento7304",
        "esitiContabili",
        "datiRettificati"
})
public class Documento730Type
        extends DocumentoTypeCommon{

    // The propOrder list above fixes the order in which these elements are written, so a renamed
    // or added field must also be placed in that list. Without it, building the JAXB context
    // fails.
    @XmlElement(name = "DichiarazioneDich", required = true)
    protected DichiarazioneDichType dichiarazioneDich;
    // This element is optional. A null value means the element is left out when marshalling, and
    // it comes back null when the element is missing on input.
    @XmlElement(name = "DichiarazioneCon")
    protected DichiarazioneConType dichiarazioneCon;
    @XmlElement(name = "AltriDati")
    protected AltriDati altriDati;
    // When the Sostituto element is absent, this stays null. Callers should test for null before
    // reading nested data.
    @XmlElement(name = "Sostituto")
    protected SostitutoType sostituto;
    // A Byte wrapper is used instead of byte so that a missing element can stay null rather than
    // becoming 0. Values are limited to -128..127.
    @XmlElement(name = "Mod730DipendentiSenzaSostituto")
    protected Byte mod730DipendentiSenzaSostituto;
    // required = true is recorded in the generated schema metadata. A null here is not rejected
    // while marshalling unless a Schema is set on the marshaller.
    @XmlElement(name = "SoggettoAssFiscaleDoc", required = true)
    protected SoggettoAssistenzaFiscaleDocType soggettoAssFiscaleDoc;
    // The XML name holds a hyphen, which cannot appear in a Java identifier. That is why the field
    // name is different, and only the annotation must match the document.
    @XmlElement(name = "Documento_730-4")
    protected Documento7304 documento7304;
    // This points to the nested static EsitiContabili class, not to a top-level type. Instances
    // are created with new Documento730Type.EsitiContabili().
    @XmlElement(name = "EsitiContabili")
    protected EsitiContabili esitiContabili;
    @XmlElement(name = "DatiRettificati")
    protected DatiRettificatiType datiRettificati;

    /**
     * Gets the value of the dichiarazioneDich property.
     * 
     * @return possible object is {@link DichiarazioneDichType }
     * 
     */
    public DichiarazioneDichType getDichiarazioneDich() {
        // Returns the live reference, not a copy, so changes made through it show up in this
        // document.
        return dichiarazioneDich;
    }

    /**
     * Sets the value of the dichiarazioneDich property.
     * 
     * @param value     allowed object is {@link DichiarazioneDichType }
     * 
     */
    public void setDichiarazioneDich(DichiarazioneDichType value) {
        // Replaces the whole subtree. Passing null drops the element from the next marshalled
        // output.
        this.dichiarazioneDich = value;
    }

    /**
     * Gets the value of the dichiarazioneCon property.
     * 
     * @return possible object is {@link DichiarazioneConType }
     * 
     */
    public DichiarazioneConType getDichiarazioneCon() {
        return dichiarazioneCon;
    }

    /**
     * Sets the value of the dichiarazioneCon property.
     * 
     * @param value     allowed object is {@link DichiarazioneConType }
     * 
     */
    public void setDichiarazioneCon(DichiarazioneConType value) {
        this.dichiarazioneCon = value;
    }

    /**
     * Gets the value of the altriDati property.
     * 
     * @return possible object is {@link AltriDati }
     * 
     */
    public AltriDati getAltriDati() {
        return altriDati;
    }

    /**
     * Sets the value of the altriDati property.
     * 
     * @param value     allowed object is {@link AltriDati }
     * 
     */
    public void setAltriDati(AltriDati value) {
        this.altriDati = value;
    }

    /**
     * Gets the value of the sostituto property.
     * 
     * @return possible object is {@link SostitutoType }
     * 
     */
    public SostitutoType getSostituto() {
        return sostituto;
    }

    /**
     * Sets the value of the sostituto property.
     * 
     * @param value     allowed object is {@link SostitutoType }
     * 
     */
    public void setSostituto(SostitutoType value) {
        this.sostituto = value;
    }

    /**
     * Gets the value of the mod730DipendentiSenzaSostituto property.
     * 
     * @return possible object is {@link Byte }
     * 
     */
    public Byte getMod730DipendentiSenzaSostituto() {
        // May return null, and unboxing it straight into a byte would throw a
        // NullPointerException.
        return mod730DipendentiSenzaSostituto;
    }

    /**
     * Sets the value of the mod730DipendentiSenzaSostituto property.
     * 
     * @param value     allowed object is {@link Byte }
     * 
     */
    public void setMod730DipendentiSenzaSostituto(Byte value) {
        this.mod730DipendentiSenzaSostituto = value;
    }

    /**
     * Gets the value of the soggettoAssFiscaleDoc property.
     * 
     * @return possible object is {@link SoggettoAssistenzaFiscaleDocType }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType getSoggettoAssFiscaleDoc() {
        return soggettoAssFiscaleDoc;
    }

    /**
     * Sets the value of the soggettoAssFiscaleDoc property.
     * 
     * @param value     allowed object is {@link SoggettoAssistenzaFiscaleDocType }
     * 
     */
    public void setSoggettoAssFiscaleDoc(SoggettoAssistenzaFiscaleDocType value) {
        this.soggettoAssFiscaleDoc = value;
    }

    /**
     * Gets the value of the documento7304 property.
     * 
     * @return possible object is {@link Documento7304 }
     * 
     */
    public Documento7304 getDocumento7304() {
        return documento7304;
    }

    /**
     * Sets the value of the documento7304 property.
     * 
     * @param value     allowed object is {@link Documento7304 }
     * 
     */
    public void setDocumento7304(Documento7304 value) {
        this.documento7304 = value;
    }

    /**
     * Gets the value of the esitiContabili property.
     * 
     * @return possible object is {@link EsitiContabili }
     * 
     */
    public EsitiContabili getEsitiContabili() {
        return esitiContabili;
    }

    /**
     * Sets the value of the esitiContabili property.
     * 
     * @param value     allowed object is {@link EsitiContabili }
     * 
     */
    public void setEsitiContabili(EsitiContabili value) {
        this.esitiContabili = value;
    }

    /**
     * Gets the value of the datiRettificati property.
     * 
     * @return possible object is {@link DatiRettificatiType }
     * 
     */
    public DatiRettificatiType getDatiRettificati() {
        return datiRettificati;
    }

    /**
     * Sets the value of the datiRettificati property.
     * 
     * @param value     allowed object is {@link DatiRettificatiType }
     * 
     */
    public void setDatiRettificati(DatiRettificatiType value) {
        this.datiRettificati = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "flagConferma",
        "flagAssenzaDati7304",
        "flagCfErratoDicTrasmessa",
        "rettificativo",
        "integrativo",
        "cfProduttoreSoftware",
        "spazioDisposizioneUtente",
        "dichiarazioneCongiunta",
        "situazioniParticolari",
        "mod730SenzaSostituto",
        "comunicazioneDatiRettificati",
        "sostCafProfessNonDelegato"
    })
    public static class AltriDati {

        // Flags in this block are wrapper Bytes so that absence, null, stays distinct from an
        // explicit 0.
        @XmlElement(name = "FlagConferma")
        protected Byte flagConferma;
        // The element name contains "730-4" with a hyphen, which is why it differs from the Java
        // field name.
        @XmlElement(name = "FlagAssenzaDati730-4")
        protected Byte flagAssenzaDati7304;
        // Unlike the Byte flags, this flag is kept as a String, so any text is passed through as
        // is, with no numeric check.
        @XmlElement(name = "FlagCfErratoDicTrasmessa")
        protected String flagCfErratoDicTrasmessa;
        @XmlElement(name = "Rettificativo")
        protected String rettificativo;
        @XmlElement(name = "Integrativo")
        protected String integrativo;
        // The value is carried as the raw string. No length or format check happens in this class.
        @XmlElement(name = "CfProduttoreSoftware")
        protected String cfProduttoreSoftware;
        @XmlElement(name = "SpazioDisposizioneUtente")
        protected String spazioDisposizioneUtente;
        // Byte wrapper, so null means the element is omitted rather than written as 0.
        @XmlElement(name = "DichiarazioneCongiunta")
        protected Byte dichiarazioneCongiunta;
        @XmlElement(name = "SituazioniParticolari")
        protected String situazioniParticolari;
        // Stored as a String, while the outer Mod730DipendentiSenzaSostituto is a Byte. The two
        // are not interchangeable.
        @XmlElement(name = "Mod730SenzaSostituto")
        protected String mod730SenzaSostituto;
        @XmlElement(name = "ComunicazioneDatiRettificati")
        protected Byte comunicazioneDatiRettificati;
        @XmlElement(name = "SostCafProfessNonDelegato")
        protected Byte sostCafProfessNonDelegato;

        /**
         * Gets the value of the flagConferma property.
         * 
         * @return possible object is {@link Byte }
         * 
         */
        public Byte getFlagConferma() {
            // May be null when the element was absent, so guard before unboxing.
            return flagConferma;
        }

        /**
         * Sets the value of the flagConferma property.
         * 
         * @param value     allowed object is {@link Byte }
         * 
         */
        public void setFlagConferma(Byte value) {
            this.flagConferma = value;
        }

        /**
         * Gets the value of the flagAssenzaDati7304 property.
         * 
         * @return possible object is {@link Byte }
         * 
         */
        public Byte getFlagAssenzaDati7304() {
            // Same null rule as the other wrapper flags.
            return flagAssenzaDati7304;
        }

        /**
         * Sets the value of the flagAssenzaDati7304 property.
         * 
         * @param value     allowed object is {@link Byte }
         * 
         */
        public void setFlagAssenzaDati7304(Byte value) {
            this.flagAssenzaDati7304 = value;
        }

        /**
         * Gets the value of the flagCfErratoDicTrasmessa property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFlagCfErratoDicTrasmessa() {
            return flagCfErratoDicTrasmessa;
        }

        /**
         * Sets the value of the flagCfErratoDicTrasmessa property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setFlagCfErratoDicTrasmessa(String value) {
            this.flagCfErratoDicTrasmessa = value;
        }

        /**
         * Gets the value of the rettificativo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getRettificativo() {
            return rettificativo;
        }

        /**
         * Sets the value of the rettificativo property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setRettificativo(String value) {
            this.rettificativo = value;
        }

        /**
         * Gets the value of the integrativo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getIntegrativo() {
            return integrativo;
        }

        /**
         * Sets the value of the integrativo property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setIntegrativo(String value) {
            this.integrativo = value;
        }

        /**
         * Gets the value of the cfProduttoreSoftware property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCfProduttoreSoftware() {
            return cfProduttoreSoftware;
        }

        /**
         * Sets the value of the cfProduttoreSoftware property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setCfProduttoreSoftware(String value) {
            this.cfProduttoreSoftware = value;
        }

        /**
         * Gets the value of the spazioDisposizioneUtente property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSpazioDisposizioneUtente() {
            return spazioDisposizioneUtente;
        }

        /**
         * Sets the value of the spazioDisposizioneUtente property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setSpazioDisposizioneUtente(String value) {
            this.spazioDisposizioneUtente = value;
        }

        /**
         * Gets the value of the dichiarazioneCongiunta property.
         * 
         * @return possible object is {@link Byte }
         * 
         */
        public Byte getDichiarazioneCongiunta() {
            return dichiarazioneCongiunta;
        }

        /**
         * Sets the value of the dichiarazioneCongiunta property.
         * 
         * @param value     allowed object is {@link Byte }
         * 
         */
        public void setDichiarazioneCongiunta(Byte value) {
            this.dichiarazioneCongiunta = value;
        }

        /**
         * Gets the value of the situazioniParticolari property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSituazioniParticolari() {
            return situazioniParticolari;
        }

        /**
         * Sets the value of the situazioniParticolari property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setSituazioniParticolari(String value) {
            this.situazioniParticolari = value;
        }

        /**
         * Gets the value of the mod730SenzaSostituto property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getMod730SenzaSostituto() {
            return mod730SenzaSostituto;
        }

        /**
         * Sets the value of the mod730SenzaSostituto property.
         * 
         * @param value     allowed object is {@link String }
         * 
         */
        public void setMod730SenzaSostituto(String value) {
            this.mod730SenzaSostituto = value;
        }

        /**
         * Gets the value of the comunicazioneDatiRettificati property.
         * 
         * @return possible object is {@link Byte }
         * 
         */
        public Byte getComunicazioneDatiRettificati() {
            return comunicazioneDatiRettificati;
        }

        /**
         * Sets the value of the comunicazioneDatiRettificati property.
         * 
         * @param value     allowed object is {@link Byte }
         * 
         */
        public void setComunicazioneDatiRettificati(Byte value) {
            this.comunicazioneDatiRettificati = value;
        }

        /**
         * Gets the value of the sostCafProfessNonDelegato property.
         * 
         * @return possible object is {@link Byte }
         * 
         */
        public Byte getSostCafProfessNonDelegato() {
            return sostCafProfessNonDelegato;
        }

        /**
         * Sets the value of the sostCafProfessNonDelegato property.
         * 
         * @param value     allowed object is {@link Byte }
         * 
         */
        public void setSostCafProfessNonDelegato(Byte value) {
            this.sostCafProfessNonDelegato = value;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "conguaglio",
        "mod730Integrativo",
        "versamentiF24"
    })
    public static class EsitiContabili {

        // With an empty name in @XmlType this is an anonymous type, so it can only appear nested
        // inside Documento730Type. Each child is optional and null when missing.
        @XmlElement(name = "Conguaglio")
        protected ConguaglioType conguaglio;
        @XmlElement(name = "Mod730Integrativo")
        protected Mod730IntegrativoType mod730Integrativo;
        @XmlElement(name = "VersamentiF24")
        protected VersamentiF24Type versamentiF24;

        /**
         * Gets the value of the conguaglio property.
         * 
         * @return possible object is {@link ConguaglioType }
         * 
         */
        public ConguaglioType getConguaglio() {
            // Null when the Conguaglio element is absent.
            return conguaglio;
        }

        /**
         * Sets the value of the conguaglio property.
         * 
         * @param value     allowed object is {@link ConguaglioType }
         * 
         */
        public void setConguaglio(ConguaglioType value) {
            this.conguaglio = value;
        }

        /**
         * Gets the value of the mod730Integrativo property.
         * 
         * @return possible object is {@link Mod730IntegrativoType }
         * 
         */
        public Mod730IntegrativoType getMod730Integrativo() {
            return mod730Integrativo;
        }

        /**
         * Sets the value of the mod730Integrativo property.
         * 
         * @param value     allowed object is {@link Mod730IntegrativoType }
         * 
         */
        public void setMod730Integrativo(Mod730IntegrativoType value) {
            this.mod730Integrativo = value;
        }

        /**
         * Gets the value of the versamentiF24 property.
         * 
         * @return possible object is {@link VersamentiF24Type }
         * 
         */
        public VersamentiF24Type getVersamentiF24() {
            return versamentiF24;
        }

        /**
         * Sets the value of the versamentiF24 property.
         * 
         * @param value     allowed object is {@link VersamentiF24Type }
         * 
         */
        public void setVersamentiF24(VersamentiF24Type value) {
            this.versamentiF24 = value;
        }

    }

}
