/*
 * Top of the supply document: one header followed by the declarations, bound by field access in
 * that order. The header is set directly, while declarations are added through the live list from
 * getDichiarazione.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Radice della fornitura IRAP 2021: l'intestazione e le dichiarazioni, nell'ordine del documento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "dichiarazione"
})
public class Fornitura {

    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneIRAPType intestazione;
    // required=true marks the element as mandatory only in the schema mapping; nothing in this
    // class stops the list from staying empty.
    @XmlElement(name = "Dichiarazione", required = true)
    protected List<DichiarazioneIRAPType> dichiarazione;

    public IntestazioneIRAPType getIntestazione() {
        return intestazione;
    }

    public void setIntestazione(IntestazioneIRAPType value) {
        this.intestazione = value;
    }

    public List<DichiarazioneIRAPType> getDichiarazione() {
        if (dichiarazione == null) {
            dichiarazione = new ArrayList<DichiarazioneIRAPType>();
        }
        return this.dichiarazione;
    }
}
