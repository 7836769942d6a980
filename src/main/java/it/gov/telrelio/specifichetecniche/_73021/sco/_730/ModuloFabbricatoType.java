package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al Modulo Fabbricati
 * 
 * <p>Java class for Modulo_Fabbricato_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Fabbricato_Type", propOrder = {
    "fabbricatoOrd",
    "fabbricatoAgev"
})
public class ModuloFabbricatoType {

    /**
     * Fabbricati ordinari
     * 
     */
    @XmlElement(name = "FabbricatoOrd")
    protected List<FabbricatoOrdType> fabbricatoOrd;
    /**
     * Fabbricato agevolato
     * 
     */
    @XmlElement(name = "FabbricatoAgev")
    protected FabbricatoAgevType fabbricatoAgev;

    /**
     * Gets the value of the fabbricatoOrd property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fabbricatoOrd property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFabbricatoOrd().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FabbricatoOrdType }
     * 
     * 
     */
    public List<FabbricatoOrdType> getFabbricatoOrd() {
        // Created on first access, so an absent FabbricatoOrd element and an empty list look the
        // same to callers.
        if (fabbricatoOrd == null) {
            fabbricatoOrd = new ArrayList<FabbricatoOrdType>();
        }
        // The caller mutates this list directly; there is no setter, so replacing it means
        // clearing and refilling.
        return this.fabbricatoOrd;
    }

    /**
     * Gets the value of the fabbricatoAgev property.
     * 
     * @return possible object is
     *         {@link FabbricatoAgevType }
     *     
     */
    public FabbricatoAgevType getFabbricatoAgev() {
        // At most one FabbricatoAgev element exists, unlike the repeated ordinary buildings; null
        // when absent.
        return fabbricatoAgev;
    }

    /**
     * Sets the value of the fabbricatoAgev property.
     * 
     * @param value allowed object is
     *         {@link FabbricatoAgevType }
     *     
     */
    public void setFabbricatoAgev(FabbricatoAgevType value) {
        // Passing null removes the FabbricatoAgev element from the marshalled output.
        this.fabbricatoAgev = value;
    }

}
