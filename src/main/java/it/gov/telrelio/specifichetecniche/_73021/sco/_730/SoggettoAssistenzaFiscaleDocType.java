package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetto_Assistenza_Fiscale_Doc_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetto_Assistenza_Fiscale_Doc_Type", propOrder = {
        "dataConsegna", "tipologiaSoggettoAssFisc", "sostitutoCF",
        "datiCafDoc", "datiProfessionistaDoc", "datiAssociazioneDoc",
        "telreLio"
})
public class SoggettoAssistenzaFiscaleDocType
{
    // DataConsegna is kept as raw text, and no date parsing or format check happens here.
    @XmlElement(name = "DataConsegna", required = true)
    protected String dataConsegna;
    // Required elements can still be null after unmarshalling unless a schema is attached to the
    // unmarshaller.
    @XmlElement(name = "TipologiaSoggettoAssFisc", required = true)
    protected String tipologiaSoggettoAssFisc;
    @XmlElement(name = "SostitutoCF")
    protected String sostitutoCF;
    // CAF, professional and association data are three separate optional fields. This class never
    // checks that only one is set, so callers must keep them consistent with
    // TipologiaSoggettoAssFisc.
    @XmlElement(name = "DatiCafDoc")
    protected SoggettoAssistenzaFiscaleDocType.DatiCafDoc datiCafDoc;
    @XmlElement(name = "DatiProfessionistaDoc")
    protected SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc datiProfessionistaDoc;
    @XmlElement(name = "DatiAssociazioneDoc")
    protected SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc datiAssociazioneDoc;
    // As a boxed Byte, null omits the element. A present value must lie in -128 to 127.
    @XmlElement(name = "TelreLio")
    protected Byte telreLio;

    /**
     * Recupera il valore della proprietà dataConsegna.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getDataConsegna()
    {
        return dataConsegna;
    }

    /**
     * Imposta il valore della proprietà dataConsegna.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDataConsegna(String value)
    {
        this.dataConsegna = value;
    }

    /**
     * Recupera il valore della proprietà tipologiaSoggettoAssFisc.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getTipologiaSoggettoAssFisc()
    {
        return tipologiaSoggettoAssFisc;
    }

    /**
     * Imposta il valore della proprietà tipologiaSoggettoAssFisc.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setTipologiaSoggettoAssFisc(String value)
    {
        this.tipologiaSoggettoAssFisc = value;
    }

    /**
     * Recupera il valore della proprietà sostitutoCF.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getSostitutoCF()
    {
        return sostitutoCF;
    }

    /**
     * Imposta il valore della proprietà sostitutoCF.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setSostitutoCF(String value)
    {
        this.sostitutoCF = value;
    }

    /**
     * Recupera il valore della proprietà datiCafDoc.
     * 
     * @return possible object is
     *         {@link SoggettoAssistenzaFiscaleDocType.DatiCafDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiCafDoc getDatiCafDoc()
    {
        return datiCafDoc;
    }

    /**
     * Imposta il valore della proprietà datiCafDoc.
     * 
     * @param value
     *            allowed object is
     *            {@link SoggettoAssistenzaFiscaleDocType.DatiCafDoc }
     * 
     */
    public void setDatiCafDoc(SoggettoAssistenzaFiscaleDocType.DatiCafDoc value)
    {
        this.datiCafDoc = value;
    }

    /**
     * Recupera il valore della proprietà datiProfessionistaDoc.
     * 
     * @return possible object is
     *         {@link SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc getDatiProfessionistaDoc()
    {
        return datiProfessionistaDoc;
    }

    /**
     * Imposta il valore della proprietà datiProfessionistaDoc.
     * 
     * @param value
     *            allowed object is
     *            {@link SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc }
     * 
     */
    public void setDatiProfessionistaDoc(SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc value)
    {
        this.datiProfessionistaDoc = value;
    }

    /**
     * Recupera il valore della proprietà datiAssociazioneDoc.
     * 
     * @return possible object is
     *         {@link SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc getDatiAssociazioneDoc()
    {
        return datiAssociazioneDoc;
    }

    /**
     * Imposta il valore della proprietà datiAssociazioneDoc.
     * 
     * @param value
     *            allowed object is
     *            {@link SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc }
     * 
     */
    public void setDatiAssociazioneDoc(SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc value)
    {
        this.datiAssociazioneDoc = value;
    }

    /**
     * Recupera il valore della proprietà telreLio.
     * 
     * @return possible object is
     *         {@link Byte }
     * 
     */
    public Byte getTelreLio()
    {
        return telreLio;
    }

    /**
     * Imposta il valore della proprietà telreLio.
     * 
     * @param value
     *            allowed object is
     *            {@link Byte }
     * 
     */
    public void setTelreLio(Byte value)
    {
        this.telreLio = value;
    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "datiNascitaProfessionista"
    })
    public static class DatiAssociazioneDoc
            extends DatiAssociazioniProfessionaleType
    {

        // This element is required within the association block but stays null until it is set.
        @XmlElement(name = "DatiNascitaProfessionista", required = true)
        protected DatiNascitaPFType datiNascitaProfessionista;

        /**
         * Recupera il valore della proprietà datiNascitaProfessionista.
         * 
         * @return possible object is
         *         {@link DatiNascitaPFType }
         * 
         */
        public DatiNascitaPFType getDatiNascitaProfessionista()
        {
            return datiNascitaProfessionista;
        }

        /**
         * Imposta il valore della proprietà datiNascitaProfessionista.
         * 
         * @param value
         *            allowed object is
         *            {@link DatiNascitaPFType }
         * 
         */
        public void setDatiNascitaProfessionista(DatiNascitaPFType value)
        {
            this.datiNascitaProfessionista = value;
        }

    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "cfResponsabile", "cognomeResponsabile", "nomeResponsabile",
            "cfSocServizi", "idSedePeriferica", "casellaAttestazioneCaf"
    })
    public static class DatiCafDoc
            extends DatiCAFType
    {

        // The element name uses capitals CF while the field uses lower-case cf. The accessor names
        // follow the element names.
        @XmlElement(name = "CFResponsabile", required = true)
        protected String cfResponsabile;
        @XmlElement(name = "CognomeResponsabile", required = true)
        protected String cognomeResponsabile;
        @XmlElement(name = "NomeResponsabile", required = true)
        protected String nomeResponsabile;
        @XmlElement(name = "CFSocServizi")
        protected String cfSocServizi;
        // IdSedePeriferica is optional text, stored as given.
        @XmlElement(name = "IdSedePeriferica")
        protected String idSedePeriferica;
        // This is a Byte flag, boxed so that absence is distinct from zero.
        @XmlElement(name = "CasellaAttestazioneCaf")
        protected Byte casellaAttestazioneCaf;

        /**
         * Recupera il valore della proprietà cfResponsabile.
         * 
         * @return possible object is
         *         {@link String }
         * 
         */
        public String getCFResponsabile()
        {
            return cfResponsabile;
        }

        /**
         * Imposta il valore della proprietà cfResponsabile.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         * 
         */
        public void setCFResponsabile(String value)
        {
            this.cfResponsabile = value;
        }

        /**
         * Recupera il valore della proprietà cognomeResponsabile.
         * 
         * @return possible object is
         *         {@link String }
         * 
         */
        public String getCognomeResponsabile()
        {
            return cognomeResponsabile;
        }

        /**
         * Imposta il valore della proprietà cognomeResponsabile.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         * 
         */
        public void setCognomeResponsabile(String value)
        {
            this.cognomeResponsabile = value;
        }

        /**
         * Recupera il valore della proprietà nomeResponsabile.
         * 
         * @return possible object is
         *         {@link String }
         * 
         */
        public String getNomeResponsabile()
        {
            return nomeResponsabile;
        }

        /**
         * Imposta il valore della proprietà nomeResponsabile.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         * 
         */
        public void setNomeResponsabile(String value)
        {
            this.nomeResponsabile = value;
        }

        /**
         * Recupera il valore della proprietà cfSocServizi.
         * 
         * @return possible object is
         *         {@link String }
         * 
         */
        public String getCFSocServizi()
        {
            return cfSocServizi;
        }

        /**
         * Imposta il valore della proprietà cfSocServizi.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         * 
         */
        public void setCFSocServizi(String value)
        {
            this.cfSocServizi = value;
        }

        /**
         * Recupera il valore della proprietà idSedePeriferica.
         * 
         * @return possible object is
         *         {@link String }
         * 
         */
        public String getIdSedePeriferica()
        {
            return idSedePeriferica;
        }

        /**
         * Imposta il valore della proprietà idSedePeriferica.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         * 
         */
        public void setIdSedePeriferica(String value)
        {
            this.idSedePeriferica = value;
        }

        /**
         * Recupera il valore della proprietà casellaAttestazioneCaf.
         * 
         * @return possible object is
         *         {@link Byte }
         * 
         */
        public Byte getCasellaAttestazioneCaf()
        {
            return casellaAttestazioneCaf;
        }

        /**
         * Imposta il valore della proprietà casellaAttestazioneCaf.
         * 
         * @param value
         *            allowed object is
         *            {@link Byte }
         * 
         */
        public void setCasellaAttestazioneCaf(Byte value)
        {
            this.casellaAttestazioneCaf = value;
        }

    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "datiNascitaProfessionista"
    })
    public static class DatiProfessionistaDoc
            extends DatiProfessionistaType
    {

        // This is required in the schema but not enforced by the setter or on marshal.
        @XmlElement(name = "DatiNascitaProfessionista", required = true)
        protected DatiNascitaPFType datiNascitaProfessionista;

        /**
         * Recupera il valore della proprietà datiNascitaProfessionista.
         * 
         * @return possible object is
         *         {@link DatiNascitaPFType }
         * 
         */
        public DatiNascitaPFType getDatiNascitaProfessionista()
        {
            return datiNascitaProfessionista;
        }

        /**
         * Imposta il valore della proprietà datiNascitaProfessionista.
         * 
         * @param value
         *            allowed object is
         *            {@link DatiNascitaPFType }
         * 
         */
        public void setDatiNascitaProfessionista(DatiNascitaPFType value)
        {
            this.datiNascitaProfessionista = value;
        }

    }

}
