/*
 * JAXB binding for one form. It holds optional titles, an ordered mix of include and grid
 * elements, an optional tipoReddito and a formAttiva flag that counts as true unless the XML sets
 * it. Both lists are created on first access and filled by changing them.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formType", propOrder = { "titolo", "includeOrGrid" })
public class FormType
        extends TagType {

    protected List<TitoloType> titolo;
    // @XmlElements puts both include and grid tags into one list in document order. Each item is
    // an IncludeType or a GridType, so callers must check the type of each item before casting.
    @XmlElements( { @XmlElement(name = "include", type = IncludeType.class), @XmlElement(name = "grid", type = GridType.class) })
    protected List<Object> includeOrGrid;
    @XmlAttribute(name = "tipoReddito")
    protected BigInteger tipoReddito;
    @XmlAttribute(name = "formAttiva")
    protected Boolean formAttiva;

    public List<TitoloType> getTitolo() {
        if (titolo == null) {
            titolo = new ArrayList<TitoloType>();
        }
        return this.titolo;
    }

    public List<Object> getIncludeOrGrid() {
        if (includeOrGrid == null) {
            includeOrGrid = new ArrayList<Object>();
        }
        return this.includeOrGrid;
    }

    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

    // Turns a missing attribute into the default of true. With no formAttiva the result is true,
    // with formAttiva="false" it is false, and setFormAttiva(null) goes back to true.
    public boolean isFormAttiva() {
        if (formAttiva == null) {
            return true;
        } else {
            return formAttiva;
        }
    }

    public void setFormAttiva(Boolean value) {
        this.formAttiva = value;
    }

}
