package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The income type is required and the separate-taxation block is optional, so a null
 * tassazioneSeparata is a valid state.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposte_Rimborsate_Type", propOrder = {
    "tipoReddito",
    "tassazioneSeparata"
})
public class ImposteRimborsateType
{

    // The income type is a free string with no enumeration check here. An absent element still
    // unmarshals to null despite required = true.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // Holds a nested complex type, not an amount string. Replacing it through the setter swaps the
    // whole block.
    @XmlElement(name = "TassazioneSeparata")
    protected TassazioneSeparataType tassazioneSeparata;

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the tassazioneSeparata property.
     * 
     * @return
     *     possible object is
     *     {@link TassazioneSeparataType }
     *     
     */
    public TassazioneSeparataType getTassazioneSeparata() {
        return tassazioneSeparata;
    }

    /**
     * Sets the value of the tassazioneSeparata property.
     * 
     * @param value
     *     allowed object is
     *     {@link TassazioneSeparataType }
     *     
     */
    public void setTassazioneSeparata(TassazioneSeparataType value) {
        this.tassazioneSeparata = value;
    }

}
