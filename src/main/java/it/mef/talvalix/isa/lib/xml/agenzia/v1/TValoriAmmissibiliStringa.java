package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TValoriAmmissibiliStringa", propOrder = {
    "valori"
})
public class TValoriAmmissibiliStringa {

    // The schema requires at least one valore, which the getter does not enforce.
    @XmlElement(required = true)
    protected List<TValore> valori;

    /**
     * Gets the value of the valori property.
     *
     *
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the valori property.
     *
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValori().add(newItem);
     * </pre>
     *
     *
     *
     * Objects of the following type(s) are allowed in the list {@link TValore }
     *
     *
     */
    public List<TValore> getValori() {
        // Created lazily, so callers always get a list and add to it directly.
        if (valori == null) {
            valori = new ArrayList<TValore>();
        }
        return this.valori;
    }

}
