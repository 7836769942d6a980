package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Elemento_Integrativo_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Elemento_Integrativo_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Irpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="AddizionaleRegionaleIrpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="AddComunaleIrpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CedolareSecca" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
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

    // Four optional amounts stored as strings, each independent. Any of them may be null.
    @XmlElement(name = "Irpef")
    protected String irpef;
    // This element is named AddizionaleRegionaleIrpef, whereas the eccedenze types use
    // AddRegionaleIrpef. Don't merge the two names.
    @XmlElement(name = "AddizionaleRegionaleIrpef")
    protected String addizionaleRegionaleIrpef;
    // The comunale element keeps the short AddComunaleIrpef name, unlike the regionale one above.
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;

    /**
     * Gets the value of the irpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIrpef() {
        // Null means absent, not zero.
        return irpef;
    }

    /**
     * Sets the value of the irpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIrpef(String value) {
        this.irpef = value;
    }

    /**
     * Gets the value of the addizionaleRegionaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddizionaleRegionaleIrpef() {
        return addizionaleRegionaleIrpef;
    }

    /**
     * Sets the value of the addizionaleRegionaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddizionaleRegionaleIrpef(String value) {
        this.addizionaleRegionaleIrpef = value;
    }

    /**
     * Gets the value of the addComunaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    /**
     * Sets the value of the addComunaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    /**
     * Gets the value of the cedolareSecca property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Sets the value of the cedolareSecca property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

}
