/*
 * Base class for tagged model elements, carrying three optional string attributes: id, style and
 * styleClass. Its @XmlSeeAlso list makes JAXB also bind the listed subclasses whenever this class
 * is in a context. Several of those subclasses, such as RowType and TitoloType, extend it to
 * inherit these attributes. Apart from the id handling, the accessors simply store and return
 * values.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tagType")
@XmlSeeAlso({
    // Listing these classes here lets a JAXB context created from TagType alone also marshal and
    // unmarshal them.
    GridType.class,
    FormsType.class,
    FormType.class,
    CellType.class,
    TitoloType.class,
    RowType.class,
    CellElementType.class
})
public class TagType {

    // The collapsed-string adapter trims leading and trailing whitespace and folds inner runs to
    // single spaces before storing. @XmlID makes the value a target for ID references, so it must
    // be unique within one document.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // A free-form string, stored exactly as read, with no whitespace adapter.
    @XmlAttribute(name = "style")
    protected String style;
    @XmlAttribute(name = "styleClass")
    protected String styleClass;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String value) {
        this.style = value;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String value) {
        this.styleClass = value;
    }

}
