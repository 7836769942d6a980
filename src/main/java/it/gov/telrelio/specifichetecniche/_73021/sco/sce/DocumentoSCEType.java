package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import it.gov.telrelio.specifichetecniche._73021.common.DocumentoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Documento_SCE_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_SCE_Type", propOrder = {
    "busta",
    "bustaVuota",
    "scheda7301",
    "schedaUPF",
    "schedaCU",
    "poste"
})
public class DocumentoSCEType
    extends DocumentoType
{

    // Busta is the only required element of this type; the inherited DocumentoType fields are
    // marshalled before these, in the order set by the superclass.
    @XmlElement(name = "Busta", required = true)
    protected BustaType busta;
    // A Byte flag; null means that the element was absent.
    @XmlElement(name = "BustaVuota")
    protected Byte bustaVuota;
    // The three schede are each optional and independent; this class does nothing to make them
    // mutually exclusive.
    @XmlElement(name = "Scheda7301")
    protected Scheda7301Type scheda7301;
    @XmlElement(name = "SchedaUPF")
    protected SchedaUPFType schedaUPF;
    @XmlElement(name = "SchedaCU")
    protected SchedaCUType schedaCU;
    // Null omits the whole Poste block; when it is present, NumeroProtocollo inside it is marked
    // required.
    @XmlElement(name = "Poste")
    protected DocumentoSCEType.Poste poste;

    /**
     * Gets the value of the busta property.
     * 
     * @return
     *     possible object is
     *     {@link BustaType }
     *     
     */
    public BustaType getBusta() {
        return busta;
    }

    /**
     * Sets the value of the busta property.
     * 
     * @param value
     *     allowed object is
     *     {@link BustaType }
     *     
     */
    public void setBusta(BustaType value) {
        this.busta = value;
    }

    /**
     * Gets the value of the bustaVuota property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getBustaVuota() {
        return bustaVuota;
    }

    /**
     * Sets the value of the bustaVuota property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setBustaVuota(Byte value) {
        this.bustaVuota = value;
    }

    /**
     * Gets the value of the scheda7301 property.
     * 
     * @return
     *     possible object is
     *     {@link Scheda7301Type }
     *     
     */
    public Scheda7301Type getScheda7301() {
        return scheda7301;
    }

    /**
     * Sets the value of the scheda7301 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Scheda7301Type }
     *     
     */
    public void setScheda7301(Scheda7301Type value) {
        this.scheda7301 = value;
    }

    /**
     * Gets the value of the schedaUPF property.
     * 
     * @return
     *     possible object is
     *     {@link SchedaUPFType }
     *     
     */
    public SchedaUPFType getSchedaUPF() {
        return schedaUPF;
    }

    /**
     * Sets the value of the schedaUPF property.
     * 
     * @param value
     *     allowed object is
     *     {@link SchedaUPFType }
     *     
     */
    public void setSchedaUPF(SchedaUPFType value) {
        this.schedaUPF = value;
    }

    /**
     * Gets the value of the schedaCU property.
     * 
     * @return
     *     possible object is
     *     {@link SchedaCUType }
     *     
     */
    public SchedaCUType getSchedaCU() {
        return schedaCU;
    }

    /**
     * Sets the value of the schedaCU property.
     * 
     * @param value
     *     allowed object is
     *     {@link SchedaCUType }
     *     
     */
    public void setSchedaCU(SchedaCUType value) {
        this.schedaCU = value;
    }

    /**
     * Gets the value of the poste property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentoSCEType.Poste }
     *     
     */
    public DocumentoSCEType.Poste getPoste() {
        return poste;
    }

    /**
     * Sets the value of the poste property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentoSCEType.Poste }
     *     
     */
    public void setPoste(DocumentoSCEType.Poste value) {
        this.poste = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numProgPacco",
        "numSeqDicIntPacco",
        "codCentroOperativo",
        "formatoErrato",
        "protIDmodErrato",
        "numeroProtocollo"
    })
    public static class Poste {

        // Progressive and sequence numbers are strings, so leading zeros are kept, for example
        // "007" stays "007" and is not turned into 7.
        @XmlElement(name = "NumProgPacco")
        protected String numProgPacco;
        @XmlElement(name = "NumSeqDicIntPacco")
        protected String numSeqDicIntPacco;
        @XmlElement(name = "CodCentroOperativo")
        protected String codCentroOperativo;
        // These two Byte fields are error flags; null means that the element was absent.
        @XmlElement(name = "FormatoErrato")
        protected Byte formatoErrato;
        @XmlElement(name = "ProtIDmodErrato")
        protected Byte protIDmodErrato;
        // The only required element of Poste.
        @XmlElement(name = "NumeroProtocollo", required = true)
        protected String numeroProtocollo;

        /**
         * Gets the value of the numProgPacco property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumProgPacco() {
            return numProgPacco;
        }

        /**
         * Sets the value of the numProgPacco property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumProgPacco(String value) {
            this.numProgPacco = value;
        }

        /**
         * Gets the value of the numSeqDicIntPacco property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumSeqDicIntPacco() {
            return numSeqDicIntPacco;
        }

        /**
         * Sets the value of the numSeqDicIntPacco property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumSeqDicIntPacco(String value) {
            this.numSeqDicIntPacco = value;
        }

        /**
         * Gets the value of the codCentroOperativo property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodCentroOperativo() {
            return codCentroOperativo;
        }

        /**
         * Sets the value of the codCentroOperativo property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodCentroOperativo(String value) {
            this.codCentroOperativo = value;
        }

        /**
         * Gets the value of the formatoErrato property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getFormatoErrato() {
            return formatoErrato;
        }

        /**
         * Sets the value of the formatoErrato property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setFormatoErrato(Byte value) {
            this.formatoErrato = value;
        }

        /**
         * Gets the value of the protIDmodErrato property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getProtIDmodErrato() {
            return protIDmodErrato;
        }

        /**
         * Sets the value of the protIDmodErrato property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setProtIDmodErrato(Byte value) {
            this.protIDmodErrato = value;
        }

        /**
         * Gets the value of the numeroProtocollo property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumeroProtocollo() {
            return numeroProtocollo;
        }

        /**
         * Sets the value of the numeroProtocollo property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumeroProtocollo(String value) {
            this.numeroProtocollo = value;
        }

    }

}
