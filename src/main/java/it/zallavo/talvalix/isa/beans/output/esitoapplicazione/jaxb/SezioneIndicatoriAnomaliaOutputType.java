package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Section grouping the anomaly indicator groups, with an optional title attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneIndicatoriAnomaliaOutputType", propOrder =
        {"gruppoIndicatoriAnomalia"})
public class SezioneIndicatoriAnomaliaOutputType {
    // Each entry marshals as one gruppoIndicatoriAnomalia element, in list order.
    @XmlElement(required = true)
    protected List<GruppoIndicatoriElementariAnomaliaOutputType>
            gruppoIndicatoriAnomalia;
    @XmlAttribute(name = "titoloSezione")
    protected String titoloSezione;

    /**
     * Gets the value of the gruppoIndicatoriAnomalia property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the
     * gruppoIndicatoriAnomalia property.
     *
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGruppoIndicatoriAnomalia().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GruppoIndicatoriElementariAnomaliaOutputType }
     */
    public List<GruppoIndicatoriElementariAnomaliaOutputType>
    getGruppoIndicatoriAnomalia() {
        // Never returns null; an empty list marshals to no group elements.
        if (gruppoIndicatoriAnomalia == null) {
            gruppoIndicatoriAnomalia = new ArrayList<>();
        }
        return this.gruppoIndicatoriAnomalia;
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
     *     ha valore {@link String}
     */
    public void setTitoloSezione(String value) {
        this.titoloSezione = value;
    }
}
