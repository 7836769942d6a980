/*
 * One cash-payment detail written as two attributes: the required Conto string and an optional
 * decimal Valore.
 */
package it.wki.external.mef.corrcontainer70;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagatoContantiType", namespace = "http://wki/corrispettivi/v1.0")
public class PagatoContantiType {

    @XmlAttribute(name = "Conto", required = true)
    protected String conto;
    /**
     * A null Valore is left out of the marshalled element, so "absent" and "zero" stay distinct.
     */
    @XmlAttribute(name = "Valore")
    protected BigDecimal valore;

    public String getConto() {
        return conto;
    }

    public void setConto(String value) {
        this.conto = value;
    }

    public BigDecimal getValore() {
        return valore;
    }

    public void setValore(BigDecimal value) {
        this.valore = value;
    }

}
