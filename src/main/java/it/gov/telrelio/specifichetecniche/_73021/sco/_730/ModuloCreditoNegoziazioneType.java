package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al Modulo Credito da negoziazione
 * 
 * <p>Java class for Modulo_Credito_Negoziazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = {
    "creditoSpettante"
})
public class ModuloCreditoNegoziazioneType {

    /**
     * Credito spettante
     * 
     */
    @XmlElement(name = "CreditoSpettante", required = true)
    protected String creditoSpettante;

    /**
     * Gets the value of the creditoSpettante property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCreditoSpettante() {
        // Returns whatever was last set or unmarshalled, which is null if the element was absent;
        // required = true is not enforced by this getter.
        return creditoSpettante;
    }

    /**
     * Sets the value of the creditoSpettante property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCreditoSpettante(String value) {
        // Stores the string as given, with no format check; the amount stays textual so its exact
        // digits pass through unchanged.
        this.creditoSpettante = value;
    }

}
