package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * First-module family data. These two elements follow the elements inherited from
 * ModuloFamiliariType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Familiari_Type", propOrder = {
    "percUlteriore",
    "figliAffidoPread"
})
public class PrimoModuloFamiliariType
    extends ModuloFamiliariType
{

    // Optional. The percentage is held as text, so no numeric range is enforced here.
    @XmlElement(name = "PercUlteriore")
    protected String percUlteriore;
    // Optional. When null, it is omitted.
    @XmlElement(name = "FigliAffidoPread")
    protected String figliAffidoPread;

    /**
     * Retrieves the value of the percUlteriore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPercUlteriore() {
        return percUlteriore;
    }

    /**
     * Sets the value of the percUlteriore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPercUlteriore(String value) {
        this.percUlteriore = value;
    }

    /**
     * Retrieves the value of the figliAffidoPread property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFigliAffidoPread() {
        return figliAffidoPread;
    }

    /**
     * Sets the value of the figliAffidoPread property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFigliAffidoPread(String value) {
        this.figliAffidoPread = value;
    }

}
