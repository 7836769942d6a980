package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Scheda_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "frontespizio",
    "scelte",
    "anomalie"
})
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB know the subclasses, so an element declared as SchedaType can be read
    // or written as one of them through xsi:type.
    SchedaUPFType.class,
    Scheda7301Type.class
})
public class SchedaType {
	// required only shapes the schema JAXB generates; it does not reject a null value at marshal
	// time, so callers must set this themselves.
	@XmlElement(name = "Frontespizio", required = true)
	protected FrontespizioSCEType frontespizio;
	@XmlElement(name = "Scelte", required = true)
	protected ScelteType scelte;
	// Optional; a null value leaves out the Anomalie element.
	@XmlElement(name = "Anomalie")
	protected AnomalieType anomalie;

    /**
     * Recupera il valore della proprietà frontespizio.
     * 
     * @return
     *     possible object is
     *     {@link FrontespizioSCEType }
     *     
     */
    public FrontespizioSCEType getFrontespizio() {
        return frontespizio;
    }

    /**
     * Imposta il valore della proprietà frontespizio.
     * 
     * @param value
     *     allowed object is
     *     {@link FrontespizioSCEType }
     *     
     */
    public void setFrontespizio(FrontespizioSCEType value) {
        this.frontespizio = value;
    }

    /**
     * Recupera il valore della proprietà scelte.
     * 
     * @return
     *     possible object is
     *     {@link ScelteType }
     *     
     */
    public ScelteType getScelte() {
        return scelte;
    }

    /**
     * Imposta il valore della proprietà scelte.
     * 
     * @param value
     *     allowed object is
     *     {@link ScelteType }
     *     
     */
    public void setScelte(ScelteType value) {
        this.scelte = value;
    }

    /**
     * Recupera il valore della proprietà anomalie.
     * 
     * @return
     *     possible object is
     *     {@link AnomalieType }
     *     
     */
    public AnomalieType getAnomalie() {
        return anomalie;
    }

    /**
     * Imposta il valore della proprietà anomalie.
     * 
     * @param value
     *     allowed object is
     *     {@link AnomalieType }
     *     
     */
    public void setAnomalie(AnomalieType value) {
        this.anomalie = value;
    }

}
