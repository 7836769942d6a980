package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per AziendaWS complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AziendaWS", propOrder = {
    "datiAnagrafici"
})
public class AziendaWS
    extends RispostaWS
{

    // The company data travels under the DatiAnagrafici element, typed as Studio. The remaining
    // response fields come from RispostaWS, and their elements come first in the sequence.
    @XmlElement(name = "DatiAnagrafici")
    protected Studio datiAnagrafici;

    /**
     * Recupera il valore della proprietà datiAnagrafici.
     * 
     * @return
     *     possible object is
     *     {@link Studio }
     *     
     */
    public Studio getDatiAnagrafici() {
        // This returns null when the response carried no DatiAnagrafici element.
        return datiAnagrafici;
    }

    /**
     * Imposta il valore della proprietà datiAnagrafici.
     * 
     * @param value
     *     allowed object is
     *     {@link Studio }
     *     
     */
    public void setDatiAnagrafici(Studio value) {
        this.datiAnagrafici = value;
    }

}
