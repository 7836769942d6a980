package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Credito_Negoziazione_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Credito_Negoziazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditoSpettante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = {"creditoSpettante"})
public class ModuloCreditoNegoziazioneType {

    // Optional, so null is left out of the XML on marshalling.
    @XmlElement(name = "CreditoSpettante")
    protected String creditoSpettante;

    /**
     * Gets the value of the creditoSpettante property.
     *
     *
     */
    public String getCreditoSpettante() {
        return creditoSpettante;
    }

    /**
     * Sets the value of the creditoSpettante property.
     *
     *
     */
    public void setCreditoSpettante(String value) {
        this.creditoSpettante = value;
    }

}
