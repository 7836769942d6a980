package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Lavoro_Dip_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Lavoro_Dip_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class RedditiLavoroDipType {

    // PrimoModulo is required and is a different type from the repeated Modulo entries. The first
    // module always goes here and only later ones go in the list.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloLavoroDipType primoModulo;
    @XmlElement(name = "Modulo")
    protected List<ModuloLavoroDipType> modulo;

    /**
     * Recupera il valore della proprietà primoModulo.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloLavoroDipType }
     *     
     */
    public PrimoModuloLavoroDipType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloLavoroDipType }
     *     
     */
    public void setPrimoModulo(PrimoModuloLavoroDipType value) {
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
     * {@link ModuloLavoroDipType }
     * 
     * 
     */
    public List<ModuloLavoroDipType> getModulo() {
        // The live list is created on first access. Adding items through the returned reference is
        // the only way to fill it, since there is no setter.
        if (modulo == null) {
            modulo = new ArrayList<ModuloLavoroDipType>();
        }
        return this.modulo;
    }

}
