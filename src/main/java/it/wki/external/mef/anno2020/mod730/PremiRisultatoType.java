package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the module binding. When marshalled, the inherited six elements are written first, then
 * these three, in propOrder sequence.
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

    // Boxed Byte, so null means the element is absent. Any value must fit in -128..127.
    @XmlElement(name = "TassazOrdinaria")
    protected Byte tassazOrdinaria;
    // Same null and range rules as TassazOrdinaria.
    @XmlElement(name = "TassazSostitutiva")
    protected Byte tassazSostitutiva;
    // Same null and range rules as the other two flags.
    @XmlElement(name = "AssenzaRequisiti")
    protected Byte assenzaRequisiti;

    /**
     * Retrieves the value of the tassazOrdinaria property.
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
     * Retrieves the value of the tassazSostitutiva property.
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
     * Retrieves the value of the assenzaRequisiti property.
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
