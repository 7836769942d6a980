/*
 * JAXB binding for the sizing rules of one grid row or column. All of its attributes are optional
 * except grow. Numeric sizes are BigDecimal, fill is a boxed Boolean, and alignment and grow are
 * strings that this class leaves unparsed.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gridConstraintsType")
public class GridConstraintsType {

    /**
     * BigDecimal keeps decimal values exactly as written, for example 33.3 stays 33.3 with no
     * binary rounding. The field is null when the attribute is absent.
     */
    @XmlAttribute(name = "percent")
    protected BigDecimal percent;
    @XmlAttribute(name = "min")
    protected BigDecimal min;
    @XmlAttribute(name = "max")
    protected BigDecimal max;
    @XmlAttribute(name = "preferred")
    protected BigDecimal preferred;
    @XmlAttribute(name = "fill")
    protected Boolean fill;
    @XmlAttribute(name = "alignment")
    protected String alignment;
    /**
     * grow is the only required attribute, yet it is held as a plain String, so no allowed set of
     * values is enforced here. JAXB does not check required while unmarshalling without a schema,
     * so grow can still be null.
     */
    @XmlAttribute(name = "grow", required = true)
    protected String grow;

    public BigDecimal getPercent() {
        return percent;
    }

    public void setPercent(BigDecimal value) {
        this.percent = value;
    }

    public BigDecimal getMin() {
        return min;
    }

    public void setMin(BigDecimal value) {
        this.min = value;
    }

    public BigDecimal getMax() {
        return max;
    }

    public void setMax(BigDecimal value) {
        this.max = value;
    }

    public BigDecimal getPreferred() {
        return preferred;
    }

    public void setPreferred(BigDecimal value) {
        this.preferred = value;
    }

    /**
     * Returns the boxed value, so the result is null rather than false when the fill attribute is
     * missing.
     */
    public Boolean isFill() {
        return fill;
    }

    public void setFill(Boolean value) {
        this.fill = value;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String value) {
        this.alignment = value;
    }

    public String getGrow() {
        return grow;
    }

    public void setGrow(String value) {
        this.grow = value;
    }

}
