/*
 * Base JAXB binding for input-field cells. It adds an optional output flag to ModelCellType, and
 * @XmlSeeAlso lists four field subclasses so that JAXB binds them too.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldCellType")
@XmlSeeAlso( { ComboboxType.class, TextfieldType.class, TextareaType.class, CheckboxType.class })
public class FieldCellType
        extends ModelCellType {

    @XmlAttribute(name = "output")
    protected Boolean output;

    // Returns the boxed Boolean as stored, so callers get null when the attribute is absent.
    // Unlike FormType.isFormAttiva, this getter does not supply a default.
    public Boolean isOutput() {
        return output;
    }

    public void setOutput(Boolean value) {
        this.output = value;
    }

}
