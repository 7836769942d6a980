package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base for both the main and the recalculated summary. Its elements always come before the ones a
 * subclass adds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Type", propOrder = {
    "riepilogoRedditi",
    "impostaLorda",
    "detrazioniCrediti",
    "impostaNetta"
})
@XmlSeeAlso({
    // Registers the subclasses so the JAXB context knows them even when only this type is
    // referenced.
    PrimoModuloPLType.Prospetto.class,
    PrimoModuloPLType.ProspettoRideterminato.class
})
public class ProspettoType {

    // All four elements are optional and may be null.
    @XmlElement(name = "RiepilogoRedditi")
    protected RiepilogoRedditiType riepilogoRedditi;
    @XmlElement(name = "ImpostaLorda")
    protected ImpostaLordaType impostaLorda;
    @XmlElement(name = "DetrazioniCrediti")
    protected DetrazioneCreditiType detrazioniCrediti;
    @XmlElement(name = "ImpostaNetta")
    protected ImpostaNettaType impostaNetta;

    /**
     * Gets the value of the riepilogoRedditi property.
     * 
     * @return
     *     possible object is
     *     {@link RiepilogoRedditiType }
     *     
     */
    public RiepilogoRedditiType getRiepilogoRedditi() {
        return riepilogoRedditi;
    }

    /**
     * Sets the value of the riepilogoRedditi property.
     * 
     * @param value
     *     allowed object is
     *     {@link RiepilogoRedditiType }
     *     
     */
    public void setRiepilogoRedditi(RiepilogoRedditiType value) {
        this.riepilogoRedditi = value;
    }

    /**
     * Gets the value of the impostaLorda property.
     * 
     * @return
     *     possible object is
     *     {@link ImpostaLordaType }
     *     
     */
    public ImpostaLordaType getImpostaLorda() {
        return impostaLorda;
    }

    /**
     * Sets the value of the impostaLorda property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpostaLordaType }
     *     
     */
    public void setImpostaLorda(ImpostaLordaType value) {
        this.impostaLorda = value;
    }

    /**
     * Gets the value of the detrazioniCrediti property.
     * 
     * @return
     *     possible object is
     *     {@link DetrazioneCreditiType }
     *     
     */
    public DetrazioneCreditiType getDetrazioniCrediti() {
        return detrazioniCrediti;
    }

    /**
     * Sets the value of the detrazioniCrediti property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetrazioneCreditiType }
     *     
     */
    public void setDetrazioniCrediti(DetrazioneCreditiType value) {
        this.detrazioniCrediti = value;
    }

    /**
     * Gets the value of the impostaNetta property.
     * 
     * @return
     *     possible object is
     *     {@link ImpostaNettaType }
     *     
     */
    public ImpostaNettaType getImpostaNetta() {
        return impostaNetta;
    }

    /**
     * Sets the value of the impostaNetta property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpostaNettaType }
     *     
     */
    public void setImpostaNetta(ImpostaNettaType value) {
        this.impostaNetta = value;
    }

}
