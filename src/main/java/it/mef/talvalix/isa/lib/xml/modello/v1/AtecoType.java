/*
 * JAXB binding for one XML element: its text content becomes value and its codice attribute
 * becomes codice. Field access means JAXB reads and writes the two fields directly, so the getters
 * and setters take no part in binding.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Codice attivita' ateco: il codice nell'attributo, la descrizione nel testo del tag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "atecoType", propOrder = { "value" })
public class AtecoType {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "codice")
    protected String codice;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }
}
