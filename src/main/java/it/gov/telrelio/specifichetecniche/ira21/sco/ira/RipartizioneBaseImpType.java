package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ripartizione base imponibile
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Base_Imp_Type", propOrder = {
    "ripartizioneRegionale"
})
public class RipartizioneBaseImpType {

    // The schema requires at least one RipartizioneRegionale item. An empty list marshals without
    // one and breaks validation against the schema.
    @XmlElement(name = "RipartizioneRegionale", required = true)
    protected List<RipartizioneRegionaleType> ripartizioneRegionale;

    /**
     * Dettaglio del valore della produzione netta calcolato in ciascuna regione per la ripartizione della base imponibile
     * Gets the value of the ripartizioneRegionale property.
     * 
     * <p>
     * Questo accessor method restituisce una referenza all'oggetto "live", non una "snapshot". Quindi qualsiasi modifica
     * nella lista restituita sarà presente all'interno dell'oggetto JAXB. Questo perché non c'è un metodo set per
     * la proprietà ripartizioneRegionale.
     * 
     * <p>Ad esempio, per aggiungere un nuovo item, fare quanto segue.
     * <pre>
     *    getRipartizioneRegionale().add(newItem);
     * </pre>
     * 
     * 
     * <p>Gli oggetti di questi tipi sono permessi
     * {@link RipartizioneRegionaleType }
     * 
     * 
     * @return
     *     The value of the ripartizioneRegionale property.
     */
    public List<RipartizioneRegionaleType> getRipartizioneRegionale() {
        // Never returns null. The list is created once and then shared with every caller, so
        // changes made through it persist.
        if (ripartizioneRegionale == null) {
            // This is a plain ArrayList, so the same region can be added more than once without
            // error.
            ripartizioneRegionale = new ArrayList<RipartizioneRegionaleType>();
        }
        // The list order becomes the element order. Removing every item leaves no
        // RipartizioneRegionale element in the output.
        return this.ripartizioneRegionale;
    }

}
