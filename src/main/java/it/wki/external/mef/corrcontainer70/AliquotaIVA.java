/*
 * Binds a decimal rate with a CodiceAliquota attribute, so the number becomes the element's text
 * content.
 */
package it.wki.external.mef.corrcontainer70;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AliquotaIVA", namespace = "http://wki/corrispettivi/v1.0", propOrder = {
    "value"
})
public class AliquotaIVA {

   	// Element text: value 22.00 with code "A" marshals as text 22.00 carrying CodiceAliquota="A".
   	@XmlValue
    protected BigDecimal value;
    // The explicit namespace makes this attribute namespace-qualified rather than bare.
    @XmlAttribute(name = "CodiceAliquota", namespace = "http://wki/corrispettivi/v1.0")
    protected String codiceAliquota;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

}
