package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al modulo dei dati rettificati
 * 
 * <p>Java class for Modulo_Dati_Rettificati_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Dati_Rettificati_Type", propOrder = {
    "rettifica"
})
public class ModuloDatiRettificatiType {

    // Marked required, yet the list may still be empty or null in memory; only schema validation
    // on marshal or unmarshal can reject a missing Rettifica.
    @XmlElement(name = "Rettifica", required = true)
    protected List<RettificaType> rettifica;

    /**
     * Gets the value of the rettifica property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rettifica property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRettifica().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RettificaType }
     * 
     * 
     */
    public List<RettificaType> getRettifica() {
        // Lazy creation means callers never see null, but it also means merely reading the list
        // installs an empty one.
        if (rettifica == null) {
            rettifica = new ArrayList<RettificaType>();
        }
        // This is the live list, so additions made by the caller become the Rettifica elements
        // written out, in list order.
        return this.rettifica;
    }

}
