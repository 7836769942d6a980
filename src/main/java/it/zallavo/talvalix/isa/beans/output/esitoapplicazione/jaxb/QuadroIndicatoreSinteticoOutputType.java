package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order on marshal; reordering fields in the class has no
 * effect, but renaming one breaks the propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroIndicatoreSinteticoOutputType", propOrder =
        {"indiceSinteticoAffidabilita",
         "sezioneIndicatoriAffidabilita",
         "sezioneIndicatoriAnomalia"})
public class QuadroIndicatoreSinteticoOutputType {
    // Single synthetic indicator, of the same type as the items listed in the affidabilita
    // section.
    @XmlElement(required = true)
    protected IndicatoreAffidabilitaOutputType indiceSinteticoAffidabilita;
    @XmlElement(required = true)
    protected SezioneIndicatoriAffidabilitaOutputType
            sezioneIndicatoriAffidabilita;
    // All three children are required by the schema, yet nothing here stops them being null;
    // callers must set each before marshalling.
    @XmlElement(required = true)
    protected SezioneIndicatoriAnomaliaOutputType sezioneIndicatoriAnomalia;
    /**
     * Recupera il valore della proprieta' indiceSinteticoAffidabilita.
     *
     * @return il valore possibile di {@link IndicatoreAffidabilitaOutputType }
     */
    public IndicatoreAffidabilitaOutputType getIndiceSinteticoAffidabilita() {
        return indiceSinteticoAffidabilita;
    }

    /**
     * Imposta il valore della proprieta' indiceSinteticoAffidabilita.
     *
     * @param value
     *     ha valore {@link IndicatoreAffidabilitaOutputType}
     */
    public void setIndiceSinteticoAffidabilita(
            IndicatoreAffidabilitaOutputType value) {
        this.indiceSinteticoAffidabilita = value;
    }

    /**
     * Recupera il valore della proprieta' sezioneIndicatoriAffidabilita.
     *
     * @return
     *     il valore possibile di {@link SezioneIndicatoriAffidabilitaOutputType }
     */
    public SezioneIndicatoriAffidabilitaOutputType
    getSezioneIndicatoriAffidabilita() {
        return sezioneIndicatoriAffidabilita;
    }

    /**
     * Imposta il valore della proprieta' sezioneIndicatoriAffidabilita.
     *
     * @param value
     *     ha valore {@link SezioneIndicatoriAffidabilitaOutputType}
     */
    public void setSezioneIndicatoriAffidabilita(
            SezioneIndicatoriAffidabilitaOutputType value) {
        this.sezioneIndicatoriAffidabilita = value;
    }

    /**
     * Recupera il valore della proprieta' sezioneIndicatoriAnomalia.
     *
     * @return
     *     il valore possibile di {@link SezioneIndicatoriAnomaliaOutputType }
     */
    public SezioneIndicatoriAnomaliaOutputType getSezioneIndicatoriAnomalia() {
        return sezioneIndicatoriAnomalia;
    }

    /**
     * Imposta il valore della proprieta' sezioneIndicatoriAnomalia.
     *
     * @param value
     *     ha valore {@link SezioneIndicatoriAnomaliaOutputType}
     */
    public void setSezioneIndicatoriAnomalia(
            SezioneIndicatoriAnomaliaOutputType value) {
        this.sezioneIndicatoriAnomalia = value;
    }
}
