package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Iva_Acquisto_Abitazione_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Iva_Acquisto_Abitazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NumeroRata" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Importo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Iva_Acquisto_Abitazione_Type", propOrder = {"numeroRata", "importo"})
public class IvaAcquistoAbitazioneType {

    // Both elements are optional, so an empty instance marshals to an element with no children.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    // Importo is a String; any numeric format is whatever the caller supplies, with no rounding or
    // validation here.
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * Gets the value of the numeroRata property.
     *
     *
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * Sets the value of the numeroRata property.
     *
     *
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Gets the value of the importo property.
     *
     *
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Sets the value of the importo property.
     *
     *
     */
    public void setImporto(String value) {
        this.importo = value;
    }

}
