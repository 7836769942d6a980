/*
 * TagType subclass for a row. It inherits the id, style and styleClass attributes and adds an
 * ordered sequence of required cell elements.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowType", propOrder = {
    "cell"
})
public class RowType
    extends TagType {

    @XmlElement(required = true)
    protected List<CellType> cell;

    // Returns the live list, created empty on first access. With no setter, cells are added to or
    // removed from this list.
    public List<CellType> getCell() {
        if (cell == null) {
            cell = new ArrayList<CellType>();
        }
        return this.cell;
    }

}
