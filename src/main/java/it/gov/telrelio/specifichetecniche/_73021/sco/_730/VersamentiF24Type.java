/*
 * Binds a flat XML type of twenty optional text elements to a bean with one getter and one setter
 * per field. Among them is a second set of fields whose names end in Coniuge. JAXB fills and
 * writes the fields directly in propOrder sequence, omitting any field that is null. The accessors
 * store and return values unchanged, so nothing in this class parses, sums or cross-checks the
 * values; any totals or rules that span fields belong to the caller.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Versamenti_F24_Type", propOrder = {
    "f24DebitoIrpef",
    "f24DebitoCodRegione",
    "f24DebitoAddReg",
    "f24DebitoCodComune",
    "f24DebitoAddCom",
    "f24DebitoPrimaRataAccIrpef",
    "f24DebitoAccontoTassSep",
    "f24DebitoCodComuneAcconto",
    "f24DebitoAccontoAddCom",
    "f24DebitoImpostaSost",
    "f24DebitoCedolare",
    "f24DebitoPrimaRataAccCedolare",
    "f24DebitoCodRegioneConiuge",
    "f24DebitoAddRegConiuge",
    "f24DebitoCodComuneConiuge",
    "f24DebitoAddComConiuge",
    "f24DebitoCodComuneAccontoConiuge",
    "f24DebitoAccontoAddComConiuge",
    "f24DebitoSecondaRataAccIrpef",
    "f24DebitoSecondaRataAccCedolare"
})
public class VersamentiF24Type {

    // No field carries a required flag, so any of them may be null after unmarshalling, and an
    // instance with every field null marshals to an empty element.
    @XmlElement(name = "F24DebitoIrpef")
    protected String f24DebitoIrpef;
    @XmlElement(name = "F24DebitoCodRegione")
    protected String f24DebitoCodRegione;
    @XmlElement(name = "F24DebitoAddReg")
    protected String f24DebitoAddReg;
    @XmlElement(name = "F24DebitoCodComune")
    protected String f24DebitoCodComune;
    @XmlElement(name = "F24DebitoAddCom")
    protected String f24DebitoAddCom;
    // The PrimaRata and SecondaRata values are separate strings that nothing here combines, so any
    // total must be computed by the caller after parsing each one.
    @XmlElement(name = "F24DebitoPrimaRataAccIrpef")
    protected String f24DebitoPrimaRataAccIrpef;
    @XmlElement(name = "F24DebitoAccontoTassSep")
    protected String f24DebitoAccontoTassSep;
    @XmlElement(name = "F24DebitoCodComuneAcconto")
    protected String f24DebitoCodComuneAcconto;
    @XmlElement(name = "F24DebitoAccontoAddCom")
    protected String f24DebitoAccontoAddCom;
    @XmlElement(name = "F24DebitoImpostaSost")
    protected String f24DebitoImpostaSost;
    @XmlElement(name = "F24DebitoCedolare")
    protected String f24DebitoCedolare;
    @XmlElement(name = "F24DebitoPrimaRataAccCedolare")
    protected String f24DebitoPrimaRataAccCedolare;
    // The fields from here through f24DebitoAccontoAddComConiuge repeat earlier field names with a
    // Coniuge suffix. They are independent fields, so setting one never changes its counterpart.
    @XmlElement(name = "F24DebitoCodRegioneConiuge")
    protected String f24DebitoCodRegioneConiuge;
    @XmlElement(name = "F24DebitoAddRegConiuge")
    protected String f24DebitoAddRegConiuge;
    @XmlElement(name = "F24DebitoCodComuneConiuge")
    protected String f24DebitoCodComuneConiuge;
    @XmlElement(name = "F24DebitoAddComConiuge")
    protected String f24DebitoAddComConiuge;
    @XmlElement(name = "F24DebitoCodComuneAccontoConiuge")
    protected String f24DebitoCodComuneAccontoConiuge;
    @XmlElement(name = "F24DebitoAccontoAddComConiuge")
    protected String f24DebitoAccontoAddComConiuge;
    // Both SecondaRata fields are declared and ordered after all the Coniuge fields, so on output
    // they come last, while their PrimaRata counterparts appear near the top.
    @XmlElement(name = "F24DebitoSecondaRataAccIrpef")
    protected String f24DebitoSecondaRataAccIrpef;
    @XmlElement(name = "F24DebitoSecondaRataAccCedolare")
    protected String f24DebitoSecondaRataAccCedolare;

    
    // Returns null when the element was absent. An empty element such as <F24DebitoIrpef/> instead
    // unmarshals to an empty string, so callers testing for "no value" must handle both.
    public String getF24DebitoIrpef() {
        return f24DebitoIrpef;
    }

    // Stores the value unchanged. Null removes the element from the next marshal, while an empty
    // string writes an empty element.
    public void setF24DebitoIrpef(String value) {
        this.f24DebitoIrpef = value;
    }

    
    public String getF24DebitoCodRegione() {
        return f24DebitoCodRegione;
    }

    public void setF24DebitoCodRegione(String value) {
        this.f24DebitoCodRegione = value;
    }

    
    public String getF24DebitoAddReg() {
        return f24DebitoAddReg;
    }

    public void setF24DebitoAddReg(String value) {
        this.f24DebitoAddReg = value;
    }

    
    public String getF24DebitoCodComune() {
        return f24DebitoCodComune;
    }

    public void setF24DebitoCodComune(String value) {
        this.f24DebitoCodComune = value;
    }

    
    public String getF24DebitoAddCom() {
        return f24DebitoAddCom;
    }

    public void setF24DebitoAddCom(String value) {
        this.f24DebitoAddCom = value;
    }

    
    public String getF24DebitoPrimaRataAccIrpef() {
        return f24DebitoPrimaRataAccIrpef;
    }

    public void setF24DebitoPrimaRataAccIrpef(String value) {
        this.f24DebitoPrimaRataAccIrpef = value;
    }

    
    public String getF24DebitoAccontoTassSep() {
        return f24DebitoAccontoTassSep;
    }

    public void setF24DebitoAccontoTassSep(String value) {
        this.f24DebitoAccontoTassSep = value;
    }

    
    // The Acconto comune code is a separate element from f24DebitoCodComune, so the two may hold
    // different values, or either may be null.
    public String getF24DebitoCodComuneAcconto() {
        return f24DebitoCodComuneAcconto;
    }

    public void setF24DebitoCodComuneAcconto(String value) {
        this.f24DebitoCodComuneAcconto = value;
    }

    
    public String getF24DebitoAccontoAddCom() {
        return f24DebitoAccontoAddCom;
    }

    public void setF24DebitoAccontoAddCom(String value) {
        this.f24DebitoAccontoAddCom = value;
    }

    
    public String getF24DebitoImpostaSost() {
        return f24DebitoImpostaSost;
    }

    public void setF24DebitoImpostaSost(String value) {
        this.f24DebitoImpostaSost = value;
    }

    
    public String getF24DebitoCedolare() {
        return f24DebitoCedolare;
    }

    public void setF24DebitoCedolare(String value) {
        this.f24DebitoCedolare = value;
    }

    
    public String getF24DebitoPrimaRataAccCedolare() {
        return f24DebitoPrimaRataAccCedolare;
    }

    public void setF24DebitoPrimaRataAccCedolare(String value) {
        this.f24DebitoPrimaRataAccCedolare = value;
    }

    
    public String getF24DebitoCodRegioneConiuge() {
        return f24DebitoCodRegioneConiuge;
    }

    public void setF24DebitoCodRegioneConiuge(String value) {
        this.f24DebitoCodRegioneConiuge = value;
    }

    
    public String getF24DebitoAddRegConiuge() {
        return f24DebitoAddRegConiuge;
    }

    public void setF24DebitoAddRegConiuge(String value) {
        this.f24DebitoAddRegConiuge = value;
    }

    
    public String getF24DebitoCodComuneConiuge() {
        return f24DebitoCodComuneConiuge;
    }

    public void setF24DebitoCodComuneConiuge(String value) {
        this.f24DebitoCodComuneConiuge = value;
    }

    
    public String getF24DebitoAddComConiuge() {
        return f24DebitoAddComConiuge;
    }

    public void setF24DebitoAddComConiuge(String value) {
        this.f24DebitoAddComConiuge = value;
    }

    
    public String getF24DebitoCodComuneAccontoConiuge() {
        return f24DebitoCodComuneAccontoConiuge;
    }

    public void setF24DebitoCodComuneAccontoConiuge(String value) {
        this.f24DebitoCodComuneAccontoConiuge = value;
    }

    
    public String getF24DebitoAccontoAddComConiuge() {
        return f24DebitoAccontoAddComConiuge;
    }

    public void setF24DebitoAccontoAddComConiuge(String value) {
        this.f24DebitoAccontoAddComConiuge = value;
    }

    
    public String getF24DebitoSecondaRataAccIrpef() {
        return f24DebitoSecondaRataAccIrpef;
    }

    public void setF24DebitoSecondaRataAccIrpef(String value) {
        this.f24DebitoSecondaRataAccIrpef = value;
    }

    
    public String getF24DebitoSecondaRataAccCedolare() {
        return f24DebitoSecondaRataAccCedolare;
    }

    // Like the other setters, this one touches no other field and does no formatting, so the value
    // must already be in the text form the schema expects.
    public void setF24DebitoSecondaRataAccCedolare(String value) {
        this.f24DebitoSecondaRataAccCedolare = value;
    }

}
