/*
 * Binds one XML element with two optional children through JAXB field access: a text code and a
 * nested TassazioneSeparataType that JAXB builds from its own mapping.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposte_Rimborsate_Type", propOrder = {
    "tipoReddito",
    "tassazioneSeparata"
})
public class ImposteRimborsateType {

    @XmlElement(name = "TipoReddito")
    protected String tipoReddito;
    // The nested object exists only when its element was present on read; otherwise the getter
    // returns null, so check it before reading into it.
    @XmlElement(name = "TassazioneSeparata")
    protected TassazioneSeparataType tassazioneSeparata;

    public String getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    public TassazioneSeparataType getTassazioneSeparata() {
        return tassazioneSeparata;
    }

    public void setTassazioneSeparata(TassazioneSeparataType value) {
        this.tassazioneSeparata = value;
    }

}
