/*
 * JAXB binding for a group of controlli. It holds a required list of ControlloType entries and an
 * optional numeric tipoReddito attribute.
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
@XmlType(name = "controlliType", propOrder = { "controllo" })
public class ControlliType {

    @XmlElement(required = true)
    protected List<ControlloType> controllo;
    // BigInteger keeps any integer size that appears in the XML. The field is null when the
    // attribute is missing, with no default applied.
    @XmlAttribute(name = "tipoReddito")
    protected BigInteger tipoReddito;

    public List<ControlloType> getControllo() {
        if (controllo == null) {
            controllo = new ArrayList<ControlloType>();
        }
        return this.controllo;
    }

    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

}
