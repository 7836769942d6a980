/*
 * Base JAXB binding for elements placed inside a cell. It adds an optional posizione attribute to
 * TagType, and @XmlSeeAlso lists four subclasses so that JAXB binds them along with this class.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cellElementType")
@XmlSeeAlso( { HboxType.class, LabelType.class, GapType.class, ModelCellType.class })
public class CellElementType
        extends TagType {

    // Null when the XML has no posizione attribute; nothing here supplies a default.
    @XmlAttribute(name = "posizione")
    protected PosizioneType posizione;

    public PosizioneType getPosizione() {
        return posizione;
    }

    public void setPosizione(PosizioneType value) {
        this.posizione = value;
    }

}
