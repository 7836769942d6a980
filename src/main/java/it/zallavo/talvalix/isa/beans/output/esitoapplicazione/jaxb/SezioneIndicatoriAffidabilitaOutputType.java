package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Section holding the list of reliability indicators and an optional title attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneIndicatoriAffidabilitaOutputType", propOrder =
        {"indicatoreSinteticoAffidabilita"})
public class SezioneIndicatoriAffidabilitaOutputType {
    // Element name in the XML is indicatoreSinteticoAffidabilita, repeated once per list entry.
    @XmlElement(required = true)
    protected List<IndicatoreAffidabilitaOutputType>
            indicatoreSinteticoAffidabilita;
    @XmlAttribute(name = "titoloSezione")
    protected String titoloSezione;

    /**
     * Gets the value of the indicatoreSinteticoAffidabilita property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the
     * indicatoreSinteticoAffidabilita property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIndicatoreSinteticoAffidabilita().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IndicatoreAffidabilitaOutputType }
     */
    public List<IndicatoreAffidabilitaOutputType>
    getIndicatoreSinteticoAffidabilita() {
        // First access allocates the list; later calls return the same instance, so edits made
        // through it change this object.
        if (indicatoreSinteticoAffidabilita == null) {
            indicatoreSinteticoAffidabilita = new ArrayList<>();
        }
        return this.indicatoreSinteticoAffidabilita;
    }

    /**
     * Recupera il valore della proprieta' titoloSezione.
     *
     * @return il valore possibile di {@link String }
     */
    public String getTitoloSezione() {
        return titoloSezione;
    }

    /**
     * Imposta il valore della proprieta' titoloSezione.
     *
     * @param value
     *     ha valore {@link String }
     */
    public void setTitoloSezione(String value) {
        this.titoloSezione = value;
    }
}
