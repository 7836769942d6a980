/*
 * JAXB-bound wrapper for a required, repeated gridRowConstraints element. Each entry becomes a
 * GridConstraintsType object, kept in document order.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowConstraintsType", propOrder = {
    "gridRowConstraints"
})
public class RowConstraintsType {

    @XmlElement(required = true)
    protected List<GridConstraintsType> gridRowConstraints;

    // Creates the backing list lazily and returns it live. A freshly built instance therefore
    // yields an empty list rather than null. Edits made by callers are marshalled directly, since
    // no setter exists.
    public List<GridConstraintsType> getGridRowConstraints() {
        if (gridRowConstraints == null) {
            gridRowConstraints = new ArrayList<GridConstraintsType>();
        }
        return this.gridRowConstraints;
    }

}
