package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.sce.ScelteType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dichiarazione_Con_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_Con_Type", propOrder = {"frontespizio", "datiContabili", "fuoriAssistenzaQuadri",
        "scelte"})
public class DichiarazioneConType {

    // required = true only affects schema generation and marshalling layout; JAXB does not reject
    // a null here, so a missing Frontespizio must be checked by the caller or by schema
    // validation.
    @XmlElement(name = "Frontespizio", required = true)
    protected FrontespizioConType frontespizio;
    @XmlElement(name = "DatiContabili", required = true)
    protected DatiContabiliType datiContabili;
    // Unlike DichiarazioneDichType, this element is named FuoriAssistenzaQuadri and holds
    // FuoriAssistenzaType directly, with no wrapper for the anomaly flags.
    @XmlElement(name = "FuoriAssistenzaQuadri")
    protected FuoriAssistenzaType fuoriAssistenzaQuadri;
    // ScelteType comes from the sce package, shared with DichiarazioneDichType.
    @XmlElement(name = "Scelte")
    protected ScelteType scelte;

    /**
     * Recupera il valore della proprietà frontespizio.
     *
     * @return
     * possible object is
     * {@link FrontespizioConType }
     */
    public FrontespizioConType getFrontespizio() {
        // May be null after unmarshalling a document without Frontespizio, despite required =
        // true.
        return frontespizio;
    }

    /**
     * Imposta il valore della proprietà frontespizio.
     *
     * @param value allowed object is
     *              {@link FrontespizioConType }
     */
    public void setFrontespizio(FrontespizioConType value) {
        this.frontespizio = value;
    }

    /**
     * Recupera il valore della proprietà datiContabili.
     *
     * @return
     * possible object is
     * {@link DatiContabiliType }
     */
    public DatiContabiliType getDatiContabili() {
        return datiContabili;
    }

    /**
     * Imposta il valore della proprietà datiContabili.
     *
     * @param value allowed object is
     *              {@link DatiContabiliType }
     */
    public void setDatiContabili(DatiContabiliType value) {
        this.datiContabili = value;
    }

    /**
     * Recupera il valore della proprietà fuoriAssistenzaQuadri.
     *
     * @return
     * possible object is
     * {@link FuoriAssistenzaType }
     */
    public FuoriAssistenzaType getFuoriAssistenzaQuadri() {
        return fuoriAssistenzaQuadri;
    }

    /**
     * Imposta il valore della proprietà fuoriAssistenzaQuadri.
     *
     * @param value allowed object is
     *              {@link FuoriAssistenzaType }
     */
    public void setFuoriAssistenzaQuadri(FuoriAssistenzaType value) {
        this.fuoriAssistenzaQuadri = value;
    }

    /**
     * Recupera il valore della proprietà scelte.
     *
     * @return
     * possible object is
     * {@link ScelteType }
     */
    public ScelteType getScelte() {
        return scelte;
    }

    /**
     * Imposta il valore della proprietà scelte.
     *
     * @param value allowed object is
     *              {@link ScelteType }
     */
    public void setScelte(ScelteType value) {
        this.scelte = value;
    }

}
