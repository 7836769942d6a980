package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al Modulo PL
 * 
 * <p>Java class for Modulo_PL_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_PL_Type", propOrder = {
    "credImpEstero"
})
public class ModuloPLType {

    /**
     * Credito di imposta sui redditi esteri
     * 
     */
    @XmlElement(name = "CredImpEstero")
    protected CredImpEsteroType credImpEstero;

    /**
     * Gets the value of the credImpEstero property.
     * 
     * @return possible object is
     *         {@link CredImpEsteroType }
     *     
     */
    public CredImpEsteroType getCredImpEstero() {
        // Null when CredImpEstero was absent.
        return credImpEstero;
    }

    /**
     * Sets the value of the credImpEstero property.
     * 
     * @param value allowed object is
     *         {@link CredImpEsteroType }
     *     
     */
    public void setCredImpEstero(CredImpEsteroType value) {
        // Null removes CredImpEstero from the output.
        this.credImpEstero = value;
    }

}
