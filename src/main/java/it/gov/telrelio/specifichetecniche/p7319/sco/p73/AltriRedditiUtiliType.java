/*
 * Binds Altri_Redditi_Utili_Type, pairing a required type code kept as text with an optional
 * nested RedditiRitenuteType.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Utili_Type", propOrder = {
    "tipoReddito",
    "redditiRitenute"
})
public class AltriRedditiUtiliType {

    // The element is Tipo_Reddito, with an underscore. Required applies only to the generated
    // schema, so tipoReddito can still be null after reading incomplete XML.
    @XmlElement(name = "Tipo_Reddito", required = true)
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
