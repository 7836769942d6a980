/*
 * Pairs an optional Codice with an optional Importo, both kept as text. Its fields and element
 * names match RedditoCampioneType, but the distinct XML type name keeps the two mappings separate.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Campione_Franchi_Type", propOrder = {
    "codice",
    "importo"
})
public class RedditoCampioneFranchiType {

    // The code and the amount are independent; nothing here requires both or checks one against
    // the other.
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
