/*
 * JAXB binding for a grid. It writes its children in a fixed order: optional titles, then optional
 * column and row constraints, then a required children block holding the rows. The optional
 * occorrenze and incremento attributes are held as BigInteger and are null when absent. Titles are
 * added through the list returned by getTitolo; the other parts have plain getters and setters.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gridType", propOrder = { "titolo", "columnConstraints", "rowConstraints", "children" })
public class GridType
        extends TagType {

    // Created empty the first time getTitolo is called, and never replaced by a setter.
    protected List<TitoloType> titolo;
    // Null when the XML has no columnConstraints element; callers must check for null before
    // reading its list.
    protected ColumnConstraintsType columnConstraints;
    protected RowConstraintsType rowConstraints;
    // required=true affects the schema only, so children can still be null after unmarshalling
    // input that lacks the element.
    @XmlElement(required = true)
    protected ChildrenType children;
    @XmlAttribute(name = "occorrenze")
    protected BigInteger occorrenze;
    @XmlAttribute(name = "incremento")
    protected BigInteger incremento;

    public List<TitoloType> getTitolo() {
        if (titolo == null) {
            titolo = new ArrayList<TitoloType>();
        }
        return this.titolo;
    }

    public ColumnConstraintsType getColumnConstraints() {
        return columnConstraints;
    }

    public void setColumnConstraints(ColumnConstraintsType value) {
        this.columnConstraints = value;
    }

    public RowConstraintsType getRowConstraints() {
        return rowConstraints;
    }

    public void setRowConstraints(RowConstraintsType value) {
        this.rowConstraints = value;
    }

    public ChildrenType getChildren() {
        return children;
    }

    public void setChildren(ChildrenType value) {
        this.children = value;
    }

    public BigInteger getOccorrenze() {
        return occorrenze;
    }

    public void setOccorrenze(BigInteger value) {
        this.occorrenze = value;
    }

    public BigInteger getIncremento() {
        return incremento;
    }

    public void setIncremento(BigInteger value) {
        this.incremento = value;
    }

}
