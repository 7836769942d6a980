package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Deduzioni_Detrazioni_Crediti_Reg_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Detrazioni_Crediti_Reg_Type", propOrder = {
    "datiRegione"
})
public class DeduzioniDetrazioniCreditiRegType {

    // Required list, but JAXB writes nothing for an empty list, so at least one entry must be
    // added for the output to satisfy the schema.
    @XmlElement(name = "DatiRegione", required = true)
    protected List<DatiRegioneType> datiRegione;

    /**
     * Gets the value of the datiRegione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the datiRegione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatiRegione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatiRegioneType }
     * 
     * 
     */
    public List<DatiRegioneType> getDatiRegione() {
        // Created lazily so callers always get a non-null live list; there is no setter, and items
        // are added via getDatiRegione().add.
        if (datiRegione == null) {
            // The list is only created on first access. An instance that was never touched
            // marshals with no DatiRegione at all, just like an empty list.
            datiRegione = new ArrayList<DatiRegioneType>();
        }
        // The same list object comes back on every call. Take a copy if this object's contents
        // must not change.
        return this.datiRegione;
    }

}
