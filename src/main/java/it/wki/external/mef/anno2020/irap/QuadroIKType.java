package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Quadro IK - Solo per i soggetti che hanno redatto il bilancio in applicazione dei principi contabili internazionali
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIK_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class QuadroIKType {

    // The schema marks this element as required, yet the field is left null when nothing is set.
    // Only schema validation would reject that.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloIKType primoModulo;
    // This list holds ModuloIKType items, unlike the ModuloType used by the IE, IP and IQ forms.
    // It has no setter and is reached only through getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloIKType> modulo;

    /**
     * Reddito derivante dalla redazione del bilancio in applicazione dei principi contabili internazionali IAS/IFRS
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloIKType }
     *     
     */
    public PrimoModuloIKType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloIKType }
     *     
     */
    public void setPrimoModulo(PrimoModuloIKType value) {
        this.primoModulo = value;
    }

    /**
     * Reddito derivante dalla redazione del bilancio in applicazione dei principi contabili internazionali IAS/IFRS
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
     * {@link ModuloIKType }
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloIKType> getModulo() {
        // Created on first access so callers can add items straight away. If the list stays empty,
        // no Modulo element is written.
        if (modulo == null) {
            modulo = new ArrayList<ModuloIKType>();
        }
        return this.modulo;
    }

}
