/*
 * Represents a batch of issued invoices: the supplier sending them, one customer with its invoice
 * list, and an optional correction reference. DatiFatturaType holds it under the DTE element, and
 * JAXB reads the fields directly and writes the three children in propOrder order.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fatture emesse: cedente/prestatore, cessionario/committente con le sue fatture, rettifica.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTE_Type", propOrder = {
    "cedentePrestatoreDTE",
    "cessionarioCommittenteDTE",
    "rettifica"
})
public class DTEType {

    @XmlElement(name = "CedentePrestatoreDTE", required = true)
    protected CedentePrestatoreType cedentePrestatoreDTE;
    @XmlElement(name = "CessionarioCommittenteDTE", required = true)
    protected CessionarioCommittenteDTEType cessionarioCommittenteDTE;
    // Optional. When set, RettificaType points at an earlier submission by file and position; when
    // null, the element is left out of the output.
    @XmlElement(name = "Rettifica")
    protected RettificaType rettifica;

    public CedentePrestatoreType getCedentePrestatoreDTE() {
        return cedentePrestatoreDTE;
    }

    public void setCedentePrestatoreDTE(CedentePrestatoreType value) {
        this.cedentePrestatoreDTE = value;
    }

    public CessionarioCommittenteDTEType getCessionarioCommittenteDTE() {
        return cessionarioCommittenteDTE;
    }

    public void setCessionarioCommittenteDTE(CessionarioCommittenteDTEType value) {
        this.cessionarioCommittenteDTE = value;
    }

    public RettificaType getRettifica() {
        return rettifica;
    }

    public void setRettifica(RettificaType value) {
        this.rettifica = value;
    }
}
