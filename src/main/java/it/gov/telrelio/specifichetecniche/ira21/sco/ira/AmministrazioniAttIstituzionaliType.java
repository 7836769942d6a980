/*
 * Binds Amministrazioni_Att_Istituzionali_Type through JAXB: three income amounts, a nested
 * deductions block and a production value, in that element order. The amounts are kept as strings
 * exactly as read, and nothing is summed or checked here, so valoreProduzione need not agree with
 * the other fields.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Att_Istituzionali_Type", propOrder = {
        "retribuzioniPersonaleDip",
        "redditiExArt50",
        "redditiExArt67",
        "deduzioni",
        "valoreProduzione"
})
public class AmministrazioniAttIstituzionaliType {

    // Every element here is optional, and a missing one leaves its field null.
    @XmlElement(name = "RetribuzioniPersonaleDip")
    protected String retribuzioniPersonaleDip;
    @XmlElement(name = "RedditiExArt50")
    protected String redditiExArt50;
    @XmlElement(name = "RedditiExArt67")
    protected String redditiExArt67;
    // Deductions are typed as DeduzioniIstituzIKType rather than the commercial variant's
    // DeduzioniCommercIKType, so the two classes cannot share a deductions object.
    @XmlElement(name = "Deduzioni")
    protected DeduzioniIstituzIKType deduzioni;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

    public String getRetribuzioniPersonaleDip() {
        return retribuzioniPersonaleDip;
    }

    public void setRetribuzioniPersonaleDip(String value) {
        this.retribuzioniPersonaleDip = value;
    }

    public String getRedditiExArt50() {
        return redditiExArt50;
    }

    public void setRedditiExArt50(String value) {
        this.redditiExArt50 = value;
    }

    public String getRedditiExArt67() {
        return redditiExArt67;
    }

    public void setRedditiExArt67(String value) {
        this.redditiExArt67 = value;
    }

    public DeduzioniIstituzIKType getDeduzioni() {
        return deduzioni;
    }

    public void setDeduzioni(DeduzioniIstituzIKType value) {
        this.deduzioni = value;
    }

    public String getValoreProduzione() {
        return valoreProduzione;
    }

    public void setValoreProduzione(String value) {
        this.valoreProduzione = value;
    }

}
