package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Quadro IR - Crediti di imposta
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIR_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroIRType {

    // The schema marks this element as required, but nothing prevents it from being null at the
    // time of marshalling.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloIRType primoModulo;
    // The list uses ModuloIRType and is optional. It has no setter, so items are added through
    // getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloIRType> modulo;

    /**
     * Riguarda il primo modulo del quadro IR
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloIRType }
     *     
     */
    public PrimoModuloIRType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloIRType }
     *     
     */
    public void setPrimoModulo(PrimoModuloIRType value) {
        this.primoModulo = value;
    }

    /**
     * Riguarda gli altri moduli del quadro IR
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
     * {@link ModuloIRType }
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloIRType> getModulo() {
        // Creating the list lazily means callers never see null. If the list is empty, no Modulo
        // element is written.
        if (modulo == null) {
            modulo = new ArrayList<ModuloIRType>();
        }
        return this.modulo;
    }

}
