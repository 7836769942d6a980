/*
 * Carries one code and amount pair as two strings that JAXB reads and writes directly through the
 * fields, in the order Codice then Importo.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Oneri_Type", propOrder = {
    "codice",
    "importo"
})
public class AltriOneriType {

    @XmlElement(name = "Codice", required = true)
    protected String codice;
    // The amount is plain text, so a value like 150,00 is kept exactly and never parsed here.
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }
}
