/*
 * Holds the VAT rate, withholding flag and Natura of one DatiCassaPrevidenziale entry in FatturaPA
 * 1.1. It uses the same three fields and element order as DettaglioLineeType, bound straight to
 * the fields by JAXB.
 */
package it.wki.external.mef.fatturapa11;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiCassaPrevidenzialeType", propOrder = {
    "aliquotaIVA",
    "ritenuta",
    "natura"
})
public class DatiCassaPrevidenzialeType {

    // Kept as a BigDecimal with its written scale, so compare rates with compareTo: 10.0 and 10
    // are not equal under equals.
    @XmlElement(name = "AliquotaIVA")
    protected BigDecimal aliquotaIVA;
    @XmlElement(name = "Ritenuta")
    protected RitenutaType ritenuta;
    // A String, so any Natura text is accepted without a check against a code list.
    @XmlElement(name = "Natura")
    protected String natura;

    public BigDecimal getAliquotaIVA() {
        return aliquotaIVA;
    }

    public void setAliquotaIVA(BigDecimal value) {
        this.aliquotaIVA = value;
    }

    public RitenutaType getRitenuta() {
        return ritenuta;
    }

    public void setRitenuta(RitenutaType value) {
        this.ritenuta = value;
    }

    public String getNatura() {
        return natura;
    }

    public void setNatura(String value) {
        this.natura = value;
    }

}
