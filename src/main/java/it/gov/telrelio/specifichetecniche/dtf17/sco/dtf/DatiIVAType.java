/*
 * Holds the tax amount and rate for one summary in DatiRiepilogoType, both as strings, written in
 * the order Imposta then Aliquota.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Imposta e aliquota.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiIVA_Type", propOrder = {
    "imposta",
    "aliquota"
})
public class DatiIVAType {

    // Stored as text, so no numeric check or rounding is applied and the value is written exactly
    // as given.
    @XmlElement(name = "Imposta", required = true)
    protected String imposta;
    @XmlElement(name = "Aliquota", required = true)
    protected String aliquota;

    public String getImposta() {
        return imposta;
    }

    public void setImposta(String value) {
        this.imposta = value;
    }

    public String getAliquota() {
        return aliquota;
    }

    public void setAliquota(String value) {
        this.aliquota = value;
    }
}
