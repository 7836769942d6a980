package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Type", propOrder = {
    "produzioneAttAgricola"
})
public class ModuloType {

    // The single required child; a ModuloType with it null marshals as an empty element that fails
    // schema validation.
    @XmlElement(name = "ProduzioneAttAgricola", required = true)
    protected ProduzioneAttAgricolaType produzioneAttAgricola;

    /**
     * Gets the value of the produzioneAttAgricola property.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneAttAgricolaType }
     *     
     */
    public ProduzioneAttAgricolaType getProduzioneAttAgricola() {
        // Returns the stored reference, so edits change this module directly.
        return produzioneAttAgricola;
    }

    /**
     * Sets the value of the produzioneAttAgricola property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneAttAgricolaType }
     *     
     */
    public void setProduzioneAttAgricola(ProduzioneAttAgricolaType value) {
        // Stores the caller's object without copying it, so later edits to that object show up
        // when this module is marshalled. Setting null reintroduces the empty-element case.
        this.produzioneAttAgricola = value;
    }

}
