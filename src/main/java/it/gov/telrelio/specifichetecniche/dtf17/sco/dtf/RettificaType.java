/*
 * Points at an earlier submission to be corrected, by file identifier and position. DTEType and
 * DTRType each hold it as an optional element.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Invio precedente che questo rettifica: file e posizione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rettifica_Type", propOrder = {
    "idFile",
    "posizione"
})
public class RettificaType {

    @XmlElement(name = "IdFile", required = true)
    protected String idFile;
    // Required here, while ANNType leaves its Posizione optional; in both classes it is a plain
    // string.
    @XmlElement(name = "Posizione", required = true)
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
