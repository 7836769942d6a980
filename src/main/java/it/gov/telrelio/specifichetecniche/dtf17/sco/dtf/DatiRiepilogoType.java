/*
 * Summarises one invoice inside DatiFatturaBodyType: the taxable amount, a nested DatiIVAType with
 * tax and rate, and an optional nature code. JAXB maps the fields directly, in propOrder order.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Imponibile, imposta e aliquota, natura dell'operazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiRiepilogo_Type", propOrder = {
    "imponibileImporto",
    "datiIVA",
    "natura"
})
public class DatiRiepilogoType {

    @XmlElement(name = "ImponibileImporto", required = true)
    protected String imponibileImporto;
    @XmlElement(name = "DatiIVA", required = true)
    protected DatiIVAType datiIVA;
    // Optional free text. The class does not relate it to the rate in datiIVA, so any pairing is
    // accepted.
    @XmlElement(name = "Natura")
    protected String natura;

    public String getImponibileImporto() {
        return imponibileImporto;
    }

    public void setImponibileImporto(String value) {
        this.imponibileImporto = value;
    }

    public DatiIVAType getDatiIVA() {
        return datiIVA;
    }

    public void setDatiIVA(DatiIVAType value) {
        this.datiIVA = value;
    }

    public String getNatura() {
        return natura;
    }

    public void setNatura(String value) {
        this.natura = value;
    }
}
