package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Tassazione_Separata_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Tassazione_Separata_Type", propOrder = {
    "redditiErede",
    "imposteRimborsate"
})
public class RedditiTassazioneSeparataType {

    // Both sections are optional. A null field means the element is left out, not written as
    // empty.
    @XmlElement(name = "RedditiErede")
    protected RedditiErediLegatariType redditiErede;
    @XmlElement(name = "ImposteRimborsate")
    protected ImposteRimborsateType imposteRimborsate;

    /**
     * Recupera il valore della proprietà redditiErede.
     * 
     * @return
     *     possible object is
     *     {@link RedditiErediLegatariType }
     *     
     */
    public RedditiErediLegatariType getRedditiErede() {
        return redditiErede;
    }

    // Passing null removes the RedditiErede element from the next marshalled output.
    public void setRedditiErede(RedditiErediLegatariType value) {
		this.redditiErede = value;
	}

    /**
     * Recupera il valore della proprietà imposteRimborsate.
     * 
     * @return
     *     possible object is
     *     {@link ImposteRimborsateType }
     *     
     */
    public ImposteRimborsateType getImposteRimborsate() {
        return imposteRimborsate;
    }

    /**
     * Imposta il valore della proprietà imposteRimborsate.
     * 
     * @param value
     *     allowed object is
     *     {@link ImposteRimborsateType }
     *     
     */
    public void setImposteRimborsate(ImposteRimborsateType value) {
        this.imposteRimborsate = value;
    }

}
