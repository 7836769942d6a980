package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dichiarazione relativa al passaggio in regime agevolato (quadro IE)
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIE_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroIEType {

    // The schema marks this element as required, but the field can still be null until it is set,
    // and output without it fails schema validation.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloIEType primoModulo;
    // The field stays null until first access or until unmarshalling fills it. There is no setter,
    // so callers change the contents only through getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloType> modulo;

    /**
     * Riguarda il primo modulo del quadro IE
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloIEType }
     *     
     */
    public PrimoModuloIEType getPrimoModulo() {
        // Returns the stored reference, so it is null until setPrimoModulo is called or
        // unmarshalling fills it.
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloIEType }
     *     
     */
    public void setPrimoModulo(PrimoModuloIEType value) {
        // Null is accepted. The object is kept by reference, so later changes the caller makes to
        // it still reach the marshalled output.
        this.primoModulo = value;
    }

    /**
     * Riguarda gli altri moduli del quadro IE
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
        // Lazy creation means that reading the list never returns null. An empty list produces no
        // Modulo elements at all.
        if (modulo == null) {
            modulo = new ArrayList<ModuloType>();
        }
        // Modulo elements are written after PrimoModulo, in list order, because propOrder fixes
        // that sequence.
        return this.modulo;
    }

}
