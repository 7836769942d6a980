/*
 * Pairs an optional code with an amount, both as raw strings, for JAXB binding of
 * Altre_Spese_Type; Codice is written before Importo.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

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

    @XmlElement(name = "Codice")
    protected String codice;
    // required = true only marks Importo as mandatory in a schema JAXB generates; without schema
    // validation, a missing element just leaves importo null.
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
