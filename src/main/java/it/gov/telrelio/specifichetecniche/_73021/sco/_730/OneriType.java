package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tutti i dati relativi agli oneri e alle spese
 * 
 * <p>Java class for Oneri_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class OneriType {

    // PrimoModulo is required and single, while further modules repeat in the list below.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloOneriType primoModulo;
    // Optional and repeated; the first module is never put in this list.
    @XmlElement(name = "Modulo")
    protected List<ModuloOneriType> modulo;

    /**
     * Gets the value of the primoModulo property.
     * 
     * @return possible object is
     *         {@link PrimoModuloOneriType }
     *     
     */
    public PrimoModuloOneriType getPrimoModulo() {
        // Null until set or unmarshalled despite being required.
        return primoModulo;
    }

    /**
     * Sets the value of the primoModulo property.
     * 
     * @param value allowed object is
     *         {@link PrimoModuloOneriType }
     *     
     */
    public void setPrimoModulo(PrimoModuloOneriType value) {
        // Null leaves the required PrimoModulo missing on marshal.
        this.primoModulo = value;
    }

    /**
     * Gets the value of the modulo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ModuloOneriType }
     * 
     * 
     */
    public List<ModuloOneriType> getModulo() {
        // Lazy creation; an absent Modulo sequence reads as an empty list.
        if (modulo == null) {
            modulo = new ArrayList<ModuloOneriType>();
        }
        // Live list of extra modules, marshalled after PrimoModulo in list order.
        return this.modulo;
    }

}
