/*
 * Holds one "other income" section as a JAXB-bound bean: a type code as free text and one nested
 * RedditiRitenuteType block. With field access, JAXB reads and writes the two fields directly, and
 * propOrder writes TipoReddito before RedditiRitenute.
 */
package it.wki.external.mef.anno2020.modp73;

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
    // If this is left null, the RedditiRitenute element is left out when the object is marshalled.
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
