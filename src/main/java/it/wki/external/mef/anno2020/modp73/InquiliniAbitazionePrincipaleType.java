/*
 * Binds an XML element holding a text code and a nested GiorniPercentualeType through JAXB field
 * access, with tipologia written before giorniPercentuale.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Inquilini_Abitazione_Principale_Type", propOrder = {
    "tipologia",
    "giorniPercentuale"
})
public class InquiliniAbitazionePrincipaleType {

    @XmlElement(name = "Tipologia")
    protected String tipologia;
    // This field is null when the element is missing on read, and leaving it null on write omits
    // the nested element entirely.
    @XmlElement(name = "GiorniPercentuale")
    protected GiorniPercentualeType giorniPercentuale;

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String value) {
        this.tipologia = value;
    }

    public GiorniPercentualeType getGiorniPercentuale() {
        return giorniPercentuale;
    }

    public void setGiorniPercentuale(GiorniPercentualeType value) {
        this.giorniPercentuale = value;
    }

}
