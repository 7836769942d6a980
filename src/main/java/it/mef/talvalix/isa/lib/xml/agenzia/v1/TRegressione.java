package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One required variabili element plus an optional tipo attribute; a null tipo leaves the attribute
 * out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRegressione", propOrder = {
    "variabili"
})
public class TRegressione {

    // Required by the schema but nullable here; a null value marshals with no variabili element.
    @XmlElement(required = true)
    protected TVariabili variabili;
    @XmlAttribute(name = "tipo")
    protected String tipo;

    /**
     * Gets the value of the variabili property.
     *
     * @return possible object is {@link TVariabili }
     *
     */
    public TVariabili getVariabili() {
        return variabili;
    }

    /**
     * Sets the value of the variabili property.
     *
     * @param value allowed object is {@link TVariabili }
     *
     */
    public void setVariabili(TVariabili value) {
        this.variabili = value;
    }

    /**
     * Gets the value of the tipo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTipo(String value) {
        this.tipo = value;
    }

}
