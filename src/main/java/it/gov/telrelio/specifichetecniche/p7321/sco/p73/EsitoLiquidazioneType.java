package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Esito_Liquidazione_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Esito_Liquidazione_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Credito" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}Credito_Type" minOccurs="0"/&gt;
 *         &lt;element name="Debito" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}Debito_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Liquidazione_Type", propOrder = {
    "credito",
    "debito"
})
@XmlSeeAlso({
    // These nested subclasses are listed so that a JAXB context built from this class also knows
    // them. Without them, subclass instances could not be marshalled or recognised via xsi:type.
    PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale.class,
    PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale.class
})
public class EsitoLiquidazioneType {

    // Credito and Debito are both optional. The code allows both at once or neither.
    @XmlElement(name = "Credito")
    protected CreditoType credito;
    @XmlElement(name = "Debito")
    protected DebitoType debito;

    /**
     * Gets the value of the credito property.
     *
     * @return
     *     possible object is
     *     {@link CreditoType }
     *
     */
    public CreditoType getCredito() {
        // Null means no Credito element. It is not a zero credit.
        return credito;
    }

    /**
     * Sets the value of the credito property.
     *
     * @param value
     *     allowed object is
     *     {@link CreditoType }
     *
     */
    public void setCredito(CreditoType value) {
        this.credito = value;
    }

    /**
     * Gets the value of the debito property.
     *
     * @return
     *     possible object is
     *     {@link DebitoType }
     *
     */
    public DebitoType getDebito() {
        // Null means no Debito element.
        return debito;
    }

    /**
     * Sets the value of the debito property.
     *
     * @param value
     *     allowed object is
     *     {@link DebitoType }
     *
     */
    public void setDebito(DebitoType value) {
        this.debito = value;
    }

}
