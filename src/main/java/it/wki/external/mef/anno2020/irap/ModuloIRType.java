package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_IR_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_IR_Type", propOrder = {
    "ripartizioneBaseImp",
    "versamentoImposta",
    "ripartizioneBaseImpRetrib",
    "cfFunzDelegato"
})
public class ModuloIRType {

    // All four children are optional and written in propOrder sequence regardless of the order
    // setters are called.
    @XmlElement(name = "RipartizioneBaseImp")
    protected RipartizioneBaseImpType ripartizioneBaseImp;
    // Uses the nested VersamentoImposta class, which wraps exactly one required AccontiVersati
    // element.
    @XmlElement(name = "VersamentoImposta")
    protected VersamentoImposta versamentoImposta;
    @XmlElement(name = "RipartizioneBaseImpRetrib")
    protected RipartizioneBaseImpRetribType ripartizioneBaseImpRetrib;
    // The XML name is CFFunzDelegato, while the accessors are getCFFunzDelegato and
    // setCFFunzDelegato; renaming the field does not change the element name.
    @XmlElement(name = "CFFunzDelegato")
    protected String cfFunzDelegato;

    /**
     * Gets the value of the ripartizioneBaseImp property.
     * 
     * @return
     *     possible object is
     *     {@link RipartizioneBaseImpType }
     *     
     */
    public RipartizioneBaseImpType getRipartizioneBaseImp() {
        return ripartizioneBaseImp;
    }

    /**
     * Sets the value of the ripartizioneBaseImp property.
     * 
     * @param value
     *     allowed object is
     *     {@link RipartizioneBaseImpType }
     *     
     */
    public void setRipartizioneBaseImp(RipartizioneBaseImpType value) {
        this.ripartizioneBaseImp = value;
    }

    /**
     * Gets the value of the versamentoImposta property.
     * 
     * @return
     *     possible object is
     *     {@link VersamentoImposta }
     *     
     */
    public VersamentoImposta getVersamentoImposta() {
        return versamentoImposta;
    }

    /**
     * Sets the value of the versamentoImposta property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersamentoImposta }
     *     
     */
    public void setVersamentoImposta(VersamentoImposta value) {
        this.versamentoImposta = value;
    }

    /**
     * Gets the value of the ripartizioneBaseImpRetrib property.
     * 
     * @return
     *     possible object is
     *     {@link RipartizioneBaseImpRetribType }
     *     
     */
    public RipartizioneBaseImpRetribType getRipartizioneBaseImpRetrib() {
        return ripartizioneBaseImpRetrib;
    }

    /**
     * Sets the value of the ripartizioneBaseImpRetrib property.
     * 
     * @param value
     *     allowed object is
     *     {@link RipartizioneBaseImpRetribType }
     *     
     */
    public void setRipartizioneBaseImpRetrib(RipartizioneBaseImpRetribType value) {
        this.ripartizioneBaseImpRetrib = value;
    }

    /**
     * Gets the value of the cfFunzDelegato property.
     */
    public String getCFFunzDelegato() {
        // Accessor casing follows the element name, not the field name.
        return cfFunzDelegato;
    }

    /**
     * Sets the value of the cfFunzDelegato property.
     */
    public void setCFFunzDelegato(String value) {
        this.cfFunzDelegato = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "accontiVersati"
    })
    public static class VersamentoImposta {

        // Required inside the wrapper; if the wrapper is present with this null, output holds an
        // empty VersamentoImposta.
        @XmlElement(name = "AccontiVersati", required = true)
        protected AccontiVersatiType accontiVersati;

        /**
         * Gets the value of the accontiVersati property.
         * 
         * @return
         *     possible object is
         *     {@link AccontiVersatiType }
         *     
         */
        public AccontiVersatiType getAccontiVersati() {
            // Returns the held instance directly.
            return accontiVersati;
        }

        /**
         * Sets the value of the accontiVersati property.
         * 
         * @param value
         *     allowed object is
         *     {@link AccontiVersatiType }
         *     
         */
        public void setAccontiVersati(AccontiVersatiType value) {
            this.accontiVersati = value;
        }

    }

}
