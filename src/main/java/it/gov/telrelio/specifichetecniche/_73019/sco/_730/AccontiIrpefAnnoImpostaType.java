/*
 * JAXB bean for Acconti_Irpef_Anno_Imposta_Type, holding five optional child elements as plain
 * strings with field access. propOrder sets the marshalled sequence, so renaming a field without
 * updating that list makes JAXB context creation fail.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Irpef_Anno_Imposta_Type", propOrder = {
    "primaRataAccontoIrpef",
    "secondaRataAccontoIrpef",
    "accontoAddComunale",
    "primaRataAccontoCedolare",
    "secondaRataAccontoCedolare"
})
public class AccontiIrpefAnnoImpostaType {

    // Each element is optional, and the text is stored exactly as read, so any numeric formatting
    // or checking is left to callers.
    @XmlElement(name = "PrimaRataAccontoIrpef")
    protected String primaRataAccontoIrpef;
    @XmlElement(name = "SecondaRataAccontoIrpef")
    protected String secondaRataAccontoIrpef;
    @XmlElement(name = "AccontoAddComunale")
    protected String accontoAddComunale;
    @XmlElement(name = "PrimaRataAccontoCedolare")
    protected String primaRataAccontoCedolare;
    @XmlElement(name = "SecondaRataAccontoCedolare")
    protected String secondaRataAccontoCedolare;

 
    // Returns null when the element was missing from the input, not an empty string.
    public String getPrimaRataAccontoIrpef() {
        return primaRataAccontoIrpef;
    }

  
    public void setPrimaRataAccontoIrpef(String value) {
        this.primaRataAccontoIrpef = value;
    }

  
    public String getSecondaRataAccontoIrpef() {
        return secondaRataAccontoIrpef;
    }

   
    public void setSecondaRataAccontoIrpef(String value) {
        this.secondaRataAccontoIrpef = value;
    }

    
    public String getAccontoAddComunale() {
        return accontoAddComunale;
    }


    public void setAccontoAddComunale(String value) {
        this.accontoAddComunale = value;
    }

    
    public String getPrimaRataAccontoCedolare() {
        return primaRataAccontoCedolare;
    }

   
    public void setPrimaRataAccontoCedolare(String value) {
        this.primaRataAccontoCedolare = value;
    }

    
    public String getSecondaRataAccontoCedolare() {
        return secondaRataAccontoCedolare;
    }

    
    // Setting null omits SecondaRataAccontoCedolare when the object is marshalled.
    public void setSecondaRataAccontoCedolare(String value) {
        this.secondaRataAccontoCedolare = value;
    }

}
