package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Esenzione_Add_Comunale_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Esenzione_Add_Comunale_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SogliaEsenzioneSaldo" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}SoglieEsenzioneType" minOccurs="0"/&gt;
 *         &lt;element name="SogliaEsenzioneAcconto" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}SoglieEsenzioneType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esenzione_Add_Comunale_Type", propOrder = {
    "sogliaEsenzioneSaldo",
    "sogliaEsenzioneAcconto"
})
public class EsenzioneAddComunaleType {

    // Saldo and acconto use the same SoglieEsenzioneType but are separate instances. Either may be
    // null on its own.
    @XmlElement(name = "SogliaEsenzioneSaldo")
    protected SoglieEsenzioneType sogliaEsenzioneSaldo;
    @XmlElement(name = "SogliaEsenzioneAcconto")
    protected SoglieEsenzioneType sogliaEsenzioneAcconto;

    /**
     * Gets the value of the sogliaEsenzioneSaldo property.
     *
     * @return
     *     possible object is
     *     {@link SoglieEsenzioneType }
     *
     */
    public SoglieEsenzioneType getSogliaEsenzioneSaldo() {
        // Null means there was no SogliaEsenzioneSaldo element.
        return sogliaEsenzioneSaldo;
    }

    /**
     * Sets the value of the sogliaEsenzioneSaldo property.
     *
     * @param value
     *     allowed object is
     *     {@link SoglieEsenzioneType }
     *
     */
    public void setSogliaEsenzioneSaldo(SoglieEsenzioneType value) {
        this.sogliaEsenzioneSaldo = value;
    }

    /**
     * Gets the value of the sogliaEsenzioneAcconto property.
     *
     * @return
     *     possible object is
     *     {@link SoglieEsenzioneType }
     *
     */
    public SoglieEsenzioneType getSogliaEsenzioneAcconto() {
        // Null means there was no SogliaEsenzioneAcconto element. It does not fall back to the
        // saldo value.
        return sogliaEsenzioneAcconto;
    }

    /**
     * Sets the value of the sogliaEsenzioneAcconto property.
     *
     * @param value
     *     allowed object is
     *     {@link SoglieEsenzioneType }
     *
     */
    public void setSogliaEsenzioneAcconto(SoglieEsenzioneType value) {
        this.sogliaEsenzioneAcconto = value;
    }

}
