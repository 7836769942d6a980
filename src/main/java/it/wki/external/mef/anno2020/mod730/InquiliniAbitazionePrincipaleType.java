/*
 * Pairs a text code with a nested GiorniPercentualeType value, bound by JAXB to two child elements
 * in the order listed below.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // Both elements are marked required, but unless the marshaller validates against a Schema, a
    // null field is simply left out rather than rejected.
    @XmlElement(name = "Tipologia", required = true)
    protected String tipologia;
    @XmlElement(name = "GiorniPercentuale", required = true)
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
