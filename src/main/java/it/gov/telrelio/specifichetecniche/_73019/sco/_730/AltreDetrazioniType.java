/*
 * Holds one code and amount pair bound by JAXB to an XML element; both are kept as the raw element
 * text with no parsing, and the accessors simply read and write the fields.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Detrazioni_Type", propOrder = {
    "codice",
    "importo"
})
public class AltreDetrazioniType {

    // Marked required for the schema mapping only; setCodice still accepts null without any check.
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
