package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Familiari_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Familiari_Type", propOrder = { "primoModulo", "modulo" })
public class FamiliariType {

    // Required, while the further modules in the list are optional and may be empty.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloFamiliariType           primoModulo;
    // Holds repeated Modulo elements in document order; there is no setter, so it is filled
    // through the live list from getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloFamiliariType>          modulo;

    /**
     * Recupera il valore della proprietÃ  primoModulo.
     *
     * @return possible object is {@link PrimoModuloFamiliariType }
     *
     */
    public PrimoModuloFamiliariType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietÃ  primoModulo.
     *
     * @param value
     *            allowed object is {@link PrimoModuloFamiliariType }
     *
     */
    public void setPrimoModulo(PrimoModuloFamiliariType value) {
        this.primoModulo = value;
    }

    /**
     * Gets the value of the modulo property. This accessor method returns a
     * reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo
     * property.
     *
     * <p>
     * Per esempio, per aggiungere un nuovo item, non fare altro che aggiungere
     * una nuova istanza dell'oggetto {@link ModuloFamiliariType } a:
     *
     * <pre>
     * getModulo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Vengono allora richiamati: {@link ModuloFamiliariType }
     *
     *
     */
    public List<ModuloFamiliariType> getModulo() {
        // Lazily creates the list so callers never receive null; an absent element and an empty
        // list therefore look the same.
        if (modulo == null) {
            modulo = new ArrayList<ModuloFamiliariType>();
        }
        return this.modulo;
    }

}
