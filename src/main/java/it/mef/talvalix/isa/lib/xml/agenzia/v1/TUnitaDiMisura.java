package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUnitaDiMisura", propOrder = {
    "valMin"
})
public class TUnitaDiMisura {

    // The XML element name is capitalised "ValMin", unlike the Java field name; renaming the field
    // does not change the XML name.
    @XmlElement(name = "ValMin")
    protected String valMin;

    /**
     * Gets the value of the valMin property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValMin() {
        return valMin;
    }

    /**
     * Sets the value of the valMin property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValMin(String value) {
        this.valMin = value;
    }

}
