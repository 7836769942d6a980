package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ripartizione base imposta e retribuzioni 
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Base_Imp_Retrib_Type", propOrder = {
    "ripartizioneRegionaleRetrib"
})
public class RipartizioneBaseImpRetribType {

    // The schema requires at least one RipartizioneRegionaleRetrib item. If the list is empty, no
    // element is written and the output fails schema validation.
    @XmlElement(name = "RipartizioneRegionaleRetrib", required = true)
    protected List<RipartizioneRegionaleRetribType> ripartizioneRegionaleRetrib;

    /**
     * Dettaglio del valore della produzione netta e delle retribuzioni calcolati in ciascuna regione per la ripartizione
     * della base imponibile
     * Gets the value of the ripartizioneRegionaleRetrib property.
     * 
     * <p>
     * Questo accessor method restituisce una referenza all'oggetto "live", non una "snapshot". Quindi qualsiasi modifica
     * nella lista restituita sarà presente all'interno dell'oggetto JAXB. Questo perché non c'è un metodo set per
     * la proprietà ripartizioneRegionaleRetrib.
     * 
     * <p>Ad esempio, per aggiungere un nuovo item, fare quanto segue.
     * <pre>
     *    getRipartizioneRegionaleRetrib().add(newItem);
     * </pre>
     * 
     * 
     * <p>Gli oggetti di questi tipi sono permessi
     * {@link RipartizioneRegionaleRetribType }
     * 
     * 
     * @return
     *     The value of the ripartizioneRegionaleRetrib property.
     */
    public List<RipartizioneRegionaleRetribType> getRipartizioneRegionaleRetrib() {
        // Created lazily so that callers can add regions directly. The same list instance is
        // returned on every call.
        if (ripartizioneRegionaleRetrib == null) {
            ripartizioneRegionaleRetrib = new ArrayList<RipartizioneRegionaleRetribType>();
        }
        return this.ripartizioneRegionaleRetrib;
    }

}
