/*
 * Pairs an optional Codice with an optional Importo, both kept as text. The XML type name
 * Reddito_Campione_Type tells it apart from the otherwise identical franchi variant.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Campione_Type", propOrder = {
    "codice",
    "importo"
})
public class RedditoCampioneType {

    // Kept as text, so any leading zeros in the code are preserved. A null value is omitted when
    // marshalled.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Importo")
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
