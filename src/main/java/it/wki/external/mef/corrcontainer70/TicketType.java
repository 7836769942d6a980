/*
 * One ticket detail stored as attributes: a required Conto, an optional decimal Valore and an
 * optional whole-number Numero.
 */
package it.wki.external.mef.corrcontainer70;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketType", namespace = "http://wki/corrispettivi/v1.0")
public class TicketType {

    @XmlAttribute(name = "Conto", required = true)
    protected String conto;
    @XmlAttribute(name = "Valore")
    protected BigDecimal valore;
    /**
     * Numero is a boxed Long rather than a long, so an unset Numero stays null and the attribute
     * is omitted instead of being written as 0.
     */
    @XmlAttribute(name = "Numero")
    protected Long numero;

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

    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long value) {
        this.numero = value;
    }

}
