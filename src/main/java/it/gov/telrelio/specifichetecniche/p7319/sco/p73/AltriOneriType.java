/*
 * Holds a code and an amount as strings for JAXB binding of Altri_Oneri_Type, written in Codice
 * then Importo order.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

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

    @XmlElement(name = "Codice")
    protected String codice;
    // Required only in the generated schema; the object itself accepts and keeps a null importo.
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
