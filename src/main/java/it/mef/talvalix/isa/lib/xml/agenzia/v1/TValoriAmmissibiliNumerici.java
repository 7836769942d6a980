package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both bounds are primitive ints, so unset values are written as 0, never left out. XML names are
 * capitalised ValMin and ValMax.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TValoriAmmissibiliNumerici", propOrder = {
    "valMin",
    "valMax"
})
public class TValoriAmmissibiliNumerici {

    @XmlElement(name = "ValMin")
    protected int valMin;
    @XmlElement(name = "ValMax")
    protected int valMax;

    /**
     * Gets the value of the valMin property.
     *
     */
    public int getValMin() {
        return valMin;
    }

    /**
     * Sets the value of the valMin property.
     *
     */
    public void setValMin(int value) {
        this.valMin = value;
    }

    /**
     * Gets the value of the valMax property.
     *
     */
    public int getValMax() {
        return valMax;
    }

    /**
     * Sets the value of the valMax property.
     *
     */
    public void setValMax(int value) {
        this.valMax = value;
    }

}
