package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Section of an economic statement: ordered variables plus an optional title.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneProspettoEconomicoOutputType", propOrder =
        {"variabileProspettoEconomico"})
public class SezioneProspettoEconomicoOutputType {
    // The list is filled only through the live reference returned by the getter, as there is no
    // setter.
    @XmlElement(required = true)
    protected List<VariabileProspettoEconomicoOutputType>variabileProspettoEconomico;
    @XmlAttribute(name = "titoloSezione")
    protected String titoloSezione;

    /**
     * Gets the value of the variabileProspettoEconomico property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the
     * variabileProspettoEconomico property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariabileProspettoEconomico().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VariabileProspettoEconomicoOutputType }
     */
    public List<VariabileProspettoEconomicoOutputType>
    getVariabileProspettoEconomico() {
        // Lazy creation keeps the getter null-free; the same instance is returned on each later
        // call.
        if (variabileProspettoEconomico == null) {
            variabileProspettoEconomico = new ArrayList<>();
        }
        return this.variabileProspettoEconomico;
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
