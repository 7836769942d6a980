package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.Studio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AziendaWS complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AziendaWS", propOrder = { "datiAnagrafici" })
public class AziendaWS extends RispostaWS {

    @XmlElement(name = "DatiAnagrafici")
    protected Studio datiAnagrafici;

    /**
     * Gets the value of the datiAnagrafici property.
     * 
     * @return possible object is {@link Studio }
     * 
     */
    public Studio getDatiAnagrafici() {
        // Returns null when the response has no DatiAnagrafici element.
        return datiAnagrafici;
    }

    /**
     * Sets the value of the datiAnagrafici property.
     * 
     * @param value allowed object is {@link Studio }
     * 
     */
    public void setDatiAnagrafici(Studio value) {
        this.datiAnagrafici = value;
    }

}
