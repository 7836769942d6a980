package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Elemento_Integrativo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Elemento_Integrativo_Type", propOrder = {
    "irpef",
    "addizionaleRegionaleIrpef",
    "addComunaleIrpef",
    "cedolareSecca"
})
public class ElementoIntegrativoType {

    // All four amounts are Strings, so their format is carried through untouched and null means
    // the element is missing.
    @XmlElement(name = "Irpef")
    protected String irpef;
    // The XML name spells out "Addizionale", while the next field uses "Add". Each annotation must
    // keep its own exact spelling.
    @XmlElement(name = "AddizionaleRegionaleIrpef")
    protected String addizionaleRegionaleIrpef;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;

    /**
     * Gets the value of the irpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIrpef() {
        // May return null.
        return irpef;
    }

    /**
     * Sets the value of the irpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setIrpef(String value) {
        this.irpef = value;
    }

    /**
     * Gets the value of the addizionaleRegionaleIrpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddizionaleRegionaleIrpef() {
        return addizionaleRegionaleIrpef;
    }

    /**
     * Sets the value of the addizionaleRegionaleIrpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddizionaleRegionaleIrpef(String value) {
        this.addizionaleRegionaleIrpef = value;
    }

    /**
     * Gets the value of the addComunaleIrpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    /**
     * Sets the value of the addComunaleIrpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    /**
     * Gets the value of the cedolareSecca property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Sets the value of the cedolareSecca property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

}
