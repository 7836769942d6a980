/*
 * Binds a code and an amount, both marked required, through JAXB with field access, with the code
 * written first.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Campione_Di_Italia_Type", propOrder = {
        "codiceAliquota",
        "importo"
})
public class CampioneDiItaliaType {

    // required = true marks the element as mandatory in the schema JAXB derives from this class;
    // the fields and setters do not enforce it, so null is still accepted here.
    @XmlElement(name = "CodiceAliquota", required = true)
    protected String codiceAliquota;
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}
