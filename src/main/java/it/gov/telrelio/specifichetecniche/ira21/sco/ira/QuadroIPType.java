package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Quadro IP - Imposta sostitutiva dovuta a fronte di affrancamento di maggiori valori imputati al bilancio (in deroga
 * sulla neutralità fiscale)
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIP_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroIPType {

    // The schema marks this element as required, but assignment is not checked, so null is
    // accepted until the schema validates the output.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloIPType primoModulo;
    // The list shares ModuloType with the IE and IQ forms. There is no setter, so it is filled
    // either through the live list or by unmarshalling.
    @XmlElement(name = "Modulo")
    protected List<ModuloType> modulo;

    /**
     * Riguarda il primo modulo del quadro IP
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloIPType }
     *     
     */
    public PrimoModuloIPType getPrimoModulo() {
        // Null is possible here whenever PrimoModulo was never set or was absent from the input.
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloIPType }
     *     
     */
    public void setPrimoModulo(PrimoModuloIPType value) {
        // The argument is held by reference, not copied. Passing null later removes PrimoModulo
        // from the output.
        this.primoModulo = value;
    }

    /**
     * Riguarda gli altri moduli del quadro IP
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
        // Because the list is created lazily, getModulo never returns null. Leaving it empty
        // writes no Modulo elements.
        if (modulo == null) {
            modulo = new ArrayList<ModuloType>();
        }
        // Items are marshalled in list order after PrimoModulo. Duplicates are not rejected, and
        // each one is written as its own Modulo element.
        return this.modulo;
    }

}
