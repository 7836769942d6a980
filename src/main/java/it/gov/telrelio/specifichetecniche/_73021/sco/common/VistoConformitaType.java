package it.gov.telrelio.specifichetecniche._73021.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Visto_Conformita_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", propOrder = {
    "vistoCAF",
    "cFprofessionista",
    "firma"
})
public class VistoConformitaType {

    // Null omits the whole VistoCAF block; when it is present, both of its inner fields are marked
    // required.
    @XmlElement(name = "VistoCAF")
    protected VistoConformitaType.VistoCAF vistoCAF;
    // The Java field name starts with a lowercase c, but the XML element name "CFprofessionista"
    // is set explicitly, so the field name has no effect on the output.
    @XmlElement(name = "CFprofessionista")
    protected String cFprofessionista;
    // A primitive byte cannot be null, so Firma is always marshalled, as 0 when unset, even though
    // the element is not required. Reading a document without it also leaves 0.
    @XmlElement(name = "Firma")
    protected byte firma;

    /**
     * Gets the value of the vistoCAF property.
     * 
     * @return
     *     possible object is
     *     {@link VistoConformitaType.VistoCAF }
     *     
     */
    public VistoConformitaType.VistoCAF getVistoCAF() {
        return vistoCAF;
    }

    /**
     * Sets the value of the vistoCAF property.
     * 
     * @param value
     *     allowed object is
     *     {@link VistoConformitaType.VistoCAF }
     *     
     */
    public void setVistoCAF(VistoConformitaType.VistoCAF value) {
        this.vistoCAF = value;
    }

    /**
     * Gets the value of the cFprofessionista property.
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
     * Sets the value of the cFprofessionista property.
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
     * Gets the value of the firma property.
     * 
     */
    public byte getFirma() {
        return firma;
    }

    /**
     * Sets the value of the firma property.
     * 
     */
    public void setFirma(byte value) {
        this.firma = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cfResp",
        "cfcaf"
    })
    public static class VistoCAF {

        // Nested static class bound to an anonymous type, so it has no type name of its own in the
        // schema.
        @XmlElement(name = "CFResp", required = true)
        protected String cfResp;
        // The field name cfcaf differs from the XML name "CF_CAF", and the accessors are
        // getCFCAF/setCFCAF; the XML name comes only from the annotation.
        @XmlElement(name = "CF_CAF", required = true)
        protected String cfcaf;

        /**
         * Gets the value of the cfResp property.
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
         * Sets the value of the cfResp property.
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
         * Gets the value of the cfcaf property.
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
         * Sets the value of the cfcaf property.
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
