/*
 * Carries a reference to an earlier submission that is to be cancelled, as plain strings that JAXB
 * maps field by field; DatiFatturaType holds it under its ANN element.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Annullamento di un invio precedente: file e posizione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANN_Type", propOrder = {
    "idFile",
    "posizione"
})
public class ANNType {

    @XmlElement(name = "IdFile", required = true)
    protected String idFile;
    // Optional, unlike IdFile; no format check is made, so any string is written as given.
    @XmlElement(name = "Posizione")
    protected String posizione;

    public String getIdFile() {
        return idFile;
    }

    public void setIdFile(String value) {
        this.idFile = value;
    }

    public String getPosizione() {
        return posizione;
    }

    public void setPosizione(String value) {
        this.posizione = value;
    }
}
