package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the XML type Primo_Modulo_PL_Type through its fields, not its getters. The propOrder
 * list fixes the element order on output, so a renamed field must be renamed there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_PL_Type", propOrder = {
    "prospetto",
    "prospettoRideterminato"
})
public class PrimoModuloPLType {

    // Marked required, yet nothing here checks it. A null value stays null until it is marshalled
    // or validated against the schema.
    @XmlElement(name = "Prospetto", required = true)
    protected PrimoModuloPLType$Prospetto prospetto;
    // Optional element. When the field is null, nothing is written for it.
    @XmlElement(name = "ProspettoRideterminato")
    protected PrimoModuloPLType$ProspettoRideterminato prospettoRideterminato;

    /**
     * Gets the value of the prospetto property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$Prospetto }
     *     
     */
    public PrimoModuloPLType$Prospetto getProspetto() {
        return prospetto;
    }

    /**
     * Sets the value of the prospetto property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$Prospetto }
     *     
     */
    public void setProspetto(PrimoModuloPLType$Prospetto value) {
        this.prospetto = value;
    }

    /**
     * Gets the value of the prospettoRideterminato property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$ProspettoRideterminato }
     *     
     */
    public PrimoModuloPLType$ProspettoRideterminato getProspettoRideterminato() {
        return prospettoRideterminato;
    }

    /**
     * Sets the value of the prospettoRideterminato property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$ProspettoRideterminato }
     *     
     */
    public void setProspettoRideterminato(PrimoModuloPLType$ProspettoRideterminato value) {
        this.prospettoRideterminato = value;
    }

}
