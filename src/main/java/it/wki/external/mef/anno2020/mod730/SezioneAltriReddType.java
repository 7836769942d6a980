/*
 * Binds a section holding a TipoReddito string followed by an optional RedditiRitenute child, read
 * and written through field access.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // TipoReddito is marked required in the mapping, but the setter accepts null and nothing here
    // checks it, so callers must set it before marshalling.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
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
