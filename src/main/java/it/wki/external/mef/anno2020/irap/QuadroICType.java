package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Opzioni ed eventi societari (Quadro IC)
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuadroIC_Type", propOrder = {
    "primoModulo"
})
public class QuadroICType {

    // The schema marks this element as required, but nothing here enforces it. A null value is
    // only caught when validation against the schema is turned on.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloICType primoModulo;

    /**
     * Riguarda il primo modulo del quadro IC
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloICType }
     *     
     */
    public PrimoModuloICType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloICType }
     *     
     */
    public void setPrimoModulo(PrimoModuloICType value) {
        // Stores the reference as passed. Passing null drops the element from the output.
        this.primoModulo = value;
    }

}
