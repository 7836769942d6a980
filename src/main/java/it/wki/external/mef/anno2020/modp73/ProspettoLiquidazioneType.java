package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root content of the liquidation summary. Exactly one first module, then any number of further
 * ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Liquidazione_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class ProspettoLiquidazioneType {

    // Required, but nothing enforces it in Java. A null is caught only by schema validation.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloPLType primoModulo;
    // Left null until the getter is first called. After that call, an empty list is written as no
    // Modulo elements.
    @XmlElement(name = "Modulo")
    protected List<ModuloPLType> modulo;

    /**
     * Gets the value of the primoModulo property.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType }
     *     
     */
    public PrimoModuloPLType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Sets the value of the primoModulo property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType }
     *     
     */
    public void setPrimoModulo(PrimoModuloPLType value) {
        this.primoModulo = value;
    }

    /**
     * Gets the value of the modulo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModuloPLType }
     * 
     * 
     */
    public List<ModuloPLType> getModulo() {
        // Lazy creation means the getter never returns null. It also means JAXB can fill the same
        // live list while unmarshalling.
        if (modulo == null) {
            modulo = new ArrayList<ModuloPLType>();
        }
        return this.modulo;
    }

}
