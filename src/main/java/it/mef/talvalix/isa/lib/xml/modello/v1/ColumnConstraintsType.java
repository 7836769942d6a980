/*
 * JAXB binding for a required, repeatable gridColumnConstraints element, each entry a
 * GridConstraintsType.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "columnConstraintsType", propOrder = { "gridColumnConstraints" })
public class ColumnConstraintsType {

    @XmlElement(required = true)
    protected List<GridConstraintsType> gridColumnConstraints;

    // Creates the list when it is first needed and hands back the live list. Adding to it is the
    // only way to set entries, and their order is the order they are written to XML.
    public List<GridConstraintsType> getGridColumnConstraints() {
        if (gridColumnConstraints == null) {
            gridColumnConstraints = new ArrayList<GridConstraintsType>();
        }
        return this.gridColumnConstraints;
    }

}
