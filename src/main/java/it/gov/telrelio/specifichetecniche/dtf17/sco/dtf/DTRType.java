/*
 * Represents a batch of received invoices and mirrors DTEType: the receiving customer comes first,
 * then one supplier with its invoice list, then an optional correction reference. DatiFatturaType
 * holds it under the DTR element.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fatture ricevute: cessionario/committente, cedente/prestatore con le sue fatture, rettifica.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTR_Type", propOrder = {
    "cessionarioCommittenteDTR",
    "cedentePrestatoreDTR",
    "rettifica"
})
public class DTRType {

    // Typed as CedentePrestatoreType, the same identity holder that DTEType uses for its supplier;
    // both carry only fiscal identifiers and descriptive data.
    @XmlElement(name = "CessionarioCommittenteDTR", required = true)
    protected CedentePrestatoreType cessionarioCommittenteDTR;
    @XmlElement(name = "CedentePrestatoreDTR", required = true)
    protected CedentePrestatoreDTRType cedentePrestatoreDTR;
    // Optional; a null value leaves the element out of the output.
    @XmlElement(name = "Rettifica")
    protected RettificaType rettifica;

    public CedentePrestatoreType getCessionarioCommittenteDTR() {
        return cessionarioCommittenteDTR;
    }

    public void setCessionarioCommittenteDTR(CedentePrestatoreType value) {
        this.cessionarioCommittenteDTR = value;
    }

    public CedentePrestatoreDTRType getCedentePrestatoreDTR() {
        return cedentePrestatoreDTR;
    }

    public void setCedentePrestatoreDTR(CedentePrestatoreDTRType value) {
        this.cedentePrestatoreDTR = value;
    }

    public RettificaType getRettifica() {
        return rettifica;
    }

    public void setRettifica(RettificaType value) {
        this.rettifica = value;
    }
}
