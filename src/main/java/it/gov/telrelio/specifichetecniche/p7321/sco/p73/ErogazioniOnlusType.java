package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Erogazioni_Onlus_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Erogazioni_Onlus_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Importo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ResiduoPrecedenteDic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ResiduoDueAnniPrecDic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Erogazioni_Onlus_Type", propOrder = {
    "importo",
    "residuoPrecedenteDic",
    "residuoDueAnniPrecDic"
})
public class ErogazioniOnlusType {

    // The three optional amounts are kept as text. The two residuo fields are separate values, and
    // none is derived from the others.
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;
    @XmlElement(name = "ResiduoDueAnniPrecDic")
    protected String residuoDueAnniPrecDic;

    /**
     * Gets the value of the importo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImporto() {
        // Null when Importo was absent.
        return importo;
    }

    /**
     * Sets the value of the importo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImporto(String value) {
        this.importo = value;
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
        // Not computed from importo. It is whatever the document carried.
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

    /**
     * Gets the value of the residuoDueAnniPrecDic property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResiduoDueAnniPrecDic() {
        return residuoDueAnniPrecDic;
    }

    /**
     * Sets the value of the residuoDueAnniPrecDic property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResiduoDueAnniPrecDic(String value) {
        this.residuoDueAnniPrecDic = value;
    }

}
