package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Restituzione_Somme_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Restituzione_Somme_Type", propOrder = {
        "sommeRestituite",
        "residuoPrecedenteDic"
})
public class RestituzioneSommeType {

    // Amounts stay as unparsed strings. An empty string is written as an empty element, while null
    // omits it.
    @XmlElement(name = "SommeRestituite")
    protected String sommeRestituite;
    // Written after SommeRestituite because of propOrder. No relation between the two values is
    // enforced here.
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;

    /**
     * Gets the value of the sommeRestituite property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSommeRestituite() {
        return sommeRestituite;
    }

    /**
     * Sets the value of the sommeRestituite property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSommeRestituite(String value) {
        this.sommeRestituite = value;
    }

    /**
     * Gets the value of the residuoPrecedenteDic property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResiduoPrecedenteDic() {
        return residuoPrecedenteDic;
    }

    /**
     * Sets the value of the residuoPrecedenteDic property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResiduoPrecedenteDic(String value) {
        this.residuoPrecedenteDic = value;
    }

}
