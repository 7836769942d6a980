/*
 * Holds three optional text values bound to the Acoonti_Compensati_Intern_Type XML type. JAXB
 * reads and writes them through the fields in propOrder sequence. Values are kept as unparsed
 * text, and null fields produce no element.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses the name given here as this class's XML type name, so it must stay spelled exactly as
 * it is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acoonti_Compensati_Intern_Type", propOrder = {
    "primaRataIrpef",
    "addizionaleComunale",
    "primaRataCedolare"
})
public class AcoontiCompensatiInternType {

    @XmlElement(name = "PrimaRataIrpef")
    protected String primaRataIrpef;
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    @XmlElement(name = "PrimaRataCedolare")
    protected String primaRataCedolare;

    public String getPrimaRataIrpef() {
        return primaRataIrpef;
    }

    public void setPrimaRataIrpef(String value) {
        this.primaRataIrpef = value;
    }

    public String getAddizionaleComunale() {
        return addizionaleComunale;
    }
    
    public void setAddizionaleComunale(String value) {
        this.addizionaleComunale = value;
    }

    public String getPrimaRataCedolare() {
        return primaRataCedolare;
    }

    public void setPrimaRataCedolare(String value) {
        this.primaRataCedolare = value;
    }
}
