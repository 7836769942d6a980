package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Visto_Conformita_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "vistoCAF",
    "cFprofessionista",
    "firma"
})
public class VistoConformitaType {

    @XmlElement(name = "VistoCAF")
    protected VistoCAF vistoCAF;
    // Null leaves CFprofessionista out of the XML; nothing here enforces any choice between it and
    // VistoCAF.
    @XmlElement(name = "CFprofessionista")
    protected String cFprofessionista;
    // A primitive byte cannot be null, so Firma is always written and defaults to 0 when never
    // set.
    @XmlElement(name = "Firma")
    protected byte firma;

    /**
     * Recupera il valore della proprietÃ  vistoCAF.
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
     * Imposta il valore della proprietÃ  vistoCAF.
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
     * Recupera il valore della proprietÃ  cFprofessionista.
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
     * Imposta il valore della proprietÃ  cFprofessionista.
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
     * Recupera il valore della proprietÃ  firma.
     * 
     */
    public byte getFirma() {
        return firma;
    }

    /**
     * Imposta il valore della proprietÃ  firma.
     * 
     */
    public void setFirma(byte value) {
        this.firma = value;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     *
     * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="CFResp" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *         &lt;element name="CF_CAF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cfResp",
        "cfcaf"
    })
    public static class VistoCAF {

        // The namespace is given explicitly because this anonymous nested type would otherwise
        // inherit the package's ira namespace.
        @XmlElement(name = "CFResp", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
        protected String cfResp;
        // The Java name cfcaf maps to CF_CAF; the accessors are named getCFCAF and setCFCAF, so
        // the property name and the field name differ.
        @XmlElement(name = "CF_CAF", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
        protected String cfcaf;

        /**
         * Recupera il valore della proprietÃ  cfResp.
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
         * Imposta il valore della proprietÃ  cfResp.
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
         * Recupera il valore della proprietÃ  cfcaf.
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
         * Imposta il valore della proprietÃ  cfcaf.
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
