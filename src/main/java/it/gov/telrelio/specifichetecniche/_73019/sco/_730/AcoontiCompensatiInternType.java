/*
 * JAXB bean for Acoonti_Compensati_Intern_Type: three optional string children, accessed by field
 * and marshalled in the propOrder sequence.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acoonti_Compensati_Intern_Type", propOrder = {
    "primaRataIrpef",
    "addizionaleComunale",
    "primaRataCedolare"
})
public class AcoontiCompensatiInternType {

    // Values stay as unparsed text, and a missing element leaves the field null, which the getters
    // return unchanged.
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

  
    // Setting null omits PrimaRataCedolare from the marshalled output.
    public void setPrimaRataCedolare(String value) {
        this.primaRataCedolare = value;
    }

}
