package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends ProspettoType, so its four inherited elements are written before these six. Anonymous
 * type, listed in the XmlSeeAlso of ProspettoType.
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
public class PrimoModuloPLType$Prospetto
    extends ProspettoType
{

    // All six elements are optional. The getters may return null, and a null is simply left out
    // when marshalling.
    @XmlElement(name = "Addizionali")
    protected AddizionaliType addizionali;
    @XmlElement(name = "CedolareSecca")
    protected CedolareSeccaType cedolareSecca;
    // Nested anonymous type. It is the only place where the liquidation results are kept.
    @XmlElement(name = "LiquidazioneImposte")
    protected PrimoModuloPLType$Prospetto$LiquidazioneImposte liquidazioneImposte;
    @XmlElement(name = "AltriDati")
    protected AltriDatiType altriDati;
    @XmlElement(name = "CredImpEstero")
    protected CredImpEsteroType credImpEstero;
    // Field name and element name differ. propOrder uses the field name, datiCreditiF24, not the
    // XML name.
    @XmlElement(name = "DatiCreditiF24")
    protected CreditiF24Type datiCreditiF24;

    /**
     * Gets the value of the addizionali property.
     * 
     * @return
     *     possible object is
     *     {@link AddizionaliType }
     *     
     */
    public AddizionaliType getAddizionali() {
        return addizionali;
    }

    /**
     * Sets the value of the addizionali property.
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
     * Gets the value of the cedolareSecca property.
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
     * Sets the value of the cedolareSecca property.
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
     * Gets the value of the liquidazioneImposte property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte }
     *     
     */
    public PrimoModuloPLType$Prospetto$LiquidazioneImposte getLiquidazioneImposte() {
        return liquidazioneImposte;
    }

    /**
     * Sets the value of the liquidazioneImposte property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte }
     *     
     */
    public void setLiquidazioneImposte(PrimoModuloPLType$Prospetto$LiquidazioneImposte value) {
        this.liquidazioneImposte = value;
    }

    /**
     * Gets the value of the altriDati property.
     * 
     * @return
     *     possible object is
     *     {@link AltriDatiType }
     *     
     */
    public AltriDatiType getAltriDati() {
        return altriDati;
    }

    /**
     * Sets the value of the altriDati property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriDatiType }
     *     
     */
    public void setAltriDati(AltriDatiType value) {
        this.altriDati = value;
    }

    /**
     * Gets the value of the credImpEstero property.
     * 
     * @return
     *     possible object is
     *     {@link CredImpEsteroType }
     *     
     */
    public CredImpEsteroType getCredImpEstero() {
        return credImpEstero;
    }

    /**
     * Sets the value of the credImpEstero property.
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
     * Gets the value of the datiCreditiF24 property.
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
     * Sets the value of the datiCreditiF24 property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditiF24Type }
     *     
     */
    public void setDatiCreditiF24(CreditiF24Type value) {
        this.datiCreditiF24 = value;
    }

}
