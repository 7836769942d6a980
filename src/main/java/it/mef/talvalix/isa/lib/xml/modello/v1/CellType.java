/*
 * JAXB binding for a grid cell. It holds an ordered list of cell elements plus optional rowSpan
 * and colSpan attributes, and inherits the rest from TagType. Cell elements are read and added
 * only through the list returned by getCellElement.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cellType", propOrder = { "cellElement" })
public class CellType
        extends TagType {

    // @XmlElementRef with JAXBElement wrappers keeps the element name of each child, so the tag
    // read from XML decides which CellElementType subclass is built. Callers read the object with
    // getValue() and the tag with getName().
    @XmlElementRef(name = "cellElement", namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", type = JAXBElement.class)
    protected List<JAXBElement<? extends CellElementType>> cellElement;
    // The schema type positiveInteger means 1 or more, but the setter does no check. Null means
    // the attribute was absent, and the Java side applies no default span.
    @XmlAttribute(name = "rowSpan")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger rowSpan;
    @XmlAttribute(name = "colSpan")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger colSpan;

    public List<JAXBElement<? extends CellElementType>> getCellElement() {
        if (cellElement == null) {
            cellElement = new ArrayList<JAXBElement<? extends CellElementType>>();
        }
        return this.cellElement;
    }

    public BigInteger getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(BigInteger value) {
        this.rowSpan = value;
    }

    public BigInteger getColSpan() {
        return colSpan;
    }

    public void setColSpan(BigInteger value) {
        this.colSpan = value;
    }

}
