/*
 * Binds Codice, Anno and Importo elements as Strings through JAXB field access, in that order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Laurea_Ricarica_Type", propOrder = {
    "codice",
    "anno",
    "importo"
})
public class SpeseLaureaRicaricaType {

    // Only Codice is marked required. That flag shapes the mapping, and no code here rejects a
    // null value.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
    // Anno and Importo are optional and read as null when their elements are absent.
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "Importo")
    protected String importo;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}
