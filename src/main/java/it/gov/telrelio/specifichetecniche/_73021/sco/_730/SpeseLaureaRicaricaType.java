/*
 * Binds a three-element XML type to a plain bean. Only codice is marked required, and anno and
 * importo stay null when their elements are missing.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

    // required only affects the generated schema, as minOccurs 1. Nothing here checks it, so
    // without schema validation a missing Codice still leaves codice null.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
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
