/*
 * JAXB binding for a single-value element. It adds an optional valore and testo, both strings, to
 * ElementoType.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoSingoloType")
public class ElementoSingoloType
        extends ElementoType {

    /**
     * Null when the XML has no valore attribute. The string is stored as read, without parsing or
     * trimming.
     */
    @XmlAttribute(name = "valore")
    protected String valore;
    @XmlAttribute(name = "testo")
    protected String testo;

    public String getValore() {
        return valore;
    }

    public void setValore(String value) {
        this.valore = value;
    }

    public String getTesto() {
        return testo;
    }

    public void setTesto(String value) {
        this.testo = value;
    }

}
