/*
 * Pairs a text TipoReddito element with a nested RedditiRitenute element, for which JAXB builds a
 * RedditiRitenuteType object while reading this section.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sezione_Altri_Redd_Type", propOrder = {
    "tipoReddito",
    "redditiRitenute"
})
public class SezioneAltriReddType {

    @XmlElement(name = "TipoReddito")
    protected String tipoReddito;
    // Null when the element is absent, so callers must check it before navigating into it.
    @XmlElement(name = "RedditiRitenute")
    protected RedditiRitenuteType redditiRitenute;

    public String getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    public RedditiRitenuteType getRedditiRitenute() {
        return redditiRitenute;
    }

    public void setRedditiRitenute(RedditiRitenuteType value) {
        this.redditiRitenute = value;
    }

}
