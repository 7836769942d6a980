/*
 * Binds an optional byte flag, a required type text and an optional nested
 * RedditiRitenuteSpeseType object from one XML element; JAXB writes them in that order.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Type", propOrder = {
    "cedolareSecca",
    "tipoReddito",
    "redditiRitenuteSpese"
})
public class AltriRedditiDiversiType {

    // Kept as a Byte wrapper so a missing CedolareSecca element reads as null, distinct from an
    // explicit 0.
    @XmlElement(name = "CedolareSecca")
    protected Byte cedolareSecca;
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    @XmlElement(name = "RedditiRitenuteSpese")
    protected RedditiRitenuteSpeseType redditiRitenuteSpese;

    public Byte getCedolareSecca() {
        return cedolareSecca;
    }

    public void setCedolareSecca(Byte value) {
        this.cedolareSecca = value;
    }

    public String getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    // Returns the nested object itself, so edits made through it change this bean's output.
    public RedditiRitenuteSpeseType getRedditiRitenuteSpese() {
        return redditiRitenuteSpese;
    }

    public void setRedditiRitenuteSpese(RedditiRitenuteSpeseType value) {
        this.redditiRitenuteSpese = value;
    }
}
