package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Inquilini_Abitazione_Principale_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Inquilini_Abitazione_Principale_Type", propOrder = {
    "tipologia",
    "giorniPercentuale"
})
public class InquiliniAbitazionePrincipaleType {

    // Both elements are optional and can be null on their own.
    @XmlElement(name = "Tipologia")
    protected String tipologia;
    // The nested type is kept by reference. Changes made through the getter affect later
    // marshalling.
    @XmlElement(name = "GiorniPercentuale")
    protected GiorniPercentualeType giorniPercentuale;

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getTipologia() {
        return tipologia;
    }

    /**
     * Sets the value of the tipologia property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setTipologia(String value) {
        this.tipologia = value;
    }

    /**
     * @return possible object is {@link GiorniPercentualeType
     *     }
     *     
     */
    public GiorniPercentualeType getGiorniPercentuale() {
        return giorniPercentuale;
    }

    /**
     * Sets the value of the giorniPercentuale property.
     * 
     * @param value
     *     allowed object is {@link GiorniPercentualeType
     *     }
     *     
     */
    public void setGiorniPercentuale(GiorniPercentualeType value) {
        this.giorniPercentuale = value;
    }
}
