/*
 * Maps one Altre_Spese_Type element, a code and amount pair, through JAXB field access, with the
 * same layout as Altre_Detrazioni_Type.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Spese_Type", propOrder = {
    "codice",
    "importo"
})
public class AltreSpeseType {

    // required only marks Codice mandatory in a generated schema; setCodice still accepts null,
    // and marshalling then omits the element.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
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
