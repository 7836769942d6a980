/*
 * JAXB binding for an element described by a range. It adds the optional string attributes
 * valoreMin and valoreMax to ElementoType.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoIntervalloType")
public class ElementoIntervalloType
        extends ElementoType {

    /**
     * Both bounds stay strings, so nothing here parses them or checks that valoreMin is not above
     * valoreMax. Either one is null when absent.
     */
    @XmlAttribute(name = "valoreMin")
    protected String valoreMin;
    @XmlAttribute(name = "valoreMax")
    protected String valoreMax;

    public String getValoreMin() {
        return valoreMin;
    }

    public void setValoreMin(String value) {
        this.valoreMin = value;
    }

    public String getValoreMax() {
        return valoreMax;
    }

    public void setValoreMax(String value) {
        this.valoreMax = value;
    }

}
