package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class and type names keep the spelling "Acoonti". Renaming them would change the XML type
 * name and every reference to the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acoonti_Compensati_Intern_Type", propOrder = {
    "primaRataIrpef",
    "addizionaleComunale",
    "primaRataCedolare"
})
public class AcoontiCompensatiInternType {

    // Amounts are kept as raw text with no numeric checks.
    @XmlElement(name = "PrimaRataIrpef")
    protected String primaRataIrpef;
    // Only the class and type names carry the Acoonti spelling. The XML element names here do not.
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    // This is last in propOrder, so it is written after AddizionaleComunale whatever order the
    // fields were set in.
    @XmlElement(name = "PrimaRataCedolare")
    protected String primaRataCedolare;

    /**
     * Recupera il valore della proprietÓ primaRataIrpef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataIrpef() {
        return primaRataIrpef;
    }

    /**
     * Imposta il valore della proprietÓ primaRataIrpef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataIrpef(String value) {
        // Stores the value as given, with no trimming or normalisation.
        this.primaRataIrpef = value;
    }

    /**
     * Recupera il valore della proprietÓ addizionaleComunale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddizionaleComunale() {
        return addizionaleComunale;
    }

    /**
     * Imposta il valore della proprietÓ addizionaleComunale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddizionaleComunale(String value) {
        this.addizionaleComunale = value;
    }

    /**
     * Recupera il valore della proprietÓ primaRataCedolare.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataCedolare() {
        return primaRataCedolare;
    }

    /**
     * Imposta il valore della proprietÓ primaRataCedolare.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataCedolare(String value) {
        this.primaRataCedolare = value;
    }

}
