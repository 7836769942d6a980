package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Soggetti che gestiscono flussi finanziari di fondi immobiliari
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIS_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroISType {

    // The schema marks this element as required, but it remains null until set, and that is only
    // detected if schema validation is enabled.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloISType primoModulo;
    // The list uses ModuloISType, which is specific to this form. It has no setter, so contents
    // are changed through the live list from getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloISType> modulo;

    /**
     * Precisazione sulla soggettività passiva ai fini IRAP in merito alla gestione dei flussi finanziari dei fondi
     * immobiliari nell’ambito di operazioni di concentrazione di investimenti
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloISType }
     *     
     */
    public PrimoModuloISType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloISType }
     *     
     */
    public void setPrimoModulo(PrimoModuloISType value) {
        this.primoModulo = value;
    }

    /**
     * Precisazione sulla soggettività passiva ai fini IRAP in merito alla gestione dei flussi finanziari dei fondi
     * immobiliari nell’ambito di operazioni di concentrazione di investimenti
     * Gets the value of the modulo property.
     * 
     * <p>
     * Questo accessor method restituisce una referenza all'oggetto "live", non una "snapshot". Quindi qualsiasi modifica
     * nella lista restituita sarà presente all'interno dell'oggetto JAXB. Questo perché non c'è un metodo set per
     * la proprietà modulo.
     * 
     * <p>Ad esempio, per aggiungere un nuovo item, fare quanto segue.
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Gli oggetti di questi tipi sono permessi
     * {@link ModuloISType }
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloISType> getModulo() {
        // Created on first access and then reused, so additions made through the returned list
        // remain. An empty list writes nothing.
        if (modulo == null) {
            modulo = new ArrayList<ModuloISType>();
        }
        return this.modulo;
    }

}
