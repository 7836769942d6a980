package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Quadro IQ - Riduzioni per lavoratori dipendenti ed assimilati e per favorire l'occupazione giovanile
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIQ_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroIQType {

    // The schema marks this element as required, yet a null value is only caught by schema
    // validation, not by this class.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloIQType primoModulo;
    // These extra modules are optional. The field is null until first read, and it changes only
    // through the live list that getModulo returns.
    @XmlElement(name = "Modulo")
    protected List<ModuloType> modulo;

    /**
     * Riguarda il primo modulo del quadro IQ
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloIQType }
     *     
     */
    public PrimoModuloIQType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloIQType }
     *     
     */
    public void setPrimoModulo(PrimoModuloIQType value) {
        this.primoModulo = value;
    }

    /**
     * Riguarda gli altri moduli del quadro IQ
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
     * {@link ModuloType }
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloType> getModulo() {
        // The first call creates an empty list and later calls return that same instance, so
        // changes made to it stay on this object.
        if (modulo == null) {
            modulo = new ArrayList<ModuloType>();
        }
        return this.modulo;
    }

}
