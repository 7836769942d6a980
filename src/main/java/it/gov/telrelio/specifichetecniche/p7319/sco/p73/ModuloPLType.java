package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_PL_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Modulo_PL_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CredImpEstero" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Cred_Imp_Estero_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_PL_Type", propOrder = {"credImpEstero"})
public class ModuloPLType {

    // The only child, and optional; a ModuloPLType with a null credImpEstero marshals as an empty
    // element.
    @XmlElement(name = "CredImpEstero")
    protected CredImpEsteroType credImpEstero;

    /**
     * Gets the value of the credImpEstero property.
     *
     * @return possible object is {@link CredImpEsteroType }
     */
    public CredImpEsteroType getCredImpEstero() {
        // Returns null when CredImpEstero was not present or not set.
        return credImpEstero;
    }

    /**
     * Sets the value of the credImpEstero property.
     *
     * @param value allowed object is {@link CredImpEsteroType }
     */
    public void setCredImpEstero(CredImpEsteroType value) {
        this.credImpEstero = value;
    }

}
