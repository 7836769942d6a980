/*
 * Holds one invoice as general data plus a summary, and is the element type of the invoice lists
 * in CedentePrestatoreDTRType and CessionarioCommittenteDTEType. JAXB maps both fields directly
 * and writes DatiGenerali before DatiRiepilogo.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Una fattura: dati generali e riepilogo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaBody_Type", propOrder = {
    "datiGenerali",
    "datiRiepilogo"
})
public class DatiFatturaBodyType {

    @XmlElement(name = "DatiGenerali", required = true)
    protected DatiGeneraliType datiGenerali;
    // Each invoice has a single summary here, held as one object rather than a list.
    @XmlElement(name = "DatiRiepilogo", required = true)
    protected DatiRiepilogoType datiRiepilogo;

    public DatiGeneraliType getDatiGenerali() {
        return datiGenerali;
    }

    public void setDatiGenerali(DatiGeneraliType value) {
        this.datiGenerali = value;
    }

    public DatiRiepilogoType getDatiRiepilogo() {
        return datiRiepilogo;
    }

    public void setDatiRiepilogo(DatiRiepilogoType value) {
        this.datiRiepilogo = value;
    }
}
