package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one mandatory first module followed by any number of further modules, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Type", propOrder = {
        "primoModulo",
        "modulo"
})
public class CreditiImpostaType {

    // Required in the schema, yet null until it is set or unmarshalled.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloCreditiImpostaType primoModulo;
    // There is no setter, so the list is filled through the live reference returned by getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloCreditiImpostaType> modulo;

    /**
     * Recupera il valore della propriet primoModulo.
     *
     * @return possible object is
     * {@link PrimoModuloCreditiImpostaType }
     */
    public PrimoModuloCreditiImpostaType getPrimoModulo() {
        return this.primoModulo;
    }

    /**
     * Imposta il valore della propriet primoModulo.
     *
     * @param value allowed object is
     *              {@link PrimoModuloCreditiImpostaType }
     */
    public void setPrimoModulo(PrimoModuloCreditiImpostaType value) {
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
     * {@link ModuloCreditiImpostaType }
     */
    public List<ModuloCreditiImpostaType> getModulo() {
        // The list is created lazily, so this getter never returns null; an absent element and an
        // empty list both produce no Modulo output.
        if (this.modulo == null) {
            this.modulo = new ArrayList<ModuloCreditiImpostaType>();
        }
        return this.modulo;
    }

}
