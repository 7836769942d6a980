/*
 * Binds one mensileDipendente block: a list of dipendente entries, the anno and mese numbers, and
 * a list of giorno entries, each a GiornoType.
 */
package it.wki.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes all dipendente elements first, then anno and mese, then all giorno elements
 * last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MensileDipendenteType", propOrder = {
    "dipendente",
    "anno",
    "mese",
    "giorno"
})
public class MensileDipendenteType {

    @XmlElement(name = "dipendente")
    protected List<DipendenteType> dipendente;
    @XmlElement(name = "anno")
    protected Integer anno;
    // anno and mese are Integers that stay null when absent. No range check is made here, so a
    // mese of 13 is accepted as is.
    @XmlElement(name = "mese")
    protected Integer mese;
    @XmlElement(name = "giorno")
    protected List<GiornoType> giorno;

    public List<DipendenteType> getDipendente() {
        if (dipendente == null) {
            dipendente = new ArrayList<DipendenteType>();
        }
        return this.dipendente;
    }

    public Integer getAnno() {
        return anno;
    }

    public void setAnno(Integer value) {
        this.anno = value;
    }

    public Integer getMese() {
        return mese;
    }

    public void setMese(Integer value) {
        this.mese = value;
    }

    // Lazy, live list of day entries in document order. There is no setter, so callers add to it
    // directly.
    public List<GiornoType> getGiorno() {
        if (giorno == null) {
            giorno = new ArrayList<GiornoType>();
        }
        return this.giorno;
    }

}
