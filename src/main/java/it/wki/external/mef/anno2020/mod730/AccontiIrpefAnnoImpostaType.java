package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each amount is held as a String, so the text read from the XML comes back unchanged, leading
 * zeros and decimal separator included.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Irpef_Anno_Imposta_Type", propOrder = {
    "primaRataAccontoIrpef",
    "secondaRataAccontoIrpef",
    "accontoAddComunale",
    "primaRataAccontoCedolare",
    "secondaRataAccontoCedolare"
})
public class AccontiIrpefAnnoImpostaType {

    // The first and second instalments are separate optional elements. Either one can be absent
    // while the other is present.
    @XmlElement(name = "PrimaRataAccontoIrpef")
    protected String primaRataAccontoIrpef;
    @XmlElement(name = "SecondaRataAccontoIrpef")
    protected String secondaRataAccontoIrpef;
    @XmlElement(name = "AccontoAddComunale")
    protected String accontoAddComunale;
    // The Cedolare instalments follow the Irpef ones in propOrder. Changing that order changes the
    // element order in the XML that is written.
    @XmlElement(name = "PrimaRataAccontoCedolare")
    protected String primaRataAccontoCedolare;
    @XmlElement(name = "SecondaRataAccontoCedolare")
    protected String secondaRataAccontoCedolare;

    /**
     * Recupera il valore della proprietÓ primaRataAccontoIrpef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataAccontoIrpef() {
        // Null means the element was missing from the input or was never set.
        return primaRataAccontoIrpef;
    }

    /**
     * Imposta il valore della proprietÓ primaRataAccontoIrpef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataAccontoIrpef(String value) {
        this.primaRataAccontoIrpef = value;
    }

    /**
     * Recupera il valore della proprietÓ secondaRataAccontoIrpef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondaRataAccontoIrpef() {
        return secondaRataAccontoIrpef;
    }

    /**
     * Imposta il valore della proprietÓ secondaRataAccontoIrpef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondaRataAccontoIrpef(String value) {
        this.secondaRataAccontoIrpef = value;
    }

    /**
     * Recupera il valore della proprietÓ accontoAddComunale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoAddComunale() {
        return accontoAddComunale;
    }

    /**
     * Imposta il valore della proprietÓ accontoAddComunale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoAddComunale(String value) {
        this.accontoAddComunale = value;
    }

    /**
     * Recupera il valore della proprietÓ primaRataAccontoCedolare.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaRataAccontoCedolare() {
        return primaRataAccontoCedolare;
    }

    /**
     * Imposta il valore della proprietÓ primaRataAccontoCedolare.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaRataAccontoCedolare(String value) {
        this.primaRataAccontoCedolare = value;
    }

    /**
     * Recupera il valore della proprietÓ secondaRataAccontoCedolare.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondaRataAccontoCedolare() {
        return secondaRataAccontoCedolare;
    }

    /**
     * Imposta il valore della proprietÓ secondaRataAccontoCedolare.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondaRataAccontoCedolare(String value) {
        this.secondaRataAccontoCedolare = value;
    }

}
