/*
 * Binds Altri_Redditi_Diversi_Type through JAXB: an optional byte value, a type code and an
 * optional nested RedditiRitenuteSpeseType, written in that order.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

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

    // As a Byte wrapper this stays null when CedolareSecca is absent; text that is present must
    // fit the xs:byte range of -128 to 127.
    @XmlElement(name = "CedolareSecca")
    protected Byte cedolareSecca;
    // The only element marked required here, but that affects just the generated schema; nothing
    // in this class rejects a null value.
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

    public RedditiRitenuteSpeseType getRedditiRitenuteSpese() {
        return redditiRitenuteSpese;
    }

    public void setRedditiRitenuteSpese(RedditiRitenuteSpeseType value) {
        this.redditiRitenuteSpese = value;
    }

}
