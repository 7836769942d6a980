package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Premi_Risultato_Type complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Premi_Risultato_Type", propOrder = {
    "tassazOrdinaria",
    "tassazSostitutiva",
    "assenzaRequisiti"
})
public class PremiRisultatoType
    extends PremiRisultatoModuloType
{

    // Subclass fields are written after all base-class elements, in the order of this propOrder,
    // which the schema sequence depends on.
    @XmlElement(name = "TassazOrdinaria")
    protected Byte tassazOrdinaria;
    @XmlElement(name = "TassazSostitutiva")
    protected Byte tassazSostitutiva;
    // Byte is a boxed type, so null leaves the element out, while a set value is written as a
    // signed byte from -128 to 127.
    @XmlElement(name = "AssenzaRequisiti")
    protected Byte assenzaRequisiti;

    /**
     * Gets the value of the tassazOrdinaria property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getTassazOrdinaria() {
        return tassazOrdinaria;
    }

    /**
     * Sets the value of the tassazOrdinaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setTassazOrdinaria(Byte value) {
        this.tassazOrdinaria = value;
    }

    /**
     * Gets the value of the tassazSostitutiva property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getTassazSostitutiva() {
        return tassazSostitutiva;
    }

    /**
     * Sets the value of the tassazSostitutiva property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setTassazSostitutiva(Byte value) {
        this.tassazSostitutiva = value;
    }

    /**
     * Gets the value of the assenzaRequisiti property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getAssenzaRequisiti() {
        return assenzaRequisiti;
    }

    /**
     * Sets the value of the assenzaRequisiti property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setAssenzaRequisiti(Byte value) {
        this.assenzaRequisiti = value;
    }

}
