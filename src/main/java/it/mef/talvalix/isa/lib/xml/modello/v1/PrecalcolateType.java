/*
 * JAXB-bound model type that extends ModelsType and adds one optional "set" attribute. The
 * attribute is read and written through a plain getter and setter.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "precalcolateType")
public class PrecalcolateType extends ModelsType {

    /**
     * Maps to an XML attribute whose text must match one of the TipoPrecalcolateType constants.
     * When the attribute is absent, the field stays null after unmarshalling.
     */
    @XmlAttribute(name = "set")
    protected TipoPrecalcolateType set;

    public TipoPrecalcolateType getSet() {
        return set;
    }

    public void setSet(TipoPrecalcolateType value) {
        this.set = value;
    }

}
