/*
 * Pairs a NaturaType code, written as the element's text, with a namespace-qualified
 * CodiceAliquota attribute. It has the same shape as AliquotaIVA, with an enum in place of the
 * decimal.
 */
package it.wki.external.mef.corrcontainer70;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NaturaTypeEx", namespace = "http://wki/corrispettivi/v1.0", propOrder = {
    "value"
})
public class NaturaTypeEx {

    // Marshals as the bare constant name: N2 with code "B" becomes text N2 carrying
    // CodiceAliquota="B".
    @XmlValue
    protected NaturaType value;
    @XmlAttribute(name = "CodiceAliquota", namespace = "http://wki/corrispettivi/v1.0")
    protected String codiceAliquota;

    public NaturaType getValue() {
        return value;
    }

    public void setValue(NaturaType value) {
        this.value = value;
    }

    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

}
