package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Misura_Acconti_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Misura_Acconti_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IrpefMisuraInferiore" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleMisuraInferiore" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSeccaMisuraInferiore" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="NumeroRate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Misura_Acconti_Type", propOrder = {"irpefMisuraInferiore",
        "addComunaleMisuraInferiore", "cedolareSeccaMisuraInferiore", "numeroRate"})
public class MisuraAccontiType {

    // The three MisuraInferiore fields share CasellaAccontoType; swapping values between them
    // changes only the element name written, not the content shape.
    @XmlElement(name = "IrpefMisuraInferiore")
    protected CasellaAccontoType irpefMisuraInferiore;
    @XmlElement(name = "AddComunaleMisuraInferiore")
    protected CasellaAccontoType addComunaleMisuraInferiore;
    @XmlElement(name = "CedolareSeccaMisuraInferiore")
    protected CasellaAccontoType cedolareSeccaMisuraInferiore;
    // NumeroRate is text; the number of instalments is not parsed or bounded here.
    @XmlElement(name = "NumeroRate")
    protected String numeroRate;

    /**
     * Gets the value of the irpefMisuraInferiore property.
     *
     * @return possible object is {@link CasellaAccontoType }
     */
    public CasellaAccontoType getIrpefMisuraInferiore() {
        // Returns null when the element was absent in the input or never set.
        return irpefMisuraInferiore;
    }

    /**
     * Sets the value of the irpefMisuraInferiore property.
     *
     * @param value allowed object is {@link CasellaAccontoType }
     */
    public void setIrpefMisuraInferiore(CasellaAccontoType value) {
        this.irpefMisuraInferiore = value;
    }

    /**
     * Gets the value of the addComunaleMisuraInferiore property.
     *
     * @return possible object is {@link CasellaAccontoType }
     */
    public CasellaAccontoType getAddComunaleMisuraInferiore() {
        return addComunaleMisuraInferiore;
    }

    /**
     * Sets the value of the addComunaleMisuraInferiore property.
     *
     * @param value allowed object is {@link CasellaAccontoType }
     */
    public void setAddComunaleMisuraInferiore(CasellaAccontoType value) {
        this.addComunaleMisuraInferiore = value;
    }

    /**
     * Gets the value of the cedolareSeccaMisuraInferiore property.
     *
     * @return possible object is {@link CasellaAccontoType }
     */
    public CasellaAccontoType getCedolareSeccaMisuraInferiore() {
        return cedolareSeccaMisuraInferiore;
    }

    /**
     * Sets the value of the cedolareSeccaMisuraInferiore property.
     *
     * @param value allowed object is {@link CasellaAccontoType }
     */
    public void setCedolareSeccaMisuraInferiore(CasellaAccontoType value) {
        this.cedolareSeccaMisuraInferiore = value;
    }

    /**
     * Gets the value of the numeroRate property.
     *
     * @return possible object is {@link String }
     */
    public String getNumeroRate() {
        return numeroRate;
    }

    /**
     * Sets the value of the numeroRate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setNumeroRate(String value) {
        this.numeroRate = value;
    }

}
