package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Familiari_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Familiari_Type", propOrder = {"primoModulo", "modulo"})
public class FamiliariType {

    // Marked required in the schema, but JAXB does not enforce it when marshalling: a null first
    // module simply writes no element unless schema validation is turned on.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloFamiliariType primoModulo;
    // The following modules repeat; an empty or null list writes no Modulo element.
    @XmlElement(name = "Modulo")
    protected List<ModuloFamiliariType> modulo;

    /**
     * Recupera il valore della proprietà primoModulo.
     *
     * @return possible object is {@link PrimoModuloFamiliariType }
     */
    public PrimoModuloFamiliariType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     *
     * @param value allowed object is {@link PrimoModuloFamiliariType }
     */
    public void setPrimoModulo(PrimoModuloFamiliariType value) {
        this.primoModulo = value;
    }

    /**
     * Gets the value of the modulo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the modulo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getModulo().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModuloFamiliariType }
     */
    public List<ModuloFamiliariType> getModulo() {
        // The list is created on first access, so callers never get null; a list read back from
        // XML without any Modulo element still returns empty.
        if (modulo == null) {
            modulo = new ArrayList<ModuloFamiliariType>();
        }
        return this.modulo;
    }

}
