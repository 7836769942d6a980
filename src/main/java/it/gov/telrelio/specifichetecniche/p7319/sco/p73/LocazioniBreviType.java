package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Locazioni_Brevi_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Locazioni_Brevi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Ritenute" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = {"ritenute"})
public class LocazioniBreviType {

    // This single optional element means a LocazioniBreviType with a null ritenute still marshals
    // as an empty wrapper element if the parent sets it.
    @XmlElement(name = "Ritenute")
    protected String ritenute;

    /**
     * Gets the value of the ritenute property.
     *
     *
     */
    public String getRitenute() {
        return ritenute;
    }

    /**
     * Sets the value of the ritenute property.
     *
     *
     */
    public void setRitenute(String value) {
        this.ritenute = value;
    }

}
