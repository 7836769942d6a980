package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Visto_Conformita_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", propOrder = {
    "vistoCAF",
    "cFprofessionista",
    "firma"
})
public class VistoConformitaType {

    // Optional nested element; a null value leaves out VistoCAF.
    @XmlElement(name = "VistoCAF")
    protected VistoCAF vistoCAF;
    // The field name's odd capitals come from the element name CFprofessionista, and the accessors
    // copy them.
    @XmlElement(name = "CFprofessionista")
    protected String cFprofessionista;
    // Primitive byte, so it can never be absent: a new object holds 0, and Firma is always
    // written, even if nobody set it.
    @XmlElement(name = "Firma")
    protected byte firma;

    /**
     * Recupera il valore della proprietà vistoCAF.
     * 
     * @return
     *     possible object is
     *     {@link VistoCAF }
     *     
     */
    public VistoCAF getVistoCAF() {
        return vistoCAF;
    }

    /**
     * Imposta il valore della proprietà vistoCAF.
     * 
     * @param value
     *     allowed object is
     *     {@link VistoCAF }
     *     
     */
    public void setVistoCAF(VistoCAF value) {
        this.vistoCAF = value;
    }

    /**
     * Recupera il valore della proprietà cFprofessionista.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCFprofessionista() {
        return cFprofessionista;
    }

    /**
     * Imposta il valore della proprietà cFprofessionista.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCFprofessionista(String value) {
        this.cFprofessionista = value;
    }

    /**
     * Recupera il valore della proprietà firma.
     * 
     */
    public byte getFirma() {
        return firma;
    }

    /**
     * Imposta il valore della proprietà firma.
     * 
     */
    public void setFirma(byte value) {
        this.firma = value;
    }

    /**
     * <p>Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cfResp",
        "cfcaf"
    })
    public static class VistoCAF {

        @XmlElement(name = "CFResp", required = true)
        protected String cfResp;
        // The Java name cfcaf maps to the XML element CF_CAF, which has an underscore.
        @XmlElement(name = "CF_CAF", required = true)
        protected String cfcaf;

        /**
         * Recupera il valore della proprietà cfResp.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCFResp() {
            return cfResp;
        }

        /**
         * Imposta il valore della proprietà cfResp.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCFResp(String value) {
            this.cfResp = value;
        }

        /**
         * Recupera il valore della proprietà cfcaf.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCFCAF() {
            return cfcaf;
        }

        /**
         * Imposta il valore della proprietà cfcaf.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCFCAF(String value) {
            this.cfcaf = value;
        }

    }

}
