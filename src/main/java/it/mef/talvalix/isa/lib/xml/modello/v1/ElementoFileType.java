/*
 * JAXB subtype of ElementoType that adds one optional file attribute; under field access JAXB sets
 * the field directly, and it stays null when the attribute is absent.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Valori letti da un file: l'attributo file ne da' il nome.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoFileType")
public class ElementoFileType
        extends ElementoType {

    @XmlAttribute(name = "file")
    protected String file;

    public String getFile() {
        return file;
    }

    public void setFile(String value) {
        this.file = value;
    }
}
