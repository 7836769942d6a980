package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Anomalie_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Anomalie_Type", propOrder = {
    "cfAnagAssenteErrato",
    "anagBustaDiversiAnagScheda",
    "datiAnagIncompleti",
    "altreAnomalie"
})
public class AnomalieType {

    // Byte flag fields; null means that the element is absent, and values must fit in -128..127.
    @XmlElement(name = "CFAnagAssenteErrato")
    protected Byte cfAnagAssenteErrato;
    @XmlElement(name = "AnagBustaDiversiAnagScheda")
    protected Byte anagBustaDiversiAnagScheda;
    @XmlElement(name = "DatiAnagIncompleti")
    protected Byte datiAnagIncompleti;
    // A free-text field, unlike the Byte flags above it.
    @XmlElement(name = "AltreAnomalie")
    protected String altreAnomalie;

    /**
     * Gets the value of the cfAnagAssenteErrato property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getCFAnagAssenteErrato() {
        return cfAnagAssenteErrato;
    }

    /**
     * Sets the value of the cfAnagAssenteErrato property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setCFAnagAssenteErrato(Byte value) {
        this.cfAnagAssenteErrato = value;
    }

    /**
     * Gets the value of the anagBustaDiversiAnagScheda property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getAnagBustaDiversiAnagScheda() {
        return anagBustaDiversiAnagScheda;
    }

    /**
     * Sets the value of the anagBustaDiversiAnagScheda property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setAnagBustaDiversiAnagScheda(Byte value) {
        this.anagBustaDiversiAnagScheda = value;
    }

    /**
     * Gets the value of the datiAnagIncompleti property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getDatiAnagIncompleti() {
        return datiAnagIncompleti;
    }

    /**
     * Sets the value of the datiAnagIncompleti property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setDatiAnagIncompleti(Byte value) {
        this.datiAnagIncompleti = value;
    }

    /**
     * Gets the value of the altreAnomalie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltreAnomalie() {
        return altreAnomalie;
    }

    /**
     * Sets the value of the altreAnomalie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltreAnomalie(String value) {
        this.altreAnomalie = value;
    }

}
