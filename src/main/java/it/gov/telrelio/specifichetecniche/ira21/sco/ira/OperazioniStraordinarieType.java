package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the lazy list creation in the
 * getter is not what fills the list on unmarshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Operazioni_Straordinarie_Type", propOrder = {
    "creditoRicevuto"
})
public class OperazioniStraordinarieType {

    // Marked required, yet nothing here keeps the list non-empty; an empty list marshals no
    // CreditoRicevuto elements at all.
    @XmlElement(name = "CreditoRicevuto", required = true)
    protected List<CreditoRicevutoType> creditoRicevuto;

    /**
     * Gets the value of the creditoRicevuto property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the creditoRicevuto property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCreditoRicevuto().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CreditoRicevutoType }
     * 
     * 
     */
    public List<CreditoRicevutoType> getCreditoRicevuto() {
        // The list is created on first access, so this getter never returns null, even for an
        // object just built or unmarshalled without entries.
        if (creditoRicevuto == null) {
            creditoRicevuto = new ArrayList<CreditoRicevutoType>();
        }
        // The live list is returned, so entries are added or removed through it, since no setter
        // exists.
        return this.creditoRicevuto;
    }

}
