package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeatable sezioni element that the schema requires at least once; the getter does not
 * enforce the minimum.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSezioniControllo", propOrder = {
    "sezioni"
})
public class TSezioniControllo {

    @XmlElement(required = true)
    protected List<TSezioneControllo> sezioni;

    /**
     * Gets the value of the sezioni property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sezioni property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSezioni().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSezioneControllo }
     *
     *
     */
    public List<TSezioneControllo> getSezioni() {
        // Lazily created live list; it is never null after access.
        if (sezioni == null) {
            sezioni = new ArrayList<TSezioneControllo>();
        }
        return this.sezioni;
    }

}
