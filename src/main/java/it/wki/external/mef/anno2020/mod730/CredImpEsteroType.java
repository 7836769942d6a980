/*
 * Binds a Cred_Imp_Estero_Type node: an Anno and TotCredito text pair followed by repeated
 * CreditoStato entries, each a CreditoStatoType.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // required = true shapes the generated schema, but JAXB does not reject a null value when
    // marshalling without schema validation.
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

     // Lazily creates the list and returns it live, so callers append entries to it because no
     // setter exists.
     public List<CreditoStatoType> getCreditoStato() {
        if (creditoStato == null) {
            creditoStato = new ArrayList<>();
        }
        return this.creditoStato;
    }

}
