package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every child element is optional, so any field may be null after unmarshalling. The propOrder
 * list fixes the output sequence, and it must hold exactly the names of the bound fields. Adding a
 * field without listing it here makes context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "esitoIrpef",
    "esitoAddRegionale",
    "esitoAddComunale",
    "primaRataAccIrpef",
    "secondaRataAccIrpef",
    "accontoTassSep",
    "accontoAddComunale",
    "impostaSostitutiva",
    "esitoCedolareSecca",
    "primaRataAccCedolare",
    "secondaRataAccCedolare"
})
public class PrimoModuloPLType$Prospetto$LiquidazioneImposte {

    // Uses the base EsitoLiquidazioneType, with no extra code element. The regional and municipal
    // results use the subclasses declared below.
    @XmlElement(name = "EsitoIrpef")
    protected EsitoLiquidazioneType esitoIrpef;
    // The subclass adds CodAddReg to the inherited result fields.
    @XmlElement(name = "EsitoAddRegionale")
    protected PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale esitoAddRegionale;
    // The subclass adds CodiceAddCom to the inherited result fields.
    @XmlElement(name = "EsitoAddComunale")
    protected PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale esitoAddComunale;
    // Installment amounts are kept as strings. Any number formatting is left to whoever fills
    // them.
    @XmlElement(name = "PrimaRataAccIrpef")
    protected String primaRataAccIrpef;
    @XmlElement(name = "SecondaRataAccIrpef")
    protected String secondaRataAccIrpef;
    // AccontoTassSep and ImpostaSostitutiva share DebitoType. A change to that type affects both
    // elements.
    @XmlElement(name = "AccontoTassSep")
    protected DebitoType accontoTassSep;
    // Each of its two children is required once this element is present.
    @XmlElement(name = "AccontoAddComunale")
    protected PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale accontoAddComunale;
    @XmlElement(name = "ImpostaSostitutiva")
    protected DebitoType impostaSostitutiva;
    // Shares EsitoLiquidazioneType with EsitoIrpef, so a change to that type affects both.
    @XmlElement(name = "EsitoCedolareSecca")
    protected EsitoLiquidazioneType esitoCedolareSecca;
    // Strings, like the IRPEF installments. No numeric check is made when they are set.
    @XmlElement(name = "PrimaRataAccCedolare")
    protected String primaRataAccCedolare;
    @XmlElement(name = "SecondaRataAccCedolare")
    protected String secondaRataAccCedolare;

    /**
     * Gets the value of the esitoIrpef property.
     * 
     * @return
     *     possible object is
     *     {@link EsitoLiquidazioneType }
     *     
     */
    public EsitoLiquidazioneType getEsitoIrpef() {
        return esitoIrpef;
    }

    /**
     * Sets the value of the esitoIrpef property.
     * 
     * @param value
     *     allowed object is
     *     {@link EsitoLiquidazioneType }
     *     
     */
    public void setEsitoIrpef(EsitoLiquidazioneType value) {
        this.esitoIrpef = value;
    }

    /**
     * Gets the value of the esitoAddRegionale property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale }
     *     
     */
    public PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale getEsitoAddRegionale() {
        return esitoAddRegionale;
    }

    /**
     * Sets the value of the esitoAddRegionale property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale }
     *     
     */
    public void setEsitoAddRegionale(PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale value) {
        this.esitoAddRegionale = value;
    }

    /**
     * Gets the value of the esitoAddComunale property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale }
     *     
     */
    public PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale getEsitoAddComunale() {
        return esitoAddComunale;
    }

    /**
     * Sets the value of the esitoAddComunale property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale }
     *     
     */
    public void setEsitoAddComunale(PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale value) {
        this.esitoAddComunale = value;
    }

    /**
     * Gets the value of the primaRataAccIrpef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataAccIrpef() {
        return primaRataAccIrpef;
    }

    /**
     * Sets the value of the primaRataAccIrpef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataAccIrpef(String value) {
        this.primaRataAccIrpef = value;
    }

    /**
     * Gets the value of the secondaRataAccIrpef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondaRataAccIrpef() {
        return secondaRataAccIrpef;
    }

    /**
     * Sets the value of the secondaRataAccIrpef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondaRataAccIrpef(String value) {
        this.secondaRataAccIrpef = value;
    }

    /**
     * Gets the value of the accontoTassSep property.
     * 
     * @return
     *     possible object is
     *     {@link DebitoType }
     *     
     */
    public DebitoType getAccontoTassSep() {
        return accontoTassSep;
    }

    /**
     * Sets the value of the accontoTassSep property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebitoType }
     *     
     */
    public void setAccontoTassSep(DebitoType value) {
        this.accontoTassSep = value;
    }

    /**
     * Gets the value of the accontoAddComunale property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale }
     *     
     */
    public PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale getAccontoAddComunale() {
        return accontoAddComunale;
    }

    /**
     * Sets the value of the accontoAddComunale property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale }
     *     
     */
    public void setAccontoAddComunale(PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale value) {
        this.accontoAddComunale = value;
    }

    /**
     * Gets the value of the impostaSostitutiva property.
     * 
     * @return
     *     possible object is
     *     {@link DebitoType }
     *     
     */
    public DebitoType getImpostaSostitutiva() {
        return impostaSostitutiva;
    }

    /**
     * Sets the value of the impostaSostitutiva property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebitoType }
     *     
     */
    public void setImpostaSostitutiva(DebitoType value) {
        this.impostaSostitutiva = value;
    }

    /**
     * Gets the value of the esitoCedolareSecca property.
     * 
     * @return
     *     possible object is
     *     {@link EsitoLiquidazioneType }
     *     
     */
    public EsitoLiquidazioneType getEsitoCedolareSecca() {
        return esitoCedolareSecca;
    }

    /**
     * Sets the value of the esitoCedolareSecca property.
     * 
     * @param value
     *     allowed object is
     *     {@link EsitoLiquidazioneType }
     *     
     */
    public void setEsitoCedolareSecca(EsitoLiquidazioneType value) {
        this.esitoCedolareSecca = value;
    }

    /**
     * Gets the value of the primaRataAccCedolare property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataAccCedolare() {
        return primaRataAccCedolare;
    }

    /**
     * Sets the value of the primaRataAccCedolare property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataAccCedolare(String value) {
        this.primaRataAccCedolare = value;
    }

    /**
     * Gets the value of the secondaRataAccCedolare property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondaRataAccCedolare() {
        return secondaRataAccCedolare;
    }

    /**
     * Sets the value of the secondaRataAccCedolare property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondaRataAccCedolare(String value) {
        this.secondaRataAccCedolare = value;
    }

}
