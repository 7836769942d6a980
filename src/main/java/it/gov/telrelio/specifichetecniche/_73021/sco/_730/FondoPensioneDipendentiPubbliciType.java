/*
 * Binds the Fondo_Pensione_Dipendenti_Pubblici_Type element, which holds an optional nested
 * contributions block followed by an optional QuotaTFR text value, in propOrder sequence.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fondo_Pensione_Dipendenti_Pubblici_Type", propOrder = {
    "contributi",
    "quotaTFR"
})
public class FondoPensioneDipendentiPubbliciType {

    // Neither element is required, and a null field is simply not written, so an instance with
    // both fields unset marshals as an empty element.
    @XmlElement(name = "Contributi")
    protected ContributiPrevidenzaComplementareType contributi;
    @XmlElement(name = "QuotaTFR")
    protected String quotaTFR;

    public ContributiPrevidenzaComplementareType getContributi() {
        return contributi;
    }

    public void setContributi(ContributiPrevidenzaComplementareType value) {
        this.contributi = value;
    }

    public String getQuotaTFR() {
        return quotaTFR;
    }

    public void setQuotaTFR(String value) {
        this.quotaTFR = value;
    }

}
