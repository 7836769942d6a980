/*
 * Totals block that can carry each payment figure in two forms: a plain decimal element, and a
 * same-named element in the wki namespace holding per-account detail lists. Each pair shares a
 * local name and differs only in namespace, so JAXB tells them apart on reading by namespace
 * alone. propOrder fixes the output sequence, with each plain element followed by its detailed
 * twin. Only non-null object fields are written.
 */
package it.wki.external.mef.corrcontainer70;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TotaliType", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0", propOrder = {
    "numeroDocCommerciali",
    "pagatoContanti",
    "pagatoContanti1",
    "pagatoElettronico",
    "pagatoElettronico1",
    "scontoApagare",
    "ticket",
    "ticket1"
})
public class TotaliType {

    // A primitive long has no unset state, so NumeroDocCommerciali is always written, as 0 if it
    // was never set; positiveInteger names its schema type.
    @XmlElement(name = "NumeroDocCommerciali")
    @XmlSchemaType(name = "positiveInteger")
    protected long numeroDocCommerciali;
    @XmlElement(name = "PagatoContanti")
    protected BigDecimal pagatoContanti;
    // Detailed twin of pagatoContanti: either, both or neither may be set, and each non-null one
    // is marshalled as its own element.
    @XmlElement(name = "PagatoContanti", namespace = "http://wki/corrispettivi/v1.0")
    protected PagatoContanti1 pagatoContanti1;
    @XmlElement(name = "PagatoElettronico")
    protected BigDecimal pagatoElettronico;
    @XmlElement(name = "PagatoElettronico", namespace = "http://wki/corrispettivi/v1.0")
    protected PagatoElettronico1 pagatoElettronico1;
    @XmlElement(name = "ScontoApagare")
    protected BigDecimal scontoApagare;
    // TicketType1 is the type used for the Ticket element without the wki namespace, while ticket1
    // holds the list form in the wki namespace.
    @XmlElement(name = "Ticket")
    protected TicketType1 ticket;
    @XmlElement(name = "Ticket", namespace = "http://wki/corrispettivi/v1.0")
    protected Ticket1 ticket1;

    public long getNumeroDocCommerciali() {
        return numeroDocCommerciali;
    }

    public void setNumeroDocCommerciali(long value) {
        this.numeroDocCommerciali = value;
    }

    public BigDecimal getPagatoContanti() {
        return pagatoContanti;
    }

    public void setPagatoContanti(BigDecimal value) {
        this.pagatoContanti = value;
    }

    public PagatoContanti1 getPagatoContanti1() {
        return pagatoContanti1;
    }

    public void setPagatoContanti1(PagatoContanti1 value) {
        this.pagatoContanti1 = value;
    }

    public BigDecimal getPagatoElettronico() {
        return pagatoElettronico;
    }

    public void setPagatoElettronico(BigDecimal value) {
        this.pagatoElettronico = value;
    }

    public PagatoElettronico1 getPagatoElettronico1() {
        return pagatoElettronico1;
    }

    public void setPagatoElettronico1(PagatoElettronico1 value) {
        this.pagatoElettronico1 = value;
    }

    public BigDecimal getScontoApagare() {
        return scontoApagare;
    }

    public void setScontoApagare(BigDecimal value) {
        this.scontoApagare = value;
    }

    public TicketType1 getTicket() {
        return ticket;
    }

    public void setTicket(TicketType1 value) {
        this.ticket = value;
    }

    public Ticket1 getTicket1() {
        return ticket1;
    }

    public void setTicket1(Ticket1 value) {
        this.ticket1 = value;
    }

}
