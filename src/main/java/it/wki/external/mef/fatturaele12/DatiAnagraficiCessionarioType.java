/*
 * Carries the buyer's two tax identifiers, a VAT id object and a fiscal code string, written in
 * that order as propOrder fixes; both are optional and either may be null on its own.
 */
package it.wki.external.mef.fatturaele12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiAnagraficiCessionarioType", propOrder = {
    "idFiscaleIVA",
    "codiceFiscale"
})
public class DatiAnagraficiCessionarioType {

    // IdFiscaleType declares no fields, so a round trip keeps only whether this element is
    // present, not its content.
    @XmlElement(name = "IdFiscaleIVA")
    protected IdFiscaleType idFiscaleIVA;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    public IdFiscaleType getIdFiscaleIVA() {
        return idFiscaleIVA;
    }

    public void setIdFiscaleIVA(IdFiscaleType value) {
        this.idFiscaleIVA = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

}
