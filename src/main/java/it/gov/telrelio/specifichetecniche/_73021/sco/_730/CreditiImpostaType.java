package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Crediti_Imposta_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PrimoModulo"/>
 *         &lt;element name="Modulo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Type", propOrder = {
        "primoModulo",
        "modulo"
})
public class CreditiImpostaType {

    // PrimoModulo is required and appears exactly once. Further pages go into the modulo list,
    // which may be empty.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloCreditiImpostaType primoModulo;
    // The modulo list has no setter. Callers change its contents through the list returned by
    // getModulo.
    @XmlElement(name = "Modulo")
    protected List<ModuloCreditiImpostaType> modulo;

    /**
     * Recupera il valore della proprietà primoModulo.
     *
     * @return possible object is
     * {@link PrimoModuloCreditiImpostaType }
     */
    public PrimoModuloCreditiImpostaType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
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
        // The list is created the first time it is read, so getModulo never returns null. Just
        // reading it leaves an empty list behind, which marshals as no Modulo elements at all.
        if (modulo == null) {
            modulo = new ArrayList<>();
        }
        // This returns the live list, not a copy. Items added to it are written out with the rest
        // of the object.
        return this.modulo;
    }

}
