/*
 * Records one event for a family member: a date as text, three optional yes/no markers and an
 * optional deduction percentage, bound field by field in propOrder order.
 */
package it.wki.external.webdesk.familiari;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventiType", propOrder = {
    "data",
    "detrazioneConiuge",
    "disabile",
    "eliminatoDalNucleoFamiliare",
    "percentualeDetrazione"
})
public class EventiType {

    // Stored as raw text, so the date's format is whatever the caller sets.
    @XmlElement(name = "data")
    protected String data;
    // Each Boolean may be null, which leaves its element out of the XML; the is-getters return
    // that null, so unboxing them into boolean throws NullPointerException.
    @XmlElement(name = "detrazioneConiuge")
    protected Boolean detrazioneConiuge;
    @XmlElement(name = "disabile")
    protected Boolean disabile;
    @XmlElement(name = "eliminatoDalNucleoFamiliare")
    protected Boolean eliminatoDalNucleoFamiliare;
    // A Float wrapper, so an absent percentage reads back as null rather than zero.
    @XmlElement(name = "percentualeDetrazione")
    protected Float percentualeDetrazione;

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }

    public Boolean isDetrazioneConiuge() {
        return detrazioneConiuge;
    }

    public void setDetrazioneConiuge(Boolean value) {
        this.detrazioneConiuge = value;
    }

    public Boolean isDisabile() {
        return disabile;
    }

    public void setDisabile(Boolean value) {
        this.disabile = value;
    }

    public Boolean isEliminatoDalNucleoFamiliare() {
        return eliminatoDalNucleoFamiliare;
    }

    public void setEliminatoDalNucleoFamiliare(Boolean value) {
        this.eliminatoDalNucleoFamiliare = value;
    }

    public Float getPercentualeDetrazione() {
        return percentualeDetrazione;
    }

    public void setPercentualeDetrazione(Float value) {
        this.percentualeDetrazione = value;
    }

}
