/*
 * Describes an expense entry by code, year and amount, written in that order.
 */
package it.wki.external.mef.anno2020.modp73;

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

    // The only element flagged required here; year and amount may be null and are then omitted.
    // The setter does not reject a null code.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
    // The year is text rather than a number, so no range or format is checked.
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
