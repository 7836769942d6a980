/*
 * Binds a Cred_Imp_Estero_Type element holding a year, a total and repeated CreditoStato entries.
 * The required flags shape the schema only; nothing here rejects null values or an empty list. The
 * total is stored as given and is not computed from the entries.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cred_Imp_Estero_Type", propOrder = {
    "anno",
    "totCredito",
    "creditoStato"
})
public class CredImpEsteroType {

    @XmlElement(name = "Anno", required = true)
    protected String anno;
    @XmlElement(name = "TotCredito", required = true)
    protected String totCredito;
    @XmlElement(name = "CreditoStato", required = true)
    protected List<CreditoStatoType> creditoStato;

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getTotCredito() {
        return totCredito;
    }

    public void setTotCredito(String value) {
        this.totCredito = value;
    }

    // There is no setter: the list is made on the first call and returned live, so callers add
    // entries to it. An empty list marshals no CreditoStato element.
    public List<CreditoStatoType> getCreditoStato() {
        if (creditoStato == null) {
            creditoStato = new ArrayList<>();
        }
        return this.creditoStato;
    }
}
